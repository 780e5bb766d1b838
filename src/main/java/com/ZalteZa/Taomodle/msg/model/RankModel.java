/*
 * Models the ranking screen. rankList posts with no parameters, and the response holds two
 * rankings, hotRank and orderRank. Each ranking is a RankBean with a header image and a list of
 * entries. Both rankings use HotBean for their entries, so one row layout can show either list.
 * Every entry value is a String or a list of strings, so ordering or numeric display needs parsing
 * by the caller.
 */
package com.ZalteZa.Taomodle.msg.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

/**
 * 排行榜：人气榜和接单榜
 */
public class RankModel extends Entity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static void rankList(AsyncHttpResponseHandler handler) {
        ApiHttpClient.post("rankList", handler);
    }

    public static class DataBean extends Entity {
        private RankBean hotRank;
        /**
         * orderRank reuses RankBean, so its image and entries are still read through getHot_img()
         * and getHot() despite those names.
         */
        private RankBean orderRank;

        public RankBean getHotRank() {
            return hotRank;
        }

        public RankBean getOrderRank() {
            return orderRank;
        }

        public static class RankBean extends Entity {
            private String hot_img;
            private List<HotBean> hot;

            public String getHot_img() {
                return hot_img;
            }

            public List<HotBean> getHot() {
                return hot;
            }
        }

        public static class HotBean extends Entity {
            private String user_uuid;
            private String avatar_url;
            private String nickname;
            /**
             * num is a String, so sorting by it as text would put "10" before "2"; parse it when
             * order matters.
             */
            private String num;
            /** 1 上升，2 下降，3 新上榜，4 不变 */
            private String status;
            /**
             * Kept as text; parse it before comparing or summing.
             */
            private String hot_num;
            /**
             * Each grade is a plain string; the list may be empty or hold several values for one
             * user.
             */
            private List<String> grade;

            public String getUser_uuid() {
                return user_uuid;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getNickname() {
                return nickname;
            }

            public String getNum() {
                return num;
            }

            public String getStatus() {
                return status;
            }

            public String getHot_num() {
                return hot_num;
            }

            public List<String> getGrade() {
                return grade;
            }
        }
    }
}
