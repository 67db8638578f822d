/*
 * Holds a list of rows, each only one image string. The list is returned as stored, not copied,
 * and reads null if unset.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

/**
 * The pictures of a campaign picture model.
 */
public class ImgModelDetailEntity {
    private List<ResultEntity> Result;

    public List<ResultEntity> getResult() {
        return Result;
    }

    public static class ResultEntity {
        private String Image;

        public String getImage() {
            return Image;
        }
    }
}
