/*
 * Holds a single result with a list of house rows, each a name and an address, and one boolean for
 * whether the houses are public.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

/**
 * The user's houses as shown in the neighbourhood, and whether they are public.
 */
public class MyHouseInfoEntity {
    private ResultEntity Result;

    public ResultEntity getResult() {
        return Result;
    }

    public static class ResultEntity {
        private List<HouseListEntity> HouseList;
        /**
         * One flag for the whole list, not one per house, and false when unset.
         */
        private boolean IsPublicHouse;

        public List<HouseListEntity> getHouseList() {
            return HouseList;
        }

        public boolean isIsPublicHouse() {
            return IsPublicHouse;
        }

        /**
         * Read-only rows, so nothing here lets code change a house's name or address.
         */
        public static class HouseListEntity {
            private String Name;
            private String Address;

            public String getName() {
                return Name;
            }

            public String getAddress() {
                return Address;
            }
        }
    }
}
