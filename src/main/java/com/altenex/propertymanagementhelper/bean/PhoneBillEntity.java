/*
 * Read-only list of offers: Result is the list itself, each entry with ID, title and a price.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

/**
 * Phone credit offers and their price in points.
 */
public class PhoneBillEntity {
    private List<ResultEntity> Result;

    public List<ResultEntity> getResult() {
        return Result;
    }

    public static class ResultEntity {
        private String ID;
        private String Title;
        /**
         * A float, so sums of prices can carry rounding error.
         */
        private float Price;

        public String getID() {
            return ID;
        }

        public String getTitle() {
            return Title;
        }

        public float getPrice() {
            return Price;
        }
    }
}
