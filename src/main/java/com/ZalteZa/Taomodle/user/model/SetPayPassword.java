/*
 * Static calls for the payment-password flow and for bank-card binding. payVerifyCode posts an SMS
 * code to payVerifyCode, and setPayPassword posts a code under the same verify_code field together
 * with the new password; bindBank stands apart. Responses go to each handler.
 */
package com.ZalteZa.Taomodle.user.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 设置支付密码
 */
public class SetPayPassword extends Entity {

    /**
     * 校验设置支付密码的短信验证码
     *
     * @param verifyCode
     * @param handler
     */
    public static void payVerifyCode(String verifyCode, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("verify_code", verifyCode);

        ApiHttpClient.post("payVerifyCode", params, handler);
    }

    /**
     * 设置支付密码
     *
     * @param verifyCode
     * @param passWord
     * @param handler
     */
    public static void setPayPassword(String verifyCode, String passWord, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("verify_code", verifyCode);
        // The password goes out as given under pay_password, beside the same verify_code field
        // used by payVerifyCode.
        params.put("pay_password", passWord);

        ApiHttpClient.post("setPayPassword", params, handler);
    }

    /**
     * 绑定银行卡
     *
     * @param bank_name
     * @param bank_code
     * @param type
     * @param handler
     */
    public static void bindBank(String bank_name, String bank_code, String type, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Bank name, card code and type are forwarded unchanged; type is a string here, not an
        // int.
        params.put("bank_name", bank_name);
        params.put("bank_code", bank_code);
        params.put("type", type);

        ApiHttpClient.post("bindBank", params, handler);
    }

}
