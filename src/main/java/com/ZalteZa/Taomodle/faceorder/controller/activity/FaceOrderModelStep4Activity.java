/*
 * Shows one face order by id: it fetches a snapshot of the order and fills a two-page pager, the
 * model's portrait and nickname, a status remark and a price bar from it. initView starts the
 * first request, and every response goes through the shared handler, which on success stores snap
 * and rebuilds the pager and header. The bottom bar and user_rl clicks are ignored until snap is
 * set. When an activity started for a result from here returns RESULT_OK, the order is fetched
 * again.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class FaceOrderModelStep4Activity extends BaseActivity implements
        CommonBottomBar.OnCommonBottomBarClick {
    @InjectView(R.id.bottom_bar_content) TextView bottomBarContent;

    private static final String KEY_ORDER = "ORDER";
    /**
     * Request code passed by start(Activity, String), so the caller gets this screen's RESULT_OK
     * in its onActivityResult.
     */
    private static final int KEY_ACTIVITY_RESULT_CODE = 10;
    FaceOrderSnap snap;
    boolean isPaySuccess;
    /**
     * Cached order id, filled from the intent extra the first time it is needed.
     */
    String orderId;
    /**
     * Kept so initViewPager can remove the previous listener before adding a new one on each
     * reload.
     */
    ViewPager.OnPageChangeListener pageChangeListener;

    @InjectView(R.id.common_title) CommonTitle commonTitle;
    @InjectView(R.id.viewpage_bg) LinearLayout viewpageBg;
    @InjectView(R.id.viewpage_picture) TextView viewpagePicture;
    @InjectView(R.id.viewpage_order) TextView viewpageOrder;
    @InjectView(R.id.view_pager) ViewPager viewPager;

    @InjectView(R.id.btn_submit) CommonBottomBar btnSubmit;
    @InjectView(R.id.tv_empty_view) EmptyLayout emptyLayout;

    @InjectView(R.id.portrait_iv) CircleImageView portraitIv;
    @InjectView(R.id.nickname_tv) TextView nicknameTv;
    @InjectView(R.id.line_remmark) TextView lineRemark;


    @InjectView(R.id.message_toast_ll)LinearLayout messageToastLl;
    @Override
    protected int getLayoutId() {
        return R.layout.face_order_model_activity_step2;
    }

    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);
        btnSubmit.setOnCommonBottomBarClick(this);
        btnSubmit.setSelected(true);
        // The loading layout shows until the first response; clicking it, for example after an
        // error, repeats the request with the same id.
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
     * Puts no order id in the intent, so getActivityParams returns null and the request is posted
     * with a null id.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, FaceOrderModelStep4Activity.class);
        context.startActivity(starter);
    }

    public static void start(Activity context, String orderId) {
        Intent starter = new Intent(context, FaceOrderModelStep4Activity.class);
        starter.putExtra(KEY_ORDER, orderId);
        context.startActivityForResult(starter, KEY_ACTIVITY_RESULT_CODE);
    }

    /**
     * The intent is read only while the cached id is null or empty, so repeated fetches reuse the
     * same id.
     */
    public String getActivityParams() {
        if (TextUtils.isEmpty(orderId)){
            orderId = getIntent().getStringExtra(KEY_ORDER);
        }
        return orderId;
    }

    @Override
    public void initData() {

    }
    /**
     * Runs on every successful fetch: a new adapter with two fresh fragments built from the
     * current snap replaces the old one. Page 0 is the picture tab and page 1 the order tab,
     * matching the list order in getFragmens.
     */
    public void initViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragmens());
        viewPager.setAdapter(adapter);
        // Without this removal each reload would stack another listener on the same pager.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new HorizontalInnerViewPager.mOnPageChangeListener(this,viewpageBg,viewpagePicture,viewpageOrder);
        viewPager.addOnPageChangeListener(pageChangeListener);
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
        Picasso.with(this).load(snap.getData().getPortrait_url()).into(portraitIv);
        nicknameTv.setText(snap.getData().getNickname());
        lineRemark.setText(snap.getData().getStatus_line_remark());
        bottomBarContent.setText("￥ "+snap.getData().getOrder_price()+"元");
        // Status is parsed with Integer.valueOf, so a non-numeric status throws here. For 27 the
        // bar is greyed, relabelled as returned and its click callback removed; any other status
        // selects it with the send-back label.
        if (27 == Integer.valueOf(snap.getData().getStatus())){
            btnSubmit.setBackgroundColor(Color.parseColor("#f4f4f4"));
            btnSubmit.getMiddleText().setText("已寄回");
            btnSubmit.setSelected(false);
            btnSubmit.setOnCommonBottomBarClick(null);
        }else{
            btnSubmit.setSelected(true);
            btnSubmit.getMiddleText().setText("寄回");
        }
    }
    public String getMoneyTotal() {
        String advanceAmount = snap.getData().getDeposit();
        String orderPrice = snap.getData().getOrder_price();
        // Deposit plus 30% of the order price, both parsed from strings: deposit "50" and price
        // "100" give 50 + 30.0 = 80.0, whose text "80.0" then goes through
        // NumberUtils.trimZeroOrDot. A null or non-numeric value throws.
        double total = (Double.valueOf(advanceAmount) + (Double.valueOf(orderPrice) *0.3));
        String dot = NumberUtils.trimZeroOrDot(String.valueOf(total));
        return dot;
    }
    public void postFaceOrderSnap(String orderId) {
        FaceOrderModel.postFaceOrderSnap(orderId, handler);
    }
    /**
     * One handler is shared by every fetch. On success the wait dialog is hidden; a body whose code
     * is not "1" shows the error layout, whose click repeats the request.
     */
    AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            hideWaitDialog();
            String json = new String(responseBody);
            // newInstance may return null, which is handled the same as a code other than "1".
            FaceOrderSnap enity = FaceOrderSnap.newInstance(responseBody);
            // Only code "1" replaces snap, rebuilds the pager and header, and reports RESULT_OK.
            // Any other code leaves the previous snap and shows the error layout.
            if (enity != null && "1".equals(enity.getCode())) {
                snap = enity;
                initViewPager();
                initPortrait();
                setResult(RESULT_OK);
            } else {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }

        // On a transport failure the previous snap is kept and the error layout is shown; clicking
        // it retries.
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            hideWaitDialog();
        }
    };

    /**
     * Both fragments receive the same snap object, and the list order fixes the page indices the
     * tab clicks in initViewPager rely on.
     */
    public List<Fragment> getFragmens() {
        List<Fragment> list = new ArrayList<Fragment>();
        list.add(ModelStep1CameraFragment.newInstance(snap));
        list.add(ModelStep1OrderFragment.newInstance(snap));
        return list;
    }

    @Override
    public void onCommonBottomBarClick(View view) {
        // Passes the currently loaded snap. Ignored until snap is loaded.
        if (snap == null) {
            return;
        }
        ModelPostbackActivity.start(this, snap);
    }

    @Override
    public void onCommonTitleClick(View view) {
        super.onCommonTitleClick(view);
        // Only the left title icon closes the screen; other title clicks are handled by the base
        // class alone.
        if (view.getId() == R.id.iv_left_title) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    @OnClick(R.id.user_rl) public void onClick(View v) {
        // Does nothing before the first successful load; after it, opens the model's home page
        // with the user uuid and nickname from snap, and the trailing "1" is passed as given.
        if (snap == null) {
            return;
        }
        FaceOrderSnap.DataBean data  = snap.getData();
        UIHelper.showModelHomePageActivity(this,data.getUser_uuid(),data.getNickname(),"1");
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. On RESULT_OK the bar label changes and the order is
        // fetched again; a successful reload then overwrites the label once more in initPortrait
        // according to the new status.
        if (resultCode == RESULT_OK) {
            btnSubmit.getMiddleText().setText("查看作品");
            showWaitDialog();
            postFaceOrderSnap(getActivityParams());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown, on every destroy of this activity.
        FaceOrderModelPopwindowUtil.clearInstance();
    }
}
