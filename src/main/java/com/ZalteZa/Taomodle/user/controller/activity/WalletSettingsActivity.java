/*
 * Wallet settings screen with two rows: one opens phone verification, and the other opens the bind
 * screen with account details taken from the starting intent. initData reads four string extras
 * and shows the bank code only when isset_account is "1". The activity is registered with EventBus
 * between onCreate and onDestroy. While registered, a ResultSuccess with result "bindsuccess"
 * replaces both the stored bank code and the shown value. onResume and onPause report page start
 * and end to MobclickAgent under the same page name.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.user.model.entity.ResultSuccess;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class WalletSettingsActivity extends BaseActivity {
    @InjectView(R.id.rl_pay_settings)
    RelativeLayout rlPaySettings;
    @InjectView(R.id.rl_bind_payment)
    RelativeLayout rlBindPayment;
    @InjectView(R.id.wallet_settings_title)
    CommonTitle walletSettingsTitle;
    @InjectView(R.id.tv_pay_settings)
    TextView tvPaySettings;
    @InjectView(R.id.tv_bind_payment)
    TextView tvBindPayment;
    @InjectView(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    @InjectView(R.id.tv_alipay_value)
    TextView tvAlipayValue;
    /**
     * These hold the launching intent's extras and are passed unchanged to the bind screen, except
     * mBankCode, which a bind event can replace.
     */
    private String mIsSetAccount;
    private String mBankName;
    private String mBankCode;
    private String mType;

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_wallet_settings_layout;
    }

    @Override
    public void initView() {
        // The activity itself listens for clicks on both rows and on the title bar; those clicks
        // arrive in onClick and onCommonTitleClick.
        rlPaySettings.setOnClickListener(this);
        rlBindPayment.setOnClickListener(this);
        walletSettingsTitle.setOnCommonTitleClick(this);
    }

    @Override
    public void initData() {
        Intent wallet_settings = getIntent();
        mIsSetAccount = wallet_settings.getStringExtra("isset_account");
        mBankName = wallet_settings.getStringExtra("bank_name");
        mBankCode = wallet_settings.getStringExtra("bank_code");
        mType = wallet_settings.getStringExtra("type");
        // equals is called directly on the extra, so the intent is expected to carry
        // isset_account. Only the exact string "1" shows the bank code; any other value leaves the
        // text empty.
        if (mIsSetAccount.equals("1")) {
            tvAlipayValue.setText(mBankCode);
        } else {
            tvAlipayValue.setText("");
        }
    }


    @Override public void onClick(View v) {
        switch (v.getId()) {
            // Both this id and iv_left_title in onCommonTitleClick finish the screen.
            case R.id.topview_back:
                this.finish();
                break;
            case R.id.rl_pay_settings:
                UIHelper.showPhoneVerifyActivity(WalletSettingsActivity.this);
                break;
            case R.id.rl_bind_payment:
                // This passes the current mBankCode, so after a bind event the updated code is
                // what the next bind screen receives.
                UIHelper.showBindAlipayActivity(WalletSettingsActivity.this, mIsSetAccount, mBankName, mBankCode, mType);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.inject fills the @InjectView fields through
        // WalletSettingsActivity$$ViewInjector. Registering with EventBus next lets
        // onEventMainThread receive ResultSuccess posts.
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it, EventBus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCommonTitleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_title:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * EventBus calls this on the main thread for each posted ResultSuccess while the activity is
     * registered, so the TextView can be updated directly. Any result other than "bindsuccess" is
     * ignored.
     */
    @SuppressWarnings("unused") public void onEventMainThread(ResultSuccess event) {
        if (event != null) {
            if (event.getResult().equals("bindsuccess")) {
                mBankCode = event.getBank_code();
                tvAlipayValue.setText(event.getBank_code());
            }
        }
    }

    @Override protected void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart so the start and end are paired.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("WalletSettingsActivity");
    }

    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("WalletSettingsActivity");
    }
}
