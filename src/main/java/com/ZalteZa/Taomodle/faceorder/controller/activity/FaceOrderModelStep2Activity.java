/*
 * Shows the second face-order step for one order whose id comes from the launching intent.
 * initView shows a loading layout and posts a snapshot request through FaceOrderModel, and the
 * shared handler stores the parsed FaceOrderSnap. On success it builds a two-page ViewPager and
 * fills the portrait, nickname, remark and price header; on failure it shows an error layout that
 * retries when tapped. Clicks on the bottom bar and the user row are ignored until that snapshot
 * exists. A "success" String posted on EventBus sets RESULT_OK, finishes this screen and opens
 * step five for the same order.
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

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FaceOrderModelStep2Activity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {

    @InjectView(R.id.common_title)
    CommonTitle commonTitle;

    @InjectView(R.id.line_remmark)
    TextView lineRemark;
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
    @InjectView(R.id.portrait_iv)
    CircleImageView portraitIv;
    @InjectView(R.id.nickname_tv)
    TextView nicknameTv;
    @InjectView(R.id.bottom_bar_content)
    TextView bottomBarContent;
    @InjectView(R.id.message_toast_ll)
    LinearLayout messageToastLl;
    @InjectView(R.id.tv_empty_view)
    EmptyLayout emptyLayout;

    /**
     * Null until a response with code "1" arrives, and replaced by each later successful reload.
     * Every method that reads getData() depends on it being set.
     */
    FaceOrderSnap snap;

    boolean isPaySuccess;
    /**
     * Holds the order id once getActivityParams has read it from the intent.
     */
    String orderId;
    private static final String KEY_ORDER = "ORDER";
    /**
     * Request code passed to startActivityForResult, so the calling activity can match the
     * RESULT_OK set in onEventMainThread.
     */
    private final static int KEY_ACTIVITY_RESULT_CODE = 10;

    /**
     * One handler instance serves the first request and every retry. Each callback returns early
     * once isDestroy is set, so a late response does not touch views or the dialog after the
     * activity is torn down.
     */
    AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            if (isDestroy) {
                return;
            }

            // The overlay is hidden first and set to NETWORK_ERROR again only when parsing fails
            // or the code is not "1".
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            hideWaitDialog();
            // A null parse result or a code other than "1" shows the error layout. snap is stored
            // only when the code is "1", and initViewPager and initPortrait run only in that case.
            FaceOrderSnap response = FaceOrderSnap.newInstance(responseBody);
            if (response == null) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                return;
            }
            if ("1".equals(response.getCode())) {
                // getMoneyTotal calls snap.getData(), so it assumes a load has already succeeded;
                // onClick and onCommonBottomBarClick return while snap is null.
                snap = response;
                initViewPager();
                initPortrait();
            } else {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            if (isDestroy) {
                return;
            }

            // Showing NETWORK_ERROR makes the empty layout tappable, which re-sends the request
            // through the click listener set in initView.
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            hideWaitDialog();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_model_activity_step2;
    }

    @Override
    public void initView() {
        // Registration is paired with the unregister in onDestroy. Without it onEventMainThread
        // would never receive the "success" event.
        EventBus.getDefault().register(this);
        commonTitle.setOnCommonTitleClick(this);
        btnSubmit.setOnCommonBottomBarClick(this);
        btnSubmit.setSelected(true);
        btnSubmit.getMiddleText().setText("上传");
        // The loading state stays until the handler answers. After a failure, each tap on the
        // layout posts the request again with the same order id.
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
     * This overload puts no order extra, so getActivityParams returns null and the snapshot
     * request is sent without an order id.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, FaceOrderModelStep2Activity.class);
        context.startActivity(starter);
    }

    public static void start(Activity context, String orderId) {
        Intent starter = new Intent(context, FaceOrderModelStep2Activity.class);
        starter.putExtra(KEY_ORDER, orderId);
        context.startActivityForResult(starter, KEY_ACTIVITY_RESULT_CODE);
    }

    /**
     * Reads the id lazily and caches it. A null or empty value is read again from the intent on
     * every call.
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
     * Runs only after snap is set, because getFragmens passes snap into both pages. The two tab
     * labels map to page indices 0 and 1, which match the fragment order in getFragmens.
     */
    public void initViewPager() {
        ViewPagerAdapter adapter =
                new ViewPagerAdapter(getSupportFragmentManager(), getFragmens());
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


    public void initPortrait() {
        // Requires a non-null snap; it is called right after snap is assigned.
        Picasso.with(this).load(snap.getData().getPortrait_url()).into(portraitIv);
        nicknameTv.setText(snap.getData().getNickname());
        lineRemark.setText(snap.getData().getStatus_line_remark());
        bottomBarContent.setText("￥ " + snap.getData().getOrder_price() + "元");
    }

    /**
     * Both fields are parsed as doubles, so a null or non-numeric value throws. Example: deposit
     * "100" and order price "500" give 100 + 500 × 0.3 = 150 + 100 = 250.0. String.valueOf yields
     * "250.0", which is passed to NumberUtils.trimZeroOrDot.
     */
    public String getMoneyTotal(){
        String advanceAmount = snap.getData().getDeposit();//定金
        String orderPrice = snap.getData().getOrder_price();//总价
        double moneyTotal = Double.valueOf(advanceAmount) + Double.valueOf(orderPrice) * 0.3;
        String s = NumberUtils.trimZeroOrDot(String.valueOf(moneyTotal));
        return s;
    }


    public void postFaceOrderSnap(String orderId) {
        FaceOrderModel.postFaceOrderSnap(orderId, handler);
    }

    /**
     * A fresh list is built on every call. The camera page comes first and the order page second,
     * matching the setCurrentItem indices in initViewPager.
     */
    public List<Fragment> getFragmens() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(ModelStep1CameraFragment.newInstance(snap));
        fragments.add(ModelStep1OrderFragment.newInstance(snap));
        return fragments;
    }

    @Override
    public void onCommonBottomBarClick(View view) {
        // Clicks made before the first successful load do nothing.
        if (snap == null) {
            return;
        }
        // Status "20" opens the product-show screen for this order's type and uuid. Other status
        // values lead to no navigation.
        if (snap.getData().getStatus().equals("20")) {
            FaceOrderModelProductShowActivity.start(this,snap.getData().getOrder_type(),snap.getData().getOrder_uuid());
        } else if (snap.getData().getStatus().equals(21)) {
        }
    }

    @Override
    public void onCommonTitleClick(View view) {
        super.onCommonTitleClick(view);
        // Only the left title icon closes the screen; other title clicks are left to the base
        // handling.
        if (view.getId() == R.id.iv_left_title) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after the base onCreate, which sets up the content from getLayoutId.
        ButterKnife.inject(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.user_rl)
    @Override
    public void onClick(View v) {
        // Also returns while the snapshot is still loading or after a failed load.
        if (snap == null) {
            return;
        }
        FaceOrderSnap.DataBean data = snap.getData();
        UIHelper.showModelHomePageActivity(this, data.getUser_uuid(), data.getNickname(), "1");
    }

    /**
     * EventBus calls this on the main thread for every posted String, so this screen reacts only
     * to "success". setResult comes before finish so the caller of the startActivityForResult
     * overload receives RESULT_OK. Step five is then started for the same cached order id.
     */
    public void onEventMainThread(String status) {
        if (status != null && status.equals("success")) {
            setResult(RESULT_OK);
            finish();
            FaceOrderModelStep5Activity.start(this,getActivityParams());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the popup helper's shared instance and stops EventBus delivery to this finished
        // activity.
        FaceOrderModelPopwindowUtil.clearInstance();
        EventBus.getDefault().unregister(this);
    }
}
