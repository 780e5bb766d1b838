/*
 * Runs the login screen: a looping background video, a username and password form, and a panel of
 * third-party sign-ins. Password login validates the form, sends the trimmed credentials through
 * LoginUser1.login and handles the reply in mHandler. Third-party login runs UMShareAPI
 * authorization, then a profile fetch in getUserInfo, then RegisterUser.regThird, with the reply
 * handled in mHandler_regThird. Both replies lead to the same outcomes: an account whose
 * validmobile is "0" is sent to BindPhoneActivity for a result, and any other success saves the
 * user and opens MainActivity. The third-party steps pass data to each other through shared
 * fields, so each callback must finish before the next one reads them.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.ZalteZa.Taomodle.common.util.TLog;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.customize.FullScreenVideoView;
import com.ZalteZa.Taomodle.index.controller.MainActivity;
import com.ZalteZa.Taomodle.user.model.LoginUser1;
import com.ZalteZa.Taomodle.user.model.RegisterUser;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unused", "deprecation"})
public class LoginActivity extends BaseActivity {

    private static final String TAG = LoginActivity.class.getSimpleName();


    @InjectView(R.id.video_view)
    FullScreenVideoView videoView;

    @InjectView(R.id.topview_back)
    ImageView topviewBack;
    @InjectView(R.id.tv_register)
    TextView tvRegister;
    @InjectView(R.id.tv_third_login)
    TextView tvThirdLogin;
    @InjectView(R.id.layout_bottom)
    RelativeLayout layoutBottom;

    @InjectView(R.id.et_username)
    EditText etUsername;
    @InjectView(R.id.iv_clear_username)
    ImageView ivClearUsername;
    @InjectView(R.id.ll_username)
    LinearLayout llUsername;
    @InjectView(R.id.et_password)
    EditText etPassword;
    @InjectView(R.id.iv_clear_password)
    ImageView ivClearPassword;
    @InjectView(R.id.iv_forget_password)
    ImageView ivForgetPassword;
    @InjectView(R.id.ll_password)
    LinearLayout llPassword;
    @InjectView(R.id.btn_login)
    Button btnLogin;
    @InjectView(R.id.rl_login)
    RelativeLayout rlLogin;
    @InjectView(R.id.ll_laoa)
    LinearLayout llLaoa;

    @InjectView(R.id.ll_qq)
    LinearLayout llQq;
    @InjectView(R.id.ll_weichat)
    LinearLayout llWeichat;
    @InjectView(R.id.ll_sina)
    LinearLayout llSina;
    @InjectView(R.id.iv_close)
    ImageView ivClose;
    @InjectView(R.id.rl_third_login)
    RelativeLayout rlThirdLogin;

    // Filled from the trimmed form fields just before the password login request is sent.
    private String mUsename;
    private String mPassword;
    // Both reply handlers compare the server's validmobile value with this; an equal value routes
    // to BindPhoneActivity instead of completing login.
    public static final String IS_VALID_MOBILE = "0";

    // Shows the username clear icon only while the field has text: typing one character makes it
    // visible, and deleting the last character hides it again. The other two callbacks do nothing.
    private TextWatcher mUserNameWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ivClearUsername.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    };
    // Applies the same rule to the password field and its clear icon.
    private TextWatcher mPassswordWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ivClearPassword.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    };


    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_login;
    }

    @Override
    public void initView() {
        // Every clickable view is routed to onClick, which dispatches on the view id.
        topviewBack.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvThirdLogin.setOnClickListener(this);
        ivClearUsername.setOnClickListener(this);
        ivClearPassword.setOnClickListener(this);
        ivForgetPassword.setOnClickListener(this);
        llLaoa.setOnClickListener(this);
        llQq.setOnClickListener(this);
        llSina.setOnClickListener(this);
        llWeichat.setOnClickListener(this);
        // The watchers are attached before the fields are prefilled below, so setText fires them
        // and the clear icons already show when a saved account is non-empty.
        etUsername.addTextChangedListener(mUserNameWatcher);
        etPassword.addTextChangedListener(mPassswordWatcher);
        ivClose.setOnClickListener(this);

        // Prefills the form with the account that handleLoginUser stored after the last successful
        // login.
        etUsername.setText(AppContext.getInstance().getAccount().getUsername());
        etPassword.setText(AppContext.getInstance().getAccount().getPassword());

        videoView.start();
        // Restarts playback each time the video reaches its end, which makes it loop.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.start();//开始播放视频
            }
        });
    }

    @Override
    public void initData() {
        // mshareAPI is created only here. initData must run before any third-party click or
        // activity result arrives, because onClick and onActivityResult both dereference it.
        mshareAPI = UMShareAPI.get(getApplication());
    }

    @Override
    public void onClick(View v) {
        // Ids that have no case fall through, and nothing happens for them.
        switch (v.getId()) {
            // The close icon on the third-party panel switches back to the password form; the
            // tv_third_login case below opens that panel.
            case R.id.iv_close:
                thirdLogin(false);
                break;
            case R.id.btn_login:
                handleLogin();
                break;
            case R.id.topview_back:
                finish();
                break;
            case R.id.tv_register:
                UIHelper.showRegisterActivity(this);
                break;
            case R.id.tv_third_login:
                thirdLogin(true);
                break;
            case R.id.iv_clear_username:
                etUsername.getText().clear();
                etUsername.requestFocus();
                break;
            case R.id.iv_clear_password:
                etPassword.getText().clear();
                etPassword.requestFocus();
                break;
            case R.id.iv_forget_password:
                UIHelper.showForgetPasswordActivity(this);
                break;
            case R.id.ll_laoa:
                UIHelper.showLoginLaoaActivity(this);

                break;

            // All three social entries start authorization with the same umAuthListener, which
            // receives the platform as an argument and branches on it.
            case R.id.ll_qq:
                mshareAPI.doOauthVerify(this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.ll_weichat:
                mshareAPI.doOauthVerify(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.ll_sina:
                mshareAPI.doOauthVerify(this, SHARE_MEDIA.SINA, umAuthListener);
                break;
        }
    }

    // prepareForLogin returns true when login must not proceed, so the request is sent only on
    // false. The check uses the raw text length, but the values sent are trimmed, so a field
    // holding only spaces passes the check and is sent as an empty string.
    private void handleLogin() {
        if (!prepareForLogin()) {
            mUsename = etUsername.getText().toString().trim();
            mPassword = etPassword.getText().toString().trim();
            LoginUser1.login(mUsename, mPassword, mHandler);
        }
    }

    // Toggles which of the two panels is visible; after any call, exactly one of rlLogin and
    // rlThirdLogin is shown.
    public void thirdLogin(boolean isThirdLogin) {
        if (isThirdLogin) {
            rlLogin.setVisibility(View.GONE);
            rlThirdLogin.setVisibility(View.VISIBLE);
        } else {
            rlLogin.setVisibility(View.VISIBLE);
            rlThirdLogin.setVisibility(View.GONE);
        }
    }

    // Checks the network, then the username, then the password, and stops at the first failure. It
    // shows a toast for the network and an inline error with focus for an empty field. For
    // example, with no network and both fields empty, only the network toast appears.
    private boolean prepareForLogin() {
        if (!TDevice.hasInternet()) {
            AppContext.showToastShort(R.string.tip_network_error);
            return true;
        }
        if (etUsername.length() == 0) {
            etUsername.setError("请输入手机号/用户名");
            etUsername.requestFocus();
            return true;
        }

        if (etPassword.length() == 0) {
            etPassword.setError("请输入密码");
            etPassword.requestFocus();
            return true;
        }

        return false;
    }

    // Saves the typed credentials for the next prefill and stores the returned user data. It then
    // finishes this screen and every activity tracked by AppManager before starting MainActivity.
    private void handleLoginUser(LoginUser1 user) {
        //记着密码
        if (etUsername != null && etPassword != null) {
            AppContext.getInstance().saveAccount(etUsername.getText().toString().trim(), etPassword.getText().toString().trim());
        }
        AppContext.getInstance().saveUserInfo(user.getData());
        finish();
        AppManager.getAppManager().finishAllActivity();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    // Handles the password login reply by parsing the body twice: first as the generic Result for
    // the message and status, then as LoginUser1 for the user data. The server message is shown
    // whatever the status, and a failed status clears the stored login info.
    private AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            String jsonStr = new String(responseBody);
            Gson gson = new Gson();
            Result res = gson.fromJson(jsonStr, Result.class);
            AppContext.showToast(res.getMsg());
            if (res.OK()) {
                Gson loginGson = new Gson();
                LoginUser1 user = loginGson.fromJson(new String(responseBody), LoginUser1.class);
                // An unvalidated mobile sends the third-party token to BindPhoneActivity; that
                // screen's RESULT_OK is handled in onActivityResult.
                if (IS_VALID_MOBILE.equals(user.getData().getValidmobile())) {
                    Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                    intent.putExtra("token", user.getData().getThird_token());
                    startActivityForResult(intent, REQUEST_CODE_BINDPHONE);
                } else {
                    handleLoginUser(user);
                }
            } else {
                AppContext.getInstance().cleanLoginInfo();
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };

    //======================================== 友盟第三方授权相关 ========================================
    private UMShareAPI mshareAPI;
    // Updated only when the authorization result contains the key; otherwise the previous value
    // stays and is sent to regThird unchanged.
    String access_token;
    private String snsOpenId;
    private String snsNickname;
    private String snsNickAvator;
    // Receives the authorization result. WeChat is looked up by openid without any check, while
    // other platforms need a non-empty uid, and without one a failure toast ends the flow. The
    // chosen id is passed on to getUserInfo.
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            TLog.log(TAG, "umAuthListener.onComplete()-->" + platform.toString() + ",action:" + action + ",data:" + data.keySet());

            String openid = data.get("openid");
            String uid = data.get("uid");
            if (data.containsKey("access_token")) {
                access_token = data.get("access_token");
            }

            //微信平台是用openid而不是uid值来调用
            if (platform == SHARE_MEDIA.WEIXIN) {
                getUserInfo(platform, openid);
            } else if (!TextUtils.isEmpty(uid)) {
                getUserInfo(platform, uid);
            } else {
                AppContext.showToast("授权失败...");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            AppContext.showToast("授权失败...");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            AppContext.showToast("授权取消...");
        }
    };
    // Set in getUserInfo to the platform type code that is passed to regThird.
    private int SnsType;

    // Fetches the profile of an authorized platform and stores the nickname and avatar in fields,
    // using WeChat's key names or the key names shared by QQ and Sina. The id sent to regThird is
    // WeChat's unionid, which replaces the openid passed in; for the other platforms it is the id
    // passed in. A platform outside these three gets no regThird call. Profile errors and
    // cancellation end the flow silently, because those two callbacks are empty.
    private void getUserInfo(SHARE_MEDIA platform, String openid) {
        mshareAPI.getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA shareMedia, int action, Map<String, String> data) {
                if (null != data) {
                    if (platform == SHARE_MEDIA.WEIXIN) {
                        snsNickAvator = data.get("headimgurl").toString();
                        snsNickname = data.get("nickname").toString();
                    } else {
                        snsOpenId = openid;
                        snsNickAvator = data.get("profile_image_url").toString();
                        snsNickname = data.get("screen_name").toString();
                    }
                    if (platform == SHARE_MEDIA.WEIXIN) {
                        snsOpenId = data.get("unionid").toString();
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("openid", snsOpenId);
                        params.put("type", "1");
                        SnsType = 1;
                        regThird(snsOpenId, SnsType);
                    } else if (platform == SHARE_MEDIA.QQ) {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("openid", openid);
                        params.put("type", "2");
                        SnsType = 2;
                        regThird(snsOpenId, SnsType);
                    } else if (platform == SHARE_MEDIA.SINA) {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("openid", openid);
                        params.put("type", "3");
                        SnsType = 3;
                        regThird(snsOpenId, SnsType);
                    }
                } else {
                    AppContext.showToast("第三方登录失败，请重试");
                }
            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA shareMedia, int action) {
            }
        });
    }

    /**
     * 功能描述：(保存第三方用户信息)
     *
     * @param snsOpenId      微博、微信、QQ 唯一标识ID
     * @param snsLoginType   唯一标识ID 类型 1、微信；2、QQ；3、新浪
     */
    private void regThird(String snsOpenId, int snsLoginType) {
        // Reads the nickname, avatar and access_token from fields set by the earlier callbacks, so
        // it must run only after getUserInfo has filled them.
        RegisterUser.regThird(snsNickname, snsNickAvator, snsOpenId, snsLoginType, access_token, mHandler_regThird);
    }

    // Handles the third-party registration reply with the same routing as mHandler. The
    // differences are that the server message is shown only on failure, and stored login info is
    // left untouched.
    private AsyncHttpResponseHandler mHandler_regThird = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            String str  = null;
            try {
                // This UTF-8 decode only feeds the log line; the parsing below decodes the bytes
                // again with the platform default charset.
                str = new String(responseBody,"utf-8");
                Log.d(TAG, "regThird response length:" + str.length());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                LoginUser1 loginUser = new Gson().fromJson(new String(responseBody), LoginUser1.class);
                if (IS_VALID_MOBILE.equals(loginUser.getData().getValidmobile())){
                    // 如果用户的手机号未验证，让用户重新绑定手机
                    Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                    intent.putExtra("token", loginUser.getData().getThird_token());
                    startActivityForResult(intent, REQUEST_CODE_BINDPHONE);
                } else {
                    //登录成功，保存用户信息
                    handleLoginUser(loginUser);
                    LoginActivity.this.finish();
                }
            } else {
                //登录失败
                AppContext.showToast(result.getMsg());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };

    // Request code shared by both reply handlers and onActivityResult to recognise the result from
    // BindPhoneActivity.
    private static final int REQUEST_CODE_BINDPHONE = 222;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK, so the authorization screens it opened can
        // report back to their listeners.
        mshareAPI.onActivityResult(requestCode, resultCode, data);

        // A successful phone binding ends the flow like the tail of handleLoginUser: it finishes
        // tracked activities and opens MainActivity, but saves no account data here.
        if (requestCode == REQUEST_CODE_BINDPHONE && resultCode == Activity.RESULT_OK) {
            finish();
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields through the injector; any code that reads those fields must
        // run after this call.
        ButterKnife.inject(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page start and page end use the same name, so the analytics SDK can pair them.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("LoginActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calling start on every resume lets the background video play again when the screen
        // returns to the foreground.
        videoView.start();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("LoginActivity");
    }

}
