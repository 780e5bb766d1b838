/*
 * Runs the first step of creating a shoot order for a merchant. Two fragments in a pager collect
 * the form, report each completed section through onTypeNumber, and push price parts into the
 * setters that refresh the total label. Once all nine section numbers are reported, the bottom bar
 * is selected and made clickable; a click rechecks the sections, then posts the shared
 * FaceOrderParams from getFaceOrder. The response handler either opens step six with the new
 * order's id and closes this screen, or just shows the server's message. A model-type fragment can
 * be placed into and removed from the fragment_add container.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.common.util.NumberUtils;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.HorizontalInnerViewPager;
import com.ZalteZa.Taomodle.faceorder.controller.adapter.ViewPagerAdapter;
import com.ZalteZa.Taomodle.faceorder.controller.fragment.FaceOrderUserTypeFragment;
import com.ZalteZa.Taomodle.faceorder.controller.fragment.MerchantStep1CameraFragment;
import com.ZalteZa.Taomodle.faceorder.controller.fragment.MerchantStep1OrderFragment;
import com.ZalteZa.Taomodle.faceorder.model.FaceOrderModel;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderParams;
import com.ZalteZa.Taomodle.faceorder.model.entity.MerchantStep1;
import com.ZalteZa.Taomodle.faceorder.model.entity.ModelType;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class FaceOrderMerchantStep1Activity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick{
    /**
     * Section numbers 1 to 9, matching TYPE_1 to TYPE_9, that have been reported as filled.
     * onTypeNumber keeps duplicates out, so the size counts distinct sections.
     */
    List<Integer> types = new ArrayList();
    //必要参数
    public static final int TYPE_1 = 1;//拍摄类型
    public static final int TYPE_2 = 2;//产品信息
    public static final int TYPE_3 = 3;//拍摄概要
    public static final int TYPE_4 = 4;//产品寄回地址
    public static final int TYPE_5 = 5;//物流方式
    public static final int TYPE_6 = 6;//抢单人群
    public static final int TYPE_7 = 7;//需要麻豆
    public static final int TYPE_8 = 8;//交片时间
    public static final int TYPE_9 = 9;//麻豆报酬

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_merchant_activity_step1;
    }

    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.viewpage_bg)
    View viewpageBg;
    @InjectView(R.id.viewpage_picture)
    TextView viewpagePicture;
    @InjectView(R.id.viewpage_order)
    TextView viewpageOrder;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;
    @InjectView(R.id.btn_submit)
    CommonBottomBar commonBottomBar;
    @InjectView(R.id.head_ll)
    View headView;
    @InjectView(R.id.fragment_add)
    LinearLayout fragmentAdd;
    @InjectView(R.id.price_total)
    TextView priceTotal;

    //价格
    double productPrice;
    double deposit;
    double advance_amount;
    double order_price;
    double model_num;
    double free;
    double total;

    public static void start(Context context) {
        Intent starter = new Intent(context, FaceOrderMerchantStep1Activity.class);
        context.startActivity(starter);

    }

    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);
        // The bar starts unselected and gets no click listener here; onTypeNumber attaches both
        // once all nine sections are in.
        commonBottomBar.setSelected(false);
        viewpagePicture.setOnClickListener(this);
        viewpageOrder.setOnClickListener(this);
    }

    @Override
    public void initData() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragments());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new HorizontalInnerViewPager.mOnPageChangeListener(this, viewpageBg, viewpagePicture, viewpageOrder));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.viewpage_picture://交片要求
                // Page 0 is the camera fragment and page 1 the order fragment, following the order
                // in which getFragments adds them.
                viewPager.setCurrentItem(0);
                break;
            case R.id.viewpage_order://产品信息
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_common_title://顶部title
            case R.id.tv_middle_title:
                FaceOrderDetailsActivity.start(this);
                break;
            case R.id.iv_left_title:
                finish();
                break;
        }
    }
    /**
     * Builds new fragment instances on each call, and the list order fixes the pager positions
     * that onClick jumps to.
     */
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        MerchantStep1CameraFragment typeFragment = MerchantStep1CameraFragment.newInstance();
        MerchantStep1OrderFragment orderFragment = MerchantStep1OrderFragment.newInstance();
        fragments.add(typeFragment);
        fragments.add(orderFragment);
        return fragments;
    }
    @Override
    public void onCommonTitleClick(View v) {
        super.onCommonTitleClick(v);
        switch (v.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
            case R.id.tv_right_title:
            case R.id.iv_right_title://历史订单
                FaceOrderHistoryActivity.start(this);
                break;
        }
    }

    public static final int TYPE_Model = 0;
    public static final int TYPE_Verify = 1;
    public static final int TYPE_buy = 2;
    FaceOrderUserTypeFragment fragment;

    /**
     * @param type 麻豆類型
     */
    public void startModelTypeFragment(final ModelType type) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The new fragment replaces whatever is in fragment_add. The field keeps it so that
        // closeModeltypeFragment can remove that same instance later.
        fragment = FaceOrderUserTypeFragment.newInstance(type);
        transaction.replace(R.id.fragment_add, fragment).commit();
    }
    public void closeModeltypeFragment(){
        // Does nothing if no model-type fragment has been opened.
        if (fragment != null){
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(fragment).commit();
        }
    }
    public void setHideHeadView(boolean isHide){
        if (isHide){
            // GONE, unlike INVISIBLE, also gives up the header's layout space.
            headView.setVisibility(View.GONE);
        }else {
            headView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCommonBottomBarClick(View v) {//下单
        // Walks sections 1 to 9 in order and stops at the first one not reported, showing its
        // message. For example, with every section except 3 and 7 reported, only the message for
        // section 3 appears and nothing is posted.
        for (int i = 1; i < 10; i++) {
            if (!types.contains(i)) {
                String error = getTypeError(i);
                if (!TextUtils.isEmpty(error)) {
                    AppContext.showToast(error);
                    return;
                }
            }
        }
        // Reached only when all nine sections are present, because getTypeError returns a
        // non-empty message for each of 1 to 9.
        postCreateFaceOrder(getFaceOrder());

    }

    /**
     * 下单的时候回掉刷新UI
     */
    AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            hideWaitDialog();
            String result = new String(bytes);
            Gson gson = new Gson();
            // The response body is parsed as JSON into MerchantStep1, and isOK decides whether to
            // go on to step six.
            MerchantStep1 textData = gson.fromJson(result, MerchantStep1.class);
            if (textData.isOK()) {
                setResult(RESULT_OK);
                FaceOrderMerchantStep6Activity.start(FaceOrderMerchantStep1Activity.this, textData.getData().getOrder_uuid());
                finish();
            }
            // The server message is shown on both outcomes, including after finish() on success.
            AppContext.showToast(textData.getMsg());
        }
        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            hideWaitDialog();
            AppContext.showToast("网络连接失败，请重试");
        }
    };
    public void postCreateFaceOrder(FaceOrderParams createFaceOrderRequest) {
        // The wait dialog is dismissed in both onSuccess and onFailure of the handler.
        showWaitDialog();
        FaceOrderModel.postCreateOrder(createFaceOrderRequest, handler);
    }

    FaceOrderParams mFaceOrder;

    public FaceOrderParams getFaceOrder() {
        if (mFaceOrder == null) {
            FaceOrderParams.newInstance();
            // Created once and then reused, so every caller fills in the same request object that
            // the bottom-bar click posts.
            mFaceOrder = FaceOrderParams.newInstance();
        }
        return mFaceOrder;
    }
    public void onTypeNumber(int index){
        if (!types.contains(index)){
            types.add(index);
        }
        // The check is for exactly 9: only when nine distinct numbers are in the list is the bar
        // enabled and its click routed to onCommonBottomBarClick.
        if (types.size() == 9){
            commonBottomBar.setSelected(true);
            commonBottomBar.setOnCommonBottomBarClick(this);
        }
    }

    /**
     * Returns the prompt for a missing section number. Any number outside 1 to 9 yields an empty
     * string, which onCommonBottomBarClick skips.
     */
    private String getTypeError(int i) {
        String msg = "";
        switch (i) {
            case 1:
                msg = "请填写拍摄类型";
                break;
            case 2:
                msg = "请填写产品信息";
                break;
            case 3:
                msg = "请填写拍摄概要";
                break;
            case 4:
                msg = "请填写产品寄回地址";
                break;
            case 5:
                msg = "请选择物流方式";
                break;
            case 6:
                msg = "请选择抢单人群";
                break;
            case 7:
                msg = "请填写需要麻豆";
                break;
            case 8:
                msg = "请选择交片时间";
                break;
            case 9:
                msg = "请填写麻豆报酬";
                break;
        }
        return msg;
    }

    //计算金额
    public void setProductPrice(double productPrice){
        // Each setter stores its part and recomputes at once, so the total label always shows the
        // latest combination.
        this.productPrice = productPrice ;
        sumTotal();
    }
    public void setDeposit(double deposit){
        this.deposit = deposit;
        sumTotal();
    }
    public void setAdvanceAmount(double advance_amount){
        this.advance_amount = advance_amount;
        sumTotal();
    }
    public void setOrderPrice(double order_price){
        this.order_price = order_price;
        sumTotal();
    }
    public void setModelNum(double model_num){
        this.model_num = model_num;
        sumTotal();
    }
    public void setFree(double free){
        this.free = free;
        sumTotal();
    }
    public void sumTotal(){
        // All parts start at 0, so until model_num is set the total is just free. For example,
        // order_price 100, advance_amount 20, model_num 3 and free 10 give (100+20)*3+10 = 370.
        total = ((order_price+advance_amount)*model_num)+free;
        // trimZeroOrDot rounds the double to cents, so 370.0 shows "370" and 59.699999999999996
        // shows "59.7".
        priceTotal.setText(NumberUtils.trimZeroOrDot(total));
    }

}
