/*
 * Read-only model of the user's draw records: Result holds a single InvolvementAll list and,
 * unlike the paged models, no HaveNext flag. Each record gives three IDs, name, image, finish
 * time, join count, winner and draw number, filled by reflection since nothing sets them.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

/**
 * The one-buy draws the user took part in.
 */
public class PartakeRecordEntity {
    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {
        private List<InvolvementAllBean> InvolvementAll;

        public List<InvolvementAllBean> getInvolvementAll() {
            return InvolvementAll;
        }

        public static class InvolvementAllBean {
            /**
             * ID, JoinID and ProductID are all Strings, so compare them with equals rather than
             * ==.
             */
            private String ID;
            private String JoinID;
            private String ProductID;
            private String Name;
            private String Image;
            private String FinishTime;
            /**
             * JoinCount and PrizeDrawNumber are ints that read 0 when absent.
             */
            private int JoinCount;
            /**
             * A plain String, not a user object as in the past-periods model.
             */
            private String Winner;
            private int PrizeDrawNumber;

            public String getID() {
                return ID;
            }

            public String getJoinID() {
                return JoinID;
            }

            public String getProductID() {
                return ProductID;
            }

            public String getName() {
                return Name;
            }

            public String getImage() {
                return Image;
            }

            public String getFinishTime() {
                return FinishTime;
            }

            public int getJoinCount() {
                return JoinCount;
            }

            public String getWinner() {
                return Winner;
            }

            public int getPrizeDrawNumber() {
                return PrizeDrawNumber;
            }
        }
    }
}
