/*
 * Holds a list of comments and rating counts, with every count stored as a string. The outer class
 * pairs getters and setters with some of its public fields, so both routes reach the same data.
 * CommentsBean exposes snake_case accessors over camelCase fields, so code can use either naming
 * for the same value.
 */
package com.quaratra.yopro.entity;

import java.util.List;

public class GoodsCommentEntity {

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public List<CommentsBean> comments;

    /**
     * BadNumber starts with a capital letter, unlike its neighbours, yet its accessors are still
     * named getBadNumber and setBadNumber.
     */
    public String BadNumber;

    public String getBadNumber() {
        return BadNumber;
    }

    public void setBadNumber(String badNumber) {
        // No this. is needed here: the parameter badNumber differs from the field BadNumber by
        // case, so the assignment reaches the field.
        BadNumber = badNumber;
    }

    public String getCommonlyNumber() {
        return commonlyNumber;
    }

    public void setCommonlyNumber(String commonlyNumber) {
        this.commonlyNumber = commonlyNumber;
    }

    public String getGoodNumber() {
        return goodNumber;
    }

    public void setGoodNumber(String goodNumber) {
        this.goodNumber = goodNumber;
    }

    public String commonlyNumber;
    public String goodNumber;
    /**
     * commentNum1 to commentNum4 have no accessors and are reached only as public fields.
     */
    public String commentNum1;
    public String commentNum2;
    public String commentNum3;
    public String commentNum4;

    public static class CommentsBean {

        public String commentId;
        public String commentContent;
        public String commentScore;
        public String time;
        public String userHeadimg;
        public String userNickname;
        public List<String> commentImg;

        public String getComment_content() {
            return commentContent;
        }

        public void setComment_content(String comment_content) {
            this.commentContent = comment_content;
        }

        public String getComment_id() {
            return commentId;
        }

        public void setComment_id(String comment_id) {
            this.commentId = comment_id;
        }

        public String getComment_score() {
            return commentScore;
        }

        public void setComment_score(String comment_score) {
            this.commentScore = comment_score;
        }

        /**
         * Backed by the field time, not a field named insert_time: after setInsert_time("x"),
         * reading time yields "x".
         */
        public String getInsert_time() {
            return time;
        }

        public void setInsert_time(String insert_time) {
            this.time = insert_time;
        }

        public String getUser_headimg() {
            return userHeadimg;
        }

        public void setUser_headimg(String user_headimg) {
            this.userHeadimg = user_headimg;
        }

        public String getUser_nickname() {
            return userNickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.userNickname = user_nickname;
        }

        /**
         * Returns the stored list itself, null until set; setComment_img keeps the caller's list
         * without copying it.
         */
        public List<String> getComment_img() {
            return commentImg;
        }

        public void setComment_img(List<String> comment_img) {
            this.commentImg = comment_img;
        }

    }
}
