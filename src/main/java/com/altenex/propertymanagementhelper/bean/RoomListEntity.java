/*
 * Holds an int Status and a list of ResultEntity rows, each a pair of ID and RoomNo strings. Here
 * Result is the list itself rather than an object that wraps one, and it is null until setResult
 * is called.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

public class RoomListEntity {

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

        private String ID;
        private String RoomNo;

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setRoomNo(String RoomNo) {
            this.RoomNo = RoomNo;
        }

        public String getID() {
            return ID;
        }

        public String getRoomNo() {
            return RoomNo;
        }
    }
}
