/*
 * Screen that links a phone number to the account whose token arrives in the launching Intent. The
 * user first requests a verification code for a valid phone number; on server success the code
 * button is disabled and a countdown starts. Submitting sends the token, phone and code; a
 * successful reply is saved as the logged-in user, and the activity returns RESULT_OK and closes.
 * Both response handlers first read the body as a generic Result to choose between success and
 * showing the server's message. onResume and onPause report the page start and end to analytics
 * under TAG.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.common.util.VerifyUtil;
import com.ZalteZa.Taomodle.extend.customize.CountDownButton;
import com.ZalteZa.Taomodle.user.model.LoginUser1;
import com.ZalteZa.Taomodle.user.model.RegisterUser;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

public class BindPhoneActivity extends BaseActivity {
	private static final String TAG = "BindPhoneActivity";
	/**
	 * Intent extra key read in initData; a launcher must put the token under this key.
	 */
	public static final String TOKEN = "token";

	@InjectView(R.id.topview_back)
	ImageView topviewBack;
	@InjectView(R.id.topview_title)
	TextView topviewTitle;
	@InjectView(R.id.btn_register)
	ImageView btnRegister;
	@InjectView(R.id.et_phone)
	EditText etPhone;

	@InjectView(R.id.iv_clear_phone)
	ImageView ivClearPhone;
	@InjectView(R.id.et_code)
	EditText etCode;
	@InjectView(R.id.iv_clear_code)
	ImageView ivClearCode;

	@InjectView(R.id.et_countDown)
	Button etCountDown;

	/**
	 * Null if the extra was absent; it is passed unchanged to bindMobile.
	 */
	private String mThirdToken;

	@Override
	protected boolean hasActionBar() {
		return false; // 去除系统标题栏
	}

	@Override
	protected int getLayoutId() {
		return R.layout.user_activity_bind_phone;
	}


	@Override
	public void initView() {
		topviewTitle.setText("绑定手机号");
	}

	@Override
	public void initData() {

		mThirdToken = getIntent().getStringExtra(TOKEN);
	}


	@Override
	@OnClick({R.id.topview_back, R.id.btn_register, R.id.et_countDown})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.topview_back:
				finish();
				break;
			case R.id.btn_register:
				handleBind();
				break;
			case R.id.et_countDown:
				getVerifyCode();
				break;
			default:
				break;
		}

	}

	private void Timecount() {
		// A new countdown is built on each successful code request; the finish listener makes the
		// button clickable again, null-checked because the activity may already be reset.
		CountDownButton countDownButton= new CountDownButton(etCountDown, "获取验证码", 60, 1);
		countDownButton.setOnFinishListener(new CountDownButton.OnFinishListener() {
			@Override
			public void finish() {
				if (etCountDown!=null){
					etCountDown.setClickable(true);
				}
			}
		});
		countDownButton.start();

	}


	/**
	 * The code is checked before the phone, so an empty code is flagged even when the phone is
	 * also invalid; bindMobile runs only when both pass, and its reply goes to mHandler_bind.
	 */
	private void handleBind() {

		final String verifyCode = etCode.getText().toString().trim();
			if(TextUtils.isEmpty(verifyCode)){
				etCode.setError("请输入验证码");
				etCode.requestFocus();
			}else {
				final String phoneNumber = etPhone.getText().toString().trim();
				if (VerifyUtil.isMobileNO(phoneNumber)) {
					RegisterUser.bindMobile(mThirdToken, phoneNumber, verifyCode, mHandler_bind);
				} else {
					etPhone.setError("请输入正确的手机号");
					etPhone.requestFocus();
				}
			}
	}


	private void getVerifyCode() {
		final String phoneNumber = etPhone.getText().toString().trim();
		if (VerifyUtil.isMobileNO(phoneNumber)) {
			// The reply goes to mHandler_verifyCode; an invalid number sends no request.
			RegisterUser.getVerifyCode(phoneNumber, "2", mHandler_verifyCode);
		} else {
			etPhone.setError("请输入正确的手机号");
			etPhone.requestFocus();
		}
	}


	//绑定请求
	private AsyncHttpResponseHandler mHandler_bind = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			String json = new String(responseBody);
			// The same JSON is parsed twice: first as Result for the status, then as LoginUser1
			// for the user data on success.
			Result result = new Gson().fromJson(json, Result.class);
			if (result.OK()) {
				LoginUser1 loginUser = new Gson().fromJson(json, LoginUser1.class);
				handleLoginUser(loginUser);
			} else {
				AppContext.showToast(result.getMsg());
			}

			// Checked separately from the OK branch: a -9 code clears the stored login info and
			// shows the token-loss dialog after the server message toast.
			if (result.getCode() == -9) {
				AppContext.getInstance().cleanLoginInfo();
				DialogHelp.getTokenLossDialog(mContext).show();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			AppContext.showToast("网络出错" + statusCode);
		}
	};

	//验证码请求
	private AsyncHttpResponseHandler mHandler_verifyCode = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			String json = new String(responseBody);
			Result result = new Gson().fromJson(json, Result.class);
			if (result.OK()) {
				// Disabled before the countdown starts so further taps cannot request another code
				// while it runs.
				etCountDown.setEnabled(false);
				Timecount();
			} else {
				AppContext.showToast(result.getMsg());
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			AppContext.showToast("网络出错" + statusCode);
		}
	};

	//保存用户数据并关闭页面
	private void handleLoginUser(LoginUser1 loginUser) {
		// RESULT_OK lets the calling screen know the binding succeeded; the user data is saved
		// before finishing.
		AppContext.getInstance().saveUserInfo(loginUser.getData());
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate; the layout's views must be present by now, or the
		// required-view lookups fail.
		ButterKnife.inject(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the onResume calls below, using TAG as the page name, so start and end are
		// reported per visit.
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd(TAG);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart(TAG);
	}


}
