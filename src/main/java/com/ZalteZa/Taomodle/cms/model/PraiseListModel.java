/*
 * Holds one page of Praise items and exposes it through ListEntity.getList, and fetches a page
 * from the cms/getFeeds action. The fetch reply is handled by the caller.
 */
package com.ZalteZa.Taomodle.cms.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.entity.ListEntity;
import com.ZalteZa.Taomodle.cms.model.entity.Praise;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页发现列表数据Model
 */
@SuppressWarnings("serial")
public class PraiseListModel extends Entity implements ListEntity<Praise> {
    /**
     * Starts as an empty list, so getList never returns null unless setData is given null.
     */
    private List<Praise> data = new ArrayList<Praise>();

    public void setData(List<Praise> data) {
        this.data = data;
    }

    public PraiseListModel() {
    }

    @Override
    public List<Praise> getList() {
        return data;
    }

    /**
     * Only the page number p and per_page vary between calls. type "1", filter "0" and sex 0 are
     * sent with every request. For example, page 2 with size 20 sends p=2 and per_page=20.
     */
    public static void getPraiseList(int mCurrentPage, int size, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("type", "1");
        params.put("filter", "0");
        params.put("sex", 0);
        params.put("p", mCurrentPage);
        params.put("per_page", size);

        ApiHttpClient.post("cms/getFeeds", params, handler);

    }
}
