package com.altenex.propertymanagementhelper.bean;

import java.util.List;

/**
 * One goods item of the points mall.
 */
public class GoodsDetailEntity {
    private List<ResultEntity> Result;

    public List<ResultEntity> getResult() {
        return Result;
    }

    public static class ResultEntity {
        private String ID;
        private String Title;
        private String Name;
        private String Image;
        private float Price;
        private float ReferencePrice;
        private int RedemptionAmount;
        private String Brand;
        private String Material;
        private String Color;
        private String Norm;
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
}
