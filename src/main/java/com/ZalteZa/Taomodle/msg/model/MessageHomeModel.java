/*
 * Holds the message home response (a notice count plus a list of activity entries) and sends the
 * two requests that fetch this data. messageHome posts with no parameters. postOfficialActivity
 * sends a page number for the paged official activity list. Both pass the response to the caller's
 * AsyncHttpResponseHandler, which decides how to parse it. The nested beans only expose getters,
 * apart from ActivityBean's hide flag, which a screen may change after parsing.
 */
package com.ZalteZa.Taomodle.msg.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;

/**
 * 消息首页：活动入口列表和通知数
 */
public class MessageHomeModel extends Entity {

    /**
     * Stays null until a parsed response fills it, so check getData() before reading nested
     * values.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 消息首页数据
     */
    public static void messageHome(AsyncHttpResponseHandler handler) {
        ApiHttpClient.post("messageHome", handler);
    }

    /**
     * 官方活动列表（分页）
     */
    public static void postOfficialActivity(int page, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The page number goes out as a form parameter named "page".
        params.put("page", page);
        ApiHttpClient.post("officialActivity", params, handler);
    }

    public static class DataBean extends Entity {
        /**
         * The count is a String, so it must be parsed before any arithmetic or comparison with
         * zero.
         */
        private String notice_num;
        private List<ActivityBean> activity;

        public String getNotice_num() {
            return notice_num;
        }

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public static class ActivityBean extends Entity {
            private String num;
            private String icon;
            private String title;
            private String content;
            private List<String> images;
            private String link;
            private String type;
            /** 大图是否收起，只在界面上用 */
            private boolean hide;

            public String getNum() {
                return num;
            }

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public List<String> getImages() {
                return images;
            }

            public String getLink() {
                return link;
            }

            public String getType() {
                return type;
            }

            public boolean isHide() {
                return hide;
            }

            /**
             * The only setter in these beans, because hide is view state and not response data; it
             * starts false, so every entry begins with its large images shown.
             */
            public void setHide(boolean hide) {
                this.hide = hide;
            }
        }
    }
}
