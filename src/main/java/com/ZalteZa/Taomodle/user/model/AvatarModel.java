/*
 * Holds an AvatarBean parsed from a response in data and offers a static call that posts a new
 * avatar URL to setAvatar.
 */
package com.ZalteZa.Taomodle.user.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.user.model.entity.AvatarBean;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 用户头像
 */
public class AvatarModel extends Entity {

    /**
     * 用户头像
     */
    private AvatarBean data;

    public AvatarBean getData() {
        return data;
    }

    public void setData(AvatarBean data) {
        this.data = data;
    }

    /**
     * 设置用户头像
     *
     * @param handler
     */
    public static void setAvatar(String avatar_url, AsyncHttpResponseHandler handler) {
        // The URL is sent unchanged under avatar_url; the outcome reaches the caller only through
        // the handler.
        RequestParams params = new RequestParams();
        params.put("avatar_url", avatar_url);
        ApiHttpClient.post("setAvatar", params, handler);
    }
}
