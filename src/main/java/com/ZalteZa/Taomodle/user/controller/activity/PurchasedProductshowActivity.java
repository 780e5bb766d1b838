/*
 * Pages order show entries from the server into a pull-to-refresh RecyclerView, optionally
 * filtered by a product category picked on another screen. Pull-down and a tap on the error layout
 * reload page 1 with gestureType "refresh", while load-more keeps mCurrentPage with gestureType
 * "more". Every path goes through getListData, whose response handler clears or appends to the
 * adapter and advances mCurrentPage. mCurrentPage, gestureType, type, productCategeryCode and
 * nickname are shared between these callbacks and must be set before getListData runs.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.cms.controller.activity.NewTagActivity;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.user.controller.adapter.PurchasedProductAdapter;
import com.ZalteZa.Taomodle.user.model.PurchasedModel;
import com.ZalteZa.Taomodle.user.model.entity.PurchasedBean;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

/**
 * Description:订单晒图显示页
 */

public class PurchasedProductshowActivity extends BaseActivity {
    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.recycler_view_frame)
    PtrClassicFrameLayout recyclerViewFrame;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;
    /**
     * The RecyclerView is given this wrapper, while data is added to and cleared from the inner
     * adapter.
     */
    private RecyclerAdapterWithHF mAdapter;
    private PurchasedProductAdapter adapter;
    /**
     * Holds "refresh" or "more". It is null on the first load, and the handler then takes the
     * refresh branch because "more".equals(null) is false.
     */
    private String gestureType;
    /**
     * The page to request next. It starts at 1, is reset to 1 by each refresh, and is incremented
     * after every accepted response.
     */
    private int mCurrentPage = 1;
    private ArrayList<PurchasedBean> purchasedBeenList = new ArrayList<>();
    /**
     * Only ever set to "from_select", in onActivityResult. While it is null, getListData requests
     * the unfiltered list.
     */
    private String type;//用来区分是筛选数据列表还是未筛选数据列表
    private String nickname;
    private String productCategeryCode;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_purchases_product;
    }

    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);
        // Shows the loading state until the first response hides it.
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        recyclerViewFrame = (PtrClassicFrameLayout) findViewById(R.id.recycler_view_frame);
        recyclerViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mCurrentPage = 1;
                gestureType = "refresh";
                getListData();
            }
        });
        recyclerViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // mCurrentPage is not touched here because it already points at the page after the
                // last one received.
                gestureType = "more";
                getListData();
            }
        });
        adapter = new PurchasedProductAdapter(PurchasedProductshowActivity.this);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PurchasedProductshowActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        errorLayout.setOnLayoutClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                mCurrentPage = 1;
                gestureType = "refresh";
                getListData();
            }
        });

    }

    @Override
    public void onCommonTitleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
            case R.id.iv_right_title:
                // Request code 10 must match the check in onActivityResult for the chosen category
                // to come back.
                NewTagActivity.startTheme1(PurchasedProductshowActivity.this, 10);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    public void initData() {
        getListData();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10 && resultCode == RESULT_OK) {
            //获取产品类目code
            productCategeryCode = data.getStringArrayListExtra("productCategeryCode").get(0);
            // The current user's nickname is sent together with the category in the filtered
            // request.
            nickname = AppContext.getInstance().getLoginUser().getNickname();
            type = "from_select";
            mCurrentPage = 1;
            gestureType = "refresh";
            errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            // Clears the old rows before the filtered page 1 loads, so they do not stay visible
            // while the request runs.
            adapter.clear();
            getListData();
        }
    }

    private void getListData() {
        //判断此页面是加载全部列表数据还是筛选后的数据列表
        if (type != null && type.length() > 0) {
            if (type.equals("from_select")) {
                PurchasedModel.getOrderShowList(mCurrentPage, mPurchaseProductHandler, "3", productCategeryCode, nickname);
            } else {
                PurchasedModel.getOrderShowList(mCurrentPage, mPurchaseProductHandler, "3");
            }
        } else {
            PurchasedModel.getOrderShowList(mCurrentPage, mPurchaseProductHandler, "3");
        }
    }

    private AsyncHttpResponseHandler mPurchaseProductHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            // Guarded because the response can arrive after reset has nulled the views.
            if (errorLayout != null) {
                errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
            PurchasedModel purchasedModel;
            Result result = new Gson().fromJson(new String(bytes), Result.class);
            if (result.OK()) {
                purchasedModel = new Gson().fromJson(new String(bytes), PurchasedModel.class);
                // For load-more, a non-empty page ends loading with true; an empty page ends it
                // with false. A refresh instead clears the adapter, stops the refresh animation
                // and re-enables load-more.
                if ("more".equals(gestureType)) {
                    if (purchasedModel.getData().size() != 0) {
                        listViewSuccess();
                    } else {
                        listViewFail();
                    }
                } else {
                    adapter.clear();
                    recyclerViewFrame.setVisibility(View.VISIBLE);
                    recyclerViewFrame.refreshComplete();
                    recyclerViewFrame.setLoadMoreEnable(true);
                }
                // On page 1 with no items, the list is hidden and NODATA is shown. The empty list
                // is still added and mCurrentPage still becomes 2.
                if (mCurrentPage == 1 && purchasedModel.getData().size() == 0) {
                    recyclerViewFrame.setVisibility(View.GONE);
                    errorLayout.setErrorType(EmptyLayout.NODATA);
                } else {
                    recyclerViewFrame.setVisibility(View.VISIBLE);
                }
                // Integer.valueOf throws NumberFormatException if total_num is not numeric text.
                adapter.addDatas((ArrayList<PurchasedBean>) purchasedModel.getData(), Integer.valueOf(purchasedModel.getTotal_num()));
                mCurrentPage++;
            } else {
                // Stops the running refresh or load-more before the error layout is shown over the
                // list.
                endLoading();
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                AppContext.showToast(result.getMsg());
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            // The list is hidden and loading stopped only when errorLayout is still bound; the
            // toast appears either way.
            AppContext.showToast("网络出错" + i);
            if (errorLayout != null) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                recyclerViewFrame.setVisibility(View.GONE);
                endLoading();
            }

        }
    };

    /**
     * Ends load-more with false after an empty page. If the call throws NullPointerException,
     * load-more is enabled and the call is repeated.
     */
    private void listViewFail() {
        try{
            recyclerViewFrame.loadMoreComplete(false);}catch(NullPointerException e)
        {
            recyclerViewFrame.setLoadMoreEnable(true);
            recyclerViewFrame.loadMoreComplete(false);
        }

    }
    //加载更多完成
    /**
     * Ends the pull-to-refresh or the load-more that a refused or failed request answers. Load-more
     * stays open, so the same page can be asked for again.
     */
    private void endLoading() {
        if ("more".equals(gestureType)) {
            listViewSuccess();
        } else {
            recyclerViewFrame.refreshComplete();
        }
    }

    /**
     * Ends load-more with true so further pages can be requested, using the same
     * NullPointerException retry as listViewFail.
     */
    private void listViewSuccess() {
        try{
            recyclerViewFrame.loadMoreComplete(true);}catch(NullPointerException e)
        {
            recyclerViewFrame.setLoadMoreEnable(true);
            recyclerViewFrame.loadMoreComplete(true);
        }
    }
}
