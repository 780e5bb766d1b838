/*
 * Shows one face order fetched by order id, then fills a two-page pager and a header with the
 * result. initView sets up the title and bottom bar, shows the loading state and posts the
 * request. The shared handler accepts only a response with code "1": it stores snap, then builds
 * the pager and the header. Any other result shows the error state, and clicking that state posts
 * the request again. snap stays null until the first accepted response, so the click handlers
 * check it before use.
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

public class FaceOrderModelStep3Activity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick{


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
     * Filled lazily by getActivityParams from the ORDER extra and reused by each retry.
     */
    String orderId;

    /**
     * Null until a response with code "1" arrives, and replaced only by such a response.
     */
    FaceOrderSnap snap;

    private static final String KEY_ORDER = "ORDER";
    /**
     * Request code for startActivityForResult, so the caller's onActivityResult receives results
     * under 10.
     */
    private static final int KEY_ACTIVITY_RESULT_CODE = 10;

    boolean isPaySuccess;




    @Override
    protected int getLayoutId() {
        return R.layout.face_order_model_activity_step2;
    }

    /**
     * The intent carries no ORDER extra, so getActivityParams yields null and that null is passed
     * on to the request.
     */
    public static void  start(Context context) {
        Intent starter = new Intent(context, FaceOrderModelStep3Activity.class);
        context.startActivity(starter);
    }

    public static void  start(Activity context, String orderId) {
        Intent starter = new Intent(context, FaceOrderModelStep3Activity.class);
        starter.putExtra(KEY_ORDER, orderId);
        context.startActivityForResult(starter, KEY_ACTIVITY_RESULT_CODE);
    }

    /**
     * The intent is read again only while orderId is null or empty; after that the cached value is
     * returned.
     */
    public String getActivityParams() {
        if (TextUtils.isEmpty(orderId)) {
            orderId = getIntent().getStringExtra(KEY_ORDER);
        }
        return orderId;
    }

    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);
        btnSubmit.setOnCommonBottomBarClick(this);


        // The bottom bar is grey and unselected with a fixed caption, and onCommonBottomBarClick
        // acts only on the order status.
        btnSubmit.setBackgroundColor(Color.parseColor("#d9d9d9"));
        btnSubmit.getMiddleText().setText("抢单成功");
        btnSubmit.setSelected(false);

        // The loading state stays up until the handler answers, and clicking the layout retries
        // with the same order id.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postFaceOrderSnap(getActivityParams());
            }
        });


        postFaceOrderSnap(getActivityParams());
    }

    @Override
    public void initData() {

    }




    /**
     * Builds the adapter from the current snap, so it must run after snap is set. The tab clicks
     * select pages 0 and 1, which match the order of the list that getFragmens returns.
     */
    public void initViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(),getFragmens());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new HorizontalInnerViewPager.mOnPageChangeListener(this,viewpageBg,viewpagePicture, viewpageOrder));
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

    public void initPortrait() {
        // All four values come from snap.getData(), so this may run only after an accepted
        // response.
        Picasso.with(this).load(snap.getData().getPortrait_url()).into(portraitIv);
        nicknameTv.setText(snap.getData().getNickname());
        lineRemark.setText(snap.getData().getStatus_line_remark());
        // For example, an order price of "200" shows as "￥ 200元".
        bottomBarContent.setText("￥ " + snap.getData().getOrder_price() + "元");

    }



    /**
     * Adds the deposit to 30% of the order price, then passes the result to
     * NumberUtils.trimZeroOrDot. For example, deposit "50" and price "200" give 50 + 60 = 110.0,
     * so "110.0" is trimmed. A non-numeric value makes Double.valueOf throw NumberFormatException.
     */
    public String getMoneyTotal() {
        String advanceAmount = snap.getData().getDeposit();
        String orderPrice = snap.getData().getOrder_price();
        double total = Double.valueOf(advanceAmount) + Double.valueOf(orderPrice) * 0.3;
        String dot = NumberUtils.trimZeroOrDot(String.valueOf(total));
        return dot;
    }



    public  void postFaceOrderSnap(String orderId) {
        // The result arrives in the shared handler field, which is also used by every retry.
        FaceOrderModel.postFaceOrderSnap(orderId, handler);
    }

    /**
     * Index 0 holds the camera fragment and index 1 the order fragment, and both are built from
     * the same snap.
     */
    public List<Fragment> getFragmens() {
        List<Fragment> list = new ArrayList<>();
        list.add(ModelStep1CameraFragment.newInstance(snap));
        list.add(ModelStep1OrderFragment.newInstance(snap));
        return list;
    }


    AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // The error type is changed after the code check, so a rejected body keeps the
            // error state.
            hideWaitDialog();
            FaceOrderSnap instance = FaceOrderSnap.newInstance(responseBody);
            // Only a parsed body with code "1" replaces snap. Any other response keeps the
            // previous snapshot and shows the error state.
            if (instance != null && "1".equals(instance.getCode())) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                snap = instance;
                initViewPager();
                initPortrait();
            } else {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // This state's click listener reposts the request, so a failed call can be retried
            // from the screen.
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            hideWaitDialog();
        }
    };





    @Override
    public void onCommonBottomBarClick(View view) {
        // Only an order with status "20" opens the product screen; before the first response, or
        // for any other status, the click does nothing.
        if(snap != null && snap.getData().getStatus().equals("20")){
            FaceOrderModelProductShowActivity.start(this,snap.getData().getOrder_type(),snap.getData().getOrder_uuid());
        }
    }

    @Override
    public void onCommonTitleClick(View view) {
        // The base handling runs first; the left title icon then closes the screen.
        super.onCommonTitleClick(view);
        switch (view.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.inject assigns the @InjectView fields and the user_rl click listener through
        // the view injector.
        ButterKnife.inject(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.user_rl)
    @Override
    public void onClick(View v) {
        // Clicks on the user row are ignored until an accepted response has set snap.
        if (snap == null) {
            return;
        }
        FaceOrderSnap.DataBean data = snap.getData();
        UIHelper.showModelHomePageActivity(this ,data.getUser_uuid(),data.getNickname(),"1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // FaceOrderModelPopwindowUtil.clearInstance runs after the base teardown each time this
        // screen is destroyed.
        FaceOrderModelPopwindowUtil.clearInstance();
    }
}
