/*
 * Holds a three-level tree of plain values: an outer object with an int Status and one
 * ResultEntity, a ResultEntity with flags, numbers and two lists, and ChargesEntity entries that
 * each carry a Year, a BeginTime and a list of ListEntity line items. Every level implements
 * Serializable, so the whole tree can go through Java serialization as long as the List
 * implementations stored in it are serializable too. Each method reads or writes one field with no
 * checks or copies, and unset fields keep Java defaults (0, false, null).
 */
package com.altenex.propertymanagementhelper.bean;

import java.io.Serializable;
import java.util.List;

public class PaymentHouseStatusEntity implements Serializable{

    /**
     * Null until setResult is called, so callers must check it before reaching any nested data.
     */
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

    public static class ResultEntity implements Serializable{

        /**
         * Boolean accessors put is/set before the whole field name, which gives isIsArrear,
         * isIsIntegrationPercent and isIsIntegrationState; callers must use these exact names.
         */
        private boolean IsArrear;
        private long BeginTime;
        private int ReturnIntegration;
        /**
         * A float, so it keeps about seven significant digits; it is stored apart from
         * ReturnIntegration, and no method here relates the two values.
         */
        private float ReturnIntegrationPerct;
        private boolean IsIntegrationPercent;
        private boolean IsIntegrationState;
        /**
         * Both lists are stored and returned as the same reference, so changes a caller makes to a
         * returned list show up in this object.
         */
        private List<String> PaymentInterval;
        private List<ChargesEntity> Charges;

        public float getReturnIntegrationPerct() {
            return ReturnIntegrationPerct;
        }

        public void setReturnIntegrationPerct(float ReturnIntegrationPerct) {
            this.ReturnIntegrationPerct = ReturnIntegrationPerct;
        }

        public boolean isIsIntegrationPercent() {
            return IsIntegrationPercent;
        }

        public void setIsIntegrationPercent(boolean IsIntegrationPercent) {
            this.IsIntegrationPercent = IsIntegrationPercent;
        }

        public boolean isIsIntegrationState() {
            return IsIntegrationState;
        }

        public void setIsIntegrationState(boolean IsIntegrationState) {
            this.IsIntegrationState = IsIntegrationState;
        }

        public boolean isIsArrear() {
            return IsArrear;
        }

        public void setIsArrear(boolean IsArrear) {
            this.IsArrear = IsArrear;
        }

        public long getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(long BeginTime) {
            this.BeginTime = BeginTime;
        }

        public int getReturnIntegration() {
            return ReturnIntegration;
        }

        public void setReturnIntegration(int ReturnIntegration) {
            this.ReturnIntegration = ReturnIntegration;
        }

        public List<String> getPaymentInterval() {
            return PaymentInterval;
        }

        public void setPaymentInterval(List<String> PaymentInterval) {
            this.PaymentInterval = PaymentInterval;
        }

        public List<ChargesEntity> getCharges() {
            return Charges;
        }

        public void setCharges(List<ChargesEntity> Charges) {
            this.Charges = Charges;
        }

        public static class ChargesEntity implements Serializable {

            /**
             * ChargesEntity has its own BeginTime, separate from ResultEntity's BeginTime; no code
             * here keeps the two in step.
             */
            private long BeginTime;
            private int Year;
            /**
             * The field is named List, like the java.util.List type; Java keeps types and
             * variables in separate namespaces, so the declaration still resolves the type and
             * expressions resolve the field.
             */
            private List<ListEntity> List;

            public long getBeginTime() {
                return BeginTime;
            }

            public void setBeginTime(long beginTime) {
                BeginTime = beginTime;
            }

            public int getYear() {
                return Year;
            }

            public void setYear(int Year) {
                this.Year = Year;
            }

            public List<ListEntity> getList() {
                return List;
            }

            public void setList(List<ListEntity> List) {
                this.List = List;
            }

            public static class ListEntity implements Serializable {

                private String Name;
                /**
                 * Price is a double, while the other amounts in this file are float or int;
                 * setPrice names its parameter UnitPrice but writes this field.
                 */
                private double Price;
                private int BillingUnit;//缴费单元

                /**
                 * PaymentTo is a long, like the BeginTime fields, and nothing here checks it
                 * against them.
                 */
                private long PaymentTo;

                public long getPaymentTo() {
                    return PaymentTo;
                }

                public void setPaymentTo(long PaymentTo) {
                    this.PaymentTo = PaymentTo;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public double getPrice() {
                    return Price;
                }

                public void setPrice(double UnitPrice) {
                    this.Price = UnitPrice;
                }

                public int getBillingUnit() {
                    return BillingUnit;
                }

                public void setBillingUnit(int billingUnit) {
                    BillingUnit = billingUnit;
                }
            }
        }

    }
}
