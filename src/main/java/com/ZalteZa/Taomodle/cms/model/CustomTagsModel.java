/*
 * Sends a custom tag name to the setCustomTags endpoint and holds the reply's data object, which
 * carries a tag_code.
 */
package com.ZalteZa.Taomodle.cms.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 自定义标签 {data:{tag_code}}
 */
@SuppressWarnings("serial")
public class CustomTagsModel extends Entity {

    private DataBean data;

    /**
     * Posts tag_name as the only parameter. The outcome reaches only handler; nothing is returned
     * or stored here.
     */
    public static void setCustomTags(String tagName, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("tag_name", tagName);
        ApiHttpClient.post("setCustomTags", params, handler);
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String tag_code;

        public String getTag_code() {
            return tag_code;
        }
    }
}
