/*
 * Holds payment records: an int Status, a ResultEntity with the HaveNext flag, and a list of
 * DataEntity records, each a flat set of order, price, time, points and address fields. Only
 * DataEntity implements Serializable, so a single record can be serialized on its own while the
 * wrapper and ResultEntity cannot. Every method reads or writes one field with no checks or
 * copies, and fields that are never set keep 0, false or null.
 */
package com.altenex.propertymanagementhelper.bean;

import java.io.Serializable;
import java.util.List;

public class PaymentListEntity {

    /**
     * Null until setResult is called; reading getResult().getData() needs a null check at both
     * levels, because Data is also null until it is set.
     */
    private ResultEntity Result;
    private int Status;

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setResult(ResultEntity Result) {
        this.Result = Result;
    }

    public int getStatus() {
        return Status;
    }

    public ResultEntity getResult() {
        return Result;
    }

    public static class ResultEntity {

        /**
         * Only stored here; nothing in these classes acts on it.
         */
        private boolean HaveNext;
        /**
         * Stored and returned as the same list reference, so edits made through the getter change
         * this object's data.
         */
        private List<DataEntity> Data;

        public void setHaveNext(boolean HaveNext) {
            this.HaveNext = HaveNext;
        }

        public void setData(List<DataEntity> Data) {
            this.Data = Data;
        }

        public boolean isHaveNext() {
            return HaveNext;
        }

        public List<DataEntity> getData() {
            return Data;
        }

        /**
         * A static nested class holds no reference to an enclosing ResultEntity, so serializing
         * one record pulls in only its own Strings and primitives.
         */
        public static class DataEntity implements Serializable{

            /**
             * ID and OrderID are two distinct strings with their own setters; no method here ties
             * one to the other.
             */
            private String ID;
            private String OrderID;
            private long CreateTime;
            /**
             * Discount, Price, TotalPrice and the two points fields are float, with about seven
             * significant digits, so an amount such as 123456.78 is stored as the nearest float,
             * 123456.78125; no method computes TotalPrice from the others.
             */
            private float Discount;
            /**
             * Two accessor pairs reach this one field, isPayThe/setPayThe and
             * isIsPayThe/setIsPayThe, so either pair may be used and they never disagree.
             */
            private boolean IsPayThe;
            /**
             * An int count that is set and returned unchanged; PaymentMonthDesc is a separate
             * string that no method derives from it.
             */
            private int PaymentMonths;
            private long PayTime;
            private float Price;
            private int Status;
            private float TotalPrice;
            private String Name;
            private String RoomNo;
            private String UnitNumber;
            /**
             * BeginTime, CreateTime and PayTime are longs stored as given; nothing here converts
             * them or checks their order.
             */
            private long BeginTime;
            private float UseIntegration;
            private float ReturnIntegration;
            /**
             * Unlike IsPayThe, this flag has only the isCalendarYear/setCalendarYear pair.
             */
            private boolean IsCalendarYear;
            private String PaymentMonthDesc;
            private String Phone;
            private String CommunityName;
            /**
             * The address parts from ProvinceName down to Floor are separate strings; no method
             * joins them, so any display has to put them together itself.
             */
            private String Area;
            private String RegionName;
            private String CityName;
            private String ProvinceName;
            private String Floor;

            public String getProvinceName() {
                return ProvinceName;
            }

            public void setProvinceName(String provinceName) {
                ProvinceName = provinceName;
            }

            public String getCityName() {
                return CityName;
            }

            public void setCityName(String cityName) {
                CityName = cityName;
            }

            public String getRegionName() {
                return RegionName;
            }

            public void setRegionName(String regionName) {
                RegionName = regionName;
            }

            public String getArea() {
                return Area;
            }

            public void setArea(String area) {
                Area = area;
            }

            public String getCommunityName() {
                return CommunityName;
            }

            public void setCommunityName(String communityName) {
                CommunityName = communityName;
            }

            public String getPaymentMonthDesc() {
                return PaymentMonthDesc;
            }

            public void setPaymentMonthDesc(String paymentMonthDesc) {
                PaymentMonthDesc = paymentMonthDesc;
            }

            public float getUseIntegration() {
                return UseIntegration;
            }

            public void setUseIntegration(float useIntegration) {
                UseIntegration = useIntegration;
            }

            public float getReturnIntegration() {
                return ReturnIntegration;
            }

            public void setReturnIntegration(float returnIntegration) {
                ReturnIntegration = returnIntegration;
            }

            public boolean isPayThe() {
                return IsPayThe;
            }

            public void setPayThe(boolean payThe) {
                IsPayThe = payThe;
            }

            public boolean isCalendarYear() {
                return IsCalendarYear;
            }

            public void setCalendarYear(boolean calendarYear) {
                IsCalendarYear = calendarYear;
            }

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String phone) {
                Phone = phone;
            }

            public long getBeginTime() {
                return BeginTime;
            }

            public void setBeginTime(long beginTime) {
                BeginTime = beginTime;
            }

            public void setCreateTime(long CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setDiscount(float Discount) {
                this.Discount = Discount;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setIsPayThe(boolean IsPayThe) {
                this.IsPayThe = IsPayThe;
            }

            public void setOrderID(String OrderID) {
                this.OrderID = OrderID;
            }

            public void setPaymentMonths(int PaymentMonths) {
                this.PaymentMonths = PaymentMonths;
            }

            public void setPayTime(long PayTime) {
                this.PayTime = PayTime;
            }

            public void setPrice(float Price) {
                this.Price = Price;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public void setTotalPrice(float TotalPrice) {
                this.TotalPrice = TotalPrice;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setFloor(String floor) {
                Floor = floor;
            }

            public void setRoomNo(String RoomNo) {
                this.RoomNo = RoomNo;
            }

            public void setUnitNumber(String UnitNumber) {
                this.UnitNumber = UnitNumber;
            }

            public long getCreateTime() {
                return CreateTime;
            }

            public float getDiscount() {
                return Discount;
            }

            public String getID() {
                return ID;
            }

            public boolean isIsPayThe() {
                return IsPayThe;
            }

            public String getOrderID() {
                return OrderID;
            }

            public int getPaymentMonths() {
                return PaymentMonths;
            }

            public long getPayTime() {
                return PayTime;
            }

            public float getPrice() {
                return Price;
            }

            public int getStatus() {
                return Status;
            }

            public float getTotalPrice() {
                return TotalPrice;
            }

            public String getName() {
                return Name;
            }

            public String getFloor() {
                return Floor;
            }

            public String getRoomNo() {
                return RoomNo;
            }

            public String getUnitNumber() {
                return UnitNumber;
            }
        }
    }
}
