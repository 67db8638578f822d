/*
 * Read-only model of one chat group's card: ID, name, image and IsTop.
 */
package com.altenex.propertymanagementhelper.bean;

/**
 * A chat group's card and whether the user pinned it.
 */
public class RongIMGroupInfoEntity {
    private ResultEntity Result;

    public ResultEntity getResult() {
        return Result;
    }

    public static class ResultEntity {
        private String ID;
        private String Name;
        private String Image;
        /**
         * Kept as the raw int from the response, not a boolean; 0 when absent.
         */
        private int IsTop;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getImage() {
            return Image;
        }

        public int getIsTop() {
            return IsTop;
        }
    }
}
