/*
 * Lets the user bind an Alipay account, given as a phone number or email address, or replace the
 * bound one. initData reads the current account details from the launching intent. When
 * isset_account is "1" it sets the bottom bar to 更换 (replace) and locks the field; when it is "0"
 * it sets 绑定 (bind) with an empty editable field. Tapping 更换 clears and unlocks the field, and
 * tapping 绑定 validates the text and sends it through SetPayPassword.bindBank to
 * mBind_Alipay_Handler. A successful reply posts a "bindsuccess" ResultSuccess, which
 * WalletActivity uses to reload, and shows a dialog that closes this screen when tapped.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.AppManager;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.common.util.Validator;
import com.ZalteZa.Taomodle.common.util.VerifyUtil;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.user.model.SetPayPassword;
import com.ZalteZa.Taomodle.user.model.entity.ResultSuccess;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

public class WalletBindAlipayActivity extends BaseActivity implements
		CommonBottomBar.OnCommonBottomBarClick {
	@InjectView(R.id.bind_alipay_title)
	CommonTitle bindAlipayTitle;

	@InjectView(R.id.rl_bind_alipay_layout)
	RelativeLayout rlBindAlipayLayout;

	@InjectView(R.id.et_alipay_accout)
	EditText etAlipayAccout;

	@InjectView(R.id.rl_bind_alipay_value)
	RelativeLayout rlBindAlipayValue;

	@InjectView(R.id.bind_alipay_bottom_bar)
	CommonBottomBar bindAlipayBottomBar;

	/**
	 * These fields are filled once in initData from the launching intent's extras.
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
		return R.layout.user_wallet_bind_alipay_layout;
	}

	@Override
	public void initView() {
		bindAlipayTitle.setOnCommonTitleClick(this);
		bindAlipayBottomBar.setOnCommonBottomBarClick(this);
		etAlipayAccout.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!TextUtils.isEmpty(etAlipayAccout.getText().toString()
						.trim()) && etAlipayAccout.getText().length() > 0) {
					bindAlipayBottomBar.getMiddleText().setSelected(true);
					bindAlipayBottomBar.setSelected(true);
				} else {
					bindAlipayBottomBar.getMiddleText().setSelected(false);
					bindAlipayBottomBar.setSelected(false);
				}
			}
		});

	}

	@Override
	public void initData() {
		Intent intent = getIntent();
		mIsSetAccount = intent.getStringExtra("isset_account");
		mBankName = intent.getStringExtra("bank_name");
		mBankCode = intent.getStringExtra("bank_code");
		mType = intent.getStringExtra("type");
		// The label set here doubles as state, because onCommonBottomBarClick compares the text
		// with 更换 to choose between unlocking the field and submitting.
		if (mIsSetAccount.equals("1")) {
			bindAlipayBottomBar.getMiddleText().setText("更换");
			bindAlipayBottomBar.getMiddleText().setSelected(true);
			bindAlipayBottomBar.setSelected(true);
			// 支付宝账户
			etAlipayAccout.setText(mBankCode);
			// 不可编辑
			etAlipayAccout.setEnabled(false);
		} else if (mIsSetAccount.equals("0")) {
			// Clearing the text also fires the watcher, so the bar stays unselected until the user
			// types.
			etAlipayAccout.setText("");
			bindAlipayBottomBar.getMiddleText().setText("绑定");
			bindAlipayBottomBar.getMiddleText().setSelected(false);
			bindAlipayBottomBar.setSelected(false);
			// 输入框可编辑
			etAlipayAccout.setEnabled(true);
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.inject(this);
	}

	@Override
	public void onCommonTitleClick(View v) {

		switch (v.getId()) {
		case R.id.iv_left_title:
			finish();
			break;
		}

	}

	@Override
	public void onCommonBottomBarClick(View v) {
		// Only clicks reported with the rl_common_title id are handled; clicks carrying any other
		// id are ignored.
		if (v.getId() == R.id.rl_common_title) {
			if (bindAlipayBottomBar.getMiddleText().getText().equals("更换")) {
				etAlipayAccout.setText("");
				bindAlipayBottomBar.getMiddleText().setText("绑定");
				bindAlipayBottomBar.getMiddleText().setSelected(false);
				bindAlipayBottomBar.setSelected(false);
				// 输入框可编辑
				etAlipayAccout.setEnabled(true);

			} else {
				// The trimmed text is accepted if either check passes, for example a phone number
				// or an address like name@host. Rejected input shows a format toast and sends no
				// request.
				if (!VerifyUtil.isMobileNO(etAlipayAccout.getText().toString()
						.trim())
						&& !Validator.isEmail(etAlipayAccout.getText()
								.toString().trim())) {
					AppContext.showToast("手机号或者邮箱格式不正确！");
					return;
				}

				// This sends the bank name 支付宝 (Alipay), the trimmed account and "1". The reply
				// arrives asynchronously in mBind_Alipay_Handler.
				SetPayPassword.bindBank("支付宝", etAlipayAccout.getText()
						.toString().trim(), "1", mBind_Alipay_Handler);

			}

		}

	}

	private AsyncHttpResponseHandler mBind_Alipay_Handler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {

			Gson gson = new Gson();
			Result resultResponse = gson.fromJson(new String(responseBody),
					Result.class);
			if (resultResponse.OK()) {
				// The event is posted before the dialog appears, so a registered WalletActivity
				// reloads while this screen is still open. The event carries the trimmed account
				// text.
				EventBus.getDefault().post(new ResultSuccess("bindsuccess",etAlipayAccout.getText().toString().trim()));

				final Dialog dialog = new Dialog(WalletBindAlipayActivity.this,
						R.style.Translucent_NoTitle);
				dialog.setContentView(R.layout.user_wallet_bind_dialog_success);
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
				View rl_rootview = dialog.findViewById(R.id.rl_rootview);
				rl_rootview.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
						// Only a tap on rl_rootview finishes the bind screen. Cancelling with back
						// or an outside touch closes the dialog but leaves the screen open.
						AppManager.getActivity(WalletBindAlipayActivity.class).finish();
					}
				});

			} else {
				AppContext.showToast(resultResponse.getMsg());
			}

			// As in WalletActivity, a code of -9 clears login data and shows the token-loss
			// dialog, whichever branch ran above.
			if (resultResponse.getCode() == -9) {

				AppContext.getInstance().cleanLoginInfo();
				DialogHelp.getTokenLossDialog(mContext).show();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			// On failure the field and button keep their state, so the user can tap again.
			AppContext.showToast("网络出错" + statusCode);

		}
	};
	
	
	@Override
	protected void onPause() {
		super.onPause();
		// This pairs with onResume so the analytics page timing covers only the time this screen
		// is in the foreground.
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("WalletBindAlipayActivity");
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("WalletBindAlipayActivity");
	}
}
