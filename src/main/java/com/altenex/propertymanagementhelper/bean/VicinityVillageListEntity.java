/*
 * Read-only model of one page of communities: Result holds the Data list and a HaveNext flag, and
 * each entry is an ID and a name.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

/**
 * A page of communities near a point.
 */
public class VicinityVillageListEntity {
    private ResultEntity Result;

    public ResultEntity getResult() {
        return Result;
    }

    public static class ResultEntity {
        /**
         * Unlike the district page, entries here carry no coordinates.
         */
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

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }
        }
    }
}
