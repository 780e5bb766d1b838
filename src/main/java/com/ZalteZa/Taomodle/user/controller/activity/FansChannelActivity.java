/*
 * Shows a one-row list of social channels, holding only Sina Weibo, for binding to the user's
 * account, and runs authorization and third-party registration when the unbound row is tapped.
 * initData builds the row, taking its bound state from the launch extra, and hands the shared list
 * to the adapter. A tap calls loginSina, whose result reaches umAuthListener; getUserInfo then
 * fetches profile data into the sns fields, and regThird sends them to the server along with the
 * saved access token. mHandler_regThird parses the reply and either opens phone verification or
 * saves the user and closes. The callbacks write the sns fields and access_token in that order,
 * and regThird reads them.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.AppManager;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.util.AgentUtils;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.index.controller.MainActivity;
import com.ZalteZa.Taomodle.user.model.LoginUser1;
import com.ZalteZa.Taomodle.user.model.RegisterUser;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 粉丝渠道
 */
public class FansChannelActivity extends BaseActivity {

    /**
     * Intent extra key for the bound flag that start writes and getParams_2 reads.
     */
    private static final String KEY_AUTO = "AUTO";
    /**
     * Request code that onActivityResult checks to detect a successful phone binding.
     */
    private static final int REQUEST_CODE_BINDPHONE = 222;
    /**
     * Cached launch flag, filled lazily by getParams_2; the value "1" marks the channel as already
     * bound.
     */
    String isAuto;
    /**
     * 0：没有验证
     */
    public static final String IS_VALID_MOBILE = "0";
    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.view_line)
    View viewLine;
    @InjectView(R.id.lv_fans)
    ListView lvFans;
    private FansChannelAdapter fansChannelAdapter;
    /**
     * Rows for lvFans; initData passes this list to the adapter by reference, not as a copy, so
     * both share one list.
     */
    private List<FansBean> fansBeanList = new ArrayList<>();

    /**
     * Set in initData from the application; loginSina and onActivityResult both use it, so they
     * need initData to have run first.
     */
    private UMShareAPI mshareAPI;
    /**
     * The profile fields below are written by the getUserInfo callback and read by regThird; they
     * stay null until that callback sets them.
     */
    private String snsNickAvator;
    private String snsNickname;
    private String snsOpenId;
    /**
     * 登录方式 1:微信 2:QQ 3:微博
     */
    private int SnsType;

    /**
     * Taken from the authorization data only when that data holds the key; otherwise it keeps its
     * earlier value, which is null at first.
     */
    private String access_token;

    private static final String TAG = FansChannelActivity.class.getSimpleName();

    /**
     * @param context
     * @param isAuto  是否bind跳转
     */
    public static void start(Context context, String isAuto) {
        Intent intent = new Intent(context, FansChannelActivity.class);
        // A null isAuto is stored as it is; getParams_2 then returns null, and the row shows as
        // unbound.
        intent.putExtra(KEY_AUTO, isAuto);
        context.startActivity(intent);
    }

    /**
     * 获取参数
     *
     * @return
     */
    public String getParams_2() {
        // Reads the extra only while the cached value is empty, so later calls reuse it; a missing
        // or empty extra makes every call read the intent again.
        if (TextUtils.isEmpty(isAuto)) {
            isAuto = getIntent().getStringExtra(KEY_AUTO);
        }

        return isAuto;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_fans_channel_activity;
    }

    @Override
    public void initView() {
        // Sends title bar clicks to onCommonTitleClick.
        commonTitle.setOnCommonTitleClick(this);
    }

    @Override
    public void initData() {
        //友盟统计
        AgentUtils.onEvent(this, "v3_binding_weibo");
        FansBean fansBean = new FansBean();
        fansBean.setLogoResId(R.drawable.user_sina_qudao);
        fansBean.setTitleName("新浪微博");
        mshareAPI = UMShareAPI.get(getApplication());
        //"1"表示已绑定
        if ("1".equals(getParams_2())) {
            fansBean.setBind(true);
        } else {
            fansBean.setBind(false);
        }
        fansBeanList.add(fansBean);
        // Example: start(ctx, "1") gives one row labelled 已绑定 whose tap does nothing, while any
        // other value gives 去绑定, and tapping it starts Sina authorization.
        fansChannelAdapter = new FansChannelAdapter(this, fansBeanList);
        lvFans.setAdapter(fansChannelAdapter);
    }

    /**
     * 登录sina
     */
    public void loginSina() {
        // Completion is reported to umAuthListener; onActivityResult forwards activity results to
        // mshareAPI so that this flow can finish.
        mshareAPI.doOauthVerify(this, SHARE_MEDIA.SINA, umAuthListener);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onCommonTitleClick(View view) {
        switch (view.getId()) {
            // The left title icon closes the screen.
            case R.id.iv_left_title:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields from the content view through the matching injector.
        ButterKnife.inject(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so that the analytics page span covers only the time the screen is
        // visible.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("FansChannelActivity"); //统计页面结束
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("FansChannelActivity"); //统计页面开始
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //请求授权回调
        mshareAPI.onActivityResult(requestCode, resultCode, data);
        //绑定手机号成功回调
        if (requestCode == REQUEST_CODE_BINDPHONE && resultCode == RESULT_OK) {
            // RESULT_OK is set before finish so that the caller receives it.
            setResult(RESULT_OK);
            finish();
            // Clears the whole activity stack, then opens MainActivity as a fresh start.
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Fetches the profile for an authorized platform, copies avatar, nickname and id into the sns
     * fields, then sets SnsType to 1, 2 or 3 for WEIXIN, QQ or SINA and calls regThird. openid is
     * the WEIXIN openid or the uid from umAuthListener.
     */
    private void getUserInfo(SHARE_MEDIA platform, final String openid) {
        mshareAPI.getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // A null map ends the flow with a retry toast and no registration.
                if (map != null) {
                    if (share_media == SHARE_MEDIA.WEIXIN) {
                        snsNickAvator = map.get("headimgurl");
                        snsNickname = map.get("nickname");
                    } else if (share_media == SHARE_MEDIA.SINA) {
                        // For SINA the profile arrives as a JSON string under result; if parsing
                        // fails, only the stack trace is printed, and regThird still runs below
                        // with whatever the fields hold.
                        String result = map.get("result");
                        //解析返回的 result JSON
                        try {
                            JSONObject resultJson = new JSONObject(result);
                            snsOpenId = openid;
                            snsNickAvator = resultJson.getString("profile_image_url");
                            snsNickname = resultJson.getString("screen_name");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Any other platform reads avatar and name straight from the map.
                        snsOpenId = openid;
                        snsNickAvator = map.get("profile_image_url");
                        snsNickname = map.get("screen_name");
                    }
                    if (share_media == SHARE_MEDIA.WEIXIN) {
                        // For WEIXIN the unionid entry, not the openid argument, becomes the id
                        // sent to the server.
                        snsOpenId = map.get("unionid");
                        Map<String, String> maps = new HashMap<>();
                        maps.put("openid", snsOpenId);
                        maps.put("type", "1");
                        SnsType = 1;
                        regThird(snsOpenId, SnsType);

                    } else if (share_media == SHARE_MEDIA.QQ) {
                        Map<String, String> maps = new HashMap<>();
                        maps.put("openid", openid);
                        maps.put("type", "2");
                        SnsType = 2;
                        // snsOpenId equals openid here, because the QQ case set it in the else
                        // branch above.
                        regThird(snsOpenId, SnsType);

                    } else if (share_media == SHARE_MEDIA.SINA) {
                        Log.i(TAG, "获取用户信息");
                        Map<String, String> maps = new HashMap<>();
                        maps.put("openid", openid);
                        maps.put("type", "3");
                        SnsType = 3;
                        regThird(snsOpenId, SnsType);
                    }

                } else {
                    AppContext.showToast("第三方登录失败，请重试");
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    private void regThird(String openid, int snsType) {
        // The server reply is handled by mHandler_regThird.
        RegisterUser.regThird(snsNickname, snsNickAvator, openid, snsType, access_token, mHandler_regThird);
    }

    /**
     * Adapter over the shared FansBean list; each row shows logo, name and a bind label, and a tap
     * on an unbound row starts loginSina.
     */
    class FansChannelAdapter extends BaseAdapter {
        private Context mContext;
        private List<FansBean> fansBeanList = new ArrayList<>();

        public FansChannelAdapter(Context context, List<FansBean> fansBeanList) {
            this.mContext = context;
            this.fansBeanList = fansBeanList;
        }

        @Override
        public int getCount() {
            return fansBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return fansBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row carries its holder in the tag, so the views are looked up once for
            // each inflated row rather than on every bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.user_fans_channel_item, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.ivLogo.setImageResource(fansBeanList.get(position).getLogoResId());
            viewHolder.tvName.setText(fansBeanList.get(position).getTitleName());
            // The label follows isBind: false shows 去绑定 and true shows 已绑定.
            if (fansBeanList != null && !fansBeanList.get(position).isBind()) {
                viewHolder.tvControl.setText("去绑定");
            } else if (fansBeanList != null && fansBeanList.get(position).isBind()) {
                viewHolder.tvControl.setText("已绑定");
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fansBeanList != null && !fansBeanList.get(position).isBind()) {

                    }
                }
            });
            //sina 点击监听
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Bound rows ignore taps; unbound rows start authorization.
                    if (fansBeanList != null && !fansBeanList.get(position).isBind()) {
                        loginSina();
                    }
                }
            });
            return convertView;
        }

        /**
         * Row view references that ButterKnife fills from the item layout.
         */
        class ViewHolder {
            @InjectView(R.id.iv_logo)
            ImageView ivLogo;
            @InjectView(R.id.tv_name)
            TextView tvName;
            @InjectView(R.id.tv_control)
            TextView tvControl;
            @InjectView(R.id.ll_root)
            LinearLayout llRoot;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }

    /**
     * Row data: a drawable resource id, the display title and whether the account is already
     * bound.
     */
    class FansBean {
        private int logoResId;
        private String titleName;
        private boolean isBind;

        public int getLogoResId() {
            return logoResId;
        }

        public void setLogoResId(int logoResId) {
            this.logoResId = logoResId;
        }

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public boolean isBind() {
            return isBind;
        }

        public void setBind(boolean bind) {
            isBind = bind;
        }
    }

    /**
     * Receives the authorization outcome from loginSina. WEIXIN goes on with the openid entry, any
     * other platform needs a non-empty uid, and otherwise a failure toast ends the flow.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            //授权成功后回调，从返回结果中取access_token
            String openIdForWeixin = data.get("openid");
            String openId = data.get("uid");
            if (data.containsKey("access_token")) {
                access_token = data.get("access_token");
            }
            if (platform == SHARE_MEDIA.WEIXIN) {
                getUserInfo(platform, openIdForWeixin);
            } else if (!TextUtils.isEmpty(openId)) {
                getUserInfo(platform, openId);

            } else {
                AppContext.showToast("授权失败...");
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            //授权失败回调
            AppContext.showToast("授权失败...");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            //授权取消回调
            AppContext.showToast("授权取消...");
        }

    };
    /**
     * Parses the server reply twice: first as Result to check success, then as LoginUser1 for the
     * user data.
     */
    private AsyncHttpResponseHandler mHandler_regThird = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            Result result = null;
            try {
                new String(bytes, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Decodes the reply with the default charset; Result.OK then decides which branch
            // runs.
            result = new Gson().fromJson(new String(bytes), Result.class);
            Log.i("sina", "regThird response received");
            if (result.OK()) {
                LoginUser1 loginUser1 = new Gson().fromJson(new String(bytes), LoginUser1.class);
                if (IS_VALID_MOBILE.equals(loginUser1.getData().getValidmobile())) {
                    //手机号未验证，跳转到 NewLoginCheckCodeActivity 验证手机号
                    NewLoginCheckCodeActivity.start(FansChannelActivity.this, loginUser1.getData().getThird_token());
                } else {
                    // The phone is verified: store the user, report RESULT_OK to the caller and
                    // close.
                    AppContext.getInstance().saveUserInfo(loginUser1.getData());
                    setResult(RESULT_OK);
                    finish();
                }
            } else {
                AppContext.showToast(result.getMsg());
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            // The toast appends the status code; for example, a 500 reply shows 网络出错500.
            AppContext.showToast("网络出错" + i);
        }
    };

}
