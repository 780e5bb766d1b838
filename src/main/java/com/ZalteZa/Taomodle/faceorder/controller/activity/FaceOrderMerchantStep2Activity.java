/*
 * Shows a merchant's detail page for one face order. It reads an order id from the launching
 * intent and requests a snapshot of that order. On a reply with code "1" it fills a six-step
 * status header and a two-page pager of camera and order fragments, all built from that snapshot.
 * An EmptyLayout covers the page while loading and after failures, and tapping it repeats the
 * request. The title bar's right icon posts a cancel request that finishes the page with RESULT_OK
 * on success. A wallet-pay success greys the bottom bar and slides a banner in, then out again
 * about two seconds later.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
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
import com.ZalteZa.Taomodle.common.util.NumberUtils;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.HorizontalInnerViewPager;
import com.ZalteZa.Taomodle.faceorder.controller.adapter.ViewPagerAdapter;
import com.ZalteZa.Taomodle.faceorder.controller.fragment.MerchantStep2CameraFragment;
import com.ZalteZa.Taomodle.faceorder.controller.fragment.MerchantStep2OrderFragment;
import com.ZalteZa.Taomodle.faceorder.model.FaceOrderModel;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderResult;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderSnap;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家抢单详情
 */
public class FaceOrderMerchantStep2Activity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {

    /**
     * Intent extra key for the order id; start(Activity, String) writes it and getActivityParams
     * reads it.
     */
    private static final String KEY_ORDER = "ORDER";
    /**
     * Request code for startActivityForResult; the caller gets RESULT_OK back after a successful
     * cancel.
     */
    private static final int KEY_ACTIVITY_RESULT_CODE = 10;

    @InjectView(R.id.common_title)
    CommonTitle commonTitle;

    @InjectView(R.id.ll1)
    LinearLayout ll1;
    @InjectView(R.id.imageview1)
    ImageView imageview1;
    @InjectView(R.id.imageview2)
    ImageView imageview2;
    @InjectView(R.id.imageview4)
    ImageView imageview4;
    @InjectView(R.id.imageview5)
    ImageView imageview5;
    @InjectView(R.id.imageview6)
    ImageView imageview6;
    @InjectView(R.id.imageview7)
    ImageView imageview7;
    @InjectView(R.id.line_remmark)
    TextView lineRemmark;
    @InjectView(R.id.head_ll)
    LinearLayout headLl;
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
    @InjectView(R.id.rl1)
    LinearLayout rl1;
    @InjectView(R.id.message_toast_text_tv)
    TextView messageToastTextTv;
    @InjectView(R.id.message_toast_ll)
    LinearLayout messageToastLl;
    /**
     * Latest accepted snapshot. It stays null until a reply with code "1" arrives, and
     * onCommonBottomBarClick returns early while it is null.
     */
    FaceOrderSnap snap;
    @InjectView(R.id.tv_empty_view)
    EmptyLayout tvEmptyView;

    /**
     * Cached order id, filled lazily from the intent by getActivityParams.
     */
    String orderId;
    boolean isPaySuccess;
    /**
     * 请求网络，判断抢单 显示状态
     */
    AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] responseBody) {
            // The loading layout is hidden before parsing, so a good reply leaves the content
            // visible and any other reply puts the error layout back.
            tvEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);

            FaceOrderSnap snap = FaceOrderSnap.newInstance(responseBody);
            // A null snap or any code other than "1" shows the error layout again, whose click
            // repeats the request.
            if (snap != null && "1".equals(snap.getCode())) {
                // The snapshot must be stored before initViewPager, because getFragmens passes
                // this.snap to both fragments; in the other order they would get null.
                FaceOrderMerchantStep2Activity.this.snap = snap;
                setViewHander();
                initViewPager();
            } else {
                tvEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            // A transport failure shows the same error layout, so a tap on it retries just like a
            // bad reply does.
            tvEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_merchant_activity_step2;
    }

    @Override
    public void initView() {
        // Title icon clicks are routed to onCommonTitleClick below.
        commonTitle.setOnCommonTitleClick(this);
        btnSubmit.setOnCommonBottomBarClick(this);
        btnSubmit.setSelected(false);
        btnSubmit.getMiddleText().setText("等待审核");
        // The loading state stays up until handler replaces it on success or failure.
        tvEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        tvEmptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postFaceOrderSnap(getActivityParams());
            }
        });
        // First request; the retry listener above posts the same id again.
        postFaceOrderSnap(getActivityParams());
    }


    /**
     * 启动本页面
     */
    public static void start(Context context) {
        // No KEY_ORDER extra is set here, so getActivityParams returns null and the snapshot
        // request is posted with a null id.
        Intent starter = new Intent(context, FaceOrderMerchantStep2Activity.class);
        context.startActivity(starter);
    }

    public static void start(Activity context, String orderId) {
        Intent starter = new Intent(context, FaceOrderMerchantStep2Activity.class);
        starter.putExtra(KEY_ORDER, orderId);
        context.startActivityForResult(starter, KEY_ACTIVITY_RESULT_CODE);
    }

    public String getActivityParams() {
        // The intent is read only while orderId is empty, so later calls return the cached value.
        if (TextUtils.isEmpty(orderId)) {
            orderId = getIntent().getStringExtra(KEY_ORDER);
        }
        return orderId;
    }

    @Override
    public void initData() {

    }

    public void initViewPager() {
        // Page 0 is the camera fragment and page 1 the order fragment, in the order getFragmens
        // adds them.
        ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragmens());
        viewPager.setAdapter(mViewPagerAdapter);
        viewPager.addOnPageChangeListener(new HorizontalInnerViewPager.mOnPageChangeListener(this, viewpageBg, viewpagePicture, viewpageOrder));

        // The two tab labels jump straight to pages 0 and 1, matching the adapter's page order.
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
     * Six header layouts, one per status step; index i pairs with position i in status_line.
     */
    int[] headers = {R.layout.face_order_activity_order_info_head1, R.layout.face_order_activity_order_info_head2,
            R.layout.face_order_activity_order_info_head3, R.layout.face_order_activity_order_info_head4,
            R.layout.face_order_activity_order_info_head5, R.layout.face_order_activity_order_info_head6};

    /**
     * Acts only when the server sends exactly six steps. It removes the header at index 0, so the
     * status row becomes child 0, and writes each step title into that row's i-th TextView. The
     * first step whose light is "0" then has its header inserted back at index 0. For lights
     * 1,1,0,0,0,0 that is headers[2]; if no step is "0", no header is added back.
     */
    public void setViewHander() {
        List<FaceOrderSnap.DataBean.StatusLineBean> status_line = snap.getData().getStatus_line();
        if (status_line != null && status_line.size() == 6) {
            headLl.removeViewAt(0);
            LinearLayout statusLayout = (LinearLayout) headLl.getChildAt(0);
            boolean isLight = false;
            for (int i = 0; i < status_line.size(); i++) {
                FaceOrderSnap.DataBean.StatusLineBean bean = status_line.get(i);
                TextView childAt = (TextView) statusLayout.getChildAt(i);
                childAt.setText(bean.getTitle());
                // isLight makes only the first unlit step choose the header.
                if (bean.getLight().equals("0") && !isLight) {
                    isLight = true;
                    headLl.addView(getLayoutInflater().inflate(headers[i], null), 0);
                }
            }
        }
    }

    public void postFaceOrderSnap(String orderId) {
        // The reply is handled by handler, which updates snap and the views.
        FaceOrderModel.postFaceOrderSnap(orderId, handler);
    }

    public List<Fragment> getFragmens() {
        List<Fragment> list = new ArrayList<>();
        list.add(MerchantStep2CameraFragment.newInstance(snap));
        list.add(MerchantStep2OrderFragment.newInstance(snap));
        return list;
    }

    /**
     * 支付成功或者抢单 成功，刷新界面
     */
    public void refershOrderSuccessUI() {
        // After this the bar is grey, its label changes and its click listener is cleared, so
        // later taps on it do nothing.
        isPaySuccess = true;
        btnSubmit.setBackgroundColor(Color.parseColor("#d9d9d9"));
        btnSubmit.getMiddleText().setText("抢单成功");
        btnSubmit.setSelected(false);
        btnSubmit.setOnCommonBottomBarClick(null);

        // Slides the banner from one own-height above into place over 500 ms.
        TranslateAnimation(messageToastLl, -1, 0, 500);
        //两秒消失
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The wait runs on a background thread so the UI thread is not blocked. An
                // interrupt only prints the trace, and the banner then hides early.
                try {
                    Thread.sleep(2 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                //延时消失
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips all view work if the activity was destroyed during the two-second
                        // wait.
                        if (!isDestroy) {
                            TranslateAnimation(messageToastLl, 0, -1, 200);
                            messageToastLl.invalidate();
                            // Setting GONE after 200 ms, the slide-out duration, lets the
                            // animation finish before the banner disappears.
                            messageToastLl.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    messageToastLl.setVisibility(View.GONE);
                                }
                            }, 200);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The Y deltas are fractions of the view's own height (RELATIVE_TO_SELF), and X stays at 0.
     * messageToastLl is made visible first so the animation can be seen, and nothing runs once the
     * activity is destroyed.
     */
    public void TranslateAnimation(View view, float fromYDelta, float toYDelta, int duration) {
        if (!isDestroy) {
            messageToastLl.setVisibility(View.VISIBLE);
            TranslateAnimation mShowAction;

            mShowAction = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta);
            mShowAction.setDuration(duration);
            view.setAnimation(mShowAction);
        }
    }

    FaceOrderModelPopwindowUtil.PopWindowInteface callback = new FaceOrderModelPopwindowUtil.PopWindowInteface() {
        @Override
        public void onButtonPay(String uuid, String password) {
            // The wallet payment result goes to payHander, which refreshes the UI on success.
            FaceOrderModel.postFaceWalletPay(uuid, password, payHander);
        }

        @Override
        public void onModifyDate(String uuid, String date) {

        }
    };
    /**
     * 钱包支付回调
     */
    AsyncHttpResponseHandler payHander = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            FaceOrderResult result = FaceOrderResult.newInstance(bytes);

            // On success the banner and bar update runs; otherwise the server's message is shown
            // as a toast.
            if (result.isOK()) {
                //支付成功
                refershOrderSuccessUI();
            } else {
                AppContext.showToast(result.getMsg());
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            AppContext.showToast("网络异常,请重试");
        }
    };

    @Override
    public void onCommonBottomBarClick(View view) {
        // Taps do nothing until a snapshot has loaded.
        if (snap == null) {
            return;
        }
        FaceOrderSnap.DataBean data = snap.getData();
        AppContext.getInstance().getLoginUser().getUser_type();
        List<String> list = new ArrayList<>();
        list.add(data.getOrder_uuid());

    }

    /**
     * Total is model_num × (order_price + advance_amount) + fee. For example 2 × (100 + 50) + 10 =
     * 310.0, which trimZeroOrDot rounds to cents and shows as "310". A non-numeric field throws
     * NumberFormatException.
     */
    public String getMoneyTotal(FaceOrderSnap.DataBean snap) {
        String fee = snap.getFee();
        String deposit = snap.getOrder_price();
        String advanceAmount = snap.getAdvance_amount();
        Integer num = Integer.valueOf(snap.getModel_num());
        double v1 = num * (Double.valueOf(deposit) + Double.valueOf(advanceAmount)) + Double.valueOf(fee);
        String s = NumberUtils.trimZeroOrDot(v1);
        return s;
    }

    AsyncHttpResponseHandler cancleHander = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            // The wait dialog is hidden on both the success and failure paths.
            hideWaitDialog();
            Result result = Result.newInstance(bytes);
            // Only an OK result sets RESULT_OK and closes the page; the server message toast shows
            // in either case.
            if (result.OK()) {
                setResult(RESULT_OK);
                finish();
            }
            AppContext.showToast(result.getMsg());
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            hideWaitDialog();
            AppContext.showToast("网络异常,请重试");
        }
    };

    @Override
    public void onCommonTitleClick(View view) {
        super.onCommonTitleClick(view);
        // The left icon closes the page; the right icon posts a cancel for the cached order id.
        if (view.getId() == R.id.iv_left_title) {
            finish();
        } else if (view.getId() == R.id.iv_right_title) {
            FaceOrderModel.postFaceCancel(getActivityParams(), cancleHander);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields through the matching view injector.
        ButterKnife.inject(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared popup instance when this page is destroyed.
        FaceOrderModelPopwindowUtil.clearInstance();
    }

}
