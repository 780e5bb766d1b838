/*
 * Shows the snapshot of one face order, loaded from the server by order id. Its two pages and the
 * user header are filled only after that load succeeds. initView shows the loading layout and
 * calls postFaceOrderSnap, and the shared handler receives the response. A response with code "1"
 * is stored in snap, and only then are the pager and portrait built. Until that happens snap stays
 * null, and clicks on the bottom bar and the user row do nothing. orderId is read lazily from the
 * intent extra and reused for every retry.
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
import butterknife.OnClick;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.FaceOrderModelPopwindowUtil;
import com.ZalteZa.Taomodle.common.util.NumberUtils;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.HorizontalInnerViewPager;
import com.ZalteZa.Taomodle.faceorder.controller.adapter.ViewPagerAdapter;
import com.ZalteZa.Taomodle.faceorder.controller.fragment.ModelStep1CameraFragment;
import com.ZalteZa.Taomodle.faceorder.controller.fragment.ModelStep1OrderFragment;
import com.ZalteZa.Taomodle.faceorder.model.FaceOrderModel;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderSnap;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FaceOrderModelStep5Activity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {

    /**
     * Intent extra key written by start(Activity, String) and read back in getActivityParams.
     */
    private static final String KEY_ORDER = "ORDER";
    /**
     * Passed as the request code to startActivityForResult.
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
    @InjectView(R.id.tv_empty_view)
    EmptyLayout emptyLayout;
    @InjectView(R.id.portrait_iv)
    CircleImageView portraitIv;
    @InjectView(R.id.nickname_tv)
    TextView nicknameTv;
    @InjectView(R.id.line_remmark)
    TextView lineRemark;
    @InjectView(R.id.bottom_bar_content)
    TextView bottomBarContent;
    @InjectView(R.id.message_toast_ll)
    LinearLayout messageToastLl;

    /**
     * Null until a response with code "1" arrives; the click handlers check it before using it.
     */
    FaceOrderSnap snap;

    boolean isPaySuccess;

    /**
     * order订单列表id
     */
    String orderId;

    /**
     * Adds no KEY_ORDER extra, so getActivityParams finds nothing and returns null.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, FaceOrderModelStep5Activity.class);
        context.startActivity(starter);
    }

    /**
     * 启动方法
     *
     * @param context
     * @param orderId 订单 id
     */
    public static void start(Activity context, String orderId) {
        Intent starter = new Intent(context, FaceOrderModelStep5Activity.class);
        starter.putExtra(KEY_ORDER, orderId);
        context.startActivityForResult(starter, KEY_ACTIVITY_RESULT_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_model_activity_step2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        // The result is set at creation, so finishing through back or the title icon both return
        // RESULT_OK to the caller.
        setResult(RESULT_OK);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);
        btnSubmit.setOnCommonBottomBarClick(this);
        btnSubmit.getMiddleText().setText("查看作品");
        btnSubmit.setSelected(true);

        // The loading state stays until the handler replaces it; a tap on the layout re-posts the
        // request with the same id.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postFaceOrderSnap(getActivityParams());
            }
        });
        postFaceOrderSnap(getActivityParams());
    }

    /**
     * TextUtils.isEmpty covers both null and "", so an empty id makes every call read the intent
     * extra again.
     */
    public String getActivityParams() {
        if (TextUtils.isEmpty(orderId)) {
            orderId = getIntent().getStringExtra(KEY_ORDER);
        }
        return orderId;
    }

    /**
     * Called after each successful response, and each call builds a new adapter from the current
     * snap and adds one more page-change listener.
     */
    public void initViewPager() {
        // 设置适配器
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragmens());
        viewPager.setAdapter(adapter);

        // 设置监听,改变标题
        viewPager.addOnPageChangeListener(new HorizontalInnerViewPager.mOnPageChangeListener(this, viewpageBg, viewpagePicture, viewpageOrder));
        //设置点击
        viewpagePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is the ModelStep1CameraFragment page and index 1 is the order page,
                // matching the order in getFragmens.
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
     * Expects snap and its data to be set; the handler calls this only after assigning snap.
     */
    public void initPortrait() {
        Picasso.with(this)
                .load(snap.getData().getPortrait_url())
                .into(portraitIv);

        nicknameTv.setText(snap.getData().getNickname());
        lineRemark.setText(snap.getData().getStatus_line_remark());
        // For example, an order price of "200" is shown as "￥ 200元".
        bottomBarContent.setText("￥ " + snap.getData().getOrder_price() + "元");
    }

    /**
     * 总金额 = 定金 + 订单价格的30%
     */
    public String getMoneyTotal() {
        String advanceAmount = snap.getData().getDeposit();//定金
        String orderPrice = snap.getData().getOrder_price();//订单价格
        // With deposit "100" and price "200": 100 + 200 × 0.3 = 160.0, and String.valueOf yields
        // "160.0" before trimZeroOrDot. A null value or text that is not a number makes
        // Double.valueOf throw.
        double total = Double.valueOf(advanceAmount) + Double.valueOf(orderPrice) * 0.3;//订单价格的30%
        String dot = NumberUtils.trimZeroOrDot(String.valueOf(total));
        return dot;
    }

    public void postFaceOrderSnap(String orderId) {
        // The result is delivered to the shared handler field, which handles the first load and
        // every retry.
        FaceOrderModel.postFaceOrderSnap(orderId, handler);
    }

    AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // Runs for any HTTP success. When the code is not "1", snap and the pages keep their
            // previous state and the error layout is shown.
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // Any wait dialog is closed on both the success and failure paths.
            hideWaitDialog();
            FaceOrderSnap instance = FaceOrderSnap.newInstance(responseBody);
            // newInstance may return null. A null result and a code other than "1" both show
            // the error layout.
            if (null != instance && "1".equals(instance.getCode())) {
                snap = instance;
                initViewPager();
                initPortrait();
            } else {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // snap keeps its previous value, and the error layout stays tappable so the request
            // can be retried.
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            hideWaitDialog();
        }
    };

    /**
     * List order sets the page indices used by the two tab click listeners.
     */
    public List<Fragment> getFragmens() {
        List<Fragment> list = new ArrayList<>();
        list.add(ModelStep1CameraFragment.newInstance(snap));
        list.add(ModelStep1OrderFragment.newInstance(snap));
        return list;
    }

    @Override
    public void onCommonBottomBarClick(View view) {
        // Ignores taps until a snapshot has loaded, because the next screen is started with snap.
        if (snap == null) {
            return;
        }
        FaceOrderModelProductCheckActivity.start(mContext, snap);
    }

    @Override
    public void onCommonTitleClick(View view) {
        super.onCommonTitleClick(view);
        // super handles the other title views; only the left icon closes the screen.
        if (view.getId() == R.id.iv_left_title) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @OnClick(R.id.user_rl)
    public void onClick(View view) {
        if (snap == null) {
            return;
        }
        FaceOrderSnap.DataBean data = snap.getData();
        // Opens the home page of the user named in the loaded snapshot, passing that user's uuid
        // and nickname.
        UIHelper.showModelHomePageActivity(this, data.getUser_uuid(), data.getNickname(), "1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the popup helper's shared instance when this screen is destroyed.
        FaceOrderModelPopwindowUtil.clearInstance();
    }
}
