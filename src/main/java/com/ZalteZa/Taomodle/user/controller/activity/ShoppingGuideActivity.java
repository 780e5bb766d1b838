/*
 * Shows a paged list from the server with pull-to-refresh and load-more. Three triggers reset or
 * advance the request: the first load in initData, a pull, and a tap on the error layout. Each one
 * calls getListData with mCurrentPage, and all responses go to one shared handler. gestureType
 * records whether the latest request was a refresh or a load-more, and the handler uses it to
 * decide whether to clear the adapter or append to it. After any successful page, mCurrentPage
 * advances, so the next load-more asks for the following page.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.user.controller.adapter.ShoppingAdapter;
import com.ZalteZa.Taomodle.user.model.ShoppingGuideListModel;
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
 * 导购
 */
public class ShoppingGuideActivity extends BaseActivity {

    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.ll_container)
    LinearLayout llContainer;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.recycler_view_frame)
    PtrClassicFrameLayout recyclerViewFrame;
    @InjectView(R.id.common_bar)
    CommonBottomBar commonBar;

    private RecyclerAdapterWithHF mAdapter;

    private ShoppingAdapter adapter;
    /**
     * Set to "refresh" or "more" by the triggers; it is still null for the first load from
     * initData, which the handler treats the same as a refresh.
     */
    private String gestureType;
    /**
     * One-based page number for the next request; a refresh resets it to 1, and each successful
     * response increments it.
     */
    private int mCurrentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_product_show_shopping_guide;
    }

    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        recyclerViewFrame = (PtrClassicFrameLayout) findViewById(R.id.recycler_view_frame);
        // A pull restarts from page 1 and tags the request as a refresh, so the handler will
        // replace the list.
        recyclerViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                gestureType = "refresh";
                mCurrentPage = 1;
                getListData();
            }

        });
        // Load-more reuses mCurrentPage, which the previous success has already advanced to the
        // next page.
        recyclerViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                gestureType = "more";
                getListData();
            }
        });

        adapter = new ShoppingAdapter(this);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);

        // Tapping the error view shows the loading state again and retries from page 1, the same
        // way a pull does.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                gestureType = "refresh";
                mCurrentPage = 1;
                getListData();
            }
        });
    }

    /**
     * 网络请求
     */
    private void getListData() {
        // Only the page number is sent; the handler tells the kind of request apart by reading
        // gestureType when the answer arrives.
        ShoppingGuideListModel.getOrderList(mCurrentPage, mShoppingGuideHandler);
    }

    private AsyncHttpResponseHandler mShoppingGuideHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // The check skips the update once the field has been nulled, as the injector's reset
            // does.
            if (errorLayout != null)
                errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

            // The body is parsed twice: first as a generic Result to read the status, then as the
            // full list model only if that status is OK.
            Result resultModel = new Gson().fromJson(new String(responseBody), Result.class);
            if (resultModel.OK()) {
                ShoppingGuideListModel model = new Gson().fromJson(new String(responseBody), ShoppingGuideListModel.class);
                // For load-more, an empty page closes load-more; a non-empty one leaves it open
                // for another page.
                if ("more".equals(gestureType)) {
                    if (model.getData().size() != 0) {
                        listViewSuccess();
                    } else {
                        listViewFail();
                    }
                } else {
                    // Refresh and first load replace the list and enable load-more only if there
                    // is more than one page. For example, total_num 25 with per_page 10 enables
                    // it, while 8 with per_page 10 disables it.
                    adapter.clear();
                    recyclerViewFrame.refreshComplete();
                    if (Integer.valueOf(model.getTotal_num()) > Integer.valueOf(model.getPer_page())) {
                        recyclerViewFrame.setLoadMoreEnable(true);
                    } else {
                        recyclerViewFrame.setLoadMoreEnable(false);
                    }
                }
                // An empty first page swaps the list for the llContainer placeholder.
                if (mCurrentPage == 1 && model.getData().size() == 0) {
                    recyclerViewFrame.setVisibility(View.GONE);
                    llContainer.setVisibility(View.VISIBLE);
                } else {
                    recyclerViewFrame.setVisibility(View.VISIBLE);
                    llContainer.setVisibility(View.GONE);
                }
                // The page is appended along with the server's total count, and the page number
                // advances even when a load-more page came back empty.
                adapter.addDatas((ArrayList) model.getData(), Integer.valueOf(model.getTotal_num()));
                mCurrentPage++;

            } else {
                // A non-OK status leaves the list as it is, ends the running gesture and shows the
                // server's message.
                endLoading();
                AppContext.showToast(resultModel.getMsg());
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // On a transport failure the list is hidden behind the error view, which offers a tap
            // to retry.
            AppContext.showToast("网络出错" + statusCode);
            if (errorLayout != null) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                recyclerViewFrame.setVisibility(View.GONE);
                endLoading();
            }
        }

    };

    @Override
    public void initData() {
        getListData();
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
     * Passing true to loadMoreComplete keeps load-more available, while listViewFail passes false
     * when no items came back. If the call throws NullPointerException, load-more is enabled first
     * and the same call is repeated.
     */
    private void listViewSuccess() {
        try {
            recyclerViewFrame.loadMoreComplete(true);
        } catch (NullPointerException e) {
            recyclerViewFrame.setLoadMoreEnable(true);
            recyclerViewFrame.loadMoreComplete(true);
        }
    }

    private void listViewFail() {
        try {
            recyclerViewFrame.loadMoreComplete(false);
        } catch (NullPointerException e) {
            recyclerViewFrame.setLoadMoreEnable(true);
            recyclerViewFrame.loadMoreComplete(false);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCommonTitleClick(View v) {
        // Only the title's left icon is handled, and it closes this screen.
        switch (v.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }
}
