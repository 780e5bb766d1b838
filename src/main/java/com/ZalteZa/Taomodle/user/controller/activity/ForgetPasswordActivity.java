/*
 * Two-step password recovery on a single screen. Step one takes a phone number; a successful code
 * request hides that section, shows the code and new-password section, and starts a countdown on
 * the resend button. Step two sends the saved phone, the code and the new password. Server replies
 * are parsed into Result, and a -9 code in either reply clears the stored login and shows the
 * token-loss dialog.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.common.util.VerifyUtil;
import com.ZalteZa.Taomodle.extend.customize.CountDownButton;
import com.ZalteZa.Taomodle.user.model.RegisterUser;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

public class ForgetPasswordActivity extends BaseActivity {
    @InjectView(R.id.topview_back)
    ImageView topviewBack;
    @InjectView(R.id.topview_title)
    TextView topviewTitle;
    @InjectView(R.id.top_tool)
    TextView topTool;
    @InjectView(R.id.setting)
    ImageView setting;
    @InjectView(R.id.et_gphone)
    EditText etGphone;
    @InjectView(R.id.iv_clear_phone)
    ImageView ivClearPhone;
    @InjectView(R.id.ll_first)
    LinearLayout llFirst;
    @InjectView(R.id.et_verify)
    EditText etVerify;
    @InjectView(R.id.et_countDown)
    Button etCountDown;
    @InjectView(R.id.et_repassword)
    EditText etRepassword;
    @InjectView(R.id.ll_second)
    LinearLayout llSecond;

    /**
     * Set only when a code request succeeds, so the reset uses the number the code was sent to.
     */
    private String verifyPhone;

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_forget_password;
    }

    @Override
    public void initView() {
        // All four clickable views share onClick, which routes them by id.
        topviewBack.setOnClickListener(this);
        topTool.setOnClickListener(this);
        setting.setOnClickListener(this);
        etCountDown.setOnClickListener(this);

        topviewTitle.setText("找回密码");
        topTool.setText("下一步");
        topTool.setVisibility(View.VISIBLE);
        setting.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.topview_back:
                finish();
                break;
            // The top "next" button and the resend button both call getVerifyCode; the top button
            // is hidden after the first successful request.
            case R.id.top_tool:
                getVerifyCode();
                break;
            case R.id.setting:
                resetPassword();
                break;
            case R.id.et_countDown:
                getVerifyCode();
                break;
        }
    }


    /**
     * Checks the code before the password, so only the first problem found is flagged and focused.
     */
    private void resetPassword() {
        String phoneVerify = etVerify.getText().toString().trim();
        if (TextUtils.isEmpty(phoneVerify)) {
            etVerify.setError("请输入验证码");
            etVerify.requestFocus();
        } else {
            String resetPassword = etRepassword.getText().toString().trim();
            // The length is measured after trimming: "  abc12  " becomes "abc12", which has 5
            // characters and is rejected; 6 to 16 characters pass.
            if (resetPassword.length() < 6 || resetPassword.length() > 16) {
                etRepassword.setError("请输入6-16位密码");
                etRepassword.requestFocus();
            } else {
                RegisterUser.resetPassword(verifyPhone, phoneVerify, resetPassword, mHandler_resetPassword);
            }
        }

    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        String phoneNum = etGphone.getText().toString().trim();
        if (VerifyUtil.isMobileNO(phoneNum)) {
            // Codes are requested only for numbers that pass VerifyUtil.isMobileNO; any other
            // input marks the field with an error.
            RegisterUser.getVerifyCode(phoneNum, "3", mHandler_verifyCode);
        } else {
            etGphone.setError("请输入正确的手机号");
            etGphone.requestFocus();
        }
    }

    private AsyncHttpResponseHandler mHandler_resetPassword = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            String str = new String(responseBody);
            // The body is decoded with the platform's default charset before Gson maps it to
            // Result.
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                finish();
            } else {
                AppContext.showToast(result.getMsg());
            }
            // Runs after the OK branch, so a -9 reply first shows its message, then clears the
            // login and shows the dialog.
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

    private AsyncHttpResponseHandler mHandler_verifyCode = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                //进入下一页，做验证码计时
                llFirst.setVisibility(View.GONE);
                topTool.setVisibility(View.GONE);
                setting.setVisibility(View.VISIBLE);
                // Read from the still-bound phone field, which keeps its text while hidden.
                verifyPhone = etGphone.getText().toString().trim();
                llSecond.setVisibility(View.VISIBLE);
                Timecount();
            } else {
                AppContext.showToast(result.getMsg());
            }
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
    /**
     * 验证码倒计时
     */
    private void Timecount() {
        // Disabled at once so repeated taps cannot request more codes while the countdown runs.
        etCountDown.setEnabled(false);
        CountDownButton mCdb = new CountDownButton(etCountDown, "获取验证码", 60, 1);
        mCdb.setOnFinishListener(new CountDownButton.OnFinishListener() {

            @Override
            public void finish() {
                // Called when the countdown finishes.
                etCountDown.setClickable(true);
            }
        });
        mCdb.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the injected fields are null until then.
        ButterKnife.inject(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so the analytics page time covers only while the screen is visible.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ForgetPasswordActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ForgetPasswordActivity");
    }
}
