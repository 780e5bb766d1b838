/*
 * Posts IM requests with one shared static AsyncHttpClient and resolves each action against
 * ApiHttpClient's base URL.
 */
package com.ZalteZa.Taomodle.imdemo;

import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * IM 演示的请求客户端：与 ApiHttpClient 同一根地址。
 */
public class IMApiHttpClient {

    private static AsyncHttpClient client;

    /**
     * Lets a caller install its own client; post uses whatever client is set here.
     */
    public static void setHttpClient(AsyncHttpClient c) {
        client = c;
    }

    public static void post(String action, RequestParams params, AsyncHttpResponseHandler handler) {
        // Creates a default client lazily on the first post when none was installed.
        if (client == null) {
            client = new AsyncHttpClient();
        }
        client.post(ApiHttpClient.getAbsoluteApiUrl(action), params, handler);
    }
}
