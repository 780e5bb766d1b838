/*
 * Sends API calls as POSTs through one shared AsyncHttpClient, building the address from the
 * configured base URL plus the action name. When the app reports a logged-in user and the caller's
 * params lack a token, post adds the token stored in the app properties. The cookie helpers add or
 * remove a Cookie header on that same shared client, so they affect every later request.
 */
package com.ZalteZa.Taomodle.common.http;

import android.content.Context;
import android.text.TextUtils;

import com.ZalteZa.Taomodle.AppConfig;
import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.common.util.TLog;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 接口请求：POST 到 AppConfig.getApiBaseUrl() + action。
 * 已登录时自动带上表单参数 token（保存的 user_ymd_token），调用方已设置时不覆盖。
 */
public class ApiHttpClient {

    private static final String TAG = "ApiHttpClient";
    /**
     * Public and replaceable. getHttpClient creates it on first use, and setHttpClient swaps it
     * and applies a 15-second timeout (15 * 1000 ms).
     */
    public static AsyncHttpClient client;

    public static void setHttpClient(AsyncHttpClient c) {
        client = c;
        client.setTimeout(15 * 1000);
    }

    public static AsyncHttpClient getHttpClient() {
        if (client == null) {
            setHttpClient(new AsyncHttpClient());
        }
        return client;
    }

    /** 请求头 Cookie */
    public static void setCookie(String cookie) {
        // Null or empty cookies are skipped, so no blank header is added.
        if (!TextUtils.isEmpty(cookie)) {
            getHttpClient().addHeader("Cookie", cookie);
        }
    }

    public static String getCookie(Context context) {
        String cookie = AppConfig.getAppConfig(context).get("cookie");
        // A missing cookie becomes "", which setCookie then ignores.
        return cookie == null ? "" : cookie;
    }

    public static void cleanCookie() {
        getHttpClient().removeHeader("Cookie");
    }

    public static String getAbsoluteApiUrl(String action) {
        return AppConfig.getApiBaseUrl() + action;
    }

    public static void post(String action, AsyncHttpResponseHandler handler) {
        post(action, new RequestParams(), handler);
    }

    public static void post(String action, RequestParams params, AsyncHttpResponseHandler handler) {
        // A null params is replaced by an empty set so that the token can still be attached.
        if (params == null) {
            params = new RequestParams();
        }
        AppContext app = AppContext.getInstance();
        // A token supplied by the caller wins. The saved one is added only when the caller gave
        // none and the saved value is not empty.
        if (app != null && app.isLogin() && !params.has("token")) {
            String token = app.getProperty("user_ymd_token");
            if (!TextUtils.isEmpty(token)) {
                params.put("token", token);
            }
        }
        String url = getAbsoluteApiUrl(action);
        TLog.log(TAG, "POST " + url + " " + params);
        getHttpClient().post(url, params, handler);
    }
}
