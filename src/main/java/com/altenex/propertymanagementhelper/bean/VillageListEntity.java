/*
 * Read-only model of one page of communities: Result holds the Data list and a HaveNext flag, and
 * each entry has an ID, a name and coordinates.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

/**
 * A page of communities of a district.
 */
public class VillageListEntity {
    private ResultEntity Result;

    public ResultEntity getResult() {
        return Result;
    }

    public static class ResultEntity {
        private List<DataEntity> Data;
        /**
         * A primitive, so it is false when the key is absent.
         */
        private boolean HaveNext;

        public List<DataEntity> getData() {
            return Data;
        }

        public boolean isHaveNext() {
            return HaveNext;
        }

        public static class DataEntity {
            private String ID;
            private String Name;
            /**
             * Doubles that read 0.0 when the response leaves them out.
             */
            private double Longitude;
            private double Latitude;

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public double getLongitude() {
                return Longitude;
            }

            public double getLatitude() {
                return Latitude;
            }
        }
    }
}
