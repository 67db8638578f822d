/*
 * Holds one page of rows wrapped in a single result object, with a flag telling whether another
 * page exists. A pager reads the flag to decide whether to ask for more. Each row holds an id, a
 * name, a text, an image and a url, all strings.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

/**
 * Games of the points tab, paged.
 */
public class GameListEntity {
    private ResultEntity Result;

    public ResultEntity getResult() {
        return Result;
    }

    public static class ResultEntity {
        private List<DataEntity> Data;
        /**
         * False by default, so an unfilled result reads as the last page.
         */
        private boolean HaveNext;

        public List<DataEntity> getData() {
            return Data;
        }

        public boolean isHaveNext() {
            return HaveNext;
        }

        public static class DataEntity {
            private String ID;
            private String Name;
            private String Content;
            private String Image;
            private String Url;

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public String getContent() {
                return Content;
            }

            public String getImage() {
                return Image;
            }

            public String getUrl() {
                return Url;
            }
        }
    }
}
