/*
 * Loads an order snapshot for the order id passed in the intent, then fills a six-step status
 * header and a two-page pager from it. initView wires up the title, bottom bar and empty layout
 * and sends the request. The shared handler stores a successful parse in snap, and only then runs
 * setViewHander and initViewPager, which both read snap. The bottom bar opens the
 * unconfirmed-order screen, and onActivityResult turns that screen's result into this activity's
 * own result.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.FaceOrderModelPopwindowUtil;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.HorizontalInnerViewPager;
import com.ZalteZa.Taomodle.faceorder.controller.adapter.ViewPagerAdapter;
import com.ZalteZa.Taomodle.faceorder.controller.fragment.MerchantStep5CameraFragment;
import com.ZalteZa.Taomodle.faceorder.controller.fragment.MerchantStep5OrderFragment;
import com.ZalteZa.Taomodle.faceorder.model.FaceOrderModel;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderSnap;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class FaceOrderMerchantStep5Activity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {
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
    @InjectView(R.id.message_toast_ll)
    LinearLayout messageToastLl;
    @InjectView(R.id.tv_empty_view)
    EmptyLayout tvEmptyView;
    @InjectView(R.id.head_ll)
    LinearLayout headLl;
    /**
     * Intent extra key for the order id, written by start(Activity, String) and read by
     * getActivityParams.
     */
    private static final String KEY_ORDER = "ORDER";
    /**
     * Request code 0x0a, which is 10, passed to startActivityForResult.
     */
    private static final int KEY_ACTIVITY_RESULT_CODE = 0x0a;
    /**
     * Cached order id, filled lazily from the intent by getActivityParams.
     */
    String orderId;
    /**
     * Header layouts indexed by status-line position: setViewHander inflates headers[i] for the
     * first unlit step i, so there must be one entry for each of the six steps it accepts.
     */
    int[] headers = {R.layout.face_order_activity_order_info_head1,
            R.layout.face_order_activity_order_info_head2,
            R.layout.face_order_activity_order_info_head3,
            R.layout.face_order_activity_order_info_head4,
            R.layout.face_order_activity_order_info_head5,
            R.layout.face_order_activity_order_info_head6};

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_merchant_activity_step5;
    }

    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);
        btnSubmit.setOnCommonBottomBarClick(this);
        btnSubmit.setSelected(true);
        btnSubmit.getMiddleText().setText("去确认");
        // The loading state stays until the handler answers; the error layout's click sends the
        // same request again as a retry.
        tvEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        tvEmptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postFaceOrderSnap(getActivityParams());
            }
        });
        postFaceOrderSnap(getActivityParams());
    }

    /**
     * Puts no order id extra in the intent, so getActivityParams returns null here.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, FaceOrderMerchantStep5Activity.class);
        context.startActivity(starter);
    }

    public static void start(Activity context, String orderId) {
        Intent starter = new Intent(context, FaceOrderMerchantStep5Activity.class);
        starter.putExtra(KEY_ORDER, orderId);
        context.startActivityForResult(starter,KEY_ACTIVITY_RESULT_CODE);
    }


    /**
     * Reads the intent extra only while orderId is null or empty; after that, retries and the
     * bottom bar reuse the cached value.
     */
    public String getActivityParams(){
        if(TextUtils.isEmpty(orderId)){
            orderId=getIntent().getStringExtra(KEY_ORDER);
        }
        return orderId;
    }

    @Override
    public void initData() {

    }

    /**
     * Runs after a successful response, once snap is set. The picture tab maps to page 0 and the
     * order tab to page 1, matching the fragment order in getFragmens.
     */
    public void initViewPager(){
        ViewPagerAdapter viewPagerAdapter=new ViewPagerAdapter(getSupportFragmentManager(),getFragmens());
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new HorizontalInnerViewPager.mOnPageChangeListener(this,viewpageBg,viewpagePicture,viewpageOrder));
        viewpagePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        viewpageOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
    }

    public void setViewHander(){
        List<FaceOrderSnap.DataBean.StatusLineBean> beanList=snap.getData().getStatus_line();
        // Any count other than six leaves the header untouched.
        if(beanList!=null&&beanList.size()==6){
            // After the first child is removed, the row below it becomes child 0 and is read as
            // six label TextViews. Example: lights "1","1","0","0","0","0" give i=2, so headers[2]
            // is inserted at index 0. If every light is "1", nothing is inserted back.
            headLl.removeViewAt(0);
            LinearLayout hander= (LinearLayout) headLl.getChildAt(0);
            boolean show=false;
            // label each step and show the header of the first step that is not lit yet
            for(int i=0;i<beanList.size();i++){
                FaceOrderSnap.DataBean.StatusLineBean bean=beanList.get(i);
                TextView textView=(TextView)hander.getChildAt(i);
                textView.setText(bean.getTitle());
                // The show flag keeps it to at most one inserted header.
                if(bean.getLight().equals("0")&&show==false){
                    show=true;
                    headLl.addView(getLayoutInflater().inflate(headers[i],null),0);

                }
            }
        }

    }


    @Override
    public void onCommonBottomBarClick(View view) {
        FaceOrderMerchantUncomfirmedActivity.start(this, getActivityParams());
    }

    @Override
    public void onCommonTitleClick(View view) {
        super.onCommonTitleClick(view);
        // Only the left title icon closes the screen; other title clicks are handled by the base
        // class alone.
        if (view.getId() == R.id.iv_left_title) {
            this.finish();
        }
    }

    /**
     * Stays null until a response whose code is "1" arrives.
     */
    FaceOrderSnap snap;
    AsyncHttpResponseHandler handler=new AsyncHttpResponseHandler() {
        // Any HTTP success clears the loading state. A code other than "1" then shows the error
        // layout, whose click repeats the request.
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            tvEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // A null parse is treated like a bad code and shows the error layout.
            FaceOrderSnap model = FaceOrderSnap.newInstance(responseBody);
            if(model!=null&&"1".equals(model.getCode())){
                // Assigned before the two calls below, because both read snap.
                snap=model;
                setViewHander();
                initViewPager();
            } else {
                tvEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Network errors and error statuses both show the error layout, whose click retries.
            tvEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    };
    public void postFaceOrderSnap(String orderId){
        FaceOrderModel.postFaceOrderSnap(orderId,handler);
    }

    /**
     * List order sets the page indices that the tab clicks rely on; both fragments receive the
     * same snap.
     */
    public List<Fragment> getFragmens() {
        List<Fragment> mList = new ArrayList<>();
        mList.add(MerchantStep5CameraFragment.newInstance(snap));
        mList.add(MerchantStep5OrderFragment.newInstance(snap));
        return mList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK this screen stays open but reports OK. With code 111 it reports OK and
        // closes. Any other code leaves the result unchanged.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        }else if(resultCode==111){
            setResult(RESULT_OK);
            this.finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields through FaceOrderMerchantStep5Activity$$ViewInjector.
        ButterKnife.inject(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    boolean isPaySuccess;
    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the instance held by FaceOrderModelPopwindowUtil when this screen is destroyed.
        FaceOrderModelPopwindowUtil.clearInstance();
    }


}
