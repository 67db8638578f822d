/*
 * Holds postal address entries: an int Status, a ResultEntity with the HaveNext flag, and a list
 * of DataEntity entries, each with a contact name, phone, province, city, region, street address,
 * creation time and default flag. All three classes implement Serializable, so a whole response or
 * any single entry can go through Java serialization. Accessors only store and return fields;
 * unset fields stay 0, false or null.
 */
package com.altenex.propertymanagementhelper.bean;

import java.io.Serializable;
import java.util.List;

public class PostageAdresListEntity implements Serializable {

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

    public static class ResultEntity implements Serializable {

        private boolean HaveNext;
        /**
         * getData returns the stored list itself, so changes made through it reach this object; it
         * is null until setData is called.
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

        public static class DataEntity implements Serializable {

            private String ID;
            private String Name;
            private String Phone;
            private String Province;
            private String City;
            private String Region;
            private String Address;
            /**
             * CreateTime is an int here, so it can hold values only up to 2,147,483,647, while the
             * payment records keep their times in a long.
             */
            private int CreateTime;
            /**
             * Read with isIsDefault; nothing here stops several entries in one list from all
             * having IsDefault set.
             */
            private boolean IsDefault;

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public void setCreateTime(int CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setIsDefault(boolean IsDefault) {
                this.IsDefault = IsDefault;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setPhone(String Phone) {
                this.Phone = Phone;
            }

            public void setProvince(String Province) {
                this.Province = Province;
            }

            public void setRegion(String Region) {
                this.Region = Region;
            }

            public String getAddress() {
                return Address;
            }

            public String getCity() {
                return City;
            }

            public int getCreateTime() {
                return CreateTime;
            }

            public String getID() {
                return ID;
            }

            public boolean isIsDefault() {
                return IsDefault;
            }

            public String getName() {
                return Name;
            }

            public String getPhone() {
                return Phone;
            }

            public String getProvince() {
                return Province;
            }

            public String getRegion() {
                return Region;
            }
        }
    }
}
