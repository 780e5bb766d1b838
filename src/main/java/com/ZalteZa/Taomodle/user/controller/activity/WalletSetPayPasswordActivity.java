/*
 * Opens the wallet pay-password settings layout without an action bar and binds five of its views.
 * initData and initView are empty, and onClick reads the view id without acting on it, so no input
 * or title click is handled on this screen.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.jungly.gridpasswordview.GridPasswordView;

public class WalletSetPayPasswordActivity extends BaseActivity {
    @InjectView(R.id.set_pay_password_title)
    CommonTitle setPayPasswordTitle;
    @InjectView(R.id.set_pay_password_line)
    View setPayPasswordLine;
    @InjectView(R.id.tv_phone_verify_title)
    TextView tvPhoneVerifyTitle;
    @InjectView(R.id.rl_phone_verify_layout)
    RelativeLayout rlPhoneVerifyLayout;
    @InjectView(R.id.pswView)
    GridPasswordView pswView;

    @Override
    protected int getLayoutId() {
        // The same layout is used by WalletPayPasswordSetActivity, and it must also contain the
        // phone-verify ids, because inject throws on any missing id.
        return R.layout.user_wallet_settings_pay_password;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, once the content view is expected to be set, because
        // the lookups search that view.
        ButterKnife.inject(this);
    }
}
