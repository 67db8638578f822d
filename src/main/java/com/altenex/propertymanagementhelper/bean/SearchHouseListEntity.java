/*
 * Read-only list of houses: Result is the list itself, each entry an ID and an Area.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

/**
 * Houses found by the owner's name or phone.
 */
public class SearchHouseListEntity {
    private List<ResultEntity> Result;

    public List<ResultEntity> getResult() {
        return Result;
    }

    public static class ResultEntity {
        private String ID;
        /**
         * A String, so any number in it must be parsed by the caller.
         */
        private String Area;

        public String getID() {
            return ID;
        }

        public String getArea() {
            return Area;
        }
    }
}
