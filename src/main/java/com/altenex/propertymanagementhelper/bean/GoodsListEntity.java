/*
 * Holds a page of goods rows together with two option lists for the same screen: sort choices,
 * each a name with an int type, and category choices, each an id and a name. The result object
 * also carries a next-page flag. Goods rows are Serializable, so one can be passed whole where
 * Java serialization is used, and GoodsDetailEntity reuses the row by extending it.
 */
package com.altenex.propertymanagementhelper.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of points-mall goods with the sort orders and categories to filter by.
 */
public class GoodsListEntity {
    /**
     * Null when unset, and then any getter chain through it throws on first use.
     */
    private ResultEntity Result;

    public ResultEntity getResult() {
        return Result;
    }

    public static class ResultEntity {
        private List<DataEntity> Data;
        private List<SortByEntity> SortBy;
        private List<SortListEntity> SortList;
        /**
         * Defaults to false, which reads as no further page.
         */
        private boolean HaveNext;

        public List<DataEntity> getData() {
            return Data;
        }

        public List<SortByEntity> getSortBy() {
            return SortBy;
        }

        public List<SortListEntity> getSortList() {
            return SortList;
        }

        public boolean isHaveNext() {
            return HaveNext;
        }

        /**
         * Serializable with no declared serialVersionUID, so the runtime computes one from the
         * class shape. Adding or removing a field changes that id, and copies written before the
         * change no longer read back; this also holds for GoodsDetailEntity's row, which inherits
         * these fields.
         */
        public static class DataEntity implements Serializable {
            private String ID;
            private String Title;
            private String Name;
            private String Image;
            /**
             * Price and ReferencePrice are floats, so a decimal such as 0.1 is held only
             * approximately.
             */
            private float Price;
            private float ReferencePrice;
            /**
             * An int count that reads 0 when unset.
             */
            private int RedemptionAmount;
            private String Brand;
            private String Material;
            private String Color;
            private String Norm;
            /**
             * Read through isIsShelves, a getter name built from the field name with its own Is
             * prefix kept.
             */
            private boolean IsShelves;

            public String getID() {
                return ID;
            }

            public String getTitle() {
                return Title;
            }

            public String getName() {
                return Name;
            }

            public String getImage() {
                return Image;
            }

            public float getPrice() {
                return Price;
            }

            public float getReferencePrice() {
                return ReferencePrice;
            }

            public int getRedemptionAmount() {
                return RedemptionAmount;
            }

            public String getBrand() {
                return Brand;
            }

            public String getMaterial() {
                return Material;
            }

            public String getColor() {
                return Color;
            }

            public String getNorm() {
                return Norm;
            }

            public boolean isIsShelves() {
                return IsShelves;
            }
        }

        /**
         * Type is the int a sort choice stands for, and Name is what a list shows for it.
         */
        public static class SortByEntity {
            private String Name;
            private int Type;

            public String getName() {
                return Name;
            }

            public int getType() {
                return Type;
            }
        }

        /**
         * The only option type here with setters, so its entries can also be built or renamed in
         * code.
         */
        public static class SortListEntity {
            private String ID;
            private String Name;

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
        }
    }
}
