/*
 * Holds an int Status and one ResultEntity carrying a BeginTime, the IsCalendarYear flag and a
 * list of PaymentInterval strings, all set and read only through plain accessors. Unlike the
 * payment status tree, none of these classes implements Serializable, and nothing is validated;
 * unset fields stay 0, false or null.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

public class PaymentIntervalEntity {

    private ResultEntity Result;
    private int Status;

    public ResultEntity getResult() {
        return Result;
    }

    public void setResult(ResultEntity Result) {
        this.Result = Result;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public static class ResultEntity {

        private long BeginTime;
        private boolean IsCalendarYear;
        /**
         * Kept by reference: getPaymentInterval returns the very list that was given to the
         * setter.
         */
        private List<String> PaymentInterval;

        public long getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(long beginTime) {
            BeginTime = beginTime;
        }

        public boolean isIsCalendarYear() {
            return IsCalendarYear;
        }

        public void setIsCalendarYear(boolean IsCalendarYear) {
            this.IsCalendarYear = IsCalendarYear;
        }

        public List<String> getPaymentInterval() {
            return PaymentInterval;
        }

        public void setPaymentInterval(List<String> PaymentInterval) {
            this.PaymentInterval = PaymentInterval;
        }
    }
}
