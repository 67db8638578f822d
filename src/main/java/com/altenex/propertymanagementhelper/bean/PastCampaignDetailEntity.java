/*
 * Holds the detail of one past activity as an int Status and one ResultEntity. The ResultEntity
 * carries the activity's text, times, price, promoter data, flags, image list, participants and
 * evaluations. Participants and evaluations are nested lists of ParticipantsEntity and EvaEntity,
 * each of which holds only Strings. Every member only reads or assigns a field, so unset times and
 * counts read 0, flags read false, and strings and lists read null; a reader must null-check
 * getResult() and each list before use.
 */
package com.altenex.propertymanagementhelper.bean;

import java.util.List;

public class PastCampaignDetailEntity {

    /**
     * Stays 0 when never set.
     */
    private int Status;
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

    public static class ResultEntity {
        /**
         * EndTime, CreateTime and ActivityTime are longs with no unit fixed here. Nothing here
         * orders them or compares them with IsExpired.
         */
        private long EndTime;

        /**
         * HaveNext is only a stored flag, and no member here uses it to decide anything.
         */
        private boolean HaveNext;
        private String Title;
        private String ActivityTypeName;
        private long CreateTime;
        private long ActivityTime;
        private String Address;
        /**
         * UserPrice is a single-precision float with no currency or unit attached.
         */
        private float UserPrice;
        private String Content;
        private String PromoterImage;
        private String PromoterName;
        /**
         * ParticipantsCount is set separately from the Participants list, so the two can differ;
         * for example, the count can be 5 while the list has 3 entries or is null.
         */
        private int ParticipantsCount;
        /**
         * IsPromoter, IsEvaluative and IsExpired get accessors named isIsPromoter, isIsEvaluative
         * and isIsExpired because each field name already begins with Is.
         */
        private boolean IsPromoter;
        private boolean IsEvaluative;
        private boolean IsExpired;
        private String TypeID;
        private String PromoterID;
        /**
         * Image here is a List<String>, while EvaEntity and ParticipantsEntity each use a single
         * String field of the same name, so code moving values between them cannot assign one to
         * the other directly.
         */
        private List<String> Image;
        private List<ParticipantsEntity> Participants;
        private List<EvaEntity> Eva;

        public long getEndTime() {
            return EndTime;
        }

        public void setEndTime(long endTime) {
            EndTime = endTime;
        }

        public String getTypeID() {
            return TypeID;
        }

        public void setTypeID(String typeID) {
            TypeID = typeID;
        }

        public String getPromoterID() {
            return PromoterID;
        }

        public void setPromoterID(String promoterID) {
            PromoterID = promoterID;
        }

        public boolean isHaveNext() {
            return HaveNext;
        }

        public void setHaveNext(boolean haveNext) {
            HaveNext = haveNext;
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

        public boolean isIsPromoter() {
            return IsPromoter;
        }

        public void setIsPromoter(boolean IsPromoter) {
            this.IsPromoter = IsPromoter;
        }

        public boolean isIsEvaluative() {
            return IsEvaluative;
        }

        public void setIsEvaluative(boolean IsEvaluative) {
            this.IsEvaluative = IsEvaluative;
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
         * Keeps the given list reference, so changes made through the caller's list or through
         * getParticipants() are shared.
         */
        public void setParticipants(List<ParticipantsEntity> Participants) {
            this.Participants = Participants;
        }

        public List<EvaEntity> getEva() {
            return Eva;
        }

        public void setEva(List<EvaEntity> Eva) {
            this.Eva = Eva;
        }

        /**
         * Holds one evaluation with a NickName, Content text and five separate image strings:
         * Image plus Image1 to Image4. These are kept as fields rather than a list, so a reader
         * that shows them must check each of the five for null on its own.
         */
        public static class EvaEntity {

            private String Image;
            private String NickName;
            private String Content;
            private String Image1;
            private String Image2;
            private String Image3;
            private String Image4;

            public String getImage4() {
                return Image4;
            }

            /**
             * The parameter image4 differs from the field Image4 only in case, so the bare name
             * assigns the field.
             */
            public void setImage4(String image4) {
                Image4 = image4;
            }

            public String getImage() {
                return Image;
            }

            public void setImage(String Image) {
                this.Image = Image;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getImage1() {
                return Image1;
            }

            public void setImage1(String Image1) {
                this.Image1 = Image1;
            }

            public String getImage2() {
                return Image2;
            }

            public void setImage2(String Image2) {
                this.Image2 = Image2;
            }

            public String getImage3() {
                return Image3;
            }

            public void setImage3(String Image3) {
                this.Image3 = Image3;
            }
        }

        /**
         * Holds one participant as three Strings, ID, NickName and Image, and nothing here checks
         * for duplicate IDs across the list.
         */
        public static class ParticipantsEntity {

            private String ID;
            private String NickName;
            private String Image;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String nickName) {
                NickName = nickName;
            }

            public String getImage() {
                return Image;
            }

            public void setImage(String image) {
                Image = image;
            }
        }
    }
}
