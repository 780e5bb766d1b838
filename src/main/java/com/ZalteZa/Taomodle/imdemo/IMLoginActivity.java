/*
 * Login screen that reads a user name and password, sends them with IMApi.loginToken and handles
 * the reply in mHandler. initData gives IMApiHttpClient a new AsyncHttpClient, and a click on the
 * button goes through onClick to Login. On success the body is read as a Result for its status.
 * When that status is OK, the body is read again as a LoginUser, its data is saved and the screen
 * closes.
 */
package com.ZalteZa.Taomodle.imdemo;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.user.model.LoginUser;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class IMLoginActivity extends BaseActivity {

    @InjectView(R.id.et_name)
    AppCompatEditText etName;
    @InjectView(R.id.et_psw)
    AppCompatEditText etPsw;
    @InjectView(R.id.btn_login)
    Button btnLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.im_activity_login;
    }

    @Override
    public void initView() {
        // The activity is its own click listener, and onClick picks the action by view id.
        btnLogin.setOnClickListener(this);
    }

    @Override
    public void initData() {
        AsyncHttpClient client = new AsyncHttpClient();
        IMApiHttpClient.setHttpClient(client);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                Login();
                break;
        }
    }

    private void Login() {
        String userName = etName.getEditableText().toString();
        String passWord = etPsw.getEditableText().toString();
        // Both values are sent exactly as typed, with no trimming and no check for empty input.
        IMApi.loginToken(userName, passWord, mHandler);
    }

    private AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // The bytes are turned into text with the platform's default charset.
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                LoginUser user = new Gson().fromJson(new String(responseBody), LoginUser.class);
                // 保存登录信息并用返回的 ry_token 连接 IM
                AppContext.getInstance().saveUserInfo(user.getData());
                finish();
            } else {
                AppContext.showToast(result.getMsg());
            }
            // This check sits outside the OK branch. A -9 reply therefore first shows its message
            // as a toast, then clears the stored login info and opens the token-loss dialog.
            if (result.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                              Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };

}
