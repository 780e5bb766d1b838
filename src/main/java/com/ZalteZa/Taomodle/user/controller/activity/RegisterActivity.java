/*
 * Registers a new account from a phone number, SMS verification code and password. The countdown
 * button requests a code through RegisterUser.getVerifyCode, and when the server's Result is OK it
 * starts a CountDownButton on that button. The register button validates the three inputs and
 * calls RegisterUser.register. Both requests answer through AsyncHttpResponseHandler fields that
 * parse the body with Gson into Result and either act or toast the server message.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.common.util.VerifyUtil;
import com.ZalteZa.Taomodle.extend.customize.CountDownButton;
import com.ZalteZa.Taomodle.user.model.RegisterUser;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {
    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_register;
    }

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

    /**
     * All listeners point at this activity, so any new clickable view needs both a registration
     * here and a case in onClick.
     */
    @Override
    public void initView() {
        topviewBack.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        etCountDown.setOnClickListener(this);
        ivClearPhone.setOnClickListener(this);
        ivClearPassword.setOnClickListener(this);

        topviewTitle.setText("注册");
        topviewBack.setVisibility(View.VISIBLE);
        btnRegister.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.topview_back:
                finish();
                break;
            case R.id.btn_register:
                handleRegister();
                break;
            case R.id.btn_login:
                UIHelper.showNewLoginSelectActivity(this);
                break;
            // Requesting a code checks only the phone number; code and password are not looked at.
            case R.id.et_countDown:

                getVerifyCode();
                break;
            case R.id.iv_clear_phone:
                etPhone.getText().clear();
                etPhone.requestFocus();
                break;
            case R.id.iv_clear_password:
                etPassword.getText().clear();
                etPassword.requestFocus();
                break;

        }
    }

    private AsyncHttpResponseHandler mHandler_verifyCode = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // The body is decoded with the platform default charset before Gson parses it into
            // Result.
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            // The countdown starts only when the server accepts the request; otherwise the
            // server's message is shown and the button is left as it was.
            if (result.OK()) {
                Timecount();
            } else {
                AppContext.showToast(result.getMsg());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Shows a network error text with the status code appended; for example, a 500 reply
            // ends in 500.
            AppContext.showToast("网络出错" + statusCode);
        }

    };


    /** 注册 */
    private void handleRegister() {


        // Checks run in the order code, phone, password and stop at the first failure, setting an
        // inline error and focus on that field. For example, an empty code with a bad phone number
        // reports only the code.
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            etCode.setError("请输入验证码");
            etCode.requestFocus();
            return;
        }
        final String number = etPhone.getText().toString().trim();
        if (!VerifyUtil.isMobileNO(number)) {
            etPhone.setError("请输入正确的手机号");
            etPhone.requestFocus();
            return;
        }

        String password = etPassword.getText().toString().trim();
        // Length is measured after trimming, so "  abc12  " counts as 5 characters and is
        // rejected; lengths 6 through 16 inclusive pass.
        if (password.length() < 6 || password.length() > 16) {
            etPassword.setError("请输入6-16位密码");
            etPassword.requestFocus();
            return;
        }

        // The trimmed values are sent, and the reply arrives in mHandler_register.
        RegisterUser.register(number, code, password,mHandler_register);

    }


    private AsyncHttpResponseHandler mHandler_register = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                // On success the screen only closes, with no result set and no login performed
                // here.
                finish();
            } else {
                AppContext.showToast(result.getMsg());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }

    };

    /**
     * Builds a new CountDownButton on each accepted code request, with the button label as its
     * text; its finish listener makes the button clickable again.
     */
    private void Timecount() {

        CountDownButton helper = new CountDownButton(etCountDown, "获取验证码", 60, 1);
        helper.setOnFinishListener(new CountDownButton.OnFinishListener() {
            @Override
            public void finish() {
                etCountDown.setClickable(true);
            }
        });
        helper.start();

    }

    private void getVerifyCode() {
        String phone = etPhone.getText().toString().trim();
        // Only a number accepted by VerifyUtil.isMobileNO is sent; otherwise the phone field shows
        // an inline error and takes focus.
        if (VerifyUtil.isMobileNO(phone)) {
            RegisterUser.getVerifyCode(phone, "1", mHandler_verifyCode);
        } else {
            etPhone.setError("请输入正确的手机号");
            etPhone.requestFocus();
        }
    }

    private static final String TAG = "RegisterActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.inject(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // TAG names this page in Umeng statistics, and onPageEnd here pairs with onPageStart in
        // onResume.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }
}
