/*
 * Holds one group result with its member list. The result and each member are Serializable, so a
 * group can be passed whole where Java serialization is used. Members keep most fields read-only
 * but let ID, NickName and SortLetters be set, so code can store an index letter after loading and
 * build or rename entries. UserCount is stored apart from the list, and nothing here keeps the two
 * equal.
 */
package com.altenex.propertymanagementhelper.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A chat group with its members; members carry the sort letter of the contact index.
 */
public class GroupDetailEntity {
    private ResultEntity Result;

    public ResultEntity getResult() {
        return Result;
    }

    public static class ResultEntity implements Serializable {
        private String ID;
        private String Name;
        private String Image;
        private String Notice;
        /**
         * A separate count, not derived here from the size of UserList.
         */
        private int UserCount;
        private List<UserListEntity> UserList;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getImage() {
            return Image;
        }

        public String getNotice() {
            return Notice;
        }

        public int getUserCount() {
            return UserCount;
        }

        public List<UserListEntity> getUserList() {
            return UserList;
        }

        /**
         * Serializable as well, which serializing the result needs: a non-serializable member in
         * the list would make writing the group throw.
         */
        public static class UserListEntity implements Serializable {
            private String ID;
            private String NickName;
            private String GroupCardName;
            private String Image;
            /**
             * IsSys and Oneself arrive as ints while IsShutUp is a boolean, so the three flags are
             * tested in different ways.
             */
            private int IsSys;
            private boolean IsShutUp;
            private int Oneself;
            /**
             * Reads null unless it is filled in or set through setSortLetters, so code sorting by
             * it must allow for null.
             */
            private String SortLetters;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getGroupCardName() {
                return GroupCardName;
            }

            public String getImage() {
                return Image;
            }

            public int getIsSys() {
                return IsSys;
            }

            public boolean isIsShutUp() {
                return IsShutUp;
            }

            public int getOneself() {
                return Oneself;
            }

            public String getSortLetters() {
                return SortLetters;
            }

            public void setSortLetters(String SortLetters) {
                this.SortLetters = SortLetters;
            }
        }
    }
}
