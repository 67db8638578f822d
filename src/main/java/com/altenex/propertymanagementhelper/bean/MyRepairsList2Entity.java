/*
 * Holds one page of rows in a single result object, with a flag telling whether a further page
 * exists. Each row is a full record. Its location is split into province, city, region, community,
 * floor, unit and room strings. It also carries the text, a creation time, an int status, a voice
 * string, up to three image strings, a score, an evaluation and a list of progress steps, each
 * with a time and a text. Rows and steps are Serializable, so a whole row can be passed on where
 * Java serialization is used.
 */
package com.altenex.propertymanagementhelper.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's repairs or complaints, each with its progress.
 */
public class MyRepairsList2Entity {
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

        /**
         * The steps in Process are Serializable too, which serializing a row needs; a step type
         * that was not would make writing the row throw.
         */
        public static class DataEntity implements Serializable {
            private String ID;
            private String ProvinceName;
            private String CityName;
            private String RegionName;
            private String CommunityName;
            private String Floor;
            private String UnitNumber;
            private String RoomNo;
            private String Area;
            private String Content;
            private long CreateTime;
            /**
             * An int code, and nothing here maps its values to names.
             */
            private int Status;
            private String Voice;
            /**
             * Three fixed fields rather than a list, so a row holds at most three images, and any
             * of them reads null when unset.
             */
            private String Image1;
            private String Image2;
            private String Image3;
            /**
             * A float, so an unscored row reads 0, the same as a score of zero.
             */
            private float Score;
            private String Evaluation;
            /**
             * Null when unset. Each step carries its own long time, kept apart from the row's
             * CreateTime.
             */
            private List<ProcessEntity> Process;

            public String getID() {
                return ID;
            }

            public String getProvinceName() {
                return ProvinceName;
            }

            public String getCityName() {
                return CityName;
            }

            public String getRegionName() {
                return RegionName;
            }

            public String getCommunityName() {
                return CommunityName;
            }

            public String getFloor() {
                return Floor;
            }

            public String getUnitNumber() {
                return UnitNumber;
            }

            public String getRoomNo() {
                return RoomNo;
            }

            public String getArea() {
                return Area;
            }

            public String getContent() {
                return Content;
            }

            public long getCreateTime() {
                return CreateTime;
            }

            public int getStatus() {
                return Status;
            }

            public String getVoice() {
                return Voice;
            }

            public String getImage1() {
                return Image1;
            }

            public String getImage2() {
                return Image2;
            }

            public String getImage3() {
                return Image3;
            }

            public float getScore() {
                return Score;
            }

            public String getEvaluation() {
                return Evaluation;
            }

            public List<ProcessEntity> getProcess() {
                return Process;
            }

            public static class ProcessEntity implements Serializable {
                private long Time;
                private String Content;

                public long getTime() {
                    return Time;
                }

                public String getContent() {
                    return Content;
                }
            }
        }
    }
}
