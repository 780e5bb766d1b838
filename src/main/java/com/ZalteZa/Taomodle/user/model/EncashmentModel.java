/*
 * Wraps one Encashment record in data and posts withdrawal applications to applyWithdraw. getList
 * returns null, so the record is reached through getData rather than as a list.
 */
package com.ZalteZa.Taomodle.user.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.entity.ListEntity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.user.model.entity.Encashment;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;

/**
 * 提现
 */
public class EncashmentModel extends Entity implements ListEntity<Encashment> {

    private Encashment data;

    public Encashment getData() {
        return data;
    }

    public void setData(Encashment data) {
        this.data = data;
    }

    @Override
    public List<Encashment> getList() {
        return null;
    }

    /**
     * 申请提现
     *
     * @param handler
     */
    public static void withDrawApply(String withdraw_money, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The amount is a string sent under the field name money, not withdraw_money; no parsing
        // or range check happens here.
        params.put("money", withdraw_money);
        ApiHttpClient.post("applyWithdraw", params, handler);
    }
}
