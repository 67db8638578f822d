/*
 * Holds one page of posts: a status code and a result with a HaveNext flag, a background string
 * and a list of entries. Each entry has an ID, a nickname, content, an image plus three numbered
 * image strings, a creation time, praise and criticism counts, and two boolean flags that match
 * those counts. The accessors only store and return fields, and no member updates a count when a
 * flag changes.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

public class LikeListEntity {

    private ResultEntity Result;
    private int Status;

    public ResultEntity getResult() {
        return Result;
    }

    public void setResult(ResultEntity Result) {
        this.Result = Result;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public static class ResultEntity {

        private boolean HaveNext;
        private List<DataEntity> Data;
        /**
         * Held once per result rather than once per entry.
         */
        private String Background;

        public boolean isHaveNext() {
            return HaveNext;
        }

        public void setHaveNext(boolean HaveNext) {
            this.HaveNext = HaveNext;
        }

        public String getBackground() {
            return Background;
        }

        /**
         * The parameter is lower-case, so the assignment reaches the field without this.
         */
        public void setBackground(String background) {
            Background = background;
        }

        public List<DataEntity> getData() {
            return Data;
        }

        public void setData(List<DataEntity> Data) {
            this.Data = Data;
        }

        public static class DataEntity {

            /**
             * Criticism and Praise are int counts kept apart from IsCriticism and IsPraise;
             * setting a flag leaves the count as it was, so for example setIsPraise(true) on an
             * entry with Praise 5 still reads 5 until setPraise is called.
             */
            private int Criticism;
            /**
             * A primitive long, so a time that was never set reads as 0 rather than null.
             */
            private long CreateTime;
            private String Image1;
            private String ID;
            private String Image2;
            /**
             * Image is a separate field from Image1 to Image3; each is a plain string and stays
             * null if it is never set.
             */
            private String Image;
            private String Image3;
            private String Content;
            /**
             * Both flags default to false and are independent of each other, so an entry can have
             * IsPraise and IsCriticism both true.
             */
            private boolean IsPraise;
            private boolean IsCriticism;
            private String NickName;
            private int Praise;

            public int getPraise() {
                return Praise;
            }

            public void setPraise(int Praise) {
                this.Praise = Praise;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getImage3() {
                return Image3;
            }

            public void setImage3(String Image3) {
                this.Image3 = Image3;
            }

            public int getCriticism() {
                return Criticism;
            }

            public void setCriticism(int Criticism) {
                this.Criticism = Criticism;
            }

            public String getImage() {
                return Image;
            }

            public void setImage(String Image) {
                this.Image = Image;
            }

            public long getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(long CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getImage1() {
                return Image1;
            }

            public void setImage1(String Image1) {
                this.Image1 = Image1;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getImage2() {
                return Image2;
            }

            public void setImage2(String Image2) {
                this.Image2 = Image2;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public boolean isIsPraise() {
                return IsPraise;
            }

            public void setIsPraise(boolean IsPraise) {
                this.IsPraise = IsPraise;
            }

            public boolean isIsCriticism() {
                return IsCriticism;
            }

            public void setIsCriticism(boolean IsCriticism) {
                this.IsCriticism = IsCriticism;
            }
        }
    }
}
