/*
 * Shows one face order and lets the user take it. On start it requests the order's snapshot with
 * the order id from the intent. A reply with code "1" is stored in snap, which then fills a
 * two-page pager and the header views. The bottom bar opens a combined pay popup for the deposit
 * plus 30% of the price. A successful wallet pay, or the popup's refresh callback, disables the
 * bar, sets RESULT_OK for the caller and slides a message banner in and out. Both click handlers
 * return early while snap is still null.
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
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.AppContext;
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
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderResult;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderSnap;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FaceOrderModelStep1Activity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {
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
     * Intent extra key under which start(Activity, String) passes the order id; the request code
     * below is what the caller sees in onActivityResult.
     */
    private static final String KEY_ORDER = "ORDER";
    private static final int KEY_ACTIVITY_RESULT_CODE = 10;
    /**
     * Cached from the intent by getActivityParams on first use.
     */
    String orderId;
    boolean isPaySuccess;
    /**
     * Null until a snapshot reply parses with code "1"; a later successful retry replaces it.
     */
    FaceOrderSnap snap;
    @Override
    protected int getLayoutId() {
        return R.layout.face_order_model_activity_step1;
    }

    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);
        btnSubmit.setOnCommonBottomBarClick(this);
        btnSubmit.setSelected(true);
        btnSubmit.getMiddleText().setText("抢单");
        // The loading state stays until the snapshot handler runs, and tapping the layout (for
        // example after an error) repeats the same request.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                postFaceOrderSnap(getActivityParams());
            }
        });
        postFaceOrderSnap(getActivityParams());
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, FaceOrderModelStep1Activity.class);
        context.startActivity(starter);
    }

    /**
     * Use this form when the caller needs a result: after a successful grab the activity sets
     * RESULT_OK, delivered with request code 10.
     */
    public static void start(Activity context,String orderId){
        Intent starter = new Intent(context, FaceOrderModelStep1Activity.class);
        starter.putExtra(KEY_ORDER,orderId);
        context.startActivityForResult(starter,KEY_ACTIVITY_RESULT_CODE);
    }

    /**
     * Reads the extra only while orderId is null or empty, so a found id is kept for retries;
     * without the extra it returns null and that null is sent to the server.
     */
    public String getActivityParams() {
        if(TextUtils.isEmpty(orderId))
            orderId = getIntent().getStringExtra(KEY_ORDER);
        return orderId;
    }

    @Override
    public void initData() {

    }

    /**
     * Runs from the snapshot handler after snap is set, because getFragmens hands snap to both
     * fragments; tapping the tab texts jumps to page 0 or page 1.
     */
    public void initViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragmens());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new HorizontalInnerViewPager.mOnPageChangeListener(this, viewpageBg, viewpagePicture, viewpageOrder));
        viewpagePicture.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                viewPager.setCurrentItem(0);
            }
        });

        viewpageOrder.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                viewPager.setCurrentItem(1);
            }
        });
    }

    /**
     * Requires a loaded snap; the price line reads, for example, "￥ 200元" for an order price of
     * "200".
     */
    public void initPortrait(){
        Picasso.with(this).load(snap.getData().getPortrait_url()).into(portraitIv);
        nicknameTv.setText(snap.getData().getNickname());
        lineRemark.setText(snap.getData().getStatus_line_remark());
        bottomBarContent.setText("￥ "+snap.getData().getOrder_price()+"元");
    }
    /**
     * Deposit "50" and price "100" give 50 + 100 × 0.3 = 80 before NumberUtils trims the text. A
     * null or non-numeric string makes Double.valueOf throw.
     */
    public String getMoneyTotal(){
        String deposit = snap.getData().getDeposit();
        String orderPrice = snap.getData().getOrder_price();
        // deposit plus 30% of the order price
        double total = Double.valueOf(deposit) + Double.valueOf(orderPrice) * 0.3;
        String dot = NumberUtils.trimZeroOrDot(String.valueOf(total));
        return dot;
    }

    public void postFaceOrderSnap(String orderId){
        // The reply arrives in handler, which sets either the content or the error state.
        FaceOrderModel.postFaceOrderSnap(orderId,handler);
    }
    AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            // Sets the layout state before parsing. A reply with another code or no body shows the
            // error layout instead; snap and the views stay unchanged.
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            FaceOrderSnap instance = FaceOrderSnap.newInstance(bytes);
            if(instance != null && "1".equals(instance.getCode())){
                // snap must be assigned before the two init calls, since both read it.
                snap = instance;
                initViewPager();
                initPortrait();
            } else {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            // A failed request shows the error layout, and a tap on it retries through the
            // listener set in initView.
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    };

    /**
     * List order fixes the page indexes: camera fragment is page 0 and order fragment is page 1,
     * matching the tab click handlers.
     */
    public List<Fragment> getFragmens(){
        List<Fragment> list = new ArrayList<Fragment>();
        list.add(ModelStep1CameraFragment.newInstance(snap));
        list.add(ModelStep1OrderFragment.newInstance(snap));
        return list;
    }

    /**
     * Clearing the bar's listener stops a second pay for the same order, and setResult(RESULT_OK)
     * tells the caller the order was taken. The banner slides in over 500 ms from one own height
     * above into place. A background thread waits 2 s, then posts the slide-out back to the UI
     * thread.
     */
    public void refershOrderSuccessUI(){
        isPaySuccess = true;
        btnSubmit.setBackgroundColor(Color.parseColor("#d9d9d9"));
        btnSubmit.getMiddleText().setText("抢单成功");
        btnSubmit.setSelected(false);
        btnSubmit.setOnCommonBottomBarClick(null);
        setResult(Activity.RESULT_OK);
        TranslateAnimation(messageToastLl, -1f, 0f, 500);
        new  Thread(new Runnable(){
            public void run(){
                try
                {
                    Thread.sleep(2000);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
                runOnUiThread(new  Runnable(){
                    public void run(){
                        // The activity may be destroyed during the 2 s wait, so the banner is
                        // touched only while the inherited isDestroy flag is false.
                        if(!isDestroy)
                        {
                            TranslateAnimation(messageToastLl, 0f, -1f, 200);
                            messageToastLl.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }).start();
    }
    /**
     * x and y are the start and end vertical offsets as fractions of the view's own height, and
     * the horizontal offset stays 0; (-1, 0) moves it down from fully above into place.
     * messageToastLl is made visible first whatever view is passed.
     */
    public void TranslateAnimation(View view ,float x ,float y, int du) {
        if(!isDestroy)
        {
            messageToastLl.setVisibility(View.VISIBLE);
            TranslateAnimation mShowAction = new TranslateAnimation( TranslateAnimation .RELATIVE_TO_SELF, 0.0f ,
                    TranslateAnimation .RELATIVE_TO_SELF, 0.0f ,
                    TranslateAnimation .RELATIVE_TO_SELF, x ,
                    TranslateAnimation .RELATIVE_TO_SELF, y );
            mShowAction.setDuration (du);
            view.setAnimation(mShowAction);
        }
    }

    /**
     * Handles the wallet-pay reply: an OK result switches to the success state, and otherwise the
     * server's message is shown as a toast.
     */
    AsyncHttpResponseHandler payHander = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            FaceOrderResult result = FaceOrderResult.newInstance(bytes);
            if(result.isOK()){
               refershOrderSuccessUI();
            }else{
                AppContext.showToast(result.getMsg());
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            AppContext.showToast("支付失败，请重试");
        }
    };
    @Override
    public void onCommonBottomBarClick(View view) {
        // Ignored until snap is loaded.
        if (snap == null) {
            return;
        }
        FaceOrderSnap.DataBean data = snap.getData();
        AppContext.getInstance().getLoginUser().getUser_type();
        List<String> list = new ArrayList<String>();
        list.add(data.getOrder_uuid());
        // The popup gets a one-element uuid list and the total from getMoneyTotal; it reports a
        // pay request through callback and a finished refresh through uiListener.
        FaceOrderModelPopwindowUtil.createCombinePayPopWindow(this, list, getMoneyTotal(), view,callback, uiListener);
    }

    FaceOrderModelPopwindowUtil.PopWindowInteface callback = new FaceOrderModelPopwindowUtil.PopWindowInteface() {
        @Override
        public void onButtonPay(String order_uuid, String paypwd) {
            // Sends the entered pay password with the order uuid; the reply goes to payHander.
            FaceOrderModel.postFaceWalletPay(order_uuid,paypwd,payHander);
        }

        @Override
        public void onModifyDate(String order_uuid, String datetime) {

        }
    };
    /**
     * Lets the popup switch this screen to the success state, skipped once the activity is
     * destroyed.
     */
    FaceOrderModelPopwindowUtil.OnUIRefreshListener uiListener = new FaceOrderModelPopwindowUtil.OnUIRefreshListener() {
        @Override
        public void onRefreshed() {
            if(!isDestroy){
               refershOrderSuccessUI();
            }
        }
    };

    @Override
    public void onCommonTitleClick(View v) {
        super.onCommonTitleClick(v);
        // The left title icon closes the screen without setting a result.
        if(v.getId()== R.id.iv_left_title)
        {
           finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields through the view injector; until this runs every view field
        // is null.
        ButterKnife.inject(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    @OnClick(R.id.user_rl)
    public void onClick(View view) {
        // Ignored until snap is loaded; it holds the user id and nickname.
        if (snap == null) {
            return;
        }
        FaceOrderSnap.DataBean data = snap.getData();
        UIHelper.showModelHomePageActivity(this,data.getUser_uuid(),data.getNickname(),"1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy so the popup helper clears its instance when this screen
        // goes away.
        FaceOrderModelPopwindowUtil.clearInstance();
    }
}
