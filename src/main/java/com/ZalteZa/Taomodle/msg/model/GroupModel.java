/*
 * Sends group requests to the server. Each static method puts the given id into RequestParams as
 * group_uuid and posts it through ApiHttpClient to its own action. The response goes only to the
 * caller's handler.
 */
package com.ZalteZa.Taomodle.msg.model;

import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class GroupModel {

    /**
     * 加入群组
     * @param uid 群组唯一标识
     * @param httpResponseHandler
     */
    public static void addUserToGroup (String uid, AsyncHttpResponseHandler httpResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("group_uuid", uid);

        ApiHttpClient.post("addUserToGroup", params, httpResponseHandler);
    }

    /**
     * 获取群组相关信息
     * @param id
     * @param httpResponseHandler
     */
    public static void groupInfo (String id, AsyncHttpResponseHandler httpResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("group_uuid", id);

        ApiHttpClient.post("groupInfo", params, httpResponseHandler);
    }

}
