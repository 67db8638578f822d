/*
 * Holds a list of point records. It has an int Status and one ResultEntity, which carries a
 * HaveNext flag and a list of DataEntity items, each with a long CreateTime, an Integration string
 * and a Remark. Members only read or assign fields, so the nested object and the list stay null
 * until set.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

public class MyPointsListEntity {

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

        private boolean HaveNext;
        private List<DataEntity> Data;

        public boolean isHaveNext() {
            return HaveNext;
        }

        public void setHaveNext(boolean HaveNext) {
            this.HaveNext = HaveNext;
        }

        public List<DataEntity> getData() {
            return Data;
        }

        public void setData(List<DataEntity> Data) {
            this.Data = Data;
        }

        public static class DataEntity {
            private long CreateTime;
            /**
             * Integration is a String, not a number, so a caller doing arithmetic must parse it
             * and handle null or non-numeric text itself.
             */
            private String Integration;
            private String Remark;

            public long getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(long CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getIntegration() {
                return Integration;
            }

            public void setIntegration(String Integration) {
                this.Integration = Integration;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }
        }
    }
}
