/*
 * Holds one page of PurchasedBean items with total_num and per_page, and posts page requests to
 * getOrderShowList. data starts as an empty list, so getData and getList return an empty list
 * rather than null until setData replaces it, and both return the same list object.
 */
package com.ZalteZa.Taomodle.user.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.entity.ListEntity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.user.model.entity.PurchasedBean;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 导购列表
 */
public class PurchasedModel extends Entity implements ListEntity<PurchasedBean> {

    private String total_num;
    private String per_page;

    private List<PurchasedBean> data = new ArrayList<>();

    public List<PurchasedBean> getData() {
        return data;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getPer_page() {
        return per_page;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public void setData(List<PurchasedBean> data) {
        this.data = data;
    }

    @Override
    public List<PurchasedBean> getList() {
        return data;
    }

    /**
     * 导购列表
     *
     * @param mCurrentPage
     * @param handler
     */
    public static void getOrderShowList(int mCurrentPage, AsyncHttpResponseHandler handler, String... type_page) {
        RequestParams params = new RequestParams();

        // The number of varargs picks the filters: three values mean type, tag and nickname in
        // that order, one value means type only, and any other count, including none or two, sends
        // just the page. Example: getOrderShowList(2, h, "1", "hot", "nick") posts type=1,
        // tag=hot, nickname=nick, page=2.
        if (3 == type_page.length) {
            params.put("type", type_page[0]);
            params.put("tag", type_page[1]);
            params.put("nickname", type_page[2]);
        } else if (1 == type_page.length) {
            params.put("type", type_page[0]);
        }
        params.put("page", mCurrentPage);

        ApiHttpClient.post("getOrderShowList", params, handler);
    }
}
