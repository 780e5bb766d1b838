/*
 * Gathers account calls for registration, SMS codes, third-party login and binding, and password
 * reset, and holds the Register record a reply parses into. register and resetPassword pass the
 * phone number and password through Rsa.encryptByPublic with is_encrypt set to 1, while
 * getVerifyCode, bindMobile and regThird send their values as given. register, bindMobile and
 * resetPassword each carry a verification code alongside the phone number.
 */
package com.ZalteZa.Taomodle.user.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.common.util.Rsa;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 用户注册
 * @class RegisterUser
 * 
 */
public class RegisterUser extends Entity {

    /**
     * 用户注册
     */
    private Register data;

    public Register getData() {
        return data;
    }

    public void setData(Register data) {
        this.data = data;
    }

    /**
     * 用户注册
     * @param phoneNumber
     * @param verifyCode
     * @param passWord
     * @param handler
     */
    public static void register(String phoneNumber, String verifyCode, String passWord, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Mobile and password are encrypted but the verify code is not; is_encrypt 1 travels with
        // them.
        params.put("mobile", Rsa.encryptByPublic(phoneNumber));
        params.put("verify", verifyCode);
        params.put("password", Rsa.encryptByPublic(passWord));
        params.put("is_encrypt", 1);

        ApiHttpClient.post("register", params, handler);
    }

    /**
     * 获取手机验证码
     * @param phoneNumber
     * @param codeType 验证短信类型
     * @param handler
     */
    public static void getVerifyCode(String phoneNumber, String codeType, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Here the mobile is sent in plain form, unlike register; codeType is passed straight
        // through as type.
        params.put("mobile", phoneNumber);
        params.put("type", codeType);

        ApiHttpClient.post("getVerifyCode", params, handler);
    }

    /**
     * 第三方绑定手机号
     *
     * @param thirdToken
     * @param phoneNumber
     * @param verifyCode
     * @param handler
     */
    public static void bindMobile(String thirdToken, String phoneNumber, String verifyCode, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("mobile", phoneNumber);
        params.put("verify", verifyCode);
        // thirdToken goes under third_token, together with the plain mobile and verify code, to
        // bindThirdCount.
        params.put("third_token", thirdToken);

        ApiHttpClient.post("bindThirdCount", params, handler);
    }

    /**
     * 第三方登录
     *
     * @param handler
     */
    public static void regThird(String thirdData, String avatar_url, String openid, int third_type, String access_token, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The nickname and avatar URL use bracketed keys data[nickname] and data[avatar_url],
        // grouping them under data in the form fields; third_type is sent as an int.
        params.put("data[nickname]", thirdData);
        params.put("data[avatar_url]", avatar_url);
        params.put("openid", openid);
        params.put("third_type", third_type);
        params.put("access_token", access_token);
        ApiHttpClient.post("thirdLogin", params, handler);
    }

    /**
     * 重置密码
     *
     * @param phoneNumber
     * @param verifyCode
     * @param passWord
     * @param handler
     */
    public static void resetPassword(String phoneNumber, String verifyCode, String passWord, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The code field here is verify_code rather than verify as in register, and the new
        // password goes under new_pwd.
        params.put("verify_code", verifyCode);
        params.put("mobile", Rsa.encryptByPublic(phoneNumber));
        params.put("new_pwd", Rsa.encryptByPublic(passWord));
        params.put("is_encrypt", 1);

        ApiHttpClient.post("resetPassword", params, handler);
    }

    /**
     * Plain holder for the fields a registration or third-party reply carries: ids, two separate
     * tokens, profile data and whether a mobile is bound.
     */
    public static class Register {

        private String uuid;
        private String mobile;
        private String token;
        private String access_token;
        private boolean isBindMobile;

        private String nickname;
        private String avatar;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * The boolean's accessors are isBindMobile and setBindMobile, so the setter drops the is
         * prefix of the field name.
         */
        public boolean isBindMobile() {
            return isBindMobile;
        }

        public void setBindMobile(boolean bindMobile) {
            isBindMobile = bindMobile;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

}
