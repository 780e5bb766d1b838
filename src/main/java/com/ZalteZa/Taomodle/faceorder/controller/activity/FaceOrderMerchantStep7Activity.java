/*
 * Shows one face order to a merchant, loaded from the server by its order id. initView shows a
 * loading state and posts the request, and the shared handler parses the reply into snap. On code
 * "1" it builds the status header and the two-page pager from snap, while any other outcome shows
 * an error layout whose click posts the request again. snap stays null until a good reply arrives,
 * so the methods that build views from it must run after it is set.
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

public class FaceOrderMerchantStep7Activity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {
    private static final String KEY_ORDER = "ORDER";
    /**
     * Request code that start(Activity, String) passes to startActivityForResult, so the caller
     * can tell this screen's result apart from others.
     */
    private static final int KEY_ACTIVITY_RESULT_CODE = 10;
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
     * Last accepted snapshot, which stays null before the first reply with code "1"; the bottom
     * bar click checks it for that reason.
     */
    FaceOrderSnap snap;
    String orderId;
    @InjectView(R.id.ll1)
    LinearLayout ll1;
    boolean isPaySuccess;

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_merchant_activity_step7;
    }

    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);
        btnSubmit.setOnCommonBottomBarClick(this);
        btnSubmit.setVisibility(View.GONE);
        // The loading state covers the page until the handler switches it to HIDE_LAYOUT or
        // NETWORK_ERROR. A tap on the layout resends the same request, so a retry needs no extra
        // state.
        tvEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        tvEmptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postFaceOrderSnap(getActivityParams());
            }
        });
        postFaceOrderSnap(getActivityParams());
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, FaceOrderMerchantStep7Activity.class);
        context.startActivity(starter);
    }

    /**
     * Stores the order id under KEY_ORDER and starts for a result with request code 10.
     * start(Context) sets no extra, so getActivityParams then yields null.
     */
    public static void start(Activity context, String orderId) {
        Intent starter = new Intent(context, FaceOrderMerchantStep7Activity.class);
        starter.putExtra(KEY_ORDER, orderId);
        context.startActivityForResult(starter, KEY_ACTIVITY_RESULT_CODE);
    }

    /**
     * Reads the id from the intent only while the cached value is null or empty, so every retry
     * reuses the first value read.
     */
    public String getActivityParams() {
        if (TextUtils.isEmpty(orderId)) {
            orderId = getIntent().getStringExtra(KEY_ORDER);
        }
        return orderId;
    }

    @Override
    public void initData() {
    }

    /**
     * Must run after snap is set, since getFragmens passes snap to both pages. Page 0 is the
     * camera fragment and page 1 is the order fragment, matching the indices that the two tab
     * texts select.
     */
    public void initViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragmens());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new HorizontalInnerViewPager.mOnPageChangeListener(this, viewpageBg, viewpagePicture, viewpageOrder));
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


    /**
     * Header layout for each status position, chosen in setViewHander by the index of the first
     * unlit entry; its six entries serve only the six-entry status line.
     */
    int[] headers = new int[]{
            R.layout.face_order_activity_order_info_head1,
            R.layout.face_order_activity_order_info_head2,
            R.layout.face_order_activity_order_info_head3,
            R.layout.face_order_activity_order_info_head4,
            R.layout.face_order_activity_order_info_head5,
            R.layout.face_order_activity_order_info_head6
    };

    /**
     * Picks the header by the number of status entries. For six entries it drops the first child
     * of headLl, titles the six TextViews of the row that moves up, and inserts headers[i] at the
     * top for the first entry whose light is "0". For example, lights 1,1,0,0,0,0 insert
     * headers[2], and if no entry has "0" no header is put back. Two to five entries use the
     * matching stop layouts, and any other count leaves headLl unchanged.
     */
    public void setViewHander() {
        List<FaceOrderSnap.DataBean.StatusLineBean> statusLine = snap.getData().getStatus_line();

        //分六份 无截单
        if (statusLine != null) {
            if (statusLine.size() == 6) {
                headLl.removeViewAt(0);
                LinearLayout textView = (LinearLayout) headLl.getChildAt(0);
                boolean isLight = false;
                for (int i = 0; i < statusLine.size(); i++) {
                    FaceOrderSnap.DataBean.StatusLineBean bean = statusLine.get(i);
                    TextView childAt = (TextView) textView.getChildAt(i);
                    childAt.setText(bean.getTitle());
                    if (bean.getLight().equals("0") && !isLight) {
                        isLight = true;
                        headLl.addView(getLayoutInflater().inflate(headers[i], null), 0);
                    }
                }
            } else if (statusLine.size() == 2) {
                setTextList(statusLine, R.layout.face_order_activity_order_info_head_stop2, R.layout.face_order_activity_order_info_head_text_stop2);
            } else if (statusLine.size() == 3) {
                setTextList(statusLine, R.layout.face_order_activity_order_info_head_stop3, R.layout.face_order_activity_order_info_head_text_stop3);
            } else if (statusLine.size() == 4) {
                setTextList(statusLine, R.layout.face_order_activity_order_info_head_stop4, R.layout.face_order_activity_order_info_head_text_stop4);
            } else if (statusLine.size() == 5) {
                setTextList(statusLine, R.layout.face_order_activity_order_info_head_stop5, R.layout.face_order_activity_order_info_head_text_stop5);
            }
        }

    }

    /**
     * Replaces everything in headLl with a newly inflated head layout placed above a text row.
     * Child i of the row receives title i, so the text layout needs at least as many TextView
     * children as statusLine has entries; three entries fill children 0 to 2.
     */
    public void setTextList(List<FaceOrderSnap.DataBean.StatusLineBean> statusLine, int head, int text) {
        headLl.removeAllViews();
        View headView = getLayoutInflater().inflate(head, null);
        LinearLayout textView = (LinearLayout) getLayoutInflater().inflate(text, null);
        for (int i = 0; i < statusLine.size(); i++) {
            FaceOrderSnap.DataBean.StatusLineBean bean = statusLine.get(i);
            TextView childAt = (TextView) textView.getChildAt(i);
            childAt.setText(bean.getTitle());
        }
        headLl.addView(headView);
        headLl.addView(textView);
    }


    AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // Set on any HTTP success, before parsing. A reply without code "1" then shows the
            // error layout, whose click repeats the request.
            tvEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            String json = new String(responseBody);
            FaceOrderSnap instance = FaceOrderSnap.newInstance(responseBody);
            // A null parse result and any code other than "1" both lead to the error layout. snap
            // is assigned first because setViewHander and initViewPager read it.
            if (instance != null&&"1".equals (instance.getCode ())) {
                snap = instance;
                setViewHander();
                initViewPager();
                setBottomBar();
            } else {
                tvEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // A transport or HTTP failure shows the same retryable error layout as a rejected
            // reply.
            tvEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    };

    /**
     * Sends the request with the shared handler, so the first load and every retry end in the same
     * success or error branch.
     */
    public void postFaceOrderSnap(String orderId) {
        FaceOrderModel.postFaceOrderSnap(orderId, handler);
    }

    public List<Fragment> getFragmens() {
        List<Fragment> list = new ArrayList<>();
        list.add(MerchantStep5CameraFragment.newInstance(snap));
        list.add(MerchantStep5OrderFragment.newInstance(snap));
        return list;
    }

    private void setBottomBar() {
        if (snap != null) {

        }
    }

    /**
     * Opens the unconfirmed-order screen with the snapshot's order uuid, but only when a snapshot
     * is loaded and its evaluate_at is "0"; in any other case the click does nothing.
     */
    @Override
    public void onCommonBottomBarClick(View view) {
        //待确认
        if (snap != null && "0".equals(snap.getData().getEvaluate_at())) {
            FaceOrderMerchantUncomfirmedActivity.start(this, snap.getData().getOrder_uuid());
        }
    }

    @Override
    public void onCommonTitleClick(View view) {
        super.onCommonTitleClick(view);
        // Only the left title icon is handled here. It sets RESULT_OK before finishing so that a
        // caller using startActivityForResult receives it, and every other id is left to the base
        // class.
        switch (view.getId()) {
            case R.id.iv_left_title:
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls clearInstance on FaceOrderModelPopwindowUtil once the base teardown has run.
        FaceOrderModelPopwindowUtil.clearInstance ();

    }
}
