/*
 * Sends user feedback text plus a list of file strings to feedBack through ApiHttpClient.post.
 */
package com.ZalteZa.Taomodle.user.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;

/**
 * 用户反馈信息
 * @class FeedbackModel
 * 
 */
public class FeedbackModel extends Entity {

    /**
     * 意见反馈
     */
    public static void feedBack(String content, List<String> file, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("content", content);
        // The list travels as one JSON array string, for example ["a.jpg","b.jpg"]; with Gson a
        // null list becomes the text null.
        params.put("file", new Gson().toJson(file).toString());

        ApiHttpClient.post("feedBack", params, handler);
    }

}
