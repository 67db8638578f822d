/*
 * Read-only model of the past-periods response: Result holds the PastPeriods list and a HaveNext
 * flag, and each period gives its number, finish time and winner. No field has a setter or
 * constructor, so values can only arrive by reflection, such as JSON mapping keyed on the field
 * names.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

/**
 * Past periods of a one-buy draw with their winners.
 */
public class OneBuyAllEntity {
    private ResultEntity Result;

    public ResultEntity getResult() {
        return Result;
    }

    public static class ResultEntity {
        private List<PastPeriodsEntity> PastPeriods;
        /**
         * A primitive, so it reads false when the response leaves it out.
         */
        private boolean HaveNext;

        public List<PastPeriodsEntity> getPastPeriods() {
            return PastPeriods;
        }

        public boolean isHaveNext() {
            return HaveNext;
        }

        public static class PastPeriodsEntity {
            private String Period;
            private String FinishTime;
            /**
             * Its type extends the participant model and adds nothing, so the winner carries the
             * same five fields as a participant.
             */
            private ThelcckyUserEntity ThelcckyUser;

            public String getPeriod() {
                return Period;
            }

            public String getFinishTime() {
                return FinishTime;
            }

            public ThelcckyUserEntity getThelcckyUser() {
                return ThelcckyUser;
            }

            /** The same fields as a participant of the draw. */
            public static class ThelcckyUserEntity extends OneBuyUserEntity.ResultEntity.ParticipatorsEntity {
            }
        }
    }
}
