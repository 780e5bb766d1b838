/*
 * Searches chat history. searchMsg posts the keyword. The response maps to one DataBean per chat
 * partner, with the partner's nickname, avatar and the messages that match. The class also
 * implements ListEntity, so list-loading code reads the same data through getList.
 */
package com.ZalteZa.Taomodle.msg.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.entity.ListEntity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天记录搜索：每个聊天对象一条，带关键字命中的消息
 */
public class SearchMsgModel extends Entity implements ListEntity<SearchMsgModel.DataBean> {

    /**
     * Starts as an empty list, so a model whose data is never replaced yields an empty list
     * instead of null.
     */
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Returns the same list object as getData, so a change made through one shows in the other.
     */
    @Override
    public List<DataBean> getList() {
        return data;
    }

    /**
     * The keyword is sent as given; trimming or empty checks are left to the caller.
     */
    public static void searchMsg(String keyword, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        ApiHttpClient.post("searchMsg", params, handler);
    }

    public static class DataBean extends Entity {
        private String nickname;
        private String avatar_url;
        private List<Message> message;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public List<Message> getMessage() {
            return message;
        }

        /**
         * Implements Serializable directly, unlike the sibling beans that extend Entity, so a
         * message list can go into a Bundle or Intent extra as is.
         */
        public static class Message implements Serializable {
            private String date;
            /** "0" 收到的消息，其他为自己发的 */
            private String type;
            private String content;

            public String getDate() {
                return date;
            }

            public String getType() {
                return type;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
