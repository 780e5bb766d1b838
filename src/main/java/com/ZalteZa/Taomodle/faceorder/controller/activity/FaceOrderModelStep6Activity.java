/*
 * Shows a buyer's order snapshot to the model and lets the model re-upload work for that order. A
 * caller starts it with an order id, and initView shows a loading state and posts the snapshot
 * request, whose reply goes to the shared handler. A reply with code "1" stores snap and then
 * builds the two-page ViewPager and the buyer header from it. snap stays null until then, which is
 * why the click handlers check it. When a returned result is RESULT_OK, the page disables its
 * button and finishes with RESULT_OK for its own caller.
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

/**
 * 模特端 步骤6 订单快照展示页面
 */

public class FaceOrderModelStep6Activity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick  {

    /**
     * Request code passed to startActivityForResult by start(Activity, String).
     */
    private final static int KEY_ACTIVITY_RESULT_CODE = 10;
    private final static String KEY_ORDER = "ORDER";

    /**
     * Set only in the handler's onSuccess, after the reply's code is "1".
     */
    FaceOrderSnap snap;

    //头部布局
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

    //底部布局
    @InjectView(R.id.btn_submit)
    CommonBottomBar btnSubmit;

    @InjectView(R.id.tv_empty_view)
    EmptyLayout emptyLayout;

    //买家头像部分
    @InjectView(R.id.portrait_iv)
    CircleImageView portraitIv;

    @InjectView(R.id.nickname_tv)
    TextView nicknameTv;

    //订单备注部分
    @InjectView(R.id.line_remmark)
    TextView lineRemark;

    @InjectView(R.id.bottom_bar_content)
    TextView bottomBarContent;

    //提示信息部分
    @InjectView(R.id.message_toast_ll)
    LinearLayout messageToastLl;

    boolean isPaySuccess;
    /**
     * Filled lazily from the intent extra by getActivityParams.
     */
    String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_model_activity_step2;
    }

    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);
        btnSubmit.setOnCommonBottomBarClick(this);
        btnSubmit.getMiddleText().setText("重新上传");
        // The button starts out selected and is deselected when the status is 21 or when a
        // re-upload result arrives.
        btnSubmit.setSelected(true);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Tapping the empty or error layout sends the snapshot request again.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postFaceOrderSnap(getActivityParams());
            }
        });
        // Starts the first load; the views stay hidden behind the loading state until the handler
        // replies.
        postFaceOrderSnap(getActivityParams());
    }

    public static void start(Context context) {

        Intent starter = new Intent(context, FaceOrderModelStep6Activity.class);
        context.startActivity(starter);
    }

    public static void start(Activity context, String orderId) {

        Intent starter = new Intent(context, FaceOrderModelStep6Activity.class);
        starter.putExtra(KEY_ORDER, orderId);
        context.startActivityForResult(starter, KEY_ACTIVITY_RESULT_CODE);
    }

    public String getActivityParams() {

        // The intent is read again on each call until a non-empty id has been cached.
        if (TextUtils.isEmpty(orderId)) {
            orderId = getIntent().getStringExtra(KEY_ORDER);
        }
        return orderId;
    }


    @Override
    public void initData() {

    }

    //初始化ViewPager及相应点击事件
    public void initViewPager() {

        // The pages are built from snap, so this must run only after a successful reply has set
        // it.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragmens());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new HorizontalInnerViewPager.mOnPageChangeListener(this, viewpageBg, viewpagePicture, viewpageOrder));

        viewpagePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 is the camera fragment and page 1 the order fragment, following the order
                // in getFragmens.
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

    //设置买家头像信息
    public void initPortrait() {

        // Needs snap to be non-null; onSuccess calls it right after setting snap.
        Picasso.with(this).load(snap.getData().getPortrait_url()).into(portraitIv);
        nicknameTv.setText(snap.getData().getNickname());

        lineRemark.setText(snap.getData().getStatus_line_remark());
        // An order price of "200" is shown as "￥ 200元".
        bottomBarContent.setText("￥ " + snap.getData().getOrder_price() + "元");

        //status为21时禁用重新上传按钮
        if (21 == Integer.valueOf(snap.getData().getStatus())) {

            //取消提供再次上传按钮
            btnSubmit.setSelected(false);
            btnSubmit.setBackgroundColor(Color.parseColor("#f4f4f4"));
            // With the listener removed, taps on the bottom bar no longer reach
            // onCommonBottomBarClick.
            btnSubmit.setOnCommonBottomBarClick(null);
        }
    }

    //获取订单的保证金与30%的工作酬劳的综合价格
    public String getMoneyTotal() {

        String advanceAmount = snap.getData().getDeposit();
        String orderPrice = snap.getData().getOrder_price();

        // With a deposit of "100" and a price of "200" the total is 100 + 200 × 0.3 = 160.0, and
        // its text "160.0" is then passed to NumberUtils.trimZeroOrDot.
        double total = Double.valueOf(advanceAmount) + Double.valueOf(orderPrice) * 0.3;
        String dot = NumberUtils.trimZeroOrDot(String.valueOf(total));

        return dot;
    }

    /**
     * 获取买家的订单快照
     * @param orderId
     */
    public void postFaceOrderSnap(String orderId) {

        // The outcome comes back through handler, on onSuccess or onFailure.
        FaceOrderModel.postFaceOrderSnap(orderId, handler);
    }

    public List<Fragment> getFragmens() {

        // The order of this list sets the page indices that the two tab labels jump to.
        List<Fragment> list = new ArrayList<Fragment>();
        list.add(ModelStep1CameraFragment.newInstance(snap));
        list.add(ModelStep1OrderFragment.newInstance(snap));
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //上传结束，处理UI显示
        if (resultCode == RESULT_OK) {

            setSubmitUnClick();

        }
    }

    //禁用按钮并结束页面
    //实现逻辑，让CommonBottonBar的事件为Null
    public void setSubmitUnClick() {

        btnSubmit.setSelected(false);
        btnSubmit.setBackgroundColor(Color.parseColor("#f4f4f4"));
        btnSubmit.setOnCommonBottomBarClick(null);
        // This passes RESULT_OK back to whoever started this page with start(Activity, String).
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCommonBottomBarClick(View view) {

        // Taps before a snapshot has loaded are ignored, since the order uuid comes from snap.
        if (snap == null) {
            return;
        }

        // RESULT_OK is set before the re-upload page opens, so the caller gets it even if this
        // page is later closed by back or by the title.
        setResult(RESULT_OK);
        // If the re-upload page returns RESULT_OK, onActivityResult disables the button and closes
        // this page.
        FaceOrderProductReuploadActivity.start(this, snap.getData().getOrder_uuid());
    }

    @Override
    public void onCommonTitleClick(View view) {
        super.onCommonTitleClick(view);

        // Only the left title icon closes the page; other title views get just the base class
        // handling.
        if (view.getId() == R.id.iv_left_title) {

            finish();
        }
    }

    /**
     * This one handler serves both the first load and every retry from the empty layout.
     */
    AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

            // Any HTTP success switches the empty layout to state 4. When the body's code is not
            // "1", snap and the views are left unchanged and the error state 1 is shown.
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            hideWaitDialog();
            // A null result from the parse is treated the same as a code other than "1".
            FaceOrderSnap instance = FaceOrderSnap.newInstance(responseBody);
            if (instance != null && "1".equals(instance.getCode())) {

                snap = instance;
                initViewPager();
                initPortrait();
            } else {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            // snap keeps its earlier value, so a failed retry does not clear data that was already
            // shown.
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            hideWaitDialog();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields marked with InjectView stay null until this call binds them to the layout.
        ButterKnife.inject(this);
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
        // The buyer's user uuid and nickname come from the loaded snapshot.
        UIHelper.showModelHomePageActivity(this, data.getUser_uuid(), data.getNickname(), "1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the instance held by FaceOrderModelPopwindowUtil when the page is destroyed.
        FaceOrderModelPopwindowUtil.clearInstance();
    }

}
