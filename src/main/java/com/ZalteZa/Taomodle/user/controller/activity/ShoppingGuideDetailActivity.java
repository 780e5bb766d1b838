/*
 * Shows a product's shopping-guide entries in a paged list with pull-to-refresh and load-more, and
 * lets the user tick entries. The ticked entries can either open a preview screen or be sent to
 * the server to create a page. initView wires the refresh, load-more and retry gestures to
 * getListData, and initData fires the first request; every list request is answered by
 * mShoppingGuideDetailHandler, which fills the adapter and advances mCurrentPage. The adapter's
 * select map, keyed by list position, is the shared state: the select-all row, the checkBack
 * callback and the bottom bar all read it to keep the select-all box and the create button's
 * selected state in step.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.user.controller.adapter.ShoppingDetailAdapter;
import com.ZalteZa.Taomodle.user.model.ShoppingGuideDetailModel;
import com.ZalteZa.Taomodle.user.model.ShoppingGuideListModel;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShoppingGuideDetailActivity extends BaseActivity implements ShoppingDetailAdapter.CheckCallback {

    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;
    @InjectView(R.id.cb_all)
    CheckBox cbAll;
    @InjectView(R.id.ll_all_check)
    LinearLayout llAllCheck;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.recycler_view_frame)
    PtrClassicFrameLayout recyclerViewFrame;
    @InjectView(R.id.tv_move)
    TextView tvMove;
    @InjectView(R.id.tv_preview)
    TextView tvPreview;
    @InjectView(R.id.tv_create_shopping_page)
    TextView tvCreateShoppingPage;
    @InjectView(R.id.ll_bottom_bar)
    LinearLayout llBottomBar;
    /**
     * Either "refresh" or "more", set just before each request so the response handler knows
     * whether to replace or append. It is null before the first gesture, so the initial load is
     * handled like a refresh.
     */
    private String gestureType;
    private RecyclerAdapterWithHF mAdapter;
    private ShoppingDetailAdapter adapter;
    /**
     * Page number the next request asks for. It is reset to 1 on refresh or retry and incremented
     * only after a page is accepted, so a failed load-more asks for the same page again.
     */
    private int mCurrentPage = 1;
    private String product_uuid;
    private ShoppingGuideDetailModel shoppingGuideDetailModel;
    private List<String> circles_uuid = new ArrayList<>();
    private String is_all;

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_product_show_shopping_guide_detail;
    }

    @Override
    public void initView() {
        // product_uuid comes from the launching intent and is sent with every list and create
        // request.
        product_uuid = getIntent().getStringExtra("product_uuid");
        commonTitle.setOnCommonTitleClick(this);
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        recyclerViewFrame = (PtrClassicFrameLayout) findViewById(R.id.recycler_view_frame);
        // Pull-to-refresh restarts from page 1; the response handler then clears the adapter
        // before adding the new page.
        recyclerViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                gestureType = "refresh";
                mCurrentPage = 1;
                getListData();
            }
        });

        // Load-more keeps mCurrentPage, which already points past the last accepted page.
        recyclerViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                gestureType = "more";
                getListData();
            }
        });

        adapter = new ShoppingDetailAdapter(this);
        adapter.setCheckCallback(this);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);

        // Tapping the error view shows the loading state and retries from page 1.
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

    private void getListData() {
        ShoppingGuideDetailModel.getOrderShowDetailList(mCurrentPage, product_uuid, mShoppingGuideDetailHandler);

    }

    @Override
    public void initData() {
        getListData();
    }

    @Override
    @OnClick({R.id.ll_all_check, R.id.tv_preview, R.id.tv_create_shopping_page})
    public void onClick(View v) {
        switch (v.getId()) {
            // Select-all toggles: if every entry is ticked, all are cleared; otherwise every
            // unticked one is ticked. For example {true,false,true} becomes all true, and
            // {true,true} becomes all false. The bottom bar is then recomputed and the list
            // redrawn so the rows' boxes match the map.
            case R.id.ll_all_check:
                if (checkIsAll()) {
                    for (int i = 0; i < adapter.getSelectMap().size(); i++) {
                        adapter.getSelectMap().put(i, false);
                        cbAll.setChecked(false);
                    }
                } else {
                    for (int i = 0; i < adapter.getSelectMap().size(); i++) {
                        if (!adapter.getSelectMap().get(i)) {
                            adapter.getSelectMap().put(i, true);
                            cbAll.setChecked(true);
                        }
                    }
                }
                checkBottomBar();
                adapter.notifyDataSetChanged();
                break;
            // Unlike create, preview is not gated on the create button's selected state, so it
            // opens even with nothing ticked and passes an empty list. Select-map key i is read as
            // data position i.
            case R.id.tv_preview:
                List<String> circleList = new ArrayList<>();
                List<ShoppingGuideDetailModel.DataBean> dataBeanList = new ArrayList<>();
                if (adapter.getSelectMap() != null && adapter.getSelectMap().size() > 0) {
                    for (int i = 0; i < adapter.getSelectMap().size(); i++) {
                        if (adapter.getSelectMap().get(i)) {
                            dataBeanList.add(adapter.getDatas().get(i));
                            circleList.add(adapter.getDatas().get(i).getCircle_uuid());
                        }
                    }
                }
                // is_all is "1" only when every loaded entry is ticked: with 5 loaded and 5 ticked
                // it is "1", and with 3 ticked it is "0".
                if (dataBeanList.size() == adapter.getDatas().size()) {
                    is_all ="1";
                } else {
                    is_all = "0";
                }

                Intent intent = new Intent();
                intent.putExtra("data", (Serializable) dataBeanList);
                intent.putExtra("product_uuid", product_uuid);
                intent.putExtra("is_all", is_all);
                intent.putStringArrayListExtra("circles_uuid", (ArrayList<String>) circleList);
                intent.setClass(this, ShoppingGuideCreateActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_create_shopping_page:
                // Runs only when checkBottomBar has marked the button selected, meaning at least
                // one entry is ticked. The wait dialog shown here is hidden by
                // mShoppingGuideCreateHandler on either outcome.
                if (tvCreateShoppingPage.isSelected()) {
                    List<String> circlesId = new ArrayList<>();
                    if (adapter.getSelectMap() != null && adapter.getSelectMap().size() > 0) {
                        for (int i = 0; i < adapter.getSelectMap().size(); i++) {
                            if (adapter.getSelectMap().get(i)) {
                                circlesId.add(adapter.getDatas().get(i).getCircle_uuid());
                            }
                        }
                    }
                    if (circlesId.size() == adapter.getDatas().size()) {
                        is_all = "1";
                    } else {
                        is_all = "0";
                    }
                    showWaitDialog("\u6b63\u5728\u751f\u6210\u4e2d...").show();
                    ShoppingGuideListModel.createCircle(circlesId, product_uuid, is_all, mShoppingGuideCreateHandler);
                }
                break;
        }
    }


    /**
     * True only when the map is non-empty and every position is ticked. The loop breaks at the
     * first false, so i reaches the size only if no false was found; e.g. {true,false,true} stops
     * at 1 and returns false. A null or empty map returns false.
     */
    private boolean checkIsAll() {
        if (adapter.getSelectMap() != null && adapter.getSelectMap().size() > 0) {
            int i;
            for (i = 0; i < adapter.getSelectMap().size(); i++) {
                if (!adapter.getSelectMap().get(i)) {
                    break;
                }
            }
            if (i == adapter.getSelectMap().size()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void checkBack() {
        if (checkIsAll()) {
            cbAll.setChecked(true);
        } else {
            cbAll.setChecked(false);
        }
        checkBottomBar();
    }

    /**
     * Marks the create button selected if any entry is ticked and unselected if none is; with a
     * null or empty map it leaves the button as it was.
     */
    private void checkBottomBar() {
        if (adapter.getSelectMap() != null && adapter.getSelectMap().size() > 0) {
            int i;
            for (i = 0; i < adapter.getSelectMap().size(); i++) {
                if (adapter.getSelectMap().get(i)) {
                    tvCreateShoppingPage.setSelected(true);
                    break;
                }
            }
            if (i == adapter.getSelectMap().size()) {
                tvCreateShoppingPage.setSelected(false);
            }
        }
    }

    private AsyncHttpResponseHandler mShoppingGuideDetailHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // errorLayout is null after the injector's reset, so a late response must not touch
            // it.
            if (errorLayout != null) {
                errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
            // The body is parsed twice: first as Result to check the server's OK flag and message,
            // then as the full page model.
            Result resultResponse = new Gson().fromJson(new String(responseBody), Result.class);

            if (resultResponse.OK()) {
                shoppingGuideDetailModel = new Gson().fromJson(new String(responseBody), ShoppingGuideDetailModel.class);

                // A load-more that returns an empty page ends load-more with false; a non-empty
                // page ends it with true.
                if ("more".equals(gestureType)) {
                    if (shoppingGuideDetailModel.getData().size() != 0) {
                        listViewSuccess();
                    } else {
                        listViewFail();
                    }
                } else {
                    // Any other gesture replaces the list: the adapter is cleared, select-all is
                    // unchecked and the pull is ended before the page is added. Load-more stays on
                    // only if total_num exceeds per_page, e.g. 25 against 10 enables it and 8
                    // against 10 disables it.
                    adapter.clear();
                    cbAll.setChecked(false);
                    recyclerViewFrame.refreshComplete();

                    if (recyclerViewFrame != null) {
                        if (Integer.valueOf(shoppingGuideDetailModel.getTotal_num()) > Integer
                                .valueOf(shoppingGuideDetailModel.getPer_page())) {
                            recyclerViewFrame.setLoadMoreEnable(true);
                        } else {
                            recyclerViewFrame.setLoadMoreEnable(false);
                        }
                    }
                }

                // An empty first page hides the list frame; any other page shows it again, undoing
                // an earlier hide.
                if (mCurrentPage == 1 && shoppingGuideDetailModel.getData().size() == 0) {
                    if (recyclerViewFrame != null)
                        recyclerViewFrame.setVisibility(View.GONE);

                } else {
                    if (recyclerViewFrame != null) {
                        recyclerViewFrame.setVisibility(View.VISIBLE);
                    }
                }

                // The page is added in both branches, with total_num passed along, and
                // mCurrentPage then moves to the next page.
                adapter.addDatas((ArrayList<ShoppingGuideDetailModel.DataBean>) shoppingGuideDetailModel.getData(), Integer.valueOf(shoppingGuideDetailModel.getTotal_num()));

                mCurrentPage++;

            } else {
                // A refused request ends the running gesture and shows the server's message.
                endLoading();
                AppContext.showToast(resultResponse.getMsg());
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Shows a network-error toast with the status code. The error view, the hidden list
            // and the end of the gesture apply only while the views are still bound.
            AppContext.showToast("\u7f51\u7edc\u51fa\u9519" + statusCode);

            if (errorLayout != null) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                recyclerViewFrame.setVisibility(View.GONE);
                endLoading();
            }
        }

    };

    private AsyncHttpResponseHandler mShoppingGuideCreateHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // Hides the dialog shown in onClick before reporting the outcome with a toast.
            hideWaitDialog();

            Result resultResponse = new Gson().fromJson(new String(responseBody), Result.class);

            if (resultResponse.OK()) {
                AppContext.showToast("\u751f\u6210\u6210\u529f");

            } else {
                AppContext.showToast(resultResponse.getMsg());
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            hideWaitDialog();
            AppContext.showToast("\u7f51\u7edc\u51fa\u9519" + statusCode);

        }

    };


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
     * Ends load-more with true; if that throws NullPointerException, load-more is enabled and the
     * call is repeated.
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
     * Same as listViewSuccess but ends load-more with false.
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
    public void onCommonTitleClick(View view) {
        switch (view.getId()) {
            // Only the left title icon is handled; it closes the screen.
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

}
