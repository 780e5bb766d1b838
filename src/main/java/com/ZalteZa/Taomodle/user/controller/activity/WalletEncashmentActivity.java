/*
 * Shows a withdrawal form for a wallet. The bank code and available money arrive as intent extras,
 * the user types an amount, and the bottom bar sends it through EncashmentModel.withDrawApply. The
 * bottom bar's selected state follows whether the amount field holds text. On an OK reply the
 * parsed Encashment is kept, a ResultSuccess tagged "encashmentsuccess" is posted on the default
 * EventBus, and the success screen opens with the apply time and the next amount time. Server and
 * network failures appear as toasts, and a -9 code clears login info and shows a token-loss
 * dialog.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.user.model.EncashmentModel;
import com.ZalteZa.Taomodle.user.model.entity.Encashment;
import com.ZalteZa.Taomodle.user.model.entity.ResultSuccess;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

public class WalletEncashmentActivity extends BaseActivity implements
		CommonBottomBar.OnCommonBottomBarClick {

	/**
	 * Holds the data from the last OK withdrawal reply and is set only in mWithDraw_Handler.
	 */
	private Encashment encashment;

	@InjectView(R.id.wallet_settings_title)
	CommonTitle walletSettingsTitle;

	@InjectView(R.id.img_enchashment_layout)
	SimpleDraweeView imgEnchashmentLayout;

	@InjectView(R.id.tv_name)
	TextView tvName;

	@InjectView(R.id.tv_enchashment_time)
	TextView tvEnchashmentTime;

	@InjectView(R.id.rl_accusation_up)
	RelativeLayout rlAccusationUp;

	@InjectView(R.id.tv_enchashment_cash)
	TextView tvEnchashmentCash;

	@InjectView(R.id.tv_enchashment_value)
	EditText tvEnchashmentValue;

	@InjectView(R.id.ll_enchashment_content)
	RelativeLayout llEnchashmentContent;

	@InjectView(R.id.encashment_bottom_bar)
	CommonBottomBar encashmentBottomBar;

	/**
	 * Both values are read from intent extras in initData. mBankCode is shown in tvName, and
	 * mAccountMoney only feeds the amount hint.
	 */
	private String mAccountMoney,mBankCode;

	@Override
	protected boolean hasActionBar() {
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.user_wallet_enchashment_layout;
	}

	@Override
	public void initView() {
		encashmentBottomBar.setOnCommonBottomBarClick(this);

		walletSettingsTitle.setOnCommonTitleClick(this);

		tvEnchashmentValue.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Marks the bar and its middle text selected when the field has at least one
				// character. For example, typing "5" selects both, and deleting back to empty
				// deselects both.
				if (!TextUtils.isEmpty(tvEnchashmentValue.getText())
						&& tvEnchashmentValue.getText().length() > 0) {
					encashmentBottomBar.getMiddleText().setSelected(true);
					encashmentBottomBar.setSelected(true);
				} else {
					encashmentBottomBar.getMiddleText().setSelected(false);
					encashmentBottomBar.setSelected(false);
				}
			}
		});
	}

	@Override
	public void initData() {
		Intent intent = getIntent();
		mAccountMoney = intent.getStringExtra("account_money");
		mBankCode = intent.getStringExtra("bank_code");
		tvName.setText(mBankCode);
		// The resource string is used as a format pattern with the account money as its one
		// argument. The result becomes the hint shown while the amount field is empty.
		String bankMoneryString = getResources().getString(R.string.wallet_withdraw_money);
		String bankMonery = String.format(bankMoneryString,mAccountMoney);
		tvEnchashmentValue.setHint(bankMonery);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the @InjectView fields to the layout once super.onCreate has returned.
		ButterKnife.inject(this);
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

	@Override
	public void onCommonBottomBarClick(View v) {
		// Only a click whose view id is rl_common_title submits, and the amount is sent with
		// surrounding whitespace trimmed.
		if (v.getId() == R.id.rl_common_title) {
			EncashmentModel.withDrawApply(tvEnchashmentValue.getText().toString().trim(), mWithDraw_Handler);

		}
	}

	private AsyncHttpResponseHandler mWithDraw_Handler = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
							  byte[] responseBody) {
			// The body is parsed twice: first as a generic Result to read its status, then, only
			// if that is OK, as an EncashmentModel to get the data.
			Result result = new Gson()
					.fromJson(new String(responseBody), Result.class);
			if (result.OK()) {
				EncashmentModel encashmentModel = new Gson().fromJson(new String(
						responseBody), EncashmentModel.class);
				encashment = encashmentModel.getData();
				ResultSuccess resultSuccess = new ResultSuccess();
				resultSuccess.setResult("encashmentsuccess");
				EventBus.getDefault().post(resultSuccess);
				UIHelper.showEncashmentSuccessActivity(
						WalletEncashmentActivity.this,
						encashment.getApply_time(),
						encashment.getNext_amount_time());
			} else {
				AppContext.showToast(result.getMsg());
			}
			// -9: login token has expired
			if (result.getCode() == -9) {
				AppContext.getInstance().cleanLoginInfo();
				DialogHelp.getTokenLossDialog(mContext).show();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
							  Throwable error) {
			// Shows a fixed message followed by the HTTP status code.
			AppContext.showToast("网络出错" + statusCode);
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses Umeng session tracking and ends the page timer started in onResume, using the
		// class name as the page label.
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("WalletEncashmentActivity");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("WalletEncashmentActivity");
	}
}
