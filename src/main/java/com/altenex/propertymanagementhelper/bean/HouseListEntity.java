/*
 * Holds one page of house records: a status code and a result with a HaveNext flag and a list of
 * entries. Each entry gives province, city and region IDs and names, a community, unit, floor and
 * room, an area, month counts, a default flag and IDs. Both the result and its entries implement
 * Serializable, so a whole page can be written with Java serialization, but the wrapper holding
 * Status cannot. The accessors only store and return fields, without checks or copies.
 */
package com.altenex.propertymanagementhelper.bean;

import java.io.Serializable;
import java.util.List;

public class HouseListEntity {

    /**
     * Null until setResult is called, so getResult needs a null check before HaveNext or Data is
     * read.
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

    public static class ResultEntity implements Serializable {

        private boolean HaveNext;
        /**
         * Serializing the result also writes this list, so the list object placed here must itself
         * be serializable, as its DataEntity elements are.
         */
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

        public void setData(List<DataEntity> Data) {
            this.Data = Data;
        }

        /**
         * No serialVersionUID is declared here or on ResultEntity, so changing the fields changes
         * the computed one and blocks reading pages serialized earlier.
         */
        public static class DataEntity implements Serializable {

            private String CityName;
            /**
             * A double, so decimal areas such as 89.5 fit; no unit is attached.
             */
            private double Area;
            /**
             * Month and MaxMonth are separate ints with no relation enforced between them, so for
             * example Month 24 with MaxMonth 12 is stored unchanged.
             */
            private int Month;//年限
            private String Floor;
            private String UnitNumber;
            /**
             * RegionID, ProvinceID and CityID are ints, while CommunityID, HouseID and ID are
             * strings; the class keeps both kinds as given.
             */
            private int RegionID;
            private long CreateTime;
            /**
             * ID and HouseID are distinct fields, and nothing here sets one from the other.
             */
            private String ID;
            private String CommunityName;
            private String CommunityID;
            private String RoomNo;
            /**
             * Defaults to false; setting it on one entry changes no other entry in Data.
             */
            private boolean IsDefault;
            private int ProvinceID;
            private String HouseID;
            private int CityID;
            private int MaxMonth;
            private String RegionName;
            private String ProvinceName;

            public int getCityID() {
                return CityID;
            }

            public void setCityID(int cityID) {
                CityID = cityID;
            }

            public int getMaxMonth() {
                return MaxMonth;
            }

            public void setMaxMonth(int maxMonth) {
                MaxMonth = maxMonth;
            }

            public String getCommunityName() {
                return CommunityName;
            }

            public void setCommunityName(String communityName) {
                CommunityName = communityName;
            }

            public String getRegionName() {
                return RegionName;
            }

            public void setRegionName(String regionName) {
                RegionName = regionName;
            }

            public String getCommunityID() {
                return CommunityID;
            }

            public void setCommunityID(String communityID) {
                CommunityID = communityID;
            }

            public int getProvinceID() {
                return ProvinceID;
            }

            public void setProvinceID(int provinceID) {
                ProvinceID = provinceID;
            }

            public String getRoomNo() {
                return RoomNo;
            }

            public void setRoomNo(String roomNo) {
                RoomNo = roomNo;
            }

            public boolean isIsDefault() {
                return IsDefault;
            }

            /**
             * The parameter isDefault differs from the field IsDefault only in case, so the bare
             * assignment targets the field.
             */
            public void setIsDefault(boolean isDefault) {
                IsDefault = isDefault;
            }

            public String getCityName() {
                return CityName;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }

            public double getArea() {
                return Area;
            }

            public void setArea(double Area) {
                this.Area = Area;
            }

            public int getMonth() {
                return Month;
            }

            public void setMonth(int Month) {
                this.Month = Month;
            }

            public String getFloor() {
                return Floor;
            }

            public void setFloor(String Floor) {
                this.Floor = Floor;
            }

            public String getUnitNumber() {
                return UnitNumber;
            }

            public void setUnitNumber(String UnitNumber) {
                this.UnitNumber = UnitNumber;
            }

            public int getRegionID() {
                return RegionID;
            }

            public void setRegionID(int RegionID) {
                this.RegionID = RegionID;
            }

            public long getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(long CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getProvinceName() {
                return ProvinceName;
            }

            public void setProvinceName(String provinceName) {
                ProvinceName = provinceName;
            }

            public String getHouseID() {
                return HouseID;
            }

            public void setHouseID(String HouseID) {
                this.HouseID = HouseID;
            }
        }
    }
}
