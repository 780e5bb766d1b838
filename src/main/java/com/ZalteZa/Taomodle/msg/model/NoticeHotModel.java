/*
 * Fetches and models the notice reminder screen. noticeHot loads two lists, notice and hot, which
 * share the NoticeBean shape. readnotice posts a single notice_uuid to mark that notice read.
 * ReadNoticeEvent carries no fields and is only a signal that a read happened, so receivers reload
 * instead of patching one row. status and type are ints, so callers compare them with the numeric
 * codes listed on the fields.
 */
package com.ZalteZa.Taomodle.msg.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;

/**
 * 消息提醒：通知（notice）和人气（hot）两个列表
 */
public class NoticeHotModel extends Entity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 通知和人气列表
     */
    public static void noticeHot(AsyncHttpResponseHandler handler) {
        ApiHttpClient.post("noticeHot", handler);
    }

    /**
     * 标记一条通知为已读
     */
    public static void readnotice(String notice_uuid, AsyncHttpResponseHandler handler) {
        // Only the notice_uuid goes in the request; the handler receives the server's reply and no
        // local list is changed here.
        RequestParams params = new RequestParams();
        params.put("notice_uuid", notice_uuid);
        ApiHttpClient.post("readNotice", params, handler);
    }

    /**
     * 通知已读后发到 EventBus，列表据此刷新
     */
    public static class ReadNoticeEvent {
    }

    public static class DataBean extends Entity {
        /**
         * Both lists use NoticeBean, so one row-rendering path can serve notice and hot alike.
         */
        private List<NoticeBean> notice;
        private List<NoticeBean> hot;

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public List<NoticeBean> getHot() {
            return hot;
        }

        public static class NoticeBean extends Entity {
            private String notice_uuid;
            /** 0 未读，1 已读 */
            private int status;
            /** 1 用户主页，2 认证审核 */
            private int type;
            /**
             * Kept as an opaque string; its meaning follows from type, as noted on that field.
             */
            private String link_uuid;
            private String avatar_url;
            private String nickname;
            private String title;
            private String content;
            /**
             * The timestamp stays in the server's string form; nothing here parses or formats it.
             */
            private String created_at;

            public String getNotice_uuid() {
                return notice_uuid;
            }

            public int getStatus() {
                return status;
            }

            public int getType() {
                return type;
            }

            public String getLink_uuid() {
                return link_uuid;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getNickname() {
                return nickname;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
