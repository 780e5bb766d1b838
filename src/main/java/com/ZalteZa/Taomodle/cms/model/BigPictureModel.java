/*
 * Posts the given user id as to_user_uuid to the circleDetail action and passes the reply to the
 * caller's handler.
 */
package com.ZalteZa.Taomodle.cms.model;

import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class BigPictureModel {

    public static void postConsumeBean(String userID, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("to_user_uuid", userID);

        ApiHttpClient.post("circleDetail", params, handler);
    }
}
