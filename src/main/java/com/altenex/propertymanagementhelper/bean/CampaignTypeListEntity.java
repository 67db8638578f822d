/*
 * Holds a list of rows, each pairing a display text with a value string. Unlike most rows here,
 * both fields have setters, so code can build or edit entries as well as read them.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

/**
 * Campaign types: the shown text and the type id sent back.
 */
public class CampaignTypeListEntity {
    private List<ResultEntity> Result;

    public List<ResultEntity> getResult() {
        return Result;
    }

    public static class ResultEntity {
        private String Text;
        /**
         * A string rather than a number, so any match against an id is done as text.
         */
        private String Value;

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
