/*
 * Shows the details of one child order, passed in through the intent, and lets the merchant
 * confirm it. initView fills in the avatar, nickname, shop transaction id and a grade badge from
 * the order held by getSnap. Tapping the bottom bar posts the order's uuid with "1" through
 * FaceOrderModel.postFaceVerifyTransId. A successful reply sets RESULT_OK and closes the screen,
 * and the list screen passes that result on to its own caller.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.faceorder.model.FaceOrderModel;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceChildOrderList;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

public class FaceOrderMerchantUncomfirmedDetailsActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {

    /**
     * Intent extra key for the order: start writes it and getSnap reads it back.
     */
    private final static String KEY_SNAP = "SNAP";

    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.btn_submit)
    CommonBottomBar btnSubmit;
    @InjectView(R.id.ll1)
    LinearLayout ll1;
    @InjectView(R.id.portrait_iv)
    CircleImageView portraitIv;
    @InjectView(R.id.title_tv)
    TextView titleTv;
    @InjectView(R.id.model_type_iv)
    ImageView modelTypeiv;
    @InjectView(R.id.model_type_tv)
    TextView modelTypeTv;
    @InjectView(R.id.orderid)
    TextView orderid;

    FaceChildOrderList.DataBean snap;

    /**
     * The order travels as a Serializable extra, and request code 11 routes the result to the
     * caller's onActivityResult.
     */
    public static void start(Activity context, FaceChildOrderList.DataBean order) {
        Intent starter = new Intent(context, FaceOrderMerchantUncomfirmedDetailsActivity.class);
        starter.putExtra(KEY_SNAP, order);
        context.startActivityForResult(starter, 11);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_merchant_activity_uncomfirmed_detials;
    }

    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);
        btnSubmit.setSelected(true);
        btnSubmit.setOnCommonBottomBarClick(this);
        // getSnap caches the order after its first read, so these repeated calls read the intent
        // only once.
        Picasso.with(this).load(getSnap().getAvatar_url()).into(portraitIv);
        titleTv.setText(getSnap().getNickname());
        orderid.setText(getSnap().getShop_trans_id());
        // Each recognized grade overwrites the badge, so the last "1", "2" or "3" in the list
        // wins. Other values are skipped, and an empty list keeps the layout's defaults. Grade "3"
        // sets only the background and text, so the image keeps whatever the layout or an earlier
        // grade set.
        for (String type : getSnap().getGrade()) {
            if (type.equals("1")) {
                modelTypeiv.setImageResource(R.drawable.face_order_model_type_1);
                modelTypeiv.setBackgroundResource(R.drawable.face_order_model_type_bg2);
                modelTypeTv.setTextColor(Color.parseColor("#ff9f00"));
                modelTypeTv.setText("新人麻豆");
            } else if (type.equals("2")) {
                modelTypeiv.setImageResource(R.drawable.face_order_model_type2);
                modelTypeiv.setBackgroundResource(R.drawable.face_order_model_type_bg1);
                modelTypeTv.setTextColor(Color.parseColor("#ff10a7"));
                modelTypeTv.setText("红人麻豆");
            } else if (type.equals("3")) {
                modelTypeiv.setBackgroundResource(R.drawable.cms_star_big);
                modelTypeTv.setTextColor(Color.parseColor("#9013fe"));
                modelTypeTv.setText("明星麻豆");
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCommonTitleClick(View view) {
        super.onCommonTitleClick(view);
        switch (view.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    /**
     * With no extra, snap stays null and the intent is read again on the next call.
     */
    public FaceChildOrderList.DataBean getSnap() {
        if (snap == null)
            snap = (FaceChildOrderList.DataBean) getIntent().getSerializableExtra(KEY_SNAP);
        return snap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields through this class's ViewInjector.
        ButterKnife.inject(this);
    }

    @Override
    public void onCommonBottomBarClick(View view) {
        // The wait dialog stays shown until handler receives either reply.
        showWaitDialog();
        FaceOrderModel.postFaceVerifyTransId(getSnap().getOrder_uuid(), "1", handler);
    }

    AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
        public void onSuccess(int code, Header[] headers, byte[] bytes) {
            if (!isDestroy) {
                hideWaitDialog();
                Result result = Result.newInstance(bytes);
                // Only a successful result closes the screen with RESULT_OK; otherwise it stays
                // open for another try. The server message is toasted in both cases, even after
                // finish.
                if (result.OK()) {
                    setResult(RESULT_OK);
                    finish();
                }
                AppContext.showToast(result.getMsg());
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            if (!isDestroy) {
                hideWaitDialog();
                // A network failure leaves the screen open, so the merchant can tap the bottom bar
                // again.
                AppContext.showToast("网络出错，请重试");
            }
        }
    };
}
