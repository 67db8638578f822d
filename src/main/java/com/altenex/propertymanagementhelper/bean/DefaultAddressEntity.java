/*
 * Holds a list of address rows, each seven read-only strings: an id, a contact name and phone,
 * then province, city, region and the street line.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

/**
 * The user's delivery addresses, the default one first.
 */
public class DefaultAddressEntity {
    private List<ResultEntity> Result;

    public List<ResultEntity> getResult() {
        return Result;
    }

    public static class ResultEntity {
        /**
         * The id is text here, unlike the int id of the city rows.
         */
        private String ID;
        private String Name;
        private String Phone;
        /**
         * Province, city and region are held apart from Address, so showing a full address takes
         * all four fields.
         */
        private String Province;
        private String City;
        private String Region;
        private String Address;

        public String getID() {
            return ID;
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

        public String getCity() {
            return City;
        }

        public String getRegion() {
            return Region;
        }

        public String getAddress() {
            return Address;
        }
    }
}
