/*
 * Holds one page of activity entries: a status code and a result with a HaveNext flag and a list
 * of entries. Each entry has an ID, a closed flag, an image, a title, time and week strings, an
 * address and a count. The entry matches CampaignListEntity's entry except that it carries IsClose
 * where that one carries IsSignUp, so the two cannot be used in place of each other. The accessors
 * only store and return fields.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

public class MyCampaignListEntity {

    private int Status;

    /**
     * Null until setResult is called, so getResult needs a null check.
     */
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
        private boolean HaveNext;

        /**
         * Named List, like the field in CampaignListEntity, so a bare List in an expression inside
         * ResultEntity means this field rather than java.util.List.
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
            /**
             * Defaults to false when never set.
             */
            private boolean IsClose;
            private String Image;
            private String Title;
            private String ActivityTime;
            private String Week;
            private String Address;
            /**
             * An int that defaults to 0, with no tie to the size of any list.
             */
            private int Count;
            private String ActivityID;

            public boolean isIsClose() {
                return IsClose;
            }

            public void setIsClose(boolean IsClose) {
                this.IsClose = IsClose;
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

            public String getActivityID() {
                return ActivityID;
            }

            public void setActivityID(String ActivityID) {
                this.ActivityID = ActivityID;
            }
        }
    }
}
