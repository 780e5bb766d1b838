/*
 * Shows a vertical list of guide entries passed in through the launching Intent and, when the
 * bottom bar is tapped, asks the server to create a shopping guide for a product and its circles.
 * initView reads the extras, registers this activity as title and bottom-bar listener, and fills
 * ShoppingCreateAdapter through the RecyclerAdapterWithHF wrapper. The create tap sends the
 * product id, circle ids and is_all flag via ShoppingGuideListModel.createCircle. The response
 * handler closes the wait dialog, then finishes the activity on an OK Result or toasts the server
 * message or status code otherwise.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.user.controller.adapter.ShoppingCreateAdapter;
import com.ZalteZa.Taomodle.user.model.ShoppingGuideDetailModel;
import com.ZalteZa.Taomodle.user.model.ShoppingGuideListModel;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建导购界面
 */
public class ShoppingGuideCreateActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {
    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.common_bar)
    CommonBottomBar commonBar;
    @InjectView(R.id.tv_back)
    TextView tvBack;
    @InjectView(R.id.tv_look)
    TextView tvLook;
    @InjectView(R.id.ll_success_bar)
    LinearLayout llSuccessBar;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;
    /**
     * The RecyclerView is given this wrapper, while the rows themselves are added to the inner
     * adapter field.
     */
    private RecyclerAdapterWithHF mAdapter;
    private int mCurrentPage = 1;
    private ShoppingCreateAdapter adapter;
    /**
     * Replaced in initView by the Intent extra, so it becomes null when the launching Intent has
     * no "circles_uuid" list.
     */
    private List<String> circles_uuid = new ArrayList<>();
    private String is_all;
    private List<ShoppingGuideDetailModel.DataBean> dataBeanList = new ArrayList<>();
    private String product_uuid;
    private String gestureType;
    private ShoppingGuideDetailModel shoppingGuideDetailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields from the activity's views through
        // ShoppingGuideCreateActivity$$ViewInjector.
        ButterKnife.inject(this);
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_product_show_shopping_guide_create;
    }

    @Override
    public void initView() {
        product_uuid = getIntent().getStringExtra("product_uuid");
        is_all = getIntent().getStringExtra("is_all");
        circles_uuid = getIntent().getStringArrayListExtra("circles_uuid");
        // Unchecked cast of the "data" extra, which is null when the extra is absent.
        dataBeanList = (List<ShoppingGuideDetailModel.DataBean>) getIntent().getSerializableExtra("data");
        if (dataBeanList != null && dataBeanList.size() > 0) {
            // Inserts a second reference to the first entry at index 0, so a list [a, b] becomes
            // [a, a, b]. The guard skips this for a null or empty list.
            dataBeanList.add(0, dataBeanList.get(0));
        }
        commonTitle.setOnCommonTitleClick(this);
        commonBar.setOnCommonBottomBarClick(this);

        adapter = new ShoppingCreateAdapter(ShoppingGuideCreateActivity.this);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);

        adapter.addDatas((ArrayList) dataBeanList, 100);
    }

    private void getListData() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCommonTitleClick(View v) {
        // Only the left title icon is handled, and it closes the screen without sending anything.
        switch (v.getId()) {
            case R.id.iv_left_title:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCommonBottomBarClick(View v) {
        switch (v.getId()) {
            case R.id.rl_common_title://生成导购
                // The wait dialog opened here is closed in both handler callbacks, whichever way
                // the request ends.
                showWaitDialog("正在生成中...").show();
                ShoppingGuideListModel.createCircle(circles_uuid, product_uuid,is_all,mShoppingGuideCreateHandler);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by every create request. It is a field so the callbacks can reach the activity to
     * close the dialog and finish it.
     */
    private AsyncHttpResponseHandler mShoppingGuideCreateHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            hideWaitDialog();
            // The body is decoded with the platform default charset before Gson parses it as a
            // Result.
            String content = new String(responseBody);
            Result result = new Gson().fromJson(content, Result.class);
            if (result.OK()) {
                AppContext.showToast("生成成功");
                // The screen closes only on success. On a failed Result it stays open with the
                // server message shown, so the user can tap create again.
                ShoppingGuideCreateActivity.this.finish();
            } else {
                AppContext.showToast(result.getMsg());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            hideWaitDialog();
            // The toast appends the HTTP status code, so a 500 response shows the error text
            // followed by 500.
            AppContext.showToast("网络出错" + statusCode);
        }
    };
}
