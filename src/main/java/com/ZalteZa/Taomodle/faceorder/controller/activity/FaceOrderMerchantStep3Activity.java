/*
 * Shows the merchant's third step of a face order. It loads an order snapshot by id, fills a
 * six-step status header, builds a two-page pager from the snapshot, and lets the merchant pay.
 * initView requests the snapshot using the id from the intent. On success, handler stores snap and
 * then runs setViewHander and initViewPager in that order, and both read snap. The bottom bar
 * opens the combined-pay popup only after snap is set. A successful wallet payment, or the popup's
 * refresh callback, leads to refershOrderSuccessUI. That method hides the pay button, marks the
 * result OK, shows a banner for two seconds and reloads the snapshot.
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
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.FaceOrderMerchantPopwindowUtil;
import com.ZalteZa.Taomodle.common.util.FaceOrderModelPopwindowUtil;
import com.ZalteZa.Taomodle.common.util.NumberUtils;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.HorizontalInnerViewPager;
import com.ZalteZa.Taomodle.faceorder.controller.adapter.ViewPagerAdapter;
import com.ZalteZa.Taomodle.faceorder.controller.fragment.MerchantStep3CameraFragment;
import com.ZalteZa.Taomodle.faceorder.controller.fragment.MerchantStep3OrderFragment;
import com.ZalteZa.Taomodle.faceorder.model.FaceOrderModel;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderResult;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderSnap;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class FaceOrderMerchantStep3Activity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {

    @InjectView(R.id.message_toast_ll)
    LinearLayout messageToastLl;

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

    @InjectView(R.id.tv_empty_view)
    EmptyLayout tvEmptyView;
    @InjectView(R.id.bottombar_ll)
    LinearLayout bottombarLl;


    /**
     * Intent extra key under which start(Activity, String) stores the order id that
     * getActivityParams later reads.
     */
    private static final String KEY_ORDER = "ORDER";
    /**
     * Request code for startActivityForResult. After a payment succeeds the caller receives
     * RESULT_OK through setResult.
     */
    private static final int KEY_ACTIVITY_RESULT_CODE = 10;
    String orderId;
    /**
     * Null until the first successful load and replaced on every later one. The header, both pager
     * fragments and the pay total are all built from it.
     */
    FaceOrderSnap snap;
    /**
     * Kept in a field so initViewPager can detach the previous listener on a reload instead of
     * stacking one more per load.
     */
    ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Entry i is the header layout shown when status step i is the first unlit one. The six
     * entries match the six status_line items setViewHander requires.
     */
    int[] headers = new int[]{
            R.layout.face_order_activity_order_info_head1,
            R.layout.face_order_activity_order_info_head2,
            R.layout.face_order_activity_order_info_head3,
            R.layout.face_order_activity_order_info_head4,
            R.layout.face_order_activity_order_info_head5,
            R.layout.face_order_activity_order_info_head6
    };

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_merchant_activity_step3;
    }

    @Override
    public void initView() {

        commonTitle.setOnCommonTitleClick(this);
        btnSubmit.setOnCommonBottomBarClick(this);
        btnSubmit.setSelected(true);
        btnSubmit.getMiddleText().setText("付款");
        // The loading state stays on until handler switches it to hidden or error.
        tvEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Tapping the overlay repeats the same snapshot request, which makes it a retry after a
        // network error.
        tvEmptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postFaceOrderSnap(getActivityParams());
            }
        });
        postFaceOrderSnap(getActivityParams());


    }


    /**
     * No order id extra is set here, so getActivityParams returns null and the snapshot request is
     * sent with a null id.
     */
    public static void start(Context context){
        Intent starter = new Intent(context,FaceOrderMerchantStep3Activity.class);
        context.startActivity(starter);
    }

    public static void start(Activity context , String orderId){

        Intent starter = new Intent(context, FaceOrderMerchantStep3Activity.class);
        starter.putExtra(KEY_ORDER, orderId);
        context.startActivityForResult(starter,KEY_ACTIVITY_RESULT_CODE);
    }

    /**
     * Reads the id lazily from the intent and caches it. While the cached value is null or empty,
     * the intent is read again on each call.
     */
    public String getActivityParams() {

        if(TextUtils.isEmpty(orderId)){
            orderId = getIntent().getStringExtra(KEY_ORDER);
        }
        return orderId;
    }

    @Override
    public void initData() {

    }


    /**
     * Called after every successful load, so each call builds a new adapter whose fragments
     * receive the current snap.
     */
    public void initViewPager() {

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragmens());
        viewPager.setAdapter(adapter);
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new HorizontalInnerViewPager.mOnPageChangeListener(this,viewpageBg,viewpagePicture,viewpageOrder);
        viewPager.addOnPageChangeListener(pageChangeListener);


        // The tab labels select pages by fixed index: 0 for the first fragment in getFragmens and
        // 1 for the second.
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


    // 填充状态栏标题，并把头部图换成第一个未点亮步骤对应的布局
    public void setViewHander(){
        List<FaceOrderSnap.DataBean.StatusLineBean> statusLine = snap.getData().getStatus_line();
        // Needs exactly six entries to match the six header layouts and the six title cells. Any
        // other count leaves the header untouched.
        if(statusLine == null || statusLine.size() != 6) {
            return;
        }
        // Child 0 of headLl is the header and child 1 is the row of step titles. Removing child 0
        // first makes the title row index 0 for the loop below.
        View oldHeader = headLl.getChildAt(0);
        headLl.removeViewAt(0);
        LinearLayout textView = (LinearLayout) headLl.getChildAt(0);
        boolean isLight = false;
        for (int i = 0; i < statusLine.size(); i++) {
            FaceOrderSnap.DataBean.StatusLineBean bean = statusLine.get(i);
            TextView childAt = (TextView) textView.getChildAt(i);
            childAt.setText(bean.getTitle());
            String light = bean.getLight();
            // Only the first unlit step picks the header. For example, lights 1,1,0,0,0,0 inflate
            // headers[2] at position 0, and later unlit steps only get their titles set.
            if(light.equals("0") && !isLight) {
                headLl.addView(getLayoutInflater().inflate(headers[i],null),0);
                isLight = true;
            }

        }
        // When every step is lit, the removed header is put back, so position 0 always holds a
        // header for the next reload to remove.
        if (!isLight) {
            headLl.addView(oldHeader, 0);
        }


    }

    public void postFaceOrderSnap(String orderId){

        FaceOrderModel.postFaceOrderSnap(orderId,handler);
    }

    /**
     * The list order fixes the page indexes used by the tab clicks in initViewPager.
     */
    public List<Fragment> getFragmens() {

        List<Fragment> list = new ArrayList<>();
        list.add(MerchantStep3CameraFragment.newInstance(snap));
        list.add(MerchantStep3OrderFragment.newInstance(snap));
        return list;


    }

    /**
     * A single handler serves the first load, every retry and the reload that follows a payment.
     */
    AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler(){

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

            FaceOrderSnap instance = FaceOrderSnap.newInstance(responseBody);

            // Any response whose code is not "1" shows the error layout. snap keeps its previous
            // value and the pager is not built.
            if(instance == null || !"1".equals(instance.getCode())){
                tvEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
                return;
            }
            tvEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            FaceOrderMerchantStep3Activity.this.snap = instance;

            // Runs before initViewPager; both read the snap assigned just above.
            setViewHander();

            initViewPager();

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            tvEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    };
    /**
     * Passed to the pay popup. Pressing pay sends a wallet payment for the given order ids with
     * the entered password, and the date-change callback does nothing.
     */
    FaceOrderMerchantPopwindowUtil.PopWindowInteface callback = new FaceOrderMerchantPopwindowUtil.PopWindowInteface() {
        @Override
        public void onButtonPay(String orderIdsBegin, String password) {
            FaceOrderModel.postFaceWalletPay(orderIdsBegin, password, payHander);
        }

        @Override
        public void onModifyDate(String date, String comment) {
        }
    };
    /**
     * A parsed result with isOK switches to the paid UI, any other result shows the server's
     * message, and a transport failure shows a fixed retry toast.
     */
    AsyncHttpResponseHandler payHander = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            FaceOrderResult result = FaceOrderResult.newInstance(responseBody);

            if (result.isOK()) {

                refershOrderSuccessUI();
            } else {
                AppContext.showToast(result.getMsg());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("支付失败，请重试");
        }
    };

    /*
    * 此变量是订单是否已经支付了。
    * 支付成功时候弹出一个View，然后设置隐藏掉付款按钮，并将viewpager的margin去除
    * */
    boolean isPaySuccess;

    public void refershOrderSuccessUI(){


        isPaySuccess = true;
        btnSubmit.setVisibility(View.GONE);
        // The cast requires the pager's parent to be a LinearLayout. Setting the bottom margin to
        // 0 lets the pager take the space of the hidden pay bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        layoutParams.bottomMargin = 0;
        viewPager.setLayoutParams(layoutParams);
        setResult(RESULT_OK);
        // Slides the banner in from one of its own heights above (-1.0) to its resting place (0)
        // over 500 ms.
        TranslateAnimation(messageToastLl, -1.0f, 0, 500);
        // A background thread waits 2000 ms and then posts back to the UI thread. The isDestroy
        // check keeps a closed activity from animating views or sending a request.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (!isDestroy) {
                            TranslateAnimation(messageToastLl, 0, -1.0f, 200);
                            messageToastLl.setVisibility(View.GONE);
                            // Reloading the snapshot refreshes the status header and both pages
                            // with the paid state.
                            postFaceOrderSnap(getActivityParams());
                        }
                    }
                });
            }
        }).start();

    }

    /**
     * Given to the pay popup so that the popup can trigger the paid UI itself. Nothing runs once
     * the activity is destroyed.
     */
    FaceOrderMerchantPopwindowUtil.OnUIRefreshListener uiListener = new FaceOrderMerchantPopwindowUtil.OnUIRefreshListener() {
        @Override
        public void onRefreshed() {
            if (!isDestroy) {
                refershOrderSuccessUI();
            }
        }
    };

    /**
     * Whatever view is passed in, messageToastLl is the one made visible. The y deltas are
     * fractions of the view's own height, so -1.0 means one full height above.
     */
    public void TranslateAnimation(View view, float fromyDelta, float toyDelta, int duration) {
        if (!isDestroy) {
            messageToastLl.setVisibility(View.VISIBLE);
            TranslateAnimation mShowAction = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, fromyDelta,
                    Animation.RELATIVE_TO_SELF, toyDelta);
            mShowAction.setDuration(duration);
            view.setAnimation(mShowAction);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCommonBottomBarClick(View v) {



        // Ignored until snap is loaded.
        if (snap == null) {
            return;
        }
        FaceOrderSnap.DataBean data = snap.getData();
        AppContext.getInstance().getLoginUser().getUser_type();
        // The popup accepts a list of orders, and here it holds only the current order's uuid.
        List<String> orderIds = new ArrayList<>();
        orderIds.add(data.getOrder_uuid());
        FaceOrderMerchantPopwindowUtil.createCombinePayPopWindow(this, orderIds, getMoneyTotal(data), v, callback, uiListener);


    }

    /**
     * Total = (order_price + advance_amount) * model_num + fee. For example, (100 + 50) * 2 + 10 =
     * 310.0, rounded to cents as "310.00" before trimming. A null or non-numeric field throws
     * from Double.valueOf.
     */
    public String getMoneyTotal(FaceOrderSnap.DataBean snap){

        String fee = snap.getFee();
        String deposit = snap.getOrder_price();
        String advanceAmount = snap.getAdvance_amount();
        double priceTotal = (Double.valueOf(deposit) + Double.valueOf(advanceAmount))*Double.valueOf(snap.getModel_num()) + Double.valueOf(fee);
        String value = NumberUtils.trimZeroOrDot(priceTotal);
        return value;
    }

    @Override
    public void onCommonTitleClick(View v){

        // The parent class handles the title click first, and this class closes the screen only
        // for the left title icon.
        super.onCommonTitleClick(v);
        if(v.getId() == R.id.iv_left_title){
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields through FaceOrderMerchantStep3Activity$$ViewInjector. Those
        // fields are null until this call returns.
        ButterKnife.inject(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the instances held by both popup utilities so none outlives this screen.
        FaceOrderModelPopwindowUtil.clearInstance();
        FaceOrderMerchantPopwindowUtil.clearInstance();
    }
}
