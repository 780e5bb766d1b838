/*
 * Wraps a single Wallet as the data of a wallet reply and sends the paged walletDetail request,
 * whose answer goes to the caller's handler. The three constants hold the catalog codes listed in
 * the class comment.
 */
package com.ZalteZa.Taomodle.user.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.entity.ListEntity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.user.model.entity.Wallet;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;

/**
 * 收入  0
 * 消费   1
 * 提现   2
 */
public class WalletModel extends Entity implements ListEntity<Wallet> {
    public static final int CATALOG_INCOME = 0;
    public static final int CATALOG_EXPEND = 1;
    public static final int CATALOG_ENCASHMENT = 2;

    private Wallet data;

    public Wallet getData() {
        return data;
    }

    public void setData(Wallet data) {
        this.data = data;
    }

    @Override
    public List<Wallet> getList() {
        return null;
    }

    /**
     * Posts the page number as p and the size as per_page; page 2 of 20 sends p=2, per_page=20.
     */
    public static void getWalletList(int mCurrentPage, int pageSize, AsyncHttpResponseHandler asyncHttpResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("p", mCurrentPage);
        params.put("per_page",pageSize);
        ApiHttpClient.post("walletDetail", params, asyncHttpResponseHandler);
    }
}
