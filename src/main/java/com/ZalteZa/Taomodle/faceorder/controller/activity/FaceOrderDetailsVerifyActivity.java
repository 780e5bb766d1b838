/*
 * Shows an order's details for verification as two pager pages, the shared picture page and a
 * verify-order page, under a title bar with a bottom bar. start opens it with no extras. initView
 * wires the title and the bottom bar and marks the bar selected. initData builds the adapter and
 * adds the page-change listener that receives the background layout and both labels. The left
 * title icon finishes the activity. onClick and onCommonBottomBarClick do nothing, so the labels
 * and the bottom bar trigger no action from this class.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.HorizontalInnerViewPager;
import com.ZalteZa.Taomodle.faceorder.controller.adapter.ViewPagerAdapter;
import com.ZalteZa.Taomodle.faceorder.controller.fragment.FaceOrderVerifyOrderFragment;
import com.ZalteZa.Taomodle.faceorder.controller.fragment.OrderDetailsPictureFragment;

import java.util.ArrayList;
import java.util.List;

public class FaceOrderDetailsVerifyActivity extends BaseActivity  implements CommonBottomBar.OnCommonBottomBarClick{
    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.viewpage_bg)
    LinearLayout viewpageBg;
    @InjectView(R.id.viewpage_picture)
    TextView viewpagePicture;
    @InjectView(R.id.viewpage_order)
    TextView viewpageOrder;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;
    @InjectView(R.id.btn_submit)
    CommonBottomBar btnSubmit;
    @Override
    protected int getLayoutId() {
        return R.layout.face_order_activity_details_verify;
    }

    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);
        // The bottom bar reports clicks to onCommonBottomBarClick, which this class implements.
        btnSubmit.setOnCommonBottomBarClick(this);
        btnSubmit.setSelected(true);
    }
    public static void start(Context context){
        Intent starter = new Intent(context,FaceOrderDetailsVerifyActivity.class);
        context.startActivity(starter);
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void initData() {
        // Page order comes from getFragmens: the picture page is index 0 and the verify-order page
        // is index 1.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(),getFragmens());
        viewPager.setAdapter(adapter);
        // addOnPageChangeListener adds to the pager's listeners rather than replacing them, so
        // each extra run of initData stacks one more listener.
        viewPager.addOnPageChangeListener(new HorizontalInnerViewPager.mOnPageChangeListener(this,viewpageBg,viewpagePicture,viewpageOrder));
    }

    @Override
    public void onCommonTitleClick(View v) {
        super.onCommonTitleClick(v);
        // Only the left title icon closes the screen; other title clicks go only to the base
        // handler above.
        if(v.getId() == R.id.iv_left_title){
            finish();
        }
    }

    @Override
    public void onCommonBottomBarClick(View v) {

    }

    /**
     * Creates new fragments on each call, the picture page followed by the verify-order fragment.
     */
    public List<Fragment> getFragmens() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(OrderDetailsPictureFragment.newInstance());
        fragments.add(FaceOrderVerifyOrderFragment.newInstance());
        return fragments;

    }

}
