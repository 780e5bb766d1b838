/*
 * Shows a share card built from Intent extras: an icon and a background image loaded by URI, a
 * title and a content line, and a QR code for a target URL drawn inside a thin gray frame.
 * ButterKnife.inject in onCreate fills the annotated view fields, and initView and initData then
 * use them. Taps on the common title go to onCommonTitleClick, which closes the screen when the
 * back icon is pressed. onResume and onPause report the start and end of this page to Umeng
 * analytics.
 */
package com.ZalteZa.Taomodle.cms.controller.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.common.util.EncodingHandler;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

public class ShareActivity extends BaseActivity {


    @InjectView(R.id.wallet_settings_title)
    CommonTitle walletSettingsTitle;
    @InjectView(R.id.iv_qr)
    ImageView ivQr;
    @InjectView(R.id.avatar_img)
    SimpleDraweeView avatarImg;
    @InjectView(R.id.tv_model_name)
    TextView tvModelName;
    @InjectView(R.id.tv_where)
    TextView tvWhere;
    @InjectView(R.id.iv_background)
    SimpleDraweeView ivBackground;

    /**
     * Copied from the launching Intent in initData and only read there.
     */
    private String iconUrl,title,content,targetURL;

    private String backGroundUrl;

    @Override
    protected void onDestroy()
    {

        super.onDestroy();


    }


    @Override
    protected int getLayoutId() {
        return R.layout.cms_share_qr_layout;
    }

    @Override
    public void initView() {
        walletSettingsTitle.setOnCommonTitleClick(ShareActivity.this);


    }

    /**
     * The texts and images are set before the QR step. Any exception thrown while encoding or
     * framing the QR code is caught and printed, so the rest of the card still shows and ivQr
     * keeps whatever it held before.
     */
    @Override
    public void initData() {
        iconUrl =  this.getIntent().getStringExtra("iconUrl");
        title =  this.getIntent().getStringExtra("title");
        content =  this.getIntent().getStringExtra("content");
        targetURL = this.getIntent().getStringExtra("targetURL");
        backGroundUrl =  this.getIntent().getStringExtra("backGroundUrl");


        avatarImg.setImageURI(Uri.parse(iconUrl));
        tvModelName.setText(title);
        tvWhere.setText(content);
        ivBackground.setImageURI(Uri.parse(backGroundUrl));

        try {
            Log.i("1234", "initData: 二维码链接"+targetURL);
            // The target URL is encoded with 150 passed as the size. The method name says the
            // white border is removed, but its code is not shown here.
            Bitmap bitmap = EncodingHandler.createQRCodeDeleteWhite(targetURL, 150);
            Bitmap mBitmap = drawRecfQrBItmap(bitmap);
            ivQr.setImageBitmap(mBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Places the QR code on a new transparent 160x160 canvas. A gray stroke rectangle runs from 15
     * to 145 on both axes, which leaves a 15 px margin on every side. The QR bitmap is drawn
     * unscaled with its top-left corner at (30,30).
     */
    private Bitmap drawRecfQrBItmap(Bitmap mQRCodeBitmap) {
        Bitmap mBitmap = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Float.parseFloat("0.1"));
        paint.setColor(Color.GRAY);
        canvas.drawRect(new RectF(15, 15, 145, 145), paint);                                                   // 自定义边框
        paint.setColor(Color.WHITE);
        canvas.drawBitmap(mQRCodeBitmap, 30, 30, null);                                           // 二维码
        return mBitmap;
    }

    @Override
    public void onClick(View v) {
    }



    @Override
    public void onCommonTitleClick(View v) {
        // Only the back icon is handled. Clicks on any other title id fall through and do nothing.
        switch (v.getId()) {
            case R.id.iv_left_title: //返回键
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this call binds the fields through ShareActivity$$ViewInjector, they are null.
        ButterKnife.inject(this);

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Both calls use the same page name as onResume, so each analytics page start is matched
        // by an end.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ShareActivity");
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ShareActivity");
    }
}
