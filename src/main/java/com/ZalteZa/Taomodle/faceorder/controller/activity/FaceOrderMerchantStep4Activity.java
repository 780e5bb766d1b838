/*
 * Loads a face-order snapshot for one order id and builds the screen from it. initView shows a
 * loading layout and posts the request. A successful response stores snap, then configures the
 * bottom bars, the status header and a two-page ViewPager from it, in that order. A failed
 * response shows an error layout, and tapping it retries. From here the user either goes on to
 * model selection, or confirms a cancel that sets RESULT_OK and finishes. A result code of 12
 * coming back closes this screen and opens step 5 for the same order.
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
import com.ZalteZa.Taomodle.common.util.FaceOrderModelPopwindowUtil;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.HorizontalInnerViewPager;
import com.ZalteZa.Taomodle.faceorder.controller.adapter.ViewPagerAdapter;
import com.ZalteZa.Taomodle.faceorder.controller.fragment.MerchantStep2CameraFragment;
import com.ZalteZa.Taomodle.faceorder.controller.fragment.MerchantStep2OrderFragment;
import com.ZalteZa.Taomodle.faceorder.model.FaceOrderModel;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderSnap;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作面单
 */

public class FaceOrderMerchantStep4Activity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {

    /**
     * Intent extra key for the order id; start(Activity, String) writes it and getActivityParams
     * reads it.
     */
    private static final String KEY_ORDER = "ORDER";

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
    @InjectView(R.id.bottombar_ll)
    LinearLayout bottombarLl;
    @InjectView(R.id.bottombar_ll1)
    LinearLayout bottombarLl1;
    @InjectView(R.id.btn_submit2)
    View btnSubmit2;

    /**
     * orderId is filled lazily from the intent. snap is assigned only by a successful snapshot
     * response, and every method that reads snap's data depends on that response having arrived.
     */
    String orderId;
    FaceOrderSnap snap;
    @InjectView(R.id.head_ll)
    LinearLayout headLl;

    /**
     * Request code passed to startActivityForResult; onActivityResult below checks only
     * resultCode, not this value.
     */
    private static final int KEY_ACTIVITY_RESULT_CODE = 10;

    /**
     * Puts no order id extra, so getActivityParams gets null from getStringExtra for the missing
     * key.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, FaceOrderMerchantStep4Activity.class);
        context.startActivity(starter);
    }

    /**
     * Uses startActivityForResult so the caller receives the RESULT_OK this screen sets after a
     * cancel or after a result code of 12.
     */
    public static void start(Activity context, String orderId) {
        Intent starter = new Intent(context, FaceOrderMerchantStep4Activity.class);
        starter.putExtra(KEY_ORDER, orderId);
        context.startActivityForResult(starter, KEY_ACTIVITY_RESULT_CODE);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.face_order_merchant_activity_step4;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated ViewInjector, filling every @InjectView field; views must not be
        // touched before this.
        ButterKnife.inject(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Retry taps and the first load both re-post the snapshot request with the same cached order
     * id, so the error layout doubles as a retry button.
     */
    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);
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
     * Compares how many models have been chosen with model_num, which Integer.valueOf parses from
     * a string and which must be numeric. With model_num "3" and two entries in the list, 2 < 3
     * selects the first branch: it shows bottombarLl1 with its end-activity title, the "继续挑选"
     * button and btnSubmit2 wired to the cancel dialog. With three entries it shows bottombarLl
     * with "挑选麻豆". Each branch finds its own btn_submit inside its container, and both route
     * clicks to onCommonBottomBarClick.
     */
    public void setbuttonSubmit() {
        int num = Integer.valueOf(snap.getData().getModel_num());
        List<FaceOrderSnap.DataBean.ModelListBean> mlb = snap.getData().getModel_list();
        if (mlb.size() < num) {
            TextView btn_title = (TextView) bottombarLl1.findViewById(R.id.bottom_bar_title);
            btn_title.setText("结束活动 （金额退回）");
            bottombarLl1.findViewById(R.id.bottom_bar_content).setVisibility(View.GONE);
            CommonBottomBar btn_submit = (CommonBottomBar) bottombarLl1.findViewById(R.id.btn_submit);
            btn_submit.getMiddleText().setText("继续挑选");
            btn_submit.setSelected(true);
            btn_submit.setOnCommonBottomBarClick(this);
            bottombarLl.setVisibility(View.GONE);
            bottombarLl1.setVisibility(View.VISIBLE);
            btnSubmit2.setOnClickListener(this);
        } else {
            bottombarLl.setVisibility(View.VISIBLE);
            bottombarLl1.setVisibility(View.GONE);
            CommonBottomBar btn_submit = (CommonBottomBar) bottombarLl.findViewById(R.id.btn_submit);
            btn_submit.getMiddleText().setText("挑选麻豆");
            btn_submit.setOnCommonBottomBarClick(this);
            btn_submit.setSelected(true);
        }
    }

    @Override
    public void initData() {

    }


    public String getActivityParams() {
        // Reads the extra only while the cached value is null or empty; once it is set, later
        // calls return the cached id.
        if (TextUtils.isEmpty(orderId))
            orderId = getIntent().getStringExtra(KEY_ORDER);
        return orderId;
    }


    /**
     * Runs after every successful response, replacing the adapter with fresh fragments built from
     * the current snap. The tab labels jump to page 0 (camera fragment) or page 1 (order
     * fragment), matching the order of getFragmens.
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
     * Header layouts indexed by status position; there are six, matching the exact size check in
     * setViewHander.
     */
    int[] headers = {
            R.layout.face_order_activity_order_info_head1,
            R.layout.face_order_activity_order_info_head2,
            R.layout.face_order_activity_order_info_head3,
            R.layout.face_order_activity_order_info_head4,
            R.layout.face_order_activity_order_info_head5,
            R.layout.face_order_activity_order_info_head6,
    };

    /**
     * Acts only when there are exactly six statuses. It removes headLl's first child, treats the
     * new first child as a row of six TextViews for the titles, and inserts the layout for the
     * first status whose light is "0" at index 0. For lights 1,1,0,0,0,0, i=2 inserts headers[2].
     * If every light is "1", nothing is inserted in place of the removed child.
     */
    public void setViewHander() {
        List<FaceOrderSnap.DataBean.StatusLineBean> status_line = snap.getData().getStatus_line();
        if (status_line != null && status_line.size() == 6) {
            headLl.removeViewAt(0);
            //添加新的视图
            LinearLayout group_title = (LinearLayout) headLl.getChildAt(0);
            boolean flag = false;
            for (int i = 0; i < status_line.size(); i++) {
                FaceOrderSnap.DataBean.StatusLineBean sline = status_line.get(i);
                TextView textView = (TextView) group_title.getChildAt(i);
                textView.setText(sline.getTitle());
                if (sline.getLight().equals("0") && !flag) {
                    flag = true;
                    headLl.addView(getLayoutInflater().inflate(headers[i], null), 0);
                }
            }
        }
    }


    public void postFaceOrderSnap(String orderId) {
        FaceOrderModel.postFaceOrderSnap(orderId, handler);
    }

    /**
     * Shared by the first load and every retry. The isDestroy checks skip view updates after the
     * activity is gone.
     */
    AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            if (!isDestroy) {
                tvEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                FaceOrderSnap instance = FaceOrderSnap.newInstance(responseBody);
                if (instance != null && "1".equals(instance.getCode())) {
                    // snap is assigned before the three calls below because each of them reads it.
                    snap = instance;
                    setbuttonSubmit();
                    setViewHander();
                    initViewPager();
                } else {
                    tvEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            if (!isDestroy)
                tvEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    };


    public List<Fragment> getFragmens() {
        List<Fragment> mList = new ArrayList<>();
        // Both fragments get the same snap, and each call builds new instances.
        MerchantStep2CameraFragment step2CameraFragment = MerchantStep2CameraFragment.newInstance(snap);
        mList.add(step2CameraFragment);
        MerchantStep2OrderFragment step2orderFragment = MerchantStep2OrderFragment.newInstance(snap);
        mList.add(step2orderFragment);
        return mList;
    }

    @Override
    public void onCommonBottomBarClick(View view) {
        // Hands the order id and model_num to the selection screen; snap must already be loaded.
        MerchantSelectModelActivity.start(this, getActivityParams(), snap.getData().getModel_num());
    }

    @Override
    public void onCommonTitleClick(View view) {
        super.onCommonTitleClick(view);
        switch (view.getId()) {
            // Only the left title icon is handled here; it closes the screen without setting a
            // result.
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only btnSubmit2 is handled, and setbuttonSubmit registers it only when fewer models
            // have been chosen than model_num.
            case R.id.btn_submit2:
                startDialog();
                break;
        }
    }

    /**
     * Asks for confirmation first; only the positive button shows the wait dialog and posts the
     * cancel, whose outcome cancleHander handles.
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
                        FaceOrderModel.postFaceCancel(getActivityParams(), cancleHander);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * Both callbacks hide the wait dialog that startDialog showed.
     */
    AsyncHttpResponseHandler cancleHander = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            hideWaitDialog();
            Result result = Result.newInstance(responseBody);
            // On success the caller gets RESULT_OK and the screen closes; the server message is
            // shown as a toast whether or not the cancel succeeded.
            if (result.OK()) {
                setResult(RESULT_OK);
                finish();
            }
            AppContext.showToast(result.getMsg());
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            hideWaitDialog();
            AppContext.showToast("网络异常,请重试");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FaceOrderModelPopwindowUtil.clearInstance();
    }

    boolean isPaySuccess;//是否支付完成

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any requestCode is accepted here. finish() only schedules the close, so the start of
        // step 5 below still runs from this activity with the same order id.
        if (resultCode == 12) {
            setResult(RESULT_OK);
            finish();
            FaceOrderMerchantStep5Activity.start(this, getActivityParams());
        }
    }
}
