package com.altenex.propertymanagementhelper.bean;

import java.util.List;

/**
 * Home banners: each an image and a "type:value" click target.
 */
public class BannerEntity {
    private List<ResultEntity> Result;

    public List<ResultEntity> getResult() {
        return Result;
    }

    public static class ResultEntity {
        private String Image;
        private String Content;

        public String getImage() {
            return Image;
        }

        public String getContent() {
            return Content;
        }
    }
}
