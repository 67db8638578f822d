/*
 * Holds a list of rows, each with user id, nickname and image strings plus a boolean pick flag
 * that code can change.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

/**
 * Neighbours who can be invited into a group; isSelect is the pick on screen.
 */
public class InviteAddEntity {
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {
        private String UserID;
        private String NickName;
        private String Image;
        /**
         * Starts false for every row until setSelect changes it. Its getter is named isSelect, not
         * with a doubled prefix like the other flags here.
         */
        private boolean isSelect;

        public String getUserID() {
            return UserID;
        }

        public String getNickName() {
            return NickName;
        }

        public String getImage() {
            return Image;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
