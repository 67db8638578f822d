/*
 * Holds one page of an activity list: a status code and a result with a HaveNext flag and a list
 * of entries. Each entry has an ID, a sign-up flag, an image, a title, time and week strings, an
 * address and a count. Every member is a plain accessor with no checks or copies; object fields
 * that are never set stay null, and primitives stay 0 or false.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

public class CampaignListEntity {

    private int Status;

    private ResultEntity Result;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public ResultEntity getResult() {
        return Result;
    }

    public void setResult(ResultEntity Result) {
        this.Result = Result;
    }

    public static class ResultEntity {
        /**
         * Stored beside List with nothing linking the two, so an empty list may come with HaveNext
         * set to either true or false.
         */
        private boolean HaveNext;

        /**
         * The field is named List; inside ResultEntity, a bare List in an expression means this
         * field, because a variable name wins over a type name, while type positions such as
         * List<ListEntity> still mean java.util.List.
         */
        private List<ListEntity> List;

        public boolean isHaveNext() {
            return HaveNext;
        }

        public void setHaveNext(boolean HaveNext) {
            this.HaveNext = HaveNext;
        }

        public List<ListEntity> getList() {
            return List;
        }

        public void setList(List<ListEntity> List) {
            this.List = List;
        }

        public static class ListEntity {
            private String ActivityID;
            private boolean IsSignUp;
            private String Image;
            private String Title;
            /**
             * ActivityTime is a string here, unlike the long of the same name in the campaign
             * detail result.
             */
            private String ActivityTime;
            private String Week;
            private String Address;
            private int Count;

            public String getActivityID() {
                return ActivityID;
            }

            public void setActivityID(String ActivityID) {
                this.ActivityID = ActivityID;
            }

            public boolean isIsSignUp() {
                return IsSignUp;
            }

            public void setIsSignUp(boolean IsSignUp) {
                this.IsSignUp = IsSignUp;
            }

            public String getImage() {
                return Image;
            }

            public void setImage(String Image) {
                this.Image = Image;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getActivityTime() {
                return ActivityTime;
            }

            public void setActivityTime(String ActivityTime) {
                this.ActivityTime = ActivityTime;
            }

            public String getWeek() {
                return Week;
            }

            public void setWeek(String Week) {
                this.Week = Week;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }
        }
    }
}
