/*
 * Holds a comment summary: comment_num, score, reach, reply, order_num, business_score and
 * business_order_num, plus a list of single comments, each with text, avatar URL, nickname and
 * time. Every value is a String, so callers parse numbers themselves. Only getters exist, so
 * nothing here changes a field once it is filled.
 */
package com.ZalteZa.Taomodle.cms.model;

import com.ZalteZa.Taomodle.base.entity.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * 评价汇总 {comment_num,score,reach,reply,order_num,business_score,business_order_num,comment_content:[..]}
 */
@SuppressWarnings("serial")
public class CommentBean extends Entity {

    private String comment_num;
    private String score;
    private String reach;
    private String reply;
    private String order_num;
    private String business_score;
    private String business_order_num;
    /**
     * There is no initializer, so this stays null, not empty, when nothing fills it; check for
     * null before iterating.
     */
    private List<CommentContentBean> comment_content;

    public String getComment_num() {
        return comment_num;
    }

    public String getScore() {
        return score;
    }

    public String getReach() {
        return reach;
    }

    public String getReply() {
        return reply;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getBusiness_score() {
        return business_score;
    }

    public String getBusiness_order_num() {
        return business_order_num;
    }

    public List<CommentContentBean> getComment_content() {
        return comment_content;
    }

    /**
     * Implements Serializable on its own because, as a static nested class, it extends only
     * Object.
     */
    public static class CommentContentBean implements Serializable {
        private String content;
        private String avatar_url;
        private String nickname;
        private String add_time;

        public String getContent() {
            return content;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
