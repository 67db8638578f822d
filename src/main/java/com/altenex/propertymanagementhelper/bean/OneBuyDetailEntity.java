/*
 * Holds the detail of one product entry as an int Status plus one ResultBean. The ResultBean's
 * fields cover the product, its period, the price per unit, several counts, and the flags isIng
 * and isLogin. Every member only reads or assigns a field, so a missing value reads as 0, 0.0f,
 * false or null. Field names here start in lower case, except Detail.
 */
package com.altenex.propertymanagementhelper.bean;

public class OneBuyDetailEntity {

    private int Status;
    private ResultBean Result;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private String productID;
        private String productImages;
        private String productName;
        private String profiles;
        /**
         * period, prizeDrawNumber, remaining and iAlreadyBought are ints with no range check, and
         * nothing here keeps remaining or iAlreadyBought consistent with prizeDrawNumber.
         */
        private int period;
        /**
         * The accessors are isIsIng and setIsIng because the field name already starts with is;
         * isLogin follows the same pattern.
         */
        private boolean isIng;
        private int prizeDrawNumber;
        /**
         * singlePrice is a single-precision float, and nothing here multiplies it by any count.
         */
        private float singlePrice;
        private int type;
        private int remaining;
        private boolean isLogin;
        /**
         * The accessors for iAlreadyBought are getIAlreadyBought and setIAlreadyBought, with the
         * leading i capitalized after get and set.
         */
        private int iAlreadyBought;
        private String jionID;
        /**
         * Detail is the only capitalized field in this class. Its setter assigns it through the
         * bare name because the parameter, detail, differs from it in case.
         */
        private String Detail;

        public String getProductID() {
            return productID;
        }

        public void setProductID(String productID) {
            this.productID = productID;
        }

        public String getProductImages() {
            return productImages;
        }

        public void setProductImages(String productImages) {
            this.productImages = productImages;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProfiles() {
            return profiles;
        }

        public void setProfiles(String profiles) {
            this.profiles = profiles;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public boolean isIsIng() {
            return isIng;
        }

        public void setIsIng(boolean isIng) {
            this.isIng = isIng;
        }

        public int getPrizeDrawNumber() {
            return prizeDrawNumber;
        }

        public void setPrizeDrawNumber(int prizeDrawNumber) {
            this.prizeDrawNumber = prizeDrawNumber;
        }

        public float getSinglePrice() {
            return singlePrice;
        }

        public void setSinglePrice(float singlePrice) {
            this.singlePrice = singlePrice;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getRemaining() {
            return remaining;
        }

        public void setRemaining(int remaining) {
            this.remaining = remaining;
        }

        public boolean isIsLogin() {
            return isLogin;
        }

        public void setIsLogin(boolean isLogin) {
            this.isLogin = isLogin;
        }

        public int getIAlreadyBought() {
            return iAlreadyBought;
        }

        public void setIAlreadyBought(int iAlreadyBought) {
            this.iAlreadyBought = iAlreadyBought;
        }

        public String getJionID() {
            return jionID;
        }

        public void setJionID(String jionID) {
            this.jionID = jionID;
        }

        public String getDetail() {
            return Detail;
        }

        public void setDetail(String detail) {
            Detail = detail;
        }
    }
}
