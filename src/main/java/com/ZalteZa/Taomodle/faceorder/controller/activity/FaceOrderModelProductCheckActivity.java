/*
 * Shows one face order's details and the product photos the server returns for it. start packs a
 * FaceOrderSnap into the intent, and initData reads it back through getSnap, fills the header
 * views, shows a loading state and requests the order's photos from ProductShowModel. The HTTP
 * callback parses the reply and posts a message to mHandler, which either binds the photo list to
 * the list view or switches the empty layout to a network error.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.content.Context;
import android.content.Intent;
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
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderSnap;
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

public class FaceOrderModelProductCheckActivity extends BaseActivity {

    private static final String KEY_snap = "snap";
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
    private List<ResourceBean> resourceBeanPhotoList = new ArrayList<ResourceBean>();
    private List<ResourceBean> failResourceBeanList = new ArrayList<ResourceBean>();
    private List<ResourceBean> successResourceBeanList = new ArrayList<ResourceBean>();
    private String orderId;
    private String nickname;
    private String portrait_url;
    private String goods_name;
    private String order_price;
    private String photo_deadline;
    private Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity_product_check;
    }

    @Override
    public void initView() {
        checkShowTitle.setOnCommonTitleClick(this);
    }

    /**
     * Callers launch the screen here; the snap goes in under KEY_snap, the same key getSnap reads
     * with getSerializableExtra.
     */
    public static void start(Context context, FaceOrderSnap mAuthSnap) {
        Intent starter = new Intent(context, FaceOrderModelProductCheckActivity.class);
        starter.putExtra(KEY_snap, mAuthSnap);
        context.startActivity(starter);
    }

    FaceOrderSnap snap;

    /**
     * Reads the snap from the launching intent once and caches it, so the six calls in initData
     * deserialize it only the first time. The activity must be started with a snap, as start does,
     * or this returns null and initData's first getData call fails.
     */
    public FaceOrderSnap getSnap(){
        if(snap==null){
            snap = (FaceOrderSnap) FaceOrderModelProductCheckActivity.this.getIntent().getSerializableExtra(KEY_snap);
        }
        return snap;
    }


    @Override
    public void initData() {
        orderId=getSnap().getData().getOrder_uuid();
        nickname =getSnap().getData().getNickname();
        portrait_url=getSnap().getData().getPortrait_url();
        goods_name=getSnap().getData().getGoods_name();
        order_price=getSnap().getData().getOrder_price();
        photo_deadline=getSnap().getData().getPhoto_deadline();
        ImageLoader.getInstance().displayImage(portrait_url, profileHead);
        tvNickName.setText(nickname);
        tvProductName.setText(goods_name);
        tvReward.setText(order_price);
        tvProductDeadline.setText(photo_deadline);
        // The loading state stays until mHandler receives a result message and either hides it or
        // replaces it with a network error.
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        /**
         * 获取服务器端产品图片
         */
        ProductShowModel.productShow(orderId, mProductShowHandler);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is kept for the adapter and the token-loss dialog, which are built later inside
        // callbacks.
        this.mContext = this;
        ButterKnife.inject(this);
    }


    @Override
    public void onCommonTitleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    /**
     * Created with the no-argument Handler constructor while the activity is being constructed, so
     * it handles messages on that thread; the HTTP callback routes its results here instead of
     * changing views itself.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PHOTO_SHOW_SUCCESS:
                    if (errorLayout != null) {
                        errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    }
                    // A new adapter wraps the list that onSuccess just stored, because onSuccess
                    // replaces resourceBeanPhotoList with a fresh list rather than filling the old
                    // one.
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

    private AsyncHttpResponseHandler mProductShowHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            // The body is parsed twice: first as the generic Result to read the status and
            // message, then, only when OK, as ProductShowModel to get the photo list.
            Result resultObj = new Gson().fromJson(new String(bytes), Result.class);
            if (resultObj.OK()) {
                ProductShowModel result = new Gson().fromJson(new String(bytes), ProductShowModel.class);
                resourceBeanPhotoList = result.getData();
                mHandler.sendEmptyMessage(PHOTO_SHOW_SUCCESS);
            } else {
                AppContext.showToast(resultObj.getMsg());
                mHandler.sendEmptyMessage(PHOTO_SHOW_FAIL);
            }
            // token lost
            if (resultObj.getCode() == -9) {
                // This runs after the if/else whichever branch was taken, so for code -9 the
                // screen has already shown that branch's outcome before login data is cleared and
                // the dialog opens.
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            // The toast appends the HTTP status number i, and this path shows the same error view
            // as a refusal from the server.
            AppContext.showToast("网络出错" + i);
            mHandler.sendEmptyMessage(PHOTO_SHOW_FAIL);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // The page name given to onPageEnd must match the one given to onPageStart in onResume for
        // the analytics page to be paired.
        MobclickAgent.onPageEnd("ProductCheckActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ProductCheckActivity");
    }

    /**
     * Message codes for mHandler; only their being distinct matters, since handleMessage switches
     * on them.
     */
    private static final int PHOTO_SHOW_FAIL = 93;
    private static final int PHOTO_SHOW_SUCCESS = 94;
}
