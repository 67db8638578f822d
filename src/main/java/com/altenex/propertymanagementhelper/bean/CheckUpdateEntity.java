/*
 * Holds a status code and a result with a title and content text, two button name and content
 * pairs, a timestamp, an enable flag, an image with an int display time, start figure strings, a
 * nested config holding one mall flag, and an untyped menu list. The accessors only store and
 * return fields. Nothing here reads IsEnable or the config to decide anything; callers act on the
 * values.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

public class CheckUpdateEntity {

    private int Status;

    /**
     * Null until setResult is called, so getResult can return null.
     */
    private ResultEntity Result;

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setResult(ResultEntity Result) {
        this.Result = Result;
    }

    public int getStatus() {
        return Status;
    }

    public ResultEntity getResult() {
        return Result;
    }

    public static class ResultEntity {
        /**
         * Buttons come as two numbered name and content pairs; a third button would need new
         * fields and accessors rather than a list entry.
         */
        private String ButtonName1;
        private String ButtonName2;
        private String Title;
        private String Content;
        /**
         * DateTime is a long and ImageTime is an int; the class applies no unit or conversion to
         * either.
         */
        private long DateTime;
        private boolean IsEnable;
        private String Image;
        private int ImageTime;
        private String StartFigure;
        private String StartFigureUrl;
        /**
         * Null unless set, so reading isIsOpenMall through getConfig() needs a null check first.
         */
        private ConfigEntity Config;
        private String ButtonContent1;
        private String ButtonContent2;
        /**
         * Because of the wildcard element type, setMenu accepts a list of any element type, and
         * elements read from getMenu are typed only as Object.
         */
        private List<?> Menu;

        public long getDateTime() {
            return DateTime;
        }

        public void setDateTime(long DateTime) {
            this.DateTime = DateTime;
        }

        public boolean isIsEnable() {
            return IsEnable;
        }

        public void setIsEnable(boolean IsEnable) {
            this.IsEnable = IsEnable;
        }

        public String getStartFigure() {
            return StartFigure;
        }

        public void setStartFigure(String StartFigure) {
            this.StartFigure = StartFigure;
        }

        public String getStartFigureUrl() {
            return StartFigureUrl;
        }

        public void setStartFigureUrl(String StartFigureUrl) {
            this.StartFigureUrl = StartFigureUrl;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getButtonName1() {
            return ButtonName1;
        }

        public void setButtonName1(String ButtonName1) {
            this.ButtonName1 = ButtonName1;
        }

        public String getButtonContent1() {
            return ButtonContent1;
        }

        public void setButtonContent1(String ButtonContent1) {
            this.ButtonContent1 = ButtonContent1;
        }

        public String getButtonName2() {
            return ButtonName2;
        }

        public void setButtonName2(String ButtonName2) {
            this.ButtonName2 = ButtonName2;
        }

        public String getButtonContent2() {
            return ButtonContent2;
        }

        public void setButtonContent2(String ButtonContent2) {
            this.ButtonContent2 = ButtonContent2;
        }

        public ConfigEntity getConfig() {
            return Config;
        }

        public void setConfig(ConfigEntity Config) {
            this.Config = Config;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public int getImageTime() {
            return ImageTime;
        }

        public void setImageTime(int ImageTime) {
            this.ImageTime = ImageTime;
        }

        public List<?> getMenu() {
            return Menu;
        }

        public void setMenu(List<?> Menu) {
            this.Menu = Menu;
        }

        /**
         * Static nested, so it can be created without an enclosing ResultEntity instance.
         */
        public static class ConfigEntity {

            /**
             * Defaults to false when never set.
             */
            private boolean IsOpenMall;

            public boolean isIsOpenMall() {
                return IsOpenMall;
            }

            public void setIsOpenMall(boolean IsOpenMall) {
                this.IsOpenMall = IsOpenMall;
            }
        }
    }
}
