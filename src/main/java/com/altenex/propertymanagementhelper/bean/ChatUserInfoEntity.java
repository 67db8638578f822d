/*
 * Wraps a single result object, not a list, whose only field is an image string that reads null if
 * never set.
 */
package com.altenex.propertymanagementhelper.bean;

/**
 * A chat member's card.
 */
public class ChatUserInfoEntity {
    private ResultEntity Result;

    public ResultEntity getResult() {
        return Result;
    }

    public static class ResultEntity {
        private String Image;

        public String getImage() {
            return Image;
        }
    }
}
