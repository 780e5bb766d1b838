/*
 * Shows a history order list by hosting a HistoryOrderListFragment in the order_fragment
 * container. The fragment receives the launching intent's user_uuid extra as its argument. start
 * adds no extras, so a screen opened through it passes null for user_uuid, since getStringExtra
 * returns null for a missing key. A click on the title's left icon finishes the activity.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.content.Context;
import android.content.Intent;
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

import java.util.ArrayList;
import java.util.List;

public class FaceOrderHistoryActivity extends BaseActivity {
    @InjectView(R.id.order_history_title)
    CommonTitle orderHistoryTitle;
    private int mCurrentPage;
    private List<BusinessOrder> businessOrderList = new ArrayList<BusinessOrder>();
    private String mUserType;

    public static void start(Context context) {
        Intent starter = new Intent(context, FaceOrderHistoryActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity_history_order;
    }

    @Override
    public void initView() {
        orderHistoryTitle.setOnCommonTitleClick(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        HistoryOrderListFragment fragment = new HistoryOrderListFragment();
        Bundle args = new Bundle();
        // The uuid is copied from the intent into the fragment's arguments under the same key,
        // user_uuid.
        args.putString("user_uuid",getIntent().getStringExtra("user_uuid"));
        fragment.setArguments(args);
        // If the container already holds a fragment, for example one restored by the fragment
        // manager after recreation, the new fragment is not added, so only one list is shown.
        if (fragment != null && fragmentManager.findFragmentById(R.id.order_fragment) == null) {
            fragmentManager
                    .beginTransaction()
                    .add(R.id.order_fragment,fragment)
                    .commit();
        }
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.inject runs after super.onCreate and fills orderHistoryTitle through the
        // generated injector.
        ButterKnife.inject(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCommonTitleClick(View v) {

        // Only iv_left_title ends the activity; all other title ids fall to the empty default.
        switch (v.getId()) {

            case R.id.iv_left_title:
                finish();
                break;
            default:
                break;
        }

    }
}
