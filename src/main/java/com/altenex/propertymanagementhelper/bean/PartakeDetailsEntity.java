/*
 * Holds the details of one participation record as an int Status and one ResultBean. The
 * ResultBean has the product name, period, join count, join money, a type code, three text fields
 * for times and a number, and a list of joined numbers. Members only read or assign fields, so the
 * list and the strings stay null until set.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

public class PartakeDetailsEntity {

    private int Status;
    private ResultBean Result;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private String ProductName;
        /**
         * JoinCount is an int set on its own, and nothing keeps it equal to the size of
         * JoinNumber.
         */
        private int JoinCount;
        private int Period;
        /**
         * FinishTime and JoinTime are Strings, unlike the long time fields in the other beans.
         * They are kept in whatever text form was assigned and need parsing before any comparison
         * or arithmetic.
         */
        private String FinishTime;
        /**
         * LuckNum is a String, so leading zeros survive. It is stored separately from JoinNumber,
         * and nothing here checks whether it appears there.
         */
        private String LuckNum;
        private String JoinTime;
        private int Type;
        private double JoinMoney;
        private List<JoinNumberBean> JoinNumber;

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public int getJoinCount() {
            return JoinCount;
        }

        public void setJoinCount(int JoinCount) {
            this.JoinCount = JoinCount;
        }

        public int getPeriod() {
            return Period;
        }

        public void setPeriod(int Period) {
            this.Period = Period;
        }

        public String getFinishTime() {
            return FinishTime;
        }

        public void setFinishTime(String FinishTime) {
            this.FinishTime = FinishTime;
        }

        public String getLuckNum() {
            return LuckNum;
        }

        public void setLuckNum(String LuckNum) {
            this.LuckNum = LuckNum;
        }

        public String getJoinTime() {
            return JoinTime;
        }

        public void setJoinTime(String JoinTime) {
            this.JoinTime = JoinTime;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public double getJoinMoney() {
            return JoinMoney;
        }

        public void setJoinMoney(double JoinMoney) {
            this.JoinMoney = JoinMoney;
        }

        public List<JoinNumberBean> getJoinNumber() {
            return JoinNumber;
        }

        public void setJoinNumber(List<JoinNumberBean> JoinNumber) {
            this.JoinNumber = JoinNumber;
        }

        /**
         * Wraps a single Number string per entry, so a reader walks JoinNumber and calls
         * getNumber() on each element to get the plain values.
         */
        public static class JoinNumberBean {

            private String Number;

            public String getNumber() {
                return Number;
            }

            public void setNumber(String Number) {
                this.Number = Number;
            }
        }
    }
}
