/*
 * Model of a city's community list: Result is a plain list, and each entry has an ID, a name,
 * coordinates and SortLetters. Unlike the other models, ID, Name and SortLetters have setters, so
 * entries can be built or changed in code.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

/**
 * Communities of a city for the indexed picker; SortLetters is the index letter.
 */
public class VillageList2Entity {
    private List<ResultEntity> Result;

    public List<ResultEntity> getResult() {
        return Result;
    }

    public static class ResultEntity {
        private String ID;
        private String Name;
        /**
         * Coordinates have no setters, so entries built in code keep 0.0 for both.
         */
        private double Longitude;
        private double Latitude;
        private String SortLetters;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public double getLongitude() {
            return Longitude;
        }

        public double getLatitude() {
            return Latitude;
        }

        public String getSortLetters() {
            return SortLetters;
        }

        public void setSortLetters(String SortLetters) {
            this.SortLetters = SortLetters;
        }
    }
}
