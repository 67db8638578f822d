/*
 * Read-only list of text models: Result is the list itself, each entry a name and its content.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

/**
 * Campaign text models.
 */
public class TextModelListEntity {
    private List<ResultEntity> Result;

    public List<ResultEntity> getResult() {
        return Result;
    }

    public static class ResultEntity {
        private String Name;
        /**
         * The text body; the name is only its label.
         */
        private String Content;

        public String getName() {
            return Name;
        }

        public String getContent() {
            return Content;
        }
    }
}
