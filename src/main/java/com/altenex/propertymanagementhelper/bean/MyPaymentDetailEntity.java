/*
 * Holds the details of one payment as a two-level data tree: an int Status and one ResultEntity.
 * ResultEntity carries community, house, unit, floor and room fields, the amounts, and a list of
 * DetailsEntity line items, each with a name, a price and a team string. Every member only reads
 * or assigns a field, so values start at Java defaults (0, 0.0, false, null), and a reader must
 * null-check getResult() and getDetails() before use. Amounts here are double, unlike the float
 * amounts in the order list bean.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

public class MyPaymentDetailEntity {

    /**
     * Stays 0 when never set, and the class attaches no meaning to any particular value.
     */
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

        /**
         * Area is a double with no unit fixed here.
         */
        private double Area;
        private String CommunityName;
        private long CreateTime;
        /**
         * Discount, Price and TotalPrice are independent doubles. Nothing here computes TotalPrice
         * from Price, Discount or the Details prices, so they agree only if the values that were
         * assigned agree.
         */
        private double Discount;
        /**
         * Floor, RoomNo and UnitNumber are Strings, so leading zeros and non-digit text are kept
         * exactly as assigned.
         */
        private String Floor;
        private String HouseID;
        private String ID;
        private boolean IsPayThe;
        private String Name;
        private String OrderID;
        private long PayTime;
        private String Phone;
        private double Price;
        /**
         * ReturnIntegration is an int while UseIntegration is a double, so only the latter can
         * hold a fractional value.
         */
        private int ReturnIntegration;
        private String RoomNo;
        private int Status;
        private double TotalPrice;
        private String UnitNumber;
        private double UseIntegration;
        /**
         * Stays null until setDetails is called. setDetails keeps the given list reference, so
         * changes made through it or through getDetails() are shared.
         */
        private List<DetailsEntity> Details;

        public double getArea() {
            return Area;
        }

        public void setArea(double Area) {
            this.Area = Area;
        }

        public String getCommunityName() {
            return CommunityName;
        }

        public void setCommunityName(String CommunityName) {
            this.CommunityName = CommunityName;
        }

        public long getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(long CreateTime) {
            this.CreateTime = CreateTime;
        }

        public double getDiscount() {
            return Discount;
        }

        public void setDiscount(double Discount) {
            this.Discount = Discount;
        }

        public String getFloor() {
            return Floor;
        }

        public void setFloor(String Floor) {
            this.Floor = Floor;
        }

        public String getHouseID() {
            return HouseID;
        }

        public void setHouseID(String HouseID) {
            this.HouseID = HouseID;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public boolean isIsPayThe() {
            return IsPayThe;
        }

        public void setIsPayThe(boolean IsPayThe) {
            this.IsPayThe = IsPayThe;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getOrderID() {
            return OrderID;
        }

        public void setOrderID(String OrderID) {
            this.OrderID = OrderID;
        }

        public long getPayTime() {
            return PayTime;
        }

        public void setPayTime(long PayTime) {
            this.PayTime = PayTime;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getReturnIntegration() {
            return ReturnIntegration;
        }

        public void setReturnIntegration(int ReturnIntegration) {
            this.ReturnIntegration = ReturnIntegration;
        }

        public String getRoomNo() {
            return RoomNo;
        }

        public void setRoomNo(String RoomNo) {
            this.RoomNo = RoomNo;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public double getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(double TotalPrice) {
            this.TotalPrice = TotalPrice;
        }

        public String getUnitNumber() {
            return UnitNumber;
        }

        public void setUnitNumber(String UnitNumber) {
            this.UnitNumber = UnitNumber;
        }

        public double getUseIntegration() {
            return UseIntegration;
        }

        public void setUseIntegration(double UseIntegration) {
            this.UseIntegration = UseIntegration;
        }

        public List<DetailsEntity> getDetails() {
            return Details;
        }

        public void setDetails(List<DetailsEntity> Details) {
            this.Details = Details;
        }

        /**
         * Holds one line item whose Name, Price and Team are set independently, and nothing here
         * links the item back to its payment.
         */
        public static class DetailsEntity {

            private String Name;
            private double Price;
            private String Team;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public String getTeam() {
                return Team;
            }

            public void setTeam(String Team) {
                this.Team = Team;
            }
        }
    }
}
