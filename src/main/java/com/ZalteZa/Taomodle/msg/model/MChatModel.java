/*
 * Models the chat-top-info reply as a map from string keys to ChatTopInfo, filled through setData
 * by whatever parses the reply. It also provides the request that fetches that reply:
 * getMChatTopInfo posts both order_uuid and user_uuid to the getMChatTopInfo action and hands the
 * result to the caller's handler.
 */
package com.ZalteZa.Taomodle.msg.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.entity.ListEntity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.msg.model.entity.ChatTopInfo;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;
import java.util.Map;

public class MChatModel extends Entity implements ListEntity<ChatTopInfo> {

    private Map<String, ChatTopInfo> data;

    public Map<String, ChatTopInfo> getData() {
        return data;
    }

    public void setData(Map<String, ChatTopInfo> data) {
        this.data = data;
    }

    @Override
    public List getList() {
        return null;
    }

    public static void getMChatTopInfo(String order_uuid, String user_uuid, AsyncHttpResponseHandler httpResponseHandler) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("order_uuid",order_uuid);
        requestParams.put("user_uuid", user_uuid);
        ApiHttpClient.post("getMChatTopInfo", requestParams, httpResponseHandler);
    }

}
