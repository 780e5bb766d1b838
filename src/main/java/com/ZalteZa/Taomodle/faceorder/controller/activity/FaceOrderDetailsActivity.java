/*
 * Shows order details as two swipeable pages, a picture page and an order-requirement page, under
 * a title bar, with two tab labels, a background image and a bottom bar. start opens it with no
 * extras. initView wires the title clicks, fills the ViewPager with the fragments from
 * getFragments, and hands the background image and both labels to a page-change listener. When
 * onClick receives a click on either label, it moves the pager to that label's page. A click on
 * the title's left icon finishes the activity.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.HorizontalInnerViewPager;
import com.ZalteZa.Taomodle.faceorder.controller.adapter.ViewPagerAdapter;
import com.ZalteZa.Taomodle.faceorder.controller.fragment.OrderDetailsOrderRequireFragment;
import com.ZalteZa.Taomodle.faceorder.controller.fragment.OrderDetailsPictureFragment;

import java.util.ArrayList;
import java.util.List;

public class FaceOrderDetailsActivity extends BaseActivity {

    /**
     * These fields are filled by the generated injector, which requires every id to exist in
     * face_order_activity_order_details.
     */
    @InjectView(R.id.common_title)
    CommonTitle commonTitle;

    @InjectView(R.id.viewpage_bg)
    ImageView viewpageBg;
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
        return R.layout.face_order_activity_order_details;
    }

    public static void start(Context context){
        Intent starter = new Intent(context,FaceOrderDetailsActivity.class);
        context.startActivity(starter);
    }


    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);
        // The adapter's page order comes from getFragments: the picture page is index 0 and the
        // order page is index 1, which the indices in onClick rely on.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), getFragments()));
        // setOnPageChangeListener replaces any listener set before it, so only this one reacts to
        // swipes.
        viewPager.setOnPageChangeListener(new HorizontalInnerViewPager.mOnPageChangeListener(this,viewpageBg,viewpagePicture,viewpageOrder));
    }

    @Override
    public void onCommonTitleClick(View v) {
        // The base handler runs first; after that, only the left title icon leads to finish, and
        // other ids fall through.
        super.onCommonTitleClick(v);
        switch (v.getId()){
            case R.id.iv_left_title:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Builds new fragment instances on each call, in page order: picture first, then order
     * requirements.
     */
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(OrderDetailsPictureFragment.newInstance());
        fragments.add(OrderDetailsOrderRequireFragment.newInstance());
        return fragments;

    }

    @Override
    public void onClick(View v) {
        // Page indices follow getFragments: viewpage_picture goes to page 0 and viewpage_order to
        // page 1. Any other id does nothing.
        switch (v.getId()){
            case R.id.viewpage_picture:
                viewPager.setCurrentItem(0);
                break;
            case R.id.viewpage_order:
                viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }
}
