/*
 * Read-only model of one chat user's card: ID, name and image, reached through getResult().
 */
package com.altenex.propertymanagementhelper.bean;

/**
 * A chat user's card.
 */
public class RongIMUserInfoEntity {
    private ResultEntity Result;

    public ResultEntity getResult() {
        return Result;
    }

    public static class ResultEntity {
        private String ID;
        private String Name;
        private String Image;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getImage() {
            return Image;
        }
    }
}
