/*
 * Signs a user in with a username and password on a screen that reuses the registration layout,
 * with the code row and the has-account row hidden. A tap on btn_register runs handleLogin, which
 * checks input through prepareForLogin and then hands the trimmed fields and mHandler to
 * LoginUser1.loginLaoA. mHandler reads the reply twice with Gson: first as a Result for its
 * message and status, then, on success, as LoginUser1. handleLoginUser stores the token cookie and
 * the user info, closes screens and opens MainActivity; when validmobile is "0", BindPhoneActivity
 * is started as well.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.AppManager;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.ZalteZa.Taomodle.index.controller.MainActivity;
import com.ZalteZa.Taomodle.user.model.LoginUser;
import com.ZalteZa.Taomodle.user.model.LoginUser1;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class LoginLaoaActivity extends BaseActivity
{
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
	@InjectView(R.id.ll_code)
	LinearLayout llCode;
	@InjectView(R.id.et_password)
	EditText etPassword;
	@InjectView(R.id.iv_clear_password)
	ImageView ivClearPassword;
	@InjectView(R.id.tv_has_account)
	TextView tvHasAccount;
	@InjectView(R.id.btn_login)
	TextView btnLogin;
	@InjectView(R.id.has_account_rl)
	RelativeLayout hasAccountRl;

	@Override
	protected boolean hasActionBar()
	{
		return false;
	}

	@Override
	protected int getLayoutId()
	{
		// The layout is shared with registration, so initView hides the parts that login does not
		// use.
		return R.layout.user_activity_register;
	}

	@Override
	public void initView()
	{
		topviewBack.setOnClickListener(this);
		topviewTitle.setText("老A账号登录");
		// btn_register is the control that submits the login; btnLogin is bound but gets no
		// listener here.
		btnRegister.setOnClickListener(this);
		llCode.setVisibility(View.GONE);
		hasAccountRl.setVisibility(View.GONE);
	}

	@Override
	public void initData()
	{

	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.topview_back:
				finish();
				break;
			case R.id.btn_register:
				handleLogin();
				break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ButterKnife.inject(this);
	}

	private String mUsename;
	private String mPassword;

	private void handleLogin()
	{
		// prepareForLogin returns true to block, so the request goes out only when every check
		// passes.
		if (!prepareForLogin())
		{
			// Trimming happens after the length check, so a name of two spaces passes the check
			// and is sent as an empty string.
			mUsename = etPhone.getText().toString().trim();
			mPassword = etPassword.getText().toString().trim();
			LoginUser1.loginLaoA(mUsename, mPassword, mHandler);
		}
	}

	// Returns true when the login must not go ahead
	private boolean prepareForLogin()
	{
		// The checks run in order (network, username, password), and only the first failure is
		// reported.
		if (!TDevice.hasInternet())
		{
			AppContext.showToastShort(R.string.tip_network_error);
			return true;
		}
		if (etPhone.length() == 0)
		{
			etPhone.setError("请输入用户名");
			etPhone.requestFocus();
			return true;
		}
		else if(etPassword.length() == 0)
		{
			etPassword.setError("请输入密码");
			etPassword.requestFocus();
			return true;
		}
		return false;
	}
	private AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
		{
			// The body is decoded with the platform default charset before Gson parses it.
			Result res = new Gson().fromJson(new String(responseBody), Result.class);

			// The server message is shown whether or not the result is OK.
			AppContext.showToast(res.getMsg());

			if (res.OK())
			{
				LoginUser1 user = new Gson().fromJson(new String(responseBody), LoginUser1.class);
				handleLoginUser(user);
				// Comparing from the constant side keeps a null validmobile from throwing.
				if ("0".equals(user.getData().getValidmobile())) {
					Intent intent = new Intent(LoginLaoaActivity.this, BindPhoneActivity.class);
					// This start is requested after handleLoginUser has already started
					// MainActivity, so BindPhoneActivity opens on top of it with the third-party
					// token.
					intent.putExtra("token",user.getData().getThird_token());
					startActivity(intent);
				}
			}
			else
			{
				// A rejected login clears any stored login info.
				AppContext.getInstance().cleanLoginInfo();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
		{
			AppContext.showToast("网络出错"+statusCode);
		}
	};

	private void handleLoginUser(LoginUser1 user)
	{
		// The cookie is set before the user info is saved and before navigation, so later requests
		// carry ymd_token.
		ApiHttpClient.setCookie(user.getData().getYmd_token());
		AppContext.getInstance().saveUserInfo(user.getData());
		finish();
		// This activity finishes itself first, then AppManager is asked to close the rest before a
		// fresh MainActivity starts.
		AppManager.getAppManager().finishAllActivity();
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}
}
