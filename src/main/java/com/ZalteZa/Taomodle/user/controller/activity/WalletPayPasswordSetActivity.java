/*
 * Sets the wallet payment password in two entry steps, then sends it to the server with the
 * verification code from the Intent. Finishing the first grid swaps its container for the second.
 * When the second entry matches, SetPayPassword sends the request and mHandler_set_pay_password
 * handles the reply. On success the cached login user is marked as having a pay password and a
 * dialog is shown; tapping it posts "finish" on EventBus, which onEventMainThread turns into
 * finish(). On a server rejection both grids are cleared and the first step is shown again.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.user.model.SetPayPassword;
import com.ZalteZa.Taomodle.user.model.entity.User1;
import com.google.gson.Gson;
import com.jungly.gridpasswordview.GridPasswordView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

public class WalletPayPasswordSetActivity extends BaseActivity {
    /**
     * Intent extra key under which the caller passes the verification code that initData reads.
     */
    public static String VERIFY_CODE = "verify_code";
    @InjectView(R.id.set_pay_password_title)
    CommonTitle setPayPasswordTitle;
    @InjectView(R.id.set_pay_password_line)
    View setPayPasswordLine;
    @InjectView(R.id.tv_set_pay_password_title)
    TextView tvSetPayPasswordTitle;
    @InjectView(R.id.pswView)
    GridPasswordView pswView;
    @InjectView(R.id.rl_set_pay_password_layout)
    RelativeLayout rlSetPayPasswordLayout;
    @InjectView(R.id.tv_verify_pay_password_title)
    TextView tvVerifyPayPasswordTitle;
    @InjectView(R.id.pswView_again)
    GridPasswordView pswViewAgain;
    @InjectView(R.id.rl_verify_pay_password_layout)
    RelativeLayout rlVerifyPayPasswordLayout;
    /**
     * Stays null when the launching Intent has no VERIFY_CODE extra, and is then sent as null.
     */
    private String verifyCode;
    private String firstPassword;
    private String sencondPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.user_wallet_settings_pay_password;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    public void initData() {
        verifyCode = getIntent().getStringExtra(VERIFY_CODE);
    }

    @Override
    public void initView() {
        setPayPasswordTitle.setOnCommonTitleClick(this);
        pswView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            // The grid calls this once every cell is filled. The first entry is kept, and its
            // container is swapped for the confirmation one so the user types the password again.
            @Override
            public void onInputFinish(String psw) {
                firstPassword = psw;
                rlSetPayPasswordLayout.setVisibility(View.GONE);
                rlVerifyPayPasswordLayout.setVisibility(View.VISIBLE);
                tvSetPayPasswordTitle.setText("请重新输入6位数字支付密码");
            }
        });
        pswViewAgain.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                sencondPassword = psw;
                if (!psw.equals(firstPassword)) {
                    AppContext.showToast("两次密码不一致");
                    return;
                }
                //请求设置支付密码
                SetPayPassword.setPayPassword(verifyCode, sencondPassword, mHandler_set_pay_password);

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        // Registration lets EventBus deliver String events to onEventMainThread; it is undone in
        // onDestroy so the bus does not keep a reference to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {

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
     * EventBus calls this on the main thread for every String posted to the default bus, and only
     * the exact text "finish" closes the screen. That is how the success dialog's tap ends this
     * activity.
     */
    public void onEventMainThread(String event) {
        if (event != null && event.equals("finish")) {
            finish();
        }
    }

    private AsyncHttpResponseHandler mHandler_set_pay_password = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // The body is decoded with the platform default charset before Gson maps it onto
            // Result.
            String string = new String(responseBody);
            Gson gson = new Gson();
            Result result = gson.fromJson(string, Result.class);
            if (result.OK()) {
                User1 loginUser = AppContext.getInstance().getLoginUser();
                // Updates the cached user and saves it through updateUserInfo, so other screens
                // see that a pay password now exists without logging in again.
                loginUser.setIspaypassword("1");
                AppContext.getInstance().updateUserInfo(loginUser);
                final Dialog dialog = new Dialog(WalletPayPasswordSetActivity.this, R.style.Translucent_NoTitle);
                dialog.setContentView(R.layout.user_reset_password_success__dialog);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                dialog.findViewById(R.id.rl_rootview).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The dialog does not finish the activity itself; it posts "finish" so
                        // that onEventMainThread does it.
                        EventBus.getDefault().post("finish");

                    }
                });
            } else {
                // When the server rejects the request, the screen returns to the first step and
                // both grids are cleared, so the user must enter the password twice again.
                AppContext.showToast(result.getMsg());
                rlSetPayPasswordLayout.setVisibility(View.VISIBLE);
                rlVerifyPayPasswordLayout.setVisibility(View.GONE);
                tvSetPayPasswordTitle.setText("请输入6位数字支付密码");
                pswView.clearPassword();
                pswViewAgain.clearPassword();

            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // A transport or HTTP failure only shows a toast with the status code; the grids and
            // the current step are left as they are.
            AppContext.showToast("网络出错" + statusCode);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("WalletPayPasswordSetActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("WalletPayPasswordSetActivity");
    }
}
