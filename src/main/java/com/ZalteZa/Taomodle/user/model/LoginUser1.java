/*
 * Holds the User1 returned on login and gathers static calls for the login endpoints and logout.
 * login passes both credentials through Rsa.encryptByPublic and adds is_encrypt, loginLaoA posts
 * them as given to a different path, checkCode posts an authorization code with its context, and
 * logout posts with no parameters. Each call only starts the request; results arrive through the
 * handler passed in.
 */
package com.ZalteZa.Taomodle.user.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.common.util.Rsa;
import com.ZalteZa.Taomodle.user.model.entity.User1;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 用户登录
 * @class LoginUser1
 * 
 */
public class LoginUser1 extends Entity {

    /**
     * 用户登录
     */
    private User1 data;

    public User1 getData() {
        return data;
    }

    public void setData(User1 data) {
        this.data = data;
    }

    /**
     * 用户登录
     *
     * @param userName
     * @param passWord
     * @param handler
     */
    public static void login(String userName, String passWord, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Both username and password go through Rsa.encryptByPublic, and is_encrypt set to 1 is
        // sent along with them.
        params.put("username", Rsa.encryptByPublic(userName));
        params.put("password", Rsa.encryptByPublic(passWord));
        params.put("is_encrypt", 1);

        ApiHttpClient.post("login", params, handler);
    }

    /**
     * 用户登录（未加密）
     *
     * @param userName
     * @param passWord
     * @param handler
     */
    public static void loginLaoA(String userName, String passWord, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Unlike login, values are sent as given and to user/alogin, with no is_encrypt field.
        params.put("username", userName);
        params.put("password", passWord);

        ApiHttpClient.post("user/alogin", params, handler);
    }

    /**
     * 授权码登录
     * @param user_type
     * @param code
     * @param redirect
     * @param order_uuid
     * @param handler
     */
    public static void checkCode(String user_type,String code,String redirect ,String order_uuid,AsyncHttpResponseHandler handler) {
        // Code, user type, redirect and order uuid are posted to a path carrying the api/account
        // prefix, unlike the other calls here.
        RequestParams params = new RequestParams();
        params.put("code", code);
        params.put("user_type",user_type);
        params.put("redirect", redirect);
        params.put("order_uuid", order_uuid);

        ApiHttpClient.post("api/account/checkCode", params, handler);
    }

    public static void logout(AsyncHttpResponseHandler handler) {
        // Uses the post overload without RequestParams, so no fields are sent.
        ApiHttpClient.post("logout", handler);
    }
}
