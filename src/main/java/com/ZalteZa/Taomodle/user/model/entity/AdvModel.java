/*
 * Requests the launch ad with no parameters; the handler parses the answer into this class, whose
 * data is an AdvBean with the md5 and the image list.
 */
package com.ZalteZa.Taomodle.user.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * 启动广告：{code, msg, data: {md5, image: [url]}}
 */
public class AdvModel extends Entity {
    private AdvBean data;

    public AdvBean getData() {
        return data;
    }

    /**
     * 获取启动广告
     */
    public static void getAdv(AsyncHttpResponseHandler handler) {
        ApiHttpClient.post("getAdv", handler);
    }
}
