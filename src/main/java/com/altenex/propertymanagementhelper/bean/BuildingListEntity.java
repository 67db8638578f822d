/*
 * Holds a status code and a list of result entries, each carrying one floor label as a string; the
 * getters and setters only read and write these fields.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

public class BuildingListEntity {

    /**
     * Stays 0 until setStatus is called, because an int field defaults to zero.
     */
    private int Status;

    private List<ResultEntity> Result;

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setResult(List<ResultEntity> Result) {
        this.Result = Result;
    }

    public int getStatus() {
        return Status;
    }

    public List<ResultEntity> getResult() {
        return Result;
    }

    public static class ResultEntity {
        private String Floor;

        public void setFloor(String Floor) {
            this.Floor = Floor;
        }

        public String getFloor() {
            return Floor;
        }
    }
}
