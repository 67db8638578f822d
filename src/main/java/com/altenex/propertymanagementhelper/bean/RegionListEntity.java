/*
 * Read-only list of districts: Result is the list itself, each entry an ID and a name.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

/**
 * Districts of a city.
 */
public class RegionListEntity {
    private List<ResultEntity> Result;

    public List<ResultEntity> getResult() {
        return Result;
    }

    public static class ResultEntity {
        /**
         * An int here, unlike the String IDs of the other models.
         */
        private int ID;
        private String Name;

        public int getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }
    }
}
