/*
 * Holds an int Status and a list of ResultEntity rows that each carry only a UnitNumber string. As
 * in the room list, Result is the list itself, returned by reference and null until setResult is
 * called.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

public class UnitListEntity {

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

        private String UnitNumber;

        public void setUnitNumber(String UnitNumber) {
            this.UnitNumber = UnitNumber;
        }

        public String getUnitNumber() {
            return UnitNumber;
        }
    }
}
