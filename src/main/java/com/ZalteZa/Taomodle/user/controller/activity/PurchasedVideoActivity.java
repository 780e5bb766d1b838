/*
 * Shows a paged list of purchased videos in a pull-to-refresh RecyclerView, with an EmptyLayout
 * that covers loading, error and no-data states. A pull-down, a tap on the error layout, the first
 * load and a tag choice each fetch page 1 again, while load-more fetches the next page. All
 * requests share one response handler, which reads gestureType to decide whether to replace the
 * list or append to it, and advances mCurrentPage after each accepted page. The title's right icon
 * opens the tag picker, whose result switches the requests to a filtered form.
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
import com.ZalteZa.Taomodle.user.controller.adapter.PurchasedVideoAdapter;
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

public class PurchasedVideoActivity extends BaseActivity {

    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.recycler_view_frame)
    PtrClassicFrameLayout recyclerViewFrame;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;

    /**
     * Page to request next: reset to 1 by refresh paths and raised only after an accepted
     * response, so a refused or failed page is asked for again.
     */
    private int mCurrentPage = 1;
    /**
     * Either "refresh" or "more"; it starts null, and the handler treats null like a refresh.
     */
    private String gestureType;

    private PurchasedVideoAdapter adapter;
    private RecyclerAdapterWithHF mAdapter;

    private ArrayList<PurchasedBean> purchasedBeenList = new ArrayList<PurchasedBean>();

    //标签筛选
    private String productCategeryCode; //产品分类code
    private String nickname; //用户昵称
    /**
     * Set to "from_select" after a tag choice and never cleared, so every later refresh and
     * load-more keeps the category and nickname filter.
     */
    private String type; //页面来源标识

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_purchases_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.inject(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10 matches the one passed to the tag picker below, and -1 is
        // Activity.RESULT_OK; only the first returned category code is used.
        if (requestCode == 10 && resultCode == -1) {

            ArrayList<String> productCategeryCodes = data.getStringArrayListExtra("productCategeryCode");
            productCategeryCode = productCategeryCodes.get(0);
            nickname = AppContext.getInstance().getLoginUser().getNickname();

            mCurrentPage = 1;
            type = "from_select";
            errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            // The list is emptied before the request so old items don't show while page 1 loads.
            adapter.clear();
            getListData();
        }
    }

    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);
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
                // The page number is left as it is, because the last accepted response already
                // advanced it to the next page.
                gestureType = "more";
                getListData();
            }
        });

        adapter = new PurchasedVideoAdapter(PurchasedVideoActivity.this);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);

        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                mCurrentPage = 1;
                gestureType = "refresh";
                getListData();
            }
        });

    }

    /**
     * Shared by every request; it runs after the response arrives, so the view fields may already
     * be null, which the errorLayout checks guard against.
     */
    private AsyncHttpResponseHandler mPurchaseProductHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            if (errorLayout != null) {
                errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }

            // The body is parsed twice: once as a generic Result to check the OK flag, then as
            // PurchasedModel for the items and total.
            Result resultObject = new Gson().fromJson(new String(responseBody), Result.class);
            if (resultObject.OK()) {

                PurchasedModel purchasedModel = new Gson().fromJson(new String(responseBody), PurchasedModel.class);

                // For load-more, an empty page ends paging through listViewFail, and a non-empty
                // one keeps load-more available.
                if ("more".equals(gestureType)) {
                    if (purchasedModel.getData().size() != 0) {
                        listViewSuccess();
                    } else {
                        listViewFail();
                    }
                } else {
                    // A refresh (or the first load, with gestureType null) replaces the list, ends
                    // the pull-down and turns load-more back on.
                    adapter.clear();
                    recyclerViewFrame.setVisibility(View.VISIBLE);

                    recyclerViewFrame.refreshComplete();
                    recyclerViewFrame.setLoadMoreEnable(true);
                }

                // mCurrentPage still holds the page just fetched here: a refresh that returns 0
                // items has mCurrentPage 1, so the list hides and the no-data state shows, and
                // mCurrentPage then becomes 2.
                if (mCurrentPage == 1 && (purchasedModel.getData().size() == 0)) {
                    recyclerViewFrame.setVisibility(View.GONE);
                    errorLayout.setErrorType(EmptyLayout.NODATA);
                } else {
                    recyclerViewFrame.setVisibility(View.VISIBLE);
                }

                // total_num is a string, which Integer.valueOf parses; a non-numeric value throws
                // NumberFormatException.
                adapter.addDatas((ArrayList) purchasedModel.getData(), Integer.valueOf(purchasedModel.getTotal_num()));

                mCurrentPage++;

            } else {
                // The server refused the request, so the gesture is ended without advancing the
                // page.
                endLoading();
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                AppContext.showToast(resultObject.getMsg());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
            if (errorLayout != null) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                recyclerViewFrame.setVisibility(View.GONE);
                endLoading();
            }
        }

    };

    /**
     * The fixed "4" is passed on every call, and the filter arguments are added only once a tag
     * has been chosen.
     */
    private void getListData() {
        if (type != null && type.length() > 0) {
            if (type.equals("from_select")) {
                PurchasedModel.getOrderShowList(mCurrentPage, mPurchaseProductHandler, "4", productCategeryCode, nickname);
            } else {
                PurchasedModel.getOrderShowList(mCurrentPage, mPurchaseProductHandler, "4");
            }
        } else {
            PurchasedModel.getOrderShowList(mCurrentPage, mPurchaseProductHandler, "4");
        }
    }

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
     * Passing true keeps load-more open. If the call throws NullPointerException, load-more is
     * enabled first and the call is repeated.
     */
    private void listViewSuccess() {
        try {
            recyclerViewFrame.loadMoreComplete(true);
        } catch (NullPointerException e) {
            recyclerViewFrame.setLoadMoreEnable(true);
            recyclerViewFrame.loadMoreComplete(true);
        }
    }

    /**
     * Passing false ends load-more, so no further pages are asked for until a refresh re-enables
     * it.
     */
    private void listViewFail() {
        try {
            recyclerViewFrame.loadMoreComplete(false);
        } catch (NullPointerException e) {
            recyclerViewFrame.setLoadMoreEnable(true);
            recyclerViewFrame.loadMoreComplete(false);
        }
    }

    @Override
    public void initData() {
        // The first load runs with type unset, so it is unfiltered, and gestureType is null, so it
        // takes the replace-list path.
        getListData();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCommonTitleClick(View view) {
        switch (view.getId()) {
            // The left icon closes the screen, and the right icon opens the tag picker with
            // request code 10, which onActivityResult handles.
            case R.id.iv_left_title:
                finish();
                break;
            case R.id.iv_right_title:
                //分类标签筛选
                NewTagActivity.startTheme1(PurchasedVideoActivity.this, 10);
                break;
            default:
                break;
        }
    }
}
