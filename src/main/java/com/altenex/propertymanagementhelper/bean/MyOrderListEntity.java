/*
 * Holds a list of orders as a three-level data tree. The outer object carries an int Status and
 * one ResultEntity. ResultEntity carries a HaveNext flag and a list of DataEntity, and each
 * DataEntity holds the fields of one order. No method does more than read or assign a field, so
 * every value keeps its Java default (0, 0.0f, false or null) until a setter or a field-writing
 * mapper fills it. A reader reaches an order by calling getResult(), then getData(), then an
 * index, and must check for null at the first two steps, because nothing here creates the nested
 * objects.
 */
package com.altenex.propertymanagementhelper.bean;

import java.io.Serializable;
import java.util.List;

public class MyOrderListEntity {

    /**
     * The capitalized field names are kept as written, so any tool that binds values by field name
     * depends on them, and renaming a field changes what gets filled.
     */
    private ResultEntity Result;
    /**
     * Stays 0 when never set, so a 0 read here cannot be told apart from a missing value.
     */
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

    /**
     * Pairs a list with a HaveNext flag that is stored independently, and nothing checks that the
     * two agree; for example, HaveNext can be true while Data is null or empty.
     */
    public static class ResultEntity {

        private boolean HaveNext;
        private List<DataEntity> Data;

        public boolean isHaveNext() {
            return HaveNext;
        }

        public void setHaveNext(boolean HaveNext) {
            this.HaveNext = HaveNext;
        }

        public List<DataEntity> getData() {
            return Data;
        }

        /**
         * Stores the caller's list reference rather than a copy, so a change made through the
         * caller's reference or through getData() is seen by both.
         */
        public void setData(List<DataEntity> Data) {
            this.Data = Data;
        }

        /**
         * Of the three classes here, only this one implements Serializable, so a single order can
         * be written with Java serialization on its own while its wrappers cannot. All its fields
         * are primitives or String, so every field is written. No serialVersionUID is declared, so
         * the JVM derives one from the class shape, and adding, removing or retyping a field makes
         * earlier serialized forms unreadable.
         */
        public static class DataEntity implements Serializable {
            private String Region;
            private String ShippingAddress;
            /**
             * PayTime, ReceiptTime, DeliveryTime, CreateTime and CancelTime are longs with no unit
             * fixed by this class, and each reads 0 when never set.
             */
            private long PayTime;
            private String OrderID;
            private long ReceiptTime;
            /**
             * TotalPrice, Price and Discount are single-precision floats. Nothing here derives
             * TotalPrice from Price, Count or Discount, so each one holds only what was assigned
             * to it.
             */
            private float TotalPrice;
            private int Count;
            private String CourierCompany;
            private String ProductID;
            private String ProductTitle;
            private String Province;
            private String City;
            /**
             * Status, PriceType and PayType are plain ints with no range check, so any value is
             * stored as given, including 0 when unset.
             */
            private int Status;
            /**
             * Because the boolean field is named IsPayThe, its accessors are isIsPayThe and
             * setIsPayThe. A JavaBeans-style introspector reads them as a property named isPayThe.
             */
            private boolean IsPayThe;
            private int PriceType;
            private long DeliveryTime;
            private String TrackingNumber;
            private float Price;
            private float Discount;
            private String Phone;
            private long CreateTime;
            private String Remark;
            private long CancelTime;
            private String Receiver;
            private int PayType;
            private String Image;

            public int getCount() {
                return Count;
            }

            /**
             * The parameter differs from the field only in case, so the bare name Count on the
             * left refers to the field.
             */
            public void setCount(int count) {
                Count = count;
            }

            public String getImage() {
                return Image;
            }

            public void setImage(String image) {
                Image = image;
            }

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String Phone) {
                this.Phone = Phone;
            }

            public long getCancelTime() {
                return CancelTime;
            }

            public void setCancelTime(long CancelTime) {
                this.CancelTime = CancelTime;
            }

            public String getOrderID() {
                return OrderID;
            }

            public void setOrderID(String OrderID) {
                this.OrderID = OrderID;
            }

            public long getReceiptTime() {
                return ReceiptTime;
            }

            public void setReceiptTime(long ReceiptTime) {
                this.ReceiptTime = ReceiptTime;
            }

            public float getTotalPrice() {
                return TotalPrice;
            }

            public void setTotalPrice(float TotalPrice) {
                this.TotalPrice = TotalPrice;
            }

            public String getCourierCompany() {
                return CourierCompany;
            }

            public void setCourierCompany(String CourierCompany) {
                this.CourierCompany = CourierCompany;
            }

            public String getProductID() {
                return ProductID;
            }

            public void setProductID(String ProductID) {
                this.ProductID = ProductID;
            }

            public String getProductTitle() {
                return ProductTitle;
            }

            public void setProductTitle(String ProductTitle) {
                this.ProductTitle = ProductTitle;
            }

            public String getProvince() {
                return Province;
            }

            public void setProvince(String Province) {
                this.Province = Province;
            }

            public String getCity() {
                return City;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public boolean isIsPayThe() {
                return IsPayThe;
            }

            public void setIsPayThe(boolean IsPayThe) {
                this.IsPayThe = IsPayThe;
            }

            public String getRegion() {
                return Region;
            }

            public void setRegion(String Region) {
                this.Region = Region;
            }

            public long getPayTime() {
                return PayTime;
            }

            public void setPayTime(long PayTime) {
                this.PayTime = PayTime;
            }

            public String getShippingAddress() {
                return ShippingAddress;
            }

            public void setShippingAddress(String ShippingAddress) {
                this.ShippingAddress = ShippingAddress;
            }

            public String getReceiver() {
                return Receiver;
            }

            public void setReceiver(String Receiver) {
                this.Receiver = Receiver;
            }

            public int getPriceType() {
                return PriceType;
            }

            public void setPriceType(int PriceType) {
                this.PriceType = PriceType;
            }

            public long getDeliveryTime() {
                return DeliveryTime;
            }

            public void setDeliveryTime(long DeliveryTime) {
                this.DeliveryTime = DeliveryTime;
            }

            public String getTrackingNumber() {
                return TrackingNumber;
            }

            public void setTrackingNumber(String TrackingNumber) {
                this.TrackingNumber = TrackingNumber;
            }

            public float getPrice() {
                return Price;
            }

            public void setPrice(float Price) {
                this.Price = Price;
            }

            public long getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(long CreateTime) {
                this.CreateTime = CreateTime;
            }

            public float getDiscount() {
                return Discount;
            }

            public void setDiscount(float Discount) {
                this.Discount = Discount;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public int getPayType() {
                return PayType;
            }

            public void setPayType(int PayType) {
                this.PayType = PayType;
            }
        }
    }
}
