/*
 * Fetches the search dictionary from the getDic endpoint and holds its data as two string lists:
 * search history in record and hot terms in hot.
 */
package com.ZalteZa.Taomodle.cms.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

/**
 * 搜索词典 {data:{record:[String],hot:[String]}}: 搜索历史和热门搜索
 */
@SuppressWarnings("serial")
public class GetDicModel extends Entity {

    private DataBean data;

    /**
     * Sends no parameters, and the reply goes only to handler.
     */
    public static void getDic(AsyncHttpResponseHandler handler) {
        ApiHttpClient.post("getDic", handler);
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both lists stay null, not empty, when the reply does not fill them.
         */
        private List<String> record;
        private List<String> hot;

        public List<String> getRecord() {
            return record;
        }

        public List<String> getHot() {
            return hot;
        }
    }
}
