package com.altenex.propertymanagementhelper.bean;

import java.util.List;

/**
 * The third-party accounts linked to the user, one entry each by platform type.
 */
public class BindingStatusEntity {
    private List<ResultEntity> Result;

    public List<ResultEntity> getResult() {
        return Result;
    }

    public static class ResultEntity {
        private int Type;

        public int getType() {
            return Type;
        }
    }
}
