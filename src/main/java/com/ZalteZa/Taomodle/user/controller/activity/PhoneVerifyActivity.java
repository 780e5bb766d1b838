/*
 * Sends an SMS verification code to the logged-in user's mobile number, then checks the code the
 * user types before opening the pay-password screen. initData asks for a code as soon as the
 * screen opens, and the resend button asks again. A successful request starts a countdown on that
 * button. The title's right button submits the code, and an accepted code goes on to the
 * pay-password screen. The activity registers with EventBus in onCreate, unregisters in onDestroy,
 * and closes itself when a "finish" string event is posted.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.ZalteZa.Taomodle.common.util.Validator;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.CountDownButton;
import com.ZalteZa.Taomodle.user.model.RegisterUser;
import com.ZalteZa.Taomodle.user.model.SetPayPassword;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

public class PhoneVerifyActivity extends BaseActivity {

    @InjectView(R.id.phone_verify_title)
    CommonTitle phoneVerifyTitle;
    @InjectView(R.id.v_verify_line)
    View vVerifyLine;
    @InjectView(R.id.tv_phone_verify_title)
    TextView tvPhoneVerifyTitle;
    @InjectView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @InjectView(R.id.rl_phone_verify_layout)
    RelativeLayout rlPhoneVerifyLayout;
    @InjectView(R.id.et_verify_code)
    EditText etVerifyCode;
    @InjectView(R.id.tv_code_reget)
    Button tvCodeReget;
    @InjectView(R.id.rl_verity_code)
    RelativeLayout rlVerityCode;

    @Override
    protected int getLayoutId() {
        return R.layout.user_wallet_phone_verify_layout;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    public void initData() {
        // Requests a code at once, so the user does not have to press resend before the first code
        // arrives.
        getVerifyCode();
    }

    @Override
    public void initView() {
        phoneVerifyTitle.setOnCommonTitleClick(this);
        tvCodeReget.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields through the generated injector. The EventBus registration
        // here is undone in onDestroy.
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_code_reget:
                getVerifyCode();
                break;
        }
    }

    private void payVerifyCode() {
        // Sends the trimmed code text. The outcome arrives asynchronously in mHandler_pay_verify.
        SetPayPassword.payVerifyCode(etVerifyCode.getText().toString().trim(), mHandler_pay_verify);
    }

    /**
     * 获取短信验证码
     */
    private void getVerifyCode() {
        // Reads the number from the logged-in user on every call and shows it before validating,
        // so an invalid number is still displayed.
        String phoneNumber = AppContext.getInstance().getLoginUser().getMobile();
        tvPhoneNumber.setText(phoneNumber);
        if (Validator.isMobile(phoneNumber)) {
            RegisterUser.getVerifyCode(phoneNumber, "4", mHandler_verifyCode);
        } else {
            // The error is placed on the code field because the number itself is shown in a
            // non-editable TextView.
            etVerifyCode.setError("请输入正确的手机号");
            etVerifyCode.requestFocus();
        }
    }

    /**
     * 验证码倒计时
     */
    private void Timecount() {
        // Drives the countdown on the resend button itself. When it finishes, the listener makes
        // the button clickable again, and the null check covers the field being null by then.
        CountDownButton helper = new CountDownButton(tvCodeReget,
                "获取验证码", 60, 1);
        helper.setOnFinishListener(new CountDownButton.OnFinishListener() {
            @Override
            public void finish() {
                if (tvCodeReget != null) {
                    tvCodeReget.setClickable(true);
                }
            }
        });
        helper.start();
    }

    @Override
    public void onCommonTitleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
            // The right-hand title button is the submit action for the entered code.
            case R.id.tv_right_title:
                payVerifyCode();
                break;
        }
    }

    /**
     * 判断验证码是否正确
     */
    private AsyncHttpResponseHandler mHandler_pay_verify = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            String json = new String(responseBody);
            // Parses the body a second time into Result; the json string on the line above is not
            // used further.
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                // Passes the same trimmed code on, so the pay-password screen receives the code
                // the server accepted.
                UIHelper.showWalletPayPasswordSetActivity(PhoneVerifyActivity.this, etVerifyCode.getText().toString().trim());
            } else {
                AppContext.showToast(result.getMsg());
            }
            // Checked independently of OK: code -9 clears the stored login info and shows the
            // token-loss dialog.
            if (result.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                              Throwable error) {
            // The HTTP status code is appended to the message, so for example a 500 response shows
            // the message followed by 500.
            AppContext.showToast("网络出错" + statusCode);
        }

    };

    /**
     * 获取验证码
     */
    private AsyncHttpResponseHandler mHandler_verifyCode = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                // The countdown starts only after the server accepts the request. A rejected
                // request shows the server's message and leaves the button as it was.
                Timecount();
            } else {
                AppContext.showToast(result.getMsg());
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                              Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }

    };

    /**
     * EventBus calls this on the main thread for every posted String, and only the exact text
     * "finish" closes the screen.
     */
    public void onEventMainThread(String event) {
        if (null != event && event.equals("finish")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics page timing: onPageEnd here pairs with onPageStart in onResume under the same
        // page name.
        MobclickAgent.onPause(PhoneVerifyActivity.this);
        MobclickAgent.onPageEnd("PhoneVerifyActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(PhoneVerifyActivity.this);
        MobclickAgent.onPageStart("PhoneVerifyActivity");
    }
}
