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

    /** The same fields as a row of the goods list. */
    public static class ResultEntity extends GoodsListEntity.ResultEntity.DataEntity {
    }
}
