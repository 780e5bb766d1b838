/*
 * Keeps one MoneyDetail record in data and posts a uuid to moneyDetail to fetch it; getList
 * returns null, so the record is read through getData.
 */
package com.ZalteZa.Taomodle.user.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.entity.ListEntity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.user.model.entity.MoneyDetail;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;

/**
 * 余额详情
 */
public class MoneyDetailModel extends Entity implements ListEntity<MoneyDetail> {

    private MoneyDetail data;

    public MoneyDetail getData() {
        return data;
    }

    public void setData(MoneyDetail data) {
        this.data = data;
    }

    @Override
    public List<MoneyDetail> getList() {
        return null;
    }

    /**
     * 账户详情
     * @param uuid
     * @param handler
     */
    public static void moneyDetail(String uuid, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The uuid is the only field sent; the parsed reply reaches the caller through the
        // handler.
        params.put("uuid", uuid);
        ApiHttpClient.post("moneyDetail", params, handler);
    }
}
