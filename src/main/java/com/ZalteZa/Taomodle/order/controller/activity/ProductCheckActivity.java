/*
 * Shows the photos submitted for an order so they can be checked, under a header of order details
 * passed in by the launching intent. initData fills the header from intent extras, sets the
 * EmptyLayout to loading and asks ProductShowModel for the order's resources. mProductShowHandler
 * parses the reply and sends PHOTO_SHOW_SUCCESS or PHOTO_SHOW_FAIL to mHandler. mHandler then
 * builds a ProductShowCheckAdapter over resourceBeanPhotoList or shows the network error state.
 * The HTTP callback writes the list field and the Handler reads it, so the message must be sent
 * after the field is assigned.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.order.controller.adapter.ProductShowCheckAdapter;
import com.ZalteZa.Taomodle.order.model.ProductShowModel;
import com.ZalteZa.Taomodle.order.model.entity.ResourceBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * @description "图片验收"
 */
public class ProductCheckActivity extends BaseActivity {

    @InjectView(R.id.check_show_title)
    CommonTitle checkShowTitle;
    @InjectView(R.id.product_line)
    View productLine;
    @InjectView(R.id.profile_head)
    SimpleDraweeView profileHead;
    @InjectView(R.id.tv_nick_name)
    TextView tvNickName;
    @InjectView(R.id.tv_product_name)
    TextView tvProductName;
    @InjectView(R.id.tv_reward)
    TextView tvReward;
    @InjectView(R.id.tv_product_deadline)
    TextView tvProductDeadline;
    @InjectView(R.id.ll_product)
    LinearLayout llProduct;
    @InjectView(R.id.product_line2)
    View productLine2;
    @InjectView(R.id.lv_verify_list)
    ListView lvVerifyList;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;
    private ProductShowCheckAdapter productShowPhotoAdapter;
    private List<ResourceBean> resourceBeanPhotoList = new ArrayList<>();
    private List<ResourceBean> failResourceBeanList = new ArrayList<>();
    private List<ResourceBean> successResourceBeanList = new ArrayList<>();

    private String orderId;
    /**
     * Set to this in onCreate, right after super.onCreate. The adapter and the token-loss dialog
     * both read it.
     */
    private Context mContext;

    /**
     * Header values copied from the intent extras in initData. A missing extra leaves its field
     * null, and a null is passed on to setText or the image loader.
     */
    private String nickname, portrait_url, goods_name, order_price, photo_deadline;

    /**
     * 请求成功
     */
    private static final int PHOTO_SHOW_SUCCESS = 94;
    /**
     * 请求失败
     */
    private static final int PHOTO_SHOW_FAIL = 93;
    /**
     * A no-argument Handler binds to the looper of the thread that creates it, here the
     * activity's. The messages carry no payload: PHOTO_SHOW_SUCCESS relies on
     * resourceBeanPhotoList having been set just before the send.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PHOTO_SHOW_SUCCESS:
                    if (errorLayout != null) {
                        errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    }
                    // A new adapter is created on every success, replacing the previous one rather
                    // than updating it.
                    productShowPhotoAdapter = new ProductShowCheckAdapter(resourceBeanPhotoList, mContext);
                    lvVerifyList.setAdapter(productShowPhotoAdapter);
                    break;
                case PHOTO_SHOW_FAIL:
                    if (errorLayout != null) {
                        errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                    break;
            }
        }
    };
    /**
     * The body is parsed first as a Result and, only when that is OK, as a ProductShowModel whose
     * data becomes the photo list.
     */
    private AsyncHttpResponseHandler mProductShowHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                ProductShowModel model = new Gson().fromJson(new String(responseBody), ProductShowModel.class);
                resourceBeanPhotoList = model.getData();
                mHandler.sendEmptyMessage(PHOTO_SHOW_SUCCESS);
            } else {
                AppContext.showToast(result.getMsg());
                mHandler.sendEmptyMessage(PHOTO_SHOW_FAIL);
            }
            // Checked after either branch, so a -9 reply shows its message and error state before
            // login info is cleared and the dialog opens.
            if (result.getCode() == -9) {//TOKEN失效
                // cleanInfo,弹框
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // The status code appears in the toast, and the fail message switches the layout to
            // its network error state.
            AppContext.showToast("网络出错" + statusCode);
            mHandler.sendEmptyMessage(PHOTO_SHOW_FAIL);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity_product_check;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ButterKnife.inject(this);
    }

    @Override
    public void initView() {
        checkShowTitle.setOnCommonTitleClick(this);
    }

    @Override
    public void initData() {
        // orderId comes from the order_uuid extra and is the only value sent to the server. The
        // other extras are for display only.
        orderId = getIntent().getStringExtra("order_uuid");
        nickname = getIntent().getStringExtra("nickname");
        portrait_url = getIntent().getStringExtra("portrait_url");
        goods_name = getIntent().getStringExtra("goods_name");
        order_price = getIntent().getStringExtra("order_price");
        photo_deadline = getIntent().getStringExtra("photo_deadline");

        // The avatar URL is loaded through Universal Image Loader into the SimpleDraweeView.
        ImageLoader.getInstance().displayImage(portrait_url, profileHead);
        tvNickName.setText(nickname);
        tvProductName.setText(goods_name);
        tvReward.setText(order_price);
        tvProductDeadline.setText(photo_deadline);
        // The loading state is set before the request, so it shows until one of the two Handler
        // messages arrives.
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        ProductShowModel.productShow(orderId, mProductShowHandler);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Only the left title icon is handled, and it closes the screen.
     */
    @Override
    public void onCommonTitleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }


    /**
     * onPageEnd uses the same page name as onPageStart in onResume, so Umeng can pair them.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ProductCheckActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ProductCheckActivity");
    }
}
