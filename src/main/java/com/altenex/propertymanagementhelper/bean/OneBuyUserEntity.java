/*
 * Read-only model of a draw's participant page: Result holds the Participators list and a HaveNext
 * flag. Each participant gives name, image, IP, bought time and bought count. Nothing sets these
 * fields in code, so they are filled by reflection from the response.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

/**
 * Participants of a one-buy draw.
 */
public class OneBuyUserEntity {
    private ResultEntity Result;

    public ResultEntity getResult() {
        return Result;
    }

    public static class ResultEntity {
        private List<ParticipatorsEntity> Participators;
        /**
         * A primitive, so it is false when the key is absent.
         */
        private boolean HaveNext;

        public List<ParticipatorsEntity> getParticipators() {
            return Participators;
        }

        public boolean isHaveNext() {
            return HaveNext;
        }

        public static class ParticipatorsEntity {
            private String Name;
            private String Image;
            private String Ip;
            private String BoughtTime;
            /**
             * An int, not a String like the other fields, and 0 when absent.
             */
            private int BoughtNum;

            public String getName() {
                return Name;
            }

            public String getImage() {
                return Image;
            }

            public String getIp() {
                return Ip;
            }

            public String getBoughtTime() {
                return BoughtTime;
            }

            public int getBoughtNum() {
                return BoughtNum;
            }
        }
    }
}
