/*
 * Holds a single result with an image string and a list of house rows, each a name and an address
 * string.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

/**
 * A chat member's card with the houses the member shows.
 */
public class GroupUserHouseInfo {
    private ResultEntity Result;

    public ResultEntity getResult() {
        return Result;
    }

    public static class ResultEntity {
        private String Image;
        /**
         * Null until filled, so an absent list and an empty one are separate cases for a caller.
         */
        private List<HouseListEntity> HouseList;

        public String getImage() {
            return Image;
        }

        public List<HouseListEntity> getHouseList() {
            return HouseList;
        }

        /**
         * Has the same two fields as the house row of MyHouseInfoEntity but is a separate type, so
         * neither can be passed where the other is expected.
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
