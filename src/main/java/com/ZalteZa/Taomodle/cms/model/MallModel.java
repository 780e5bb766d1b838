/*
 * Posts mall payment requests for an order. mallPayInfo sends only the order id under order_uuid.
 * mallWalletPay sends the order id together with the pay password. Both leave the reply to the
 * caller's handler.
 */
package com.ZalteZa.Taomodle.cms.model;

import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class MallModel {

    public static void mallPayInfo(String uid, AsyncHttpResponseHandler handler){

        RequestParams params = new RequestParams();
        params.put("order_uuid", uid);
        ApiHttpClient.post("mallPayInfo", params, handler);

    }

    public static void mallWalletPay(String uid, String password, AsyncHttpResponseHandler handler){

        RequestParams params = new RequestParams();
        params.put("order_uuid", uid);
        // The password is sent as given, under pay_password, in the same request as the order id.
        params.put("pay_password", password);
        ApiHttpClient.post("mallWalletPay", params, handler);

    }
}
