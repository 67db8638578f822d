/*
 * Read-only wrapper for the ID of an order, reached as getResult().getOrderID().
 */
package com.altenex.propertymanagementhelper.bean;

/**
 * The order made for one-buy shares.
 */
public class OneOrderEntity {
    private ResultEntity Result;

    public ResultEntity getResult() {
        return Result;
    }

    public static class ResultEntity {
        private String OrderID;

        public String getOrderID() {
            return OrderID;
        }
    }
}
