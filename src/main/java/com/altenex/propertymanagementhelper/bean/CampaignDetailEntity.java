/*
 * Holds the detail of one activity: a status code and a single result object with a title, times,
 * address, price, text, promoter fields, state flags, an image list and a participant list. The
 * result and its participant entries implement Serializable, so a result can be written with Java
 * object serialization, but the outer wrapper cannot. Every method is a plain accessor that stores
 * or returns a field as given, with no validation, no copying and no derived values.
 */
package com.altenex.propertymanagementhelper.bean;

import java.io.Serializable;
import java.util.List;

public class CampaignDetailEntity {

    private int Status;

    /**
     * Null until setResult is called, and getResult returns it as stored, so callers must handle
     * null.
     */
    private ResultEntity Result;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public ResultEntity getResult() {
        return Result;
    }

    public void setResult(ResultEntity Result) {
        this.Result = Result;
    }

    /**
     * Declares no serialVersionUID, so Java serialization computes one from the class shape;
     * adding, removing or retyping a field changes that value and stops older serialized copies
     * from being read back.
     */
    public static class ResultEntity implements Serializable {
        private String TypeID;
        private String Title;
        private int Num;//活动最大参与人数
        private String ActivityTypeName;
        /**
         * CreateTime and ActivityTime are longs, while Time and EndTime are strings; nothing here
         * converts between them.
         */
        private long CreateTime;
        private long ActivityTime;
        private String Time;
        private String EndTime;
        private String Address;
        /**
         * Held as a float, so a price such as 19.99 is stored as the nearest float value rather
         * than exactly.
         */
        private float UserPrice;
        private String Content;
        private String PromoterID;
        private String PromoterName;
        private String PromoterImage;
        /**
         * Stored independently of both Num and Participants, and no setter updates or compares the
         * others, so for example Num 20 with this count at 20 and a three-item Participants list
         * is accepted as is.
         */
        private int ParticipantsCount;//已参与人数
        /**
         * The four flags default to false when they are never set.
         */
        private boolean IsPromoter;
        private boolean IsClose;
        private boolean IsParticipants;
        private boolean IsExpired;
        /**
         * Serializing the result also writes this list and Participants, which succeeds only if
         * the list objects placed here are themselves serializable.
         */
        private List<String> Image;
        private List<ParticipantsEntity> Participants;

        public int getNum() {
            return Num;
        }

        /**
         * The parameter is lower-case, so the assignment needs no this; the other setters, whose
         * parameter repeats the field name, rely on this. to reach the field.
         */
        public void setNum(int num) {
            Num = num;
        }

        public String getTypeID() {
            return TypeID;
        }

        public void setTypeID(String TypeID) {
            this.TypeID = TypeID;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            Time = time;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

        public String getPromoterID() {
            return PromoterID;
        }

        public void setPromoterID(String promoterID) {
            PromoterID = promoterID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getActivityTypeName() {
            return ActivityTypeName;
        }

        public void setActivityTypeName(String ActivityTypeName) {
            this.ActivityTypeName = ActivityTypeName;
        }

        public long getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(long CreateTime) {
            this.CreateTime = CreateTime;
        }

        public long getActivityTime() {
            return ActivityTime;
        }

        public void setActivityTime(long ActivityTime) {
            this.ActivityTime = ActivityTime;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public float getUserPrice() {
            return UserPrice;
        }

        public void setUserPrice(float UserPrice) {
            this.UserPrice = UserPrice;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getPromoterImage() {
            return PromoterImage;
        }

        public void setPromoterImage(String PromoterImage) {
            this.PromoterImage = PromoterImage;
        }

        public String getPromoterName() {
            return PromoterName;
        }

        public void setPromoterName(String PromoterName) {
            this.PromoterName = PromoterName;
        }

        public int getParticipantsCount() {
            return ParticipantsCount;
        }

        public void setParticipantsCount(int ParticipantsCount) {
            this.ParticipantsCount = ParticipantsCount;
        }

        /**
         * The boolean accessors follow the is-prefix pattern, so the getter for IsPromoter is
         * isIsPromoter while its setter is setIsPromoter.
         */
        public boolean isIsPromoter() {
            return IsPromoter;
        }

        public void setIsPromoter(boolean IsPromoter) {
            this.IsPromoter = IsPromoter;
        }

        public boolean isIsClose() {
            return IsClose;
        }

        public void setIsClose(boolean IsClose) {
            this.IsClose = IsClose;
        }

        public boolean isIsParticipants() {
            return IsParticipants;
        }

        public void setIsParticipants(boolean IsParticipants) {
            this.IsParticipants = IsParticipants;
        }

        public boolean isIsExpired() {
            return IsExpired;
        }

        public void setIsExpired(boolean IsExpired) {
            this.IsExpired = IsExpired;
        }

        public List<String> getImage() {
            return Image;
        }

        public void setImage(List<String> Image) {
            this.Image = Image;
        }

        public List<ParticipantsEntity> getParticipants() {
            return Participants;
        }

        /**
         * Stores the caller's list reference itself, so later changes the caller makes to that
         * list show through getParticipants.
         */
        public void setParticipants(List<ParticipantsEntity> Participants) {
            this.Participants = Participants;
        }

        /**
         * Serializable so that entries inside Participants can be written along with the enclosing
         * result.
         */
        public static class ParticipantsEntity implements Serializable {

            private String NickName;
            private String ID;
            private String Image;

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getImage() {
                return Image;
            }

            public void setImage(String Image) {
                this.Image = Image;
            }
        }
    }
}
