/*
 * Shows the order confirmation screen for one order, whose id comes from the launching intent.
 * View setup shows a loading layout and requests a snapshot of that order. A reply with code "1"
 * is stored in snap, then builds a two-page pager of picture and order fragments and fills the
 * header with portrait, nickname, remark and price. The pager, header, money total and user-row
 * tap all read snap, so they depend on a successful reply first. The bottom bar places a
 * ModelStep7Fragment into the fragment_add container, and fragmentFinish removes it again.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import com.ZalteZa.Taomodle.faceorder.controller.fragment.ModelStep7Fragment;
import com.ZalteZa.Taomodle.faceorder.model.FaceOrderModel;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderSnap;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单
 */
public class FaceOrderModelStep8Activity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {

    /**
     * Intent extra key under which the start method stores the order id. getActivityParams reads
     * it back.
     */
    private final static String KEY_ORDER = "ORDER";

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
     * Null until the first reply with code "1". A later failed or rejected reply leaves the
     * previous value in place.
     */
    FaceOrderSnap snap;
    boolean isPaySuccess;
    /**
     * Cache filled lazily from the intent by getActivityParams.
     */
    String orderId;
    /**
     * Request code passed to startActivityForResult, so the caller can recognise this screen's
     * result.
     */
    private static final int KEY_ACTIVITY_RESULT_CODE = 10;

    /**
     * Launches without an order id. getStringExtra then returns null, and the snapshot request is
     * sent with a null id.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, FaceOrderModelStep8Activity.class);
        context.startActivity(starter);
    }

    public static void start(Activity context, String order_id) {
        Intent starter = new Intent(context, FaceOrderModelStep8Activity.class);
        starter.putExtra(KEY_ORDER, order_id);
        context.startActivityForResult(starter,KEY_ACTIVITY_RESULT_CODE);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.face_order_model_activity_step8;
    }

    /**
     * Sets the loading state before the first request. The empty layout's click listener resends
     * the same request, which is how a failed load is retried.
     */
    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);
        btnSubmit.setOnCommonBottomBarClick(this);
        btnSubmit.getMiddleText().setText("输入第三方物流店铺订单号");
        btnSubmit.setSelected(true);
        // 2: loading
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
     * The intent is read only while orderId is null or empty. After that, every call returns the
     * cached value.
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
     * Runs on every successful reply, so a retry installs a fresh adapter and adds one more
     * page-change listener. The tab clicks select index 0 and 1, which must match the order of
     * getFragmens.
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
     * Needs snap to be set. For example, an order_price of "200" shows as "￥ 200元".
     */
    public void initPortrait() {
        Picasso.with(this).load(snap.getData().getPortrait_url()).into(portraitIv);
        nicknameTv.setText(snap.getData().getNickname());
        lineRemark.setText(snap.getData().getStatus_line_remark());
        bottomBarContent.setText("￥ " + snap.getData().getOrder_price() + "元");
    }


    /**
     * 预付款+订单金额*30%
     */
    public String getMoneyTotal() {
        String advanceAmount = snap.getData().getDeposit();
        String orderPrice = snap.getData().getOrder_price();

        double result = Double.valueOf(advanceAmount) + Double.valueOf(orderPrice) * 0.3;
        String resultStr = NumberUtils.trimZeroOrDot(String.valueOf(result));
        return resultStr;
    }

    /**
     * The reply arrives in the shared handler field, so the first load and every retry go through
     * the same callbacks.
     */
    public void postFaceOrderSnap(String orderId) {
        FaceOrderModel.postFaceOrderSnap(orderId, handler);
    }

    /**
     * Both callbacks hide the wait dialog. onSuccess hides the empty layout first and only
     * switches it back to the error state if the body is rejected.
     */
    AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            // 4: hide
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            hideWaitDialog();
            FaceOrderSnap result = FaceOrderSnap.newInstance(bytes);
            // Only code "1" replaces snap and builds the pages. Any other code, or a body that
            // fails to parse, leaves snap unchanged and shows the error layout.
            if (result != null && "1".equals(result.getCode())) {
                snap = result;
                initViewPager();
                initPortrait();
            } else {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }

        // snap is left unchanged. The error layout stays clickable and resends the request through
        // the listener set in initView.
        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            // 1: network error
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            hideWaitDialog();
        }
    };

    /**
     * 创建图片页和订单页的Fragment
     */

    public List<Fragment> getFragmens() {
        // Index 0 is the picture page and index 1 the order page, matching the two tab clicks in
        // initViewPager. Both fragments get the current snap.
        List<Fragment> list = new ArrayList<Fragment>();
        list.add(ModelStep1CameraFragment.newInstance(snap));
        list.add(ModelStep1OrderFragment.newInstance(snap));
        return list;
    }

    /**
     * The bottom bar's only action is to open the ModelStep7Fragment.
     */
    @Override
    public void onCommonBottomBarClick(View view) {
        startFragment();
    }

    public void fragmentFinish() {
        FragmentManager sfm = getSupportFragmentManager();
        List<Fragment> fragments = sfm.getFragments();
        // Removes the ModelStep7Fragment overlay; the pager pages stay. Each removal is committed
        // in its own transaction.
        for (Fragment fragment : fragments) {
            // A transaction is begun for every entry, but only a ModelStep7Fragment's is
            // committed. A null entry fails instanceof and is skipped.
            FragmentTransaction ft = sfm.beginTransaction();
            if (fragment instanceof ModelStep7Fragment) ft.remove(fragment).commit();
        }
        commonTitle.setRightFractionVisibility(true, false, true);
    }


    /**
     * replace clears whatever fragment already sits in fragment_add. Repeated taps therefore leave
     * a single ModelStep7Fragment, built with the cached order id.
     */
    public void startFragment() {
        ModelStep7Fragment newInstance = ModelStep7Fragment.newInstance(getActivityParams());
        FragmentManager sfm = getSupportFragmentManager();
        sfm.beginTransaction().replace(R.id.fragment_add, newInstance).commit();
    }

    /**
     * Only the left title icon is handled here, and it closes the screen. Every id is first passed
     * to the superclass.
     */
    @Override
    public void onCommonTitleClick(View view) {
        super.onCommonTitleClick(view);
        switch (view.getId()) {
            case R.id.iv_left_title:
                this.finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @InjectView fields stay null until this line binds them.
        ButterKnife.inject(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.user_rl)
    @Override
    public void onClick(View v) {
        // Does nothing until a snapshot has loaded. snap stays null until the first response with code "1".
        if (snap == null) {
            return;
        }
        FaceOrderSnap.DataBean bean = snap.getData();
        // Opens the model's home page using the uuid and nickname taken from the loaded snapshot.
        UIHelper.showModelHomePageActivity(this, bean.getUser_uuid(),bean.getNickname(), "1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FaceOrderModelPopwindowUtil.clearInstance();
    }
}
