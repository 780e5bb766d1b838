/*
 * Sends the IM login request: username and password are posted as form fields to the im/loginToken
 * action through IMApiHttpClient, and the reply reaches the given handler.
 */
package com.ZalteZa.Taomodle.imdemo;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * IM 演示接口。
 */
public class IMApi {

    /** 用账号密码换取 IM token */
    public static void loginToken(String username, String password, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("username", username);
        params.put("password", password);
        IMApiHttpClient.post("im/loginToken", params, handler);
    }
}
