/*
 * Lets the user choose between placing an order from history and creating a new one; both screens
 * are opened through UIHelper with the user_uuid read from the launching intent. onCreate injects
 * the views, initView hooks the title bar's back icon, and initData reads user_uuid. The two rows
 * reach onClick through the injector's debounced listeners. onPause and onResume bracket the
 * screen for Umeng page analytics.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.umeng.analytics.MobclickAgent;

/**
 * @description "下单方式选择"
 */
public class PlaceOrderSelectorActivity extends BaseActivity {

    @InjectView(R.id.order_place_title)
    CommonTitle orderPlaceTitle;
    @InjectView(R.id.ll_history_order)
    LinearLayout llHistoryOrder;
    @InjectView(R.id.ll_new_order)
    LinearLayout llNewOrder;
    private String user_uuid;
    private String orderId;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_place_selector_layout;
    }

    @Override
    protected boolean hasActionBar() {
        return super.hasActionBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields and attaches the two row click listeners. The view fields
        // are null until this call.
        ButterKnife.inject(this);
    }

    @Override
    public void initView() {
        orderPlaceTitle.setOnCommonTitleClick(this);
    }

    @Override
    public void initData() {
        // user_uuid is passed unchanged to both next screens. If the launching intent lacks the
        // extra, it is null and is forwarded as null.
        user_uuid = getIntent().getStringExtra("user_uuid");
    }

    /**
     * Both row ids arrive here. Any other view id falls through the switch and does nothing.
     */
    @OnClick({R.id.ll_history_order, R.id.ll_new_order})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_history_order:
                UIHelper.showHistoryPlaceOrderActivity(this , user_uuid);
                break;
            case R.id.ll_new_order:
                UIHelper.showNewPlaceOrderActivity(this , user_uuid);
                break;
        }
    }

    /**
     * Only the left title icon is handled, and it closes this screen. Other title taps are
     * ignored.
     */
    @Override
    public void onCommonTitleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    /**
     * onPageEnd and onPageStart use the same page name, so Umeng can pair them into one visit to
     * this screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("PlaceOrderSelectorActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("PlaceOrderSelectorActivity");
    }
}
