/*
 * Holds one page of ShoppingGuideBean with total_num and per_page, and offers static posts for the
 * order list and for creating a circle post. Unlike PurchasedModel, data has no initial value, so
 * getData returns null until setData fills it.
 */
package com.ZalteZa.Taomodle.user.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.user.model.entity.ShoppingGuideBean;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;

/**
 * 导购列表
 * @class ShoppingGuideListModel
 * 
 */
public class ShoppingGuideListModel extends Entity {

    private List<ShoppingGuideBean> data;
    /**
     * total_num and per_page are kept as strings, so any paging arithmetic needs them parsed
     * first.
     */
    private String total_num;
    private String per_page;

    public List<ShoppingGuideBean> getData() {
        return data;
    }

    public void setData(List<ShoppingGuideBean> list) {
        this.data = list;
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

    /**
     * 获取订单列表
     * @param page
     * @param handler
     */
    public static void getOrderList(int page, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Only the page number is sent, as an int, to getOrderList.
        params.put("page", page);
        ApiHttpClient.post("getOrderList", params, handler);
    }

    /**
     * 创建发圈
     *
     * @param circles_uuid
     * @param product_uuid
     * @param is_all
     * @param handler
     */
    public static void createCircle(List<String> circles_uuid, String product_uuid, String is_all, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The uuid list is sent as one JSON array string, for example ["u1","u2"]; is_all is also
        // a string, passed as given.
        params.put("circles_uuid", new Gson().toJson(circles_uuid).toString());
        params.put("product_uuid", product_uuid);
        params.put("is_all", is_all);

        ApiHttpClient.post("createCircle", params, handler);
    }
}
