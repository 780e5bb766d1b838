/*
 * Lets a user request an SMS code for a phone number, then either log in with that code or bind
 * the number to an account when a token was passed in. start launches the screen for a result with
 * request code 222. On a successful server reply, the returned user data is saved, RESULT_OK is
 * set and the screen closes. One text watcher on both inputs dims or brightens the code-request
 * and commit backgrounds by alpha. A countdown on the code-request view starts after each
 * successful code request.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.common.util.VerifyUtil;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.CountDownButton;
import com.ZalteZa.Taomodle.user.model.LoginUser;
import com.ZalteZa.Taomodle.user.model.LoginUser1;
import com.ZalteZa.Taomodle.user.model.RegisterUser;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class NewLoginCheckCodeActivity extends BaseActivity {
    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.code_tv)
    TextView codeTv;
    @InjectView(R.id.tel_et)
    EditText telEt;
    @InjectView(R.id.code_et)
    EditText codeEt;
    @InjectView(R.id.commit)
    TextView commit;

    /**
     * Intent extra key under which start stores the token that getToken reads back.
     */
    private static final String KEY_TOKEN = "TOKEN";
    String token;

    /**
     * Reads the intent extra only while the cached token is null or empty. The selection screen
     * passes "" for phone login, so the token stays empty on every call, and that empty value
     * selects login mode in onClick.
     */
    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = getIntent().getStringExtra(KEY_TOKEN);
        }
        return token;
    }

    /**
     * The caller must be an Activity, since the result comes back through startActivityForResult;
     * the selection screen checks 222 in onActivityResult.
     */
    public static void start(Activity context, String token) {
        Intent starter = new Intent(context, NewLoginCheckCodeActivity.class);
        starter.putExtra(KEY_TOKEN, token);
        context.startActivityForResult(starter, 222);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_login_check_code;
    }

    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);

        // Both backgrounds are cast to GradientDrawable, so the layout must give these views shape
        // drawables or this throws. Alpha 80 out of 255 is the dimmed look, and 200 is the active
        // look used elsewhere.
        GradientDrawable myGrad = (GradientDrawable) codeTv.getBackground();
        myGrad.setColor(Color.parseColor("#EB0044"));
        myGrad.setAlpha(80);

        GradientDrawable commitGrad = (GradientDrawable) commit.getBackground();
        commitGrad.setColor(Color.parseColor("#EB0044"));
        commitGrad.setAlpha(80);
        codeTv.setFocusable(true);
    }

    @Override
    public void initData() {
        // One watcher is enough for both fields because it reads both fields' current text rather
        // than the text passed in.
        mTextWatcher watcher = new mTextWatcher();
        telEt.addTextChangedListener(watcher);
        codeEt.addTextChangedListener(watcher);
    }

    @Override
    public void onCommonTitleClick(View v) {
        super.onCommonTitleClick(v);
        // Only the left title icon closes the screen; other title clicks get just the base
        // handling.
        if (v.getId() == R.id.iv_left_title) {
            finish();
        }
    }

    @OnClick({R.id.code_tv, R.id.commit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.code_tv: //获取验证码
                getVerifyCode(telEt);
                break;
            case R.id.commit://手机验证码绑定
                // With no token this is a code login: it opens the wait dialog and sends the
                // untrimmed field text unchecked. With a token, handleBind validates both fields
                // before it sends anything.
                if (TextUtils.isEmpty(getToken())) {
                    showWaitDialog();
                    LoginUser.verifyCodeLogin(telEt.getText().toString(),
                            codeEt.getText().toString(),
                            mHandler_bind);
                } else {
                    handleBind(codeEt, telEt);
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode(EditText et_phone) {
        String phone = et_phone.getText().toString().trim();
        // An invalid number gets an inline error and focus, and no request is sent.
        if (VerifyUtil.isMobileNO(phone)) {
            RegisterUser.getVerifyCode(phone, "2", mHandler_verifyCode);
        } else {
            et_phone.setError("请输入正确的手机号");
            et_phone.requestFocus();
        }
    }

    //验证码handler
    private AsyncHttpResponseHandler mHandler_verifyCode = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // The isDestroy guard keeps a late reply from touching the dialog or views of a
            // destroyed screen. An OK result dims the code-request view again and starts the
            // countdown; otherwise the server message is shown.
            if (!isDestroy) {
                hideWaitDialog();
                String info = new String(responseBody);
                Gson gson = new Gson();
                Result baseResult = gson.fromJson(new String(responseBody), Result.class);
                if (baseResult.OK()) {
                    codeTv.getBackground().setAlpha(80);
                    Timecount();
                } else {
                    AppContext.showToast(baseResult.getMsg());
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Shows a network-error toast with the HTTP status appended.
            AppContext.showToast("网络出错" + statusCode);
        }
    };

    /**
     * 手机验证码绑定
     */
    private void handleBind(EditText et_code, EditText et_phone) {
        // The code is checked first, then the phone number, and the first bad field stops the
        // method. For example, an empty code with phone "12" flags only the code field.
        String msgCode = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(msgCode)) {
            et_code.setError("请输入验证码");
            et_code.requestFocus();
            return;
        }
        String phone = et_phone.getText().toString().trim();
        if (!VerifyUtil.isMobileNO(phone)) {
            et_phone.setError("请输入正确的手机号");
            et_phone.requestFocus();
            return;
        }
        // The bind reply goes to mHandler_bind, the same handler the code-login path uses.
        RegisterUser.bindMobile(getToken(), phone, msgCode, mHandler_bind);
    }

    //手机绑定handler
    private AsyncHttpResponseHandler mHandler_bind = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // The body is parsed twice: as Result for the status and message, then as LoginUser1
            // for the user data when OK. The -9 check runs after the OK or toast branch and on its
            // own: it clears the stored login and shows the token-loss dialog.
            if (!isDestroy) {
                hideWaitDialog();
                Gson gson = new Gson();
                Result baseResult = gson.fromJson(new String(responseBody), Result.class);
                if (baseResult.OK()) {
                    LoginUser1 registerInfo = new Gson().fromJson(new String(responseBody), LoginUser1.class);
                    handleLoginUser(registerInfo);
                } else {
                    AppContext.showToast(baseResult.getMsg());
                }
                if (baseResult.getCode() == -9) { // -9 token失效
                    AppContext.getInstance().cleanLoginInfo();
                    DialogHelp.getTokenLossDialog(mContext).show();
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // The dialog is hidden only while the screen is alive, but the toast shows either way.
            if (!isDestroy) {
                hideWaitDialog();
            }
            AppContext.showToast("网络出错" + statusCode);
        }
    };
     /**
     * 手机验证码登录handler
     */
    private AsyncHttpResponseHandler handler_login = new AsyncHttpResponseHandler() {
        // Only hides the wait dialog while the screen is alive; the response body is not acted on.
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

            if (!isDestroy) {
                hideWaitDialog();
                String info = new String(responseBody);
                Log.i("", "");
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            if (!isDestroy) {
                hideWaitDialog();
            }
        }
    };


    /**
     * Saves the returned user data and returns RESULT_OK, which lets the launching screen finish
     * the login flow.
     */
    private void handleLoginUser(LoginUser1 loginInfo) {
        AppContext.getInstance().saveUserInfo(loginInfo.getData());
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * 验证码倒计时
     */
    private void Timecount() {
        // Builds a new CountDownButton over codeTv with its label and the values 60 and 1 on every
        // successful request, and starts it after the finish listener is set.
        CountDownButton cc = new CountDownButton(codeTv, "获取验证码", 60, 1);
        cc.setOnFinishListener(new CountDownButton.OnFinishListener() {
            @Override
            public void finish() {
                // On finish the active look comes back only if the screen is alive and the view
                // still has a background.
                if (!isDestroy && codeTv.getBackground() != null) {
                    codeTv.getBackground().setAlpha(200);
                }
            }
        });
        cc.start();
    }

    /**
     * All the work is in onTextChanged. Example: phone "138" with an empty code gives the
     * code-request view 200 and commit 80. An empty phone dims only the code-request view and
     * leaves commit at whatever alpha it last had.
     */
    class mTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (telEt.getText().length() > 0) {
                codeTv.getBackground().setAlpha(200);
                if (codeEt.getText().length() > 0) {
                    commit.getBackground().setAlpha(200);
                } else {
                    commit.getBackground().setAlpha(80);
                }
            } else {
                codeTv.getBackground().setAlpha(80);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
