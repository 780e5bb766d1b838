/*
 * Shows the merchant-review screen for one face order. initView posts a snapshot request for the
 * order id read from the intent. A successful response fills a six-step status header and a
 * two-page pager of camera and order fragments built from that snapshot. An empty layout covers
 * the screen while loading, shows an error on any other outcome, and repeats the same request when
 * tapped. The title's left button returns RESULT_OK; its right button confirms and posts a cancel
 * whose success also returns RESULT_OK. setViewHander and initViewPager read snap, so they run
 * only after a successful response has set it.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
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
import com.ZalteZa.Taomodle.common.util.AgentUtils;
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

/**
 * 商家审核
 */
public class FaceOrderMerchantStep6Activity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {
    /**
     * Intent extra key under which start(Activity, String) stores the order id and
     * getActivityParams reads it back.
     */
    private static final String KEY_ORDER="ORDER";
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
     * Latest snapshot whose code was "1"; it stays null until the first such response.
     */
    FaceOrderSnap snap;
    String orderId;
    boolean isPaySuccess;
    /**
     * Six header layouts indexed by status-line position; the first step whose light is "0" picks
     * which one is inflated at the top of headLl.
     */
    int headers[]={R.layout.face_order_activity_order_info_head1,
            R.layout.face_order_activity_order_info_head2,
            R.layout.face_order_activity_order_info_head3,
            R.layout.face_order_activity_order_info_head4,
            R.layout.face_order_activity_order_info_head5,
            R.layout.face_order_activity_order_info_head6,
    };

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_merchant_activity_step6;
    }

    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);
        btnSubmit.setOnCommonBottomBarClick(this);
        btnSubmit.setSelected(false);
        btnSubmit.getMiddleText().setText("等待审核");
        tvEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        tvEmptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postFaceOrderSnap(getActivityParams());
            }
        });
        postFaceOrderSnap(getActivityParams());
    }

    /**
     * Starts the screen with no order-id extra and without asking for a result.
     */
    public static void start(Context context){
        Intent starter = new Intent(context,FaceOrderMerchantStep6Activity.class);
        context.startActivity(starter);
    }
    /**
     * Request code that marks this launch in the caller's onActivityResult.
     */
    private static final int KEY_ACTIVITY_RESULT_CODE=10;
    /**
     * Stores the order id as an extra and starts for a result. The caller gets RESULT_OK after the
     * left title button or a successful cancel.
     */
    public static void start(Activity context,String orderId){
        Intent starter = new Intent(context,FaceOrderMerchantStep6Activity.class);
        starter.putExtra(KEY_ORDER,orderId);
        context.startActivityForResult(starter,KEY_ACTIVITY_RESULT_CODE);
    }
    /**
     * Returns the cached id once it is non-empty; while it is null or "", each call reads the
     * extra again.
     */
    public String getActivityParams(){
        if (TextUtils.isEmpty(orderId)){
            orderId = getIntent().getStringExtra(KEY_ORDER);
        }
        return orderId;
    }
    @Override
    public void initData() {
    }
    /**
     * Builds a new adapter from the current snap and wires the two tab views to the page listener.
     * Tapping a tab jumps to page 0 (picture) or page 1 (order), matching the order in
     * getFragmens.
     */
    public void initViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragmens());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new HorizontalInnerViewPager.mOnPageChangeListener(this, viewpageBg, viewpagePicture, viewpageOrder));
        viewpagePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(0);
            }
        });
        viewpageOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(1);
            }
        });

    }

    /**
     * Works only when the status line has exactly six entries. It removes headLl's child at index
     * 0 so that the next child, cast to the row of six step labels, moves to index 0. Label i gets
     * title i, and the first entry with light "0" inflates headers[i] back at index 0. For
     * example, lights 1,1,0,0,0,0 stop at i=2 and insert the third header layout. If no light is
     * "0", no header is re-inserted.
     */
    public void setViewHander() {
        List<FaceOrderSnap.DataBean.StatusLineBean> data = snap.getData().getStatus_line();
        if (data != null && data.size() == 6) {
            headLl.removeViewAt(0);
            LinearLayout childAt = (LinearLayout) headLl.getChildAt(0);
            boolean isLight=false;
            for (int i = 0; i < data.size(); i++) {
                FaceOrderSnap.DataBean.StatusLineBean statusLineBean = data.get(i);
                TextView textView = (TextView) childAt.getChildAt(i);
                textView.setText(statusLineBean.getTitle());
                if (statusLineBean.getLight().equals("0")&&!isLight){
                    isLight=true;
                    View inflate = getLayoutInflater().inflate(headers[i], null);
                    headLl.addView(inflate, 0);
                }
            }
        }
    }
    @Override
    public void onClick(View view) {
    }
    /**
     * Handles the snapshot response. The header and pager are built only after snap is assigned,
     * because both read it.
     */
    AsyncHttpResponseHandler handler =new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            FaceOrderSnap instance = FaceOrderSnap.newInstance(bytes);
            // Only code "1" counts as data. Otherwise snap keeps its previous state and the
            // empty layout shows the error with retry.
            if (instance!=null&&"1".equals(instance.getCode())){
                // This error type is set only when the parsed code is "1".
                tvEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                snap=instance;
                setViewHander();
                initViewPager();
            } else {
                tvEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            tvEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    };
    /**
     * Sends the request; the outcome arrives asynchronously in handler.
     */
    public void postFaceOrderSnap(String orderId){
        FaceOrderModel.postFaceOrderSnap(orderId,handler);
    }
    /**
     * Order matters: index 0 is the camera fragment and index 1 the order fragment, matching
     * setCurrentItem(0) and setCurrentItem(1). Both receive the current snap.
     */
    public List<Fragment> getFragmens(){
        List<Fragment> list=new ArrayList<>();
        list.add(MerchantStep5CameraFragment.newInstance(snap));
        list.add(MerchantStep5OrderFragment.newInstance(snap));
        return list;
    }

    @Override
    public void onCommonBottomBarClick(View view) {

    }

    @Override
    public void onCommonTitleClick(View v) {
        super.onCommonTitleClick(v);
        if (v.getId()==R.id.iv_left_title){
            setResult(RESULT_OK);
            finish();
        }else if (v.getId()==R.id.tv_right_title){
            startDialog();
        }
    }
    /**
     * Confirming dismisses the dialog, shows the wait dialog, and posts the cancel for the same
     * order id. Declining only dismisses it and logs the "v3_click_closed" event.
     */
    public void startDialog() {
        new AlertDialog.Builder(this)
                .setMessage("确认取消订单吗？")
                .setTitle("提示")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showWaitDialog();
                        FaceOrderModel.postFaceCancel(getActivityParams(),cancleHander);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                AgentUtils.onEvent(FaceOrderMerchantStep6Activity.this,"v3_click_closed");
            }
        })
                .create()
                .show();
    }
    /**
     * Hides the wait dialog in both paths because startDialog showed it before posting. On an OK
     * result it sets RESULT_OK and finishes; the server message is shown as a toast whether or not
     * the result was OK.
     */
    AsyncHttpResponseHandler cancleHander =new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            hideWaitDialog();
            Result result=Result.newInstance(bytes);
            if (result.OK()){
                setResult(RESULT_OK);
                finish();
            }
            AppContext.showToast(result.getMsg());
        }
        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            // A transport failure leaves the screen open and shows a fixed retry toast.
            hideWaitDialog();
            AppContext.showToast("网络异常,请重试");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields from this activity's views through the matching injector;
        // before this returns they are null.
        ButterKnife.inject(this);
    }


    @Override
    public void onBackPressed() {
        // Sets no result, so unlike the left title button the caller receives RESULT_CANCELED
        // unless a result was set earlier.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //clean static instance hold activity
        FaceOrderModelPopwindowUtil.clearInstance();
    }
}
