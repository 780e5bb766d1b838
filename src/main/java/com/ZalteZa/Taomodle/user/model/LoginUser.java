/*
 * Logs in with a mobile number and an SMS code. verifyCodeLogin posts both as form fields, and the
 * handler parses the answer into this class, whose data is the User1 session record.
 */
package com.ZalteZa.Taomodle.user.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.user.model.entity.User1;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 手机验证码登录：{code, msg, data: User1}，与 LoginUser1 同形
 */
public class LoginUser extends Entity {

    private User1 data;

    public User1 getData() {
        return data;
    }

    /**
     * 手机验证码登录（验证码由 getVerifyCode type=2 发送）
     */
    public static void verifyCodeLogin(String mobile, String verify, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("verify", verify);
        ApiHttpClient.post("verifyCodeLogin", params, handler);
    }
}
