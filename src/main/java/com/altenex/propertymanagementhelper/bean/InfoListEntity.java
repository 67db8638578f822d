/*
 * Holds one page of rows in a single result object, with a flag telling whether a further page
 * exists. Each row has id, title and image strings plus a creation time.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

/**
 * A page of bulletins.
 */
public class InfoListEntity {
    private ResultEntity Result;

    public ResultEntity getResult() {
        return Result;
    }

    public static class ResultEntity {
        private List<DataEntity> Data;
        private boolean HaveNext;

        public List<DataEntity> getData() {
            return Data;
        }

        public boolean isHaveNext() {
            return HaveNext;
        }

        public static class DataEntity {
            private String ID;
            private String Title;
            private String Image;
            /**
             * Held as a long number, unlike FinishTime in AnncouceEntity, which is a string.
             */
            private long CreateTime;

            public String getID() {
                return ID;
            }

            public String getTitle() {
                return Title;
            }

            public String getImage() {
                return Image;
            }

            public long getCreateTime() {
                return CreateTime;
            }
        }
    }
}
