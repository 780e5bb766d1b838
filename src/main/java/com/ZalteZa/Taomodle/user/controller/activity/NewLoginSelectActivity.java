/*
 * Offers social login through UMShareAPI (Sina, WeChat, QQ), SMS-code phone login, account login
 * and an agreement page. A social click starts OAuth. umAuthListener keeps the access token and
 * picks an id, then getUserInfo fetches the profile into the sns fields. regThird sends those
 * fields to the server, and mHandler_regThird either opens the code screen in bind mode or saves
 * the user. Results from the SDK and from the code screen both come through onActivityResult, and
 * a completed login closes every tracked activity and opens MainActivity.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.AppManager;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.util.AgentUtils;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.index.controller.MainActivity;
import com.ZalteZa.Taomodle.user.model.LoginUser1;
import com.ZalteZa.Taomodle.user.model.RegisterUser;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewLoginSelectActivity extends BaseActivity {

    private static final String KEY_AGREEMENT = "http://www.app.example/about/agreement.html";
    //是否已经绑定了手机号码
    public static final String IS_VALID_MOBILE = "0";
    /**
     * Set to 1 for WeChat, 2 for QQ and 3 for Sina in getUserInfo, then passed to regThird.
     */
    private int SnsType;
    private String snsNickname;
    private String snsNickAvator;
    private String snsOpenId;
    /**
     * Must match the 222 that NewLoginCheckCodeActivity.start always requests, so a phone-login
     * result also ends up here.
     */
    private static final int REQUEST_CODE_BINDPHONE = 222;
    private UMShareAPI mshareAPI;

    public static void start(Context context) {
        Intent starter = new Intent(context, NewLoginSelectActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_new_login_select;
    }

    @Override
    public void initView() {
        // 账号密码登录（LoginActivity：注册、找回密码、老A账号都从那里进入）
        findViewById(R.id.login_account).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Must be set before any click or onActivityResult uses mshareAPI.
        mshareAPI = UMShareAPI.get(getApplication());
    }

    @OnClick({R.id.login_sina,
            R.id.login_weixin,
            R.id.login_qq,
            R.id.login_tel,
            R.id.agreement,
            R.id.btn_close})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.login_sina:
                AgentUtils.onEvent(this, "v3_weibo_login");
                mshareAPI.doOauthVerify(this, SHARE_MEDIA.SINA, umAuthListener);
                break;
            case R.id.login_weixin:
                AgentUtils.onEvent(this, "v3_wechat_login");
                mshareAPI.doOauthVerify(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.login_qq:
                AgentUtils.onEvent(this, "v3_qq_login");
                mshareAPI.doOauthVerify(this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.login_tel:
                AgentUtils.onEvent(this, "v3_mobile_login");
                // An empty token puts the code screen in login mode.
                NewLoginCheckCodeActivity.start(this, "");
                break;
            case R.id.login_account:
                UIHelper.showLoginActivity(this);
                break;
            case R.id.agreement:
                UIHelper.showWebViewActivity(this, KEY_AGREEMENT, "示例协议");
                break;
        }
    }

    /**
     * Fills the sns fields from the platform profile and then calls regThird. WeChat reads avatar
     * and nickname from map keys and later replaces snsOpenId with the unionid. Sina parses JSON
     * from the "result" key, and a parse failure only prints the trace, leaving the earlier name
     * and avatar. QQ and any other platform read map keys directly.
     */
    private void getUserInfo(SHARE_MEDIA platform, String openid) {
        mshareAPI.getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (map != null) {
                    if (share_media == SHARE_MEDIA.WEIXIN) {
                        snsNickAvator = map.get("headimgurl");
                        snsNickname = map.get("nickname");
                    } else if (share_media == SHARE_MEDIA.SINA) {
                        String result = map.get("result");
                        snsOpenId = openid;
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            snsNickAvator = jsonObject.getString("profile_image_url");
                            snsNickname = jsonObject.getString("screen_name");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        snsOpenId = openid;
                        snsNickAvator = map.get("profile_image_url");
                        snsNickname = map.get("screen_name");
                    }
                    Map<String, String> params = new HashMap<String, String>();
                    // The id sent to regThird is snsOpenId: the unionid for WeChat and the passed
                    // openid for QQ and Sina. A platform other than these three gets no call.
                    if (share_media == SHARE_MEDIA.WEIXIN) {
                        snsOpenId = map.get("unionid");
                        params.put("openid", snsOpenId);
                        params.put("type", "1");
                        SnsType = 1;
                        regThird(snsOpenId, SnsType);
                    } else if (share_media == SHARE_MEDIA.QQ) {
                        params.put("openid", openid);
                        params.put("type", "2");
                        SnsType = 2;
                        regThird(snsOpenId, SnsType);
                    } else if (share_media == SHARE_MEDIA.SINA) {
                        params.put("openid", openid);
                        params.put("type", "3");
                        SnsType = 3;
                        regThird(snsOpenId, SnsType);
                    }
                } else {
                    AppContext.showToast("第三方登录失败，请重试");
                }
            }

            // A failed or cancelled profile fetch shows no message and ends the flow.
            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    /**
     * The second argument carries the platform type, despite its name. access_token is whatever
     * umAuthListener last stored, so it can be null or left over from an earlier attempt.
     */
    private void regThird(String uid, int statusCode) {
        RegisterUser.regThird(snsNickname, snsNickAvator, uid, statusCode, access_token, mHandler_regThird);
    }

    private AsyncHttpResponseHandler mHandler_regThird = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

            try {
                String info = new String(responseBody, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String info = new String(responseBody);
            Gson gson = new Gson();
            // The body is parsed as Result for status, and again as LoginUser1 for the data when
            // OK.
            Result baseResult = gson.fromJson(new String(responseBody), Result.class);
            if (baseResult.OK()) {
                LoginUser1 registerInfo = new Gson().fromJson(new String(responseBody), LoginUser1.class);
                // The third_token starts the code screen in bind mode. This screen stays open to
                // receive its result in onActivityResult.
                if (IS_VALID_MOBILE.equals(registerInfo.getData().getValidmobile())) {//绑定手机号码
                    // This screen stays open so onActivityResult gets the bind outcome.
                    NewLoginCheckCodeActivity.start(NewLoginSelectActivity.this, registerInfo.getData().getThird_token());
                } else {
                    handleLoginUser(registerInfo);
                    finish();
                }
            } else {
                AppContext.showToast(baseResult.getMsg());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };
    /**
     * Written by umAuthListener and read by regThird when the server call is built.
     */
    private String access_token;
    AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
        // Only hides the wait dialog while the screen is alive, on success and on failure alike.
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            if (!isDestroy) {
                hideWaitDialog();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            if (!isDestroy) {
                hideWaitDialog();
            }
        }
    };

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // WeChat is keyed by "openid" and the others by "uid". The log writes only key names
            // and a fixed message, never the values.
            String id = data.get("openid");
            String uid = data.get("uid");
            if (data.containsKey("access_token")) {
                access_token = data.get("access_token");
                Log.i("sina111111", "access_token received");
            }
            for (Map.Entry<String, String> entity : data.entrySet()) {
                Log.i("sina111111", entity.getKey());
            }
            if (platform == SHARE_MEDIA.WEIXIN) {
                getUserInfo(platform, id); // 微信获取用户信息
            } else {
                // Non-WeChat platforms need a non-empty uid before the profile fetch; otherwise an
                // authorization failure toast is shown.
                if (!TextUtils.isEmpty(uid)) {
                    getUserInfo(platform, uid);
                } else {
                    AppContext.showToast("授权失败...");
                }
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded on every result so the SDK receives its own OAuth callbacks; only a 222 result
        // with RESULT_OK finishes the login here.
        mshareAPI.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_BINDPHONE
                && resultCode == Activity.RESULT_OK) {
            finish();
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Saves the user, closes this and all activities tracked by AppManager, then starts
     * MainActivity fresh.
     */
    private void handleLoginUser(LoginUser1 loginInfo) {
        AppContext.getInstance().saveUserInfo(loginInfo.getData());
        finish();
        AppManager.getAppManager().finishAllActivity();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
}
