/*
 * Read-only list of chat groups: Result is the list itself, each entry a group ID, name and image.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

/**
 * The chat groups of the user.
 */
public class ShareToGroupListEntity {
    private List<ResultEntity> Result;

    public List<ResultEntity> getResult() {
        return Result;
    }

    public static class ResultEntity {
        /**
         * Named GroupID, not ID as in the group card model.
         */
        private String GroupID;
        private String Name;
        private String Image;

        public String getGroupID() {
            return GroupID;
        }

        public String getName() {
            return Name;
        }

        public String getImage() {
            return Image;
        }
    }
}
