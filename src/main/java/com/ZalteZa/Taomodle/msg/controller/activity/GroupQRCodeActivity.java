/*
 * Displays a group's avatar, name and QR-code image from a GroupInfo.DataEntity passed in the
 * start intent. getGroupParams reads the extra on first call and caches it. initView loads both
 * images through Picasso and sets the name text. Only the title's left button is handled, and it
 * closes the screen.
 */
package com.ZalteZa.Taomodle.msg.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.msg.model.entity.GroupInfo;
import com.squareup.picasso.Picasso;

public class GroupQRCodeActivity extends BaseActivity {
    private static final String KEY_PARAMS = "PARAMS";
    GroupInfo.DataEntity info;

    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.portrait_iv)
    ImageView portraitIv;
    @InjectView(R.id.portrait_tv)
    TextView portraitTv;
    @InjectView(R.id.qrcode_iv)
    ImageView qrcodeIv;

    public static void start(Context context, GroupInfo.DataEntity params) {
        Intent starter = new Intent(context, GroupQRCodeActivity.class);
        starter.putExtra(KEY_PARAMS, params);
        context.startActivity(starter);
    }

    public GroupInfo.DataEntity getGroupParams() {
        // Cached after the first read. If there is no extra it stays null, and the getters in
        // initView fail.
        if (info == null)
            info = (GroupInfo.DataEntity) getIntent().getSerializableExtra(KEY_PARAMS);
        return info;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_qr_code;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initView() {
        // Both images load asynchronously, so the image views stay blank until each download
        // finishes.
        Picasso.with(this).load(getGroupParams().getGroup_avatar()).into(portraitIv);
        Picasso.with(this).load(getGroupParams().getGroup_qrcode()).into(qrcodeIv);
        portraitTv.setText(getGroupParams().getGroup_name());
        commonTitle.setOnCommonTitleClick(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCommonTitleClick(View view) {
        super.onCommonTitleClick(view);
        // Clicks on any title element other than the left icon are ignored.
        switch (view.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

}
