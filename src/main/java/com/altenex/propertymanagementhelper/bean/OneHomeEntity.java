/*
 * Read-only model of one page of draws: Result holds the ProductList and a HaveNext flag. Each
 * product gives ID, name, image, two counts and a CanJoin flag. No setters exist, so the values
 * come in by reflection from the response.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

/**
 * A page of one-buy draws.
 */
public class OneHomeEntity {
    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {
        private List<ProductListBean> ProductList;
        private boolean HaveNext;

        public List<ProductListBean> getProductList() {
            return ProductList;
        }

        public boolean isHaveNext() {
            return HaveNext;
        }

        public static class ProductListBean {
            private String ProductID;
            private String Name;
            private String Image;
            /**
             * PrizeDrawNumber and SurplusNumber are ints and read 0 when the key is absent.
             */
            private int PrizeDrawNumber;
            private int SurplusNumber;
            /**
             * A primitive, so it is false when the key is absent.
             */
            private boolean CanJoin;

            public String getProductID() {
                return ProductID;
            }

            public String getName() {
                return Name;
            }

            public String getImage() {
                return Image;
            }

            public int getPrizeDrawNumber() {
                return PrizeDrawNumber;
            }

            public int getSurplusNumber() {
                return SurplusNumber;
            }

            public boolean isCanJoin() {
                return CanJoin;
            }
        }
    }
}
