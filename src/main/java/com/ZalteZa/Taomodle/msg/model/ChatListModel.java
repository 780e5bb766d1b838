/*
 * Holds the data types of the chat list and a few static request helpers. RongBean mirrors one IM
 * conversation: its type, time, target id, draft, last text and unread count. ConversationBean
 * carries the server-side order details for a conversation and can link to a RongBean. Each static
 * method builds RequestParams holding one user id and posts it through ApiHttpClient to a named
 * action, and the caller's handler receives the response. None of the methods read or fill the
 * beans.
 */
package com.ZalteZa.Taomodle.msg.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import io.rong.imlib.model.Conversation;

public class ChatListModel extends Entity {

    /**
     * A plain holder for the conversation fields the list shows. Until they are set, the
     * references are null, time is 0 and unReadCount is 0.
     */
    public static class RongBean extends Entity {

        private Conversation.ConversationType conversationType;
        private long time;
        private String targetId;
        private String draft;
        private String latestText;//最后一条短信息
        private int unReadCount;//未读消息数量

        public Conversation.ConversationType getConversationType() {
            return conversationType;
        }

        public void setConversationType(Conversation.ConversationType conversationType) {
            this.conversationType = conversationType;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public String getDraft() {
            return draft;
        }

        public void setDraft(String draft) {
            this.draft = draft;
        }

        public String getLatestText() {
            return latestText;
        }

        public void setLatestText(String latestText) {
            this.latestText = latestText;
        }

        public int getUnReadCount() {
            return unReadCount;
        }

        public void setUnReadCount(int unReadCount) {
            this.unReadCount = unReadCount;
        }
    }

    /**
     * Details of one conversation as reported by the server. status is an int code, and
     * status_name holds its display text.
     */
    public static class ConversationBean extends Entity {

        private String target_nickname;
        private String order_uuid;
        /** 对方头像 */
        private String target_avatar;

        private String goods_img;

        private String info_type;
        private int status;

        /** 状态名 */
        private String status_name;

        private String grade;


        public String getGrade() {
            return grade;
        }

        /**
         * Unlike the other setters it returns this, so calls can be chained, for example
         * bean.setGrade("A").setStatus(1).
         */
        public ConversationBean setGrade(String grade) {
            this.grade = grade;
            return this;
        }

        /**
         * The link to the matching IM conversation. It stays null until setRongBean is called.
         */
        private RongBean rongBean;

        public String getInfo_type() {
            return info_type;
        }

        public void setInfo_type(String info_type) {
            this.info_type = info_type;
        }

        public String getTarget_nickname() {
            return target_nickname;
        }

        public void setTarget_nickname(String target_nickname) {
            this.target_nickname = target_nickname;
        }

        public String getOrder_uuid() {
            return order_uuid;
        }

        public void setOrder_uuid(String order_uuid) {
            this.order_uuid = order_uuid;
        }

        public String getTarget_avatar() {
            return target_avatar;
        }

        public void setTarget_avatar(String target_avatar) {
            this.target_avatar = target_avatar;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public RongBean getRongBean() {
            return rongBean;
        }

        public void setRongBean(RongBean rongBean) {
            this.rongBean = rongBean;
        }
    }

    /**
     * 获取聊天顶部信息
     *
     *
     * @param user_uuid    发起请求的用户唯一标识
     * @param res          http返回的回调
     */
    public static void getMChatTopInfo (String user_uuid, AsyncHttpResponseHandler res) {
        // Sends only user_uuid. MChatModel.getMChatTopInfo posts to the same action but also sends
        // order_uuid.
        RequestParams params = new RequestParams();
        params.put("user_uuid", user_uuid);                  //你的user_id

        ApiHttpClient.post("getMChatTopInfo", params, res);
    }

    public static void postConsumeBean(String userID, AsyncHttpResponseHandler responseHandler) {
        RequestParams params = new RequestParams();

        params.put("to_user_uuid", userID);
        ApiHttpClient.post("circleDetail", params, responseHandler);
    }

    public static void checkConsumeStatus(String userID, AsyncHttpResponseHandler httpResponseHandler) {
        RequestParams params = new RequestParams();

        // The other party's id goes in as to_user_uuid. The result arrives only through the
        // handler, never as a return value.
        params.put("to_user_uuid", userID);
        ApiHttpClient.post("checkConsumeStatus", params, httpResponseHandler);
    }

    public static void consumeBean(String user_uuid, AsyncHttpResponseHandler httpResponseHandler) {
        RequestParams params = new RequestParams();

        params.put("to_user_uuid", user_uuid);
        ApiHttpClient.post("checkConsumeStatus", params, httpResponseHandler);
    }

    public static void checkConsumeNewStatus(String userid, AsyncHttpResponseHandler responseHandler) {
        RequestParams params = new RequestParams();

        // Sends the same single to_user_uuid parameter, here to the checkConsumeNewStatus action.
        params.put("to_user_uuid", userid);
        ApiHttpClient.post("checkConsumeNewStatus", params, responseHandler);
    }

}
