/*
 * Carries one EncashmentDetail record in data and posts a withdrawal id to withdrawDetail to fetch
 * it. It implements ListEntity, but getList returns null, so callers read the record through
 * getData.
 */
package com.ZalteZa.Taomodle.user.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.entity.ListEntity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.user.model.entity.EncashmentDetail;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;

/**
 * 提现详情
 */
public class EncashmentDetailModel extends Entity implements ListEntity<EncashmentDetail> {

    private EncashmentDetail data;

    public EncashmentDetail getData() {
        return data;
    }

    public void setData(EncashmentDetail data) {
        this.data = data;
    }

    @Override
    public List<EncashmentDetail> getList() {
        return null;
    }

    /**
     * 提现详情
     * @param handler
     */
    public static void withDrawDetail(String withdraw_uuid, AsyncHttpResponseHandler handler) {
        // The id is the only field sent, under withdraw_uuid; the reply is handled by the caller's
        // handler.
        RequestParams params = new RequestParams();
        params.put("withdraw_uuid", withdraw_uuid);
        ApiHttpClient.post("withdrawDetail", params, handler);
    }
}
