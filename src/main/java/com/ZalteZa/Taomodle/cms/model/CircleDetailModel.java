/*
 * Sends the circle-detail request for one target user and models the reply as read-only nested
 * beans. circleDetail only posts that user's uuid under to_user_uuid, and the answer comes back
 * through the caller's handler; no code here parses it into a CircleDetailModel.
 */
package com.ZalteZa.Taomodle.cms.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;

/**
 * 圈子详情页的用户信息 {data:{city,lowest_price,video_price,score,comment,resemble:[..]}}
 */
@SuppressWarnings("serial")
public class CircleDetailModel extends Entity {

    private DataBean data;

    /**
     * Returns at once, and success or failure is reported only to handler. userUuid is not checked
     * here, so an empty id still goes out as the request.
     */
    public static void circleDetail(String userUuid, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("to_user_uuid", userUuid);
        ApiHttpClient.post("circleDetail", params, handler);
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String city;
        private String lowest_price;
        private String video_price;
        private String score;
        /**
         * The same CommentBean type that AppraiseFragment takes as its extra_comment argument.
         */
        private CommentBean comment;
        private List<ResembleBean> resemble;

        public String getCity() {
            return city;
        }

        public String getLowest_price() {
            return lowest_price;
        }

        public String getVideo_price() {
            return video_price;
        }

        public String getScore() {
            return score;
        }

        public CommentBean getComment() {
            return comment;
        }

        /**
         * Unlike CircleModel.data, this list has no default, so it stays null unless whatever
         * builds the object fills it.
         */
        public List<ResembleBean> getResemble() {
            return resemble;
        }

        /**
         * 相似的用户
         */
        public static class ResembleBean {
            private String user_uuid;
            private String avatar_url;
            private String nickname;

            public String getUser_uuid() {
                return user_uuid;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
