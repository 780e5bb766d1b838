/*
 * Has no fields of its own and exists only to hold setModelPrice, which posts the price type and
 * the amount as strings; the caller's handler interprets the answer.
 */
package com.ZalteZa.Taomodle.user.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 修改拍摄价格
 */
public class AlterPriceModel extends Entity {

    /**
     * 设置模特价格
     *
     * @param type  "1" 照片（买家秀）价格，"2" 视频价格
     * @param price 价格
     */
    public static void setModelPrice(String type, String price, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("price", price);
        ApiHttpClient.post("setModelPrice", params, handler);
    }
}
