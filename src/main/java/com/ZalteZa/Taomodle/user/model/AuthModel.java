/*
 * Static helpers that send identity and model verification requests through ApiHttpClient.post;
 * each puts its arguments into RequestParams unchanged and leaves the response to the caller's
 * handler.
 */
package com.ZalteZa.Taomodle.user.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class AuthModel extends Entity {

    /**
     * Posts info and images under those field names to realModelAuth; images is a single string,
     * so several pictures must be joined or encoded by the caller.
     */
    public static void realModelAuth(String info, String images, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("info", info);
        params.put("images", images);

        ApiHttpClient.post("realModelAuth", params, handler);
    }

    /**
     * 身份认证
     *
     * @param pics
     * @param real_name
     * @param id_no
     * @param handler
     */
    public static void identityApply(String pics, String real_name, String id_no, AsyncHttpResponseHandler handler) {
        // Pictures, real name and ID number are posted exactly as given, with no local checks.
        RequestParams params = new RequestParams();
        params.put("pics", pics);
        params.put("real_name", real_name);
        params.put("id_no", id_no);
        ApiHttpClient.post("identityApply", params, handler);
    }
}
