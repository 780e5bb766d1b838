/*
 * Sends follow and unfollow requests for one user. Each request posts a single user_uuid parameter
 * to its own action, follow or cancelFollow, and leaves the reply to the caller's handler.
 * FollowRefreshEvent is an empty marker type that carries no data.
 */
package com.ZalteZa.Taomodle.cms.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 关注
 */
@SuppressWarnings("serial")
public class FollowModel extends Entity {

    public static void follow(String user_uuid, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("user_uuid", user_uuid);

        ApiHttpClient.post("follow", params, handler);
    }

    public static void cancelFollow(String user_uuid, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("user_uuid", user_uuid);

        // Same parameter as follow; only the action name differs.
        ApiHttpClient.post("cancelFollow", params, handler);
    }

    /**
     * 刷新关注event
     */
    public static class FollowRefreshEvent{}
}
