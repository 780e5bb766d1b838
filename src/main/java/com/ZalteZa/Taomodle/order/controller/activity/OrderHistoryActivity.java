/*
 * Shows a screen whose body is a HistoryOrderListFragment placed in the order_fragment container,
 * under a title bar whose left icon closes the screen. The user_uuid extra from the launching
 * intent is passed on to the fragment as an argument. onCreate binds the title view through
 * ButterKnife after the base setup. The resume and pause callbacks report to the Umeng analytics
 * agent, with automatic activity duration tracking switched off.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.order.controller.fragment.HistoryOrderListFragment;
import com.ZalteZa.Taomodle.order.model.entity.BusinessOrder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryActivity extends BaseActivity {
    @InjectView(R.id.order_history_title)
    CommonTitle orderHistoryTitle;
    private List<BusinessOrder> businessOrderList = new ArrayList<BusinessOrder>();
    private int mCurrentPage;
    private String mUserType;

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity_history_order;
    }

    @Override
    public void initView() {
        orderHistoryTitle.setOnCommonTitleClick(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        HistoryOrderListFragment historyOrderListFragment = new HistoryOrderListFragment();
        Bundle bundle=new Bundle();
        // A missing extra stores null under user_uuid, and the fragment receives that null as is.
        bundle.putString("user_uuid",getIntent().getStringExtra("user_uuid"));
        historyOrderListFragment.setArguments(bundle);
        // The empty-container check stops a second list fragment from being stacked on the one the
        // fragment manager restores after the activity is recreated.
        if(historyOrderListFragment != null && fragmentManager.findFragmentById(R.id.order_fragment) == null){
            fragmentManager.beginTransaction().add(R.id.order_fragment,historyOrderListFragment).commit();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        //全局统计
        MobclickAgent.openActivityDurationTrack(false);
    }
    @Override
    public void onCommonTitleClick(View view) {
        // Only the left title icon acts, closing this screen; other title clicks do nothing.
        switch (view.getId()){
            case R.id.iv_left_title:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
