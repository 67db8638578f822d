/*
 * Holds a list of result rows, each a read-only set of strings plus one int count. The outer
 * getter returns the stored list reference, not a copy.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

/**
 * Latest winners of the one-buy draws.
 */
public class AnncouceEntity {
    /**
     * Nothing here sets this field, so it reads null until filled, and callers must check it
     * before iterating.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {
        private String ID;
        private String Image;
        private String ProductName;
        private String LuckyNumber;
        private String LuckyName;
        /**
         * The only numeric field of a row, so it reads 0 when the row was never filled.
         */
        private int LuckyJoinCount;
        /**
         * Kept as text. Nothing here parses it as a time.
         */
        private String FinishTime;

        public String getID() {
            return ID;
        }

        public String getImage() {
            return Image;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getLuckyNumber() {
            return LuckyNumber;
        }

        public String getLuckyName() {
            return LuckyName;
        }

        public int getLuckyJoinCount() {
            return LuckyJoinCount;
        }

        public String getFinishTime() {
            return FinishTime;
        }
    }
}
