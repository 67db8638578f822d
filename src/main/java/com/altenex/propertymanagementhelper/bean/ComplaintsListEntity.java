/*
 * Holds one page of records: a status code and a result with a HaveNext flag and a list of data
 * entries. Each entry carries location fields for a community, unit, floor and room, contact
 * fields, text content, a voice string, up to three image strings, a reply, an evaluation with a
 * score, an int status and three timestamps. Only the data entries implement Serializable, so an
 * entry can be serialized on its own but the page and the wrapper cannot. The accessors only store
 * and return fields.
 */
package com.altenex.propertymanagementhelper.bean;

import java.io.Serializable;
import java.util.List;

public class ComplaintsListEntity {

    private ResultEntity Result;
    /**
     * This outer Status is separate from each entry's own Status field of the same name.
     */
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
        /**
         * Null until set; getData returns the stored reference, so callers see later changes made
         * to the same list.
         */
        private List<DataEntity> Data;

        public boolean isHaveNext() {
            return HaveNext;
        }

        public void setHaveNext(boolean HaveNext) {
            this.HaveNext = HaveNext;
        }

        public List<DataEntity> getData() {
            return Data;
        }

        public void setData(List<DataEntity> Data) {
            this.Data = Data;
        }

        /**
         * No serialVersionUID is declared, so the computed one changes whenever the fields change,
         * and entries serialized earlier would then fail to read back.
         */
        public static class DataEntity implements Serializable{

            private String Floor;
            private String Phone;
            private String CommunityName;
            private String CommunityID;
            /**
             * Floor, UnitNumber and RoomNo are strings, so values keep any leading zeros or
             * letters exactly as given.
             */
            private String RoomNo;
            /**
             * Voice and the image fields are plain strings; an entry with fewer than three images
             * leaves the unused image fields null unless they are set.
             */
            private String Voice;
            private String Image3;
            private String Image1;
            private String UserID;
            private String Image2;
            private String Evaluation;
            private String Name;
            private String UnitNumber;
            /**
             * An int, so a value that was never set reads as 0 and cannot be told apart from an
             * explicit 0.
             */
            private int Status;
            /**
             * ReplyTime, CreateTime and EvaluationTime use Long, so each can be null; assigning a
             * null one to a long, as in long t = entry.getReplyTime(), throws NullPointerException
             * on unboxing.
             */
            private Long ReplyTime;
            private Long CreateTime;
            private String ID;
            private String Content;
            /**
             * An int that defaults to 0; it is stored apart from Evaluation and EvaluationTime,
             * and no setter keeps them in step.
             */
            private int Score;
            private String HouseID;
            private Long EvaluationTime;
            private String Reply;

            public Long getEvaluationTime() {
                return EvaluationTime;
            }

            /**
             * Lower-case parameter names let these setters assign without this; the setters whose
             * parameter matches the field name need this. to avoid assigning the parameter to
             * itself.
             */
            public void setEvaluationTime(Long evaluationTime) {
                EvaluationTime = evaluationTime;
            }

            public String getFloor() {
                return Floor;
            }

            public void setFloor(String floor) {
                Floor = floor;
            }

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String phone) {
                Phone = phone;
            }

            public String getCommunityName() {
                return CommunityName;
            }

            public void setCommunityName(String CommunityName) {
                this.CommunityName = CommunityName;
            }

            public String getCommunityID() {
                return CommunityID;
            }

            public void setCommunityID(String CommunityID) {
                this.CommunityID = CommunityID;
            }

            public String getRoomNo() {
                return RoomNo;
            }

            public void setRoomNo(String RoomNo) {
                this.RoomNo = RoomNo;
            }

            public String getVoice() {
                return Voice;
            }

            public void setVoice(String Voice) {
                this.Voice = Voice;
            }

            public String getImage3() {
                return Image3;
            }

            public void setImage3(String Image3) {
                this.Image3 = Image3;
            }

            public String getImage1() {
                return Image1;
            }

            public void setImage1(String Image1) {
                this.Image1 = Image1;
            }

            public String getUserID() {
                return UserID;
            }

            public void setUserID(String UserID) {
                this.UserID = UserID;
            }

            public String getImage2() {
                return Image2;
            }

            public void setImage2(String Image2) {
                this.Image2 = Image2;
            }

            public String getEvaluation() {
                return Evaluation;
            }

            public void setEvaluation(String Evaluation) {
                this.Evaluation = Evaluation;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getUnitNumber() {
                return UnitNumber;
            }

            public void setUnitNumber(String UnitNumber) {
                this.UnitNumber = UnitNumber;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public Long getReplyTime() {
                return ReplyTime;
            }

            public void setReplyTime(Long ReplyTime) {
                this.ReplyTime = ReplyTime;
            }

            public Long getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(Long CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getReply() {
                return Reply;
            }

            public void setReply(String reply) {
                Reply = reply;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public int getScore() {
                return Score;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }

            public String getHouseID() {
                return HouseID;
            }

            public void setHouseID(String HouseID) {
                this.HouseID = HouseID;
            }
        }
    }
}
