/*
 * Hosts the signed-in user's centre page in a bridge-enabled WebView and turns links on that page
 * into native screens. A URL carrying a "ymd=" marker is caught in the page client, which opens an
 * activity, loads a sub-page in the same WebView, or adds a switch overlay to the main activity.
 * Page progress is relayed through a main-thread handler that toggles the progress bar and error
 * layout, then removes that overlay. Results from the avatar editor reload the home page, and
 * file-chooser results complete whichever WebView upload callback is pending. A UserEvent from the
 * event bus also reloads the home page.
 */
package com.ZalteZa.Taomodle.user.controller.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ZalteZa.Taomodle.AppConfig;
import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.fragment.BackHandledFragment;
import com.ZalteZa.Taomodle.cms.controller.activity.MallWebView;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.AgentUtils;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.ZalteZa.Taomodle.common.util.TLog;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderProcessActivity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.MerchantGoodListActivity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.ModelGoodListActivity;
import com.ZalteZa.Taomodle.faceorder.model.FaceOrderModel;
import com.ZalteZa.Taomodle.faceorder.model.entity.EnterType;
import com.ZalteZa.Taomodle.index.controller.MainActivity;
import com.ZalteZa.Taomodle.user.controller.activity.AlterAvatarActivity;
import com.ZalteZa.Taomodle.user.controller.activity.ShoppingGuideActivity;
import com.ZalteZa.Taomodle.user.model.entity.UserEvent;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

public class UserCentreFragment extends BackHandledFragment {

    /**
     * Header bar with a back button and title; it is shown only on the app-list and privilege
     * sub-pages.
     */
    private RelativeLayout headView;

    private TextView webTitle;
    private ImageView backBtn;
    private LinearLayout ll;
    private BridgeWebView webView;
    private EmptyLayout errorLayout;
    private ProgressBar pb;
    /**
     * Pending upload callbacks from the WebView's file chooser; each is held until
     * onActivityResult answers it and is then cleared.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mFilePathCallback;
    private Context mContext;
    private View rootView;
    /**
     * The host activity's bottom tab bar, found in onCreateView; it is hidden while a sub-page
     * with its own header is shown.
     */
    private View parentView;
    /**
     * Base address of the home page; initView appends the login token and URL_TYPE to it to build
     * mHomeUrl.
     */
    private String mUrl = "https://res.appsite.example/jump/mine" + AppConfig.URL_DEV + ".html";
    private String mAppListUrl = "http://res.appsite.example/jump/applist.html";
    private String mPrivilege = "https://res.appsite.example/jump/badgeright.html";
    private static final String APP_CACAHE_DIRNAME = "/webcache";
    /**
     * Request code for the image picker; it is kept apart from the avatar request code 100 so
     * onActivityResult can tell the two replies apart.
     */
    private int RESULT_CODE = 0;
    /**
     * True means the current load has not failed: onReceivedError clears it, and every intercepted
     * URL or retry tap sets it again, so the 100% progress step can pick between hiding the error
     * layout and showing the network error.
     */
    private boolean isLoadError = true;
    private String mHomeUrl;
    private static final String TAG = "UserCentreFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy bound the window in which
        // onEventMainThread can receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("UserCentreFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("UserCentreFragment");
    }

    /**
     * Delivered on the main thread by the event bus; it reloads the tokenised home URL built in
     * initView.
     */
    public void onEventMainThread(UserEvent event) {
        webView.loadUrl(mHomeUrl);
    }

    private class UrlWebViewClient extends BridgeWebViewClient {
        UrlWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        /**
         * Returning true consumes the URL; the price, business and idcard branches (the last for
         * role 1), and model for user type 1, return false, so the WebView still loads the page
         * after the native action. The first marker that matches wins.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            isLoadError = true;
            if (url.contains("ymd=setting")) {//设置
                UIHelper.showSettingActivity(mContext);
                return true;
            }
            if (url.contains("ymd=order")) {//订单列表
                int index = url.indexOf("role_id=");
                // The role id is the single character just after "role_id=", which is 8 characters
                // long; for "...&role_id=2" this gives "2".
                String user_type = url.substring(index + 8, index + 9);
                UIHelper.showOrderListActivity(mContext, user_type);
                return true;
            }
            if (url.contains("ymd=wallet")) {//钱包
                AgentUtils.onEvent(getActivity(),"v3_wallet");
                UIHelper.showWalletActivity(getActivity());
                return true;
            }
            if (url.contains("ymd=qrcode")) {//二维码
                int index = url.indexOf("role_id=");
                String user_type = url.substring(index + 8, index + 9);
                UIHelper.showCaptureActivity(getActivity(), user_type, "Home", "");
                return true;
            }
            if (url.contains("ymd=home")) {//个人主页
                AgentUtils.onEvent(getActivity(),"v3_user_homepage");
                if ("1".equals(getRoleId(url))) {
                    UIHelper.showModelHomePageActivity(mContext, AppContext.getInstance().getLoginUid(), AppContext
                            .getInstance().getLoginUser().getNickname(), "1");
                } else if ("2".equals(getRoleId(url))) {
                    UIHelper.showModelHomePageActivity(mContext, AppContext.getInstance().getLoginUid(), AppContext
                            .getInstance().getLoginUser().getNickname(), true, "2");
                }
                return true;
            }
            if (url.contains("ymd=applist")) {//应用中心
                int flag = url.indexOf("?");
                // Carries the whole query of the caught URL over to the app-list page; for
                // "x?ymd=applist&role_id=1" the new address is mAppListUrl plus
                // "?ymd=applist&role_id=1" plus URL_TYPE.
                String params = url.substring(flag);
                String appListUrl = mAppListUrl + params;
                appListUrl += AppConfig.URL_TYPE;
                webView.loadUrl(appListUrl);
                return true;
            }
            if (url.contains("ymd=videoShow")) {//视频秀
                UIHelper.showPurchasedVideoActivity(mContext);
                AgentUtils.onEvent(getActivity(),"v3_video_show");
                return true;
            }
            if (url.contains("ymd=productShow")) {//产品秀、圈子秀
                UIHelper.showPurchasedProductshowActivity(mContext);
                AgentUtils.onEvent(getActivity(),"v3_photo_show");
                AgentUtils.onEvent(getActivity(),"v3_circle_show");
                return true;
            }
            if (url.contains("ymd=follow")) {//关注
                if ("1".equals(getRoleId(url))) {
                    UIHelper.showFansAndFollowActivity(mContext, 1235, "1");
                } else if ("2".equals(getRoleId(url))) {
                    UIHelper.showFansAndFollowActivity(mContext, 1235, "2");
                }
                return true;
            }
            if (url.contains("ymd=fan")) {//粉丝
                if ("1".equals(getRoleId(url))) {
                    UIHelper.showFansAndFollowActivity(mContext, 1234, "1");
                } else if ("2".equals(getRoleId(url))) {
                    UIHelper.showFansAndFollowActivity(mContext, 1234, "2");
                }
                return true;
            }
            if (url.contains("ymd=avatar")) {
                Intent intent = new Intent(mContext, AlterAvatarActivity.class);
                // Request code 100 makes onActivityResult reload the home page after a successful
                // avatar change.
                startActivityForResult(intent, 100);
                return true;
            }
            if (url.contains("ymd=badgeright")) {
                int bIndex = url.indexOf("?");
                String bParams = url.substring(bIndex);
                String badgerightUrl = mPrivilege + bParams;
                badgerightUrl += AppConfig.URL_TYPE;
                // Swaps in the page name that carries AppConfig.URL_DEV, matching how mUrl is
                // built.
                badgerightUrl = badgerightUrl.replaceFirst("badgeright.html", "badgeright" + AppConfig.URL_DEV + ".html");
                webView.loadUrl(badgerightUrl);
                return true;
            }
            if (url.contains("ymd=price")) {
                UIHelper.showAlterPriceActivity(getActivity());
                return false;
            }
            if (url.contains("ymd=face")) {
                if ("1".equals(getRoleId(url))) {
                    ModelGoodListActivity.start(mContext);
                } else if ("2".equals(getRoleId(url))) {
                    selectEnterType();
                }
                return true;
            }
            if (url.contains("ymd=model")) {
                AgentUtils.onEvent(getActivity(),"v3_badge_switch");
                // Only a user whose type is "1" gets the model switch overlay; other users are
                // sent to model authentication.
                if ("1".equals(AppContext.getInstance().getLoginUser().getUser_type())) {
                    showModelSwitchView();
                    return false;
                } else {
                    UIHelper.showModelAuthActivity(mContext);
                    return true;
                }
            }
            if (url.contains("ymd=business")) {
                showBuzSwitchView();
                return false;
            }
            if (url.contains("ymd=idcard")) {
                if (!"1".equals(getRoleId(url))) {
                    UIHelper.showRealNameAuthActivity(mContext);
                    return true;
                }
                return false;
            }
            // These four branches open a native screen but do not return, so the URL is then
            // passed on to the bridge client's own handling.
            if (url.contains("ymd=productGuide")) {//购物大厅
                Intent intent = new Intent(mContext, ShoppingGuideActivity.class);
                startActivity(intent);
            } else if (url.contains("ymd=group")) {//我的团队
                String s = "https://res.appsite.example/hybrid/group.html?token=" + AppContext.getInstance().
                        getLoginUser()
                        .
                                getYmd_token
                                        () + AppConfig.URL_TYPE;
                UIHelper.showWebViewActivity(mContext, s, "我的团队");
            } else if (url.contains("ymd=bean")) {//查看云小豆
                String s = "https://res.appsite.example/hybrid/bean.html?token=" + AppContext.getInstance().
                        getLoginUser()
                        .
                                getYmd_token
                                        () + AppConfig.URL_TYPE;
                UIHelper.showWebViewActivity(mContext, s, "查看云小豆");
            } else if (url.contains("ymd=mall")) {//商铺管理
                String s = AppConfig.MALL + "?token=" + AppContext.getInstance().
                        getLoginUser()
                        .
                                getYmd_token

                        () + AppConfig.URL_TYPE;
                MallWebView.start(mContext, s);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Marks the load as failed so the 100% progress message keeps the network error layout
            // visible.
            isLoadError = false;
            if (errorLayout != null) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }

        /**
         * Asks the server which face-order screen to open: a merchant with at least one order goes
         * to the goods list, and otherwise to the order process screen. Both callbacks return
         * early once the activity is gone, so no screen is started from a finishing activity.
         */
        public void selectEnterType() {
            FaceOrderModel.postFaceOrderEnterType(new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    String str = new String(responseBody);
                    EnterType result = EnterType.newInstance(responseBody);
                    if (result.OK()) {
                        if (result.getData().getOrder_num() > 0) {
                            MerchantGoodListActivity.start(mContext);
                        } else {
                            FaceOrderProcessActivity.start(mContext);
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                }
            });
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The home page hides the fragment's own header and shows the activity's tab bar; the
            // app-list and privilege pages do the reverse and set a title. Other pages keep the
            // current visibility.
            if (url.contains(mUrl)) {
                headView.setVisibility(View.GONE);
                parentView.setVisibility(View.VISIBLE);
            } else if (url.contains(mAppListUrl)) {
                headView.setVisibility(View.VISIBLE);
                parentView.setVisibility(View.GONE);
                webTitle.setText("应用中心");
            } else if (url.contains(mPrivilege)) {
                headView.setVisibility(View.VISIBLE);
                parentView.setVisibility(View.GONE);
                webTitle.setText("我的特权");
                AgentUtils.onEvent(getActivity(),"v3_badge_right");
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is cached in a field, so the views are found and the page is loaded only
        // the first time; later calls reuse the same view and WebView state.
        mContext = inflater.getContext();
        if (rootView == null) {
            //获取父容器，控制底部条的显示与隐藏
            parentView = getActivity().findViewById(R.id.tab_btn);
            rootView = inflater.inflate(getLayoutId(), null);
            headView = (RelativeLayout) rootView.findViewById(R.id.webview_head);
            backBtn = (ImageView) rootView.findViewById(R.id.iv_left_title);
            ll = (LinearLayout) rootView.findViewById(R.id.ll);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webView.goBack();
                }
            });
            webTitle = (TextView) rootView.findViewById(R.id.tv_middle_title);
            pb = (ProgressBar) rootView.findViewById(R.id.pb);
            webView = (BridgeWebView) rootView.findViewById(R.id.webView);
            errorLayout = (EmptyLayout) rootView.findViewById(R.id.error_layout);
            if (!TDevice.hasInternet()) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
            errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The retry tap sets the no-error flag again and re-runs initView, which
                    // reloads the home URL.
                    isLoadError = true;
                    initView(rootView);
                }
            });
            initView(rootView);
        }


        /**
         *缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，
         *要不然会发生这个rootview已经有parent的错误。
         **/
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 100 is the avatar editor; request RESULT_CODE completes whichever upload
        // callback is pending. A cancelled pick or a missing intent passes null, so the page is
        // not left waiting, and the callback is cleared so it is answered only once.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            webView.loadUrl(mHomeUrl);
        } else if (requestCode == RESULT_CODE && mUploadMessage != null) {
            mUploadMessage.onReceiveValue((intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData());
            mUploadMessage = null;
        } else if (requestCode == RESULT_CODE && mFilePathCallback != null) {
            Uri picked = (intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData();
            // The newer callback expects an array, so a single picked URI is wrapped in a
            // one-element array.
            mFilePathCallback.onReceiveValue(picked == null ? null : new Uri[]{picked});
            mFilePathCallback = null;
        }
    }

    protected int getLayoutId() {
        return R.layout.user_fragment_usercentre;
    }

    /**
     * Sets up caching and the bridge handlers, installs the URL and chrome clients, and loads the
     * home page. Because it runs again on each retry tap, the clients are replaced each time.
     */
    public void initView(View view) {
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDomStorageEnabled(true);//打开本地缓存提供JS调用
        String cacheDirPath = getActivity().getFilesDir().getAbsolutePath()
                + APP_CACAHE_DIRNAME;
        //设置数据库缓存路径
        webView.getSettings().setDatabasePath(cacheDirPath);
        //设置Application caches缓存目录
        webView.getSettings().setAppCachePath(cacheDirPath);
        //开启Application Cache功能
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebViewClient(new UrlWebViewClient(webView));
        webView.setWebChromeClient(new WebChromeClient() {
            // These openFileChooser overloads are not overrides; they all store the single-URI
            // callback and open the image picker.
            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String AcceptType, String capture) {
                openFileChooser(uploadMsg);
            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String AcceptType) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {

                mUploadMessage = uploadMsg;
                pickFile();
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // A new request first answers any unanswered earlier callback with null, then
                // takes its place.
                if (mFilePathCallback != null) mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = filePathCallback;
                pickFile();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb.setProgress(newProgress);
                // Progress 0 and 100 are sent to the handler as messages 0 and 1 respectively, so
                // the view changes run on the main thread.
                if (newProgress == 100) {
                    mHandler.sendEmptyMessage(1);
                } else if (newProgress == 0) {
                    mHandler.sendEmptyMessage(0);
                }
                super.onProgressChanged(view, newProgress);
            }

        });
        if (mUrl != null) {
            String token = AppContext.getInstance().getLoginUser().getYmd_token();
            if (mUrl.contains("?")) {
                // mUrl has no "?", so the token starts the query, for example mUrl + "?token=abc"
                // followed by URL_TYPE.
                mHomeUrl = mUrl + "&token=" + token;
            } else {
                mHomeUrl = mUrl + "?token=" + token;
            }
            mHomeUrl += AppConfig.URL_TYPE;
            TLog.log(TAG, mUrl);
            webView.loadUrl(mHomeUrl);
        }
    }

    /**
     * Message 0 shows the spinner and loading layout; message 1 hides the spinner, shows or hides
     * the error layout according to isLoadError, and removes the switch overlay one second later.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 0:
                        pb.setVisibility(View.VISIBLE);
                        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                        break;
                    case 1:
                        pb.setVisibility(View.GONE);
                        if (isLoadError) {
                            errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        } else {
                            errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                        //加载完毕，延迟移除切换布局
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideSwitchView();
                            }
                        }, 1000);
                        break;
                }
            }
            super.handleMessage(msg);
        }
    };

    public void pickFile() {
        Intent chooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
        chooserIntent.setType("image/*");
        // The reply arrives in onActivityResult under RESULT_CODE and is passed to the pending
        // upload callback.
        startActivityForResult(chooserIntent, RESULT_CODE);
    }

    @Override
    public boolean onBackPressed() {
        boolean returnValue = false;
        if (webView.canGoBack()) {
            webView.goBack();
            returnValue = true;
        } else {
            returnValue = false;
        }
        return returnValue;
    }

    private void gotoPrivilegeView() {
        String token = AppContext.getInstance().getLoginUser().getYmd_token();
        // The token and URL_TYPE are appended to the mPrivilege field itself, and role_id is fixed
        // at 1.
        if (mPrivilege.contains("?")) {
            mPrivilege = mPrivilege + "&token=" + token;
        } else {
            mPrivilege = mPrivilege + "?token=" + token;
        }
        mPrivilege += AppConfig.URL_TYPE;
        String badgerightUrl = mPrivilege + "&role_id=" + 1;
        webView.loadUrl(badgerightUrl);

    }

    /**
     * 根据链接获取roleId
     *
     * @param url
     * @return
     */
    private String getRoleId(String url) {
        int index = url.indexOf("role_id=");
        String roleId = url.substring(index + 8, index + 9);
        return roleId;
    }

    /**
     * 展示模特切换上层布局
     */
    private void showModelSwitchView() {
        MainActivity mainActivity = ((MainActivity) getActivity());
        // The overlay is added on top of the main activity's container and removed by
        // hideSwitchView after the next page finishes loading.
        if (mainActivity.rlContainer != null) {
            mainActivity.rlContainer.addView(getSwitchView(mContext.getResources().getColor(R.color.main_app_color),
                    R.drawable.user_model_switch));
        }
    }

    private void showBuzSwitchView() {
        MainActivity mainActivity = ((MainActivity) getActivity());
        if (mainActivity.rlContainer != null) {
            mainActivity.rlContainer.addView(getSwitchView(Color.parseColor("#13B4F4"), R.drawable.user_buz_switch));
        }
    }

    /**
     * 获取上层View
     *
     * @param color    背景色
     * @param drawable 图标
     * @return
     */
    private View getSwitchView(int color, int drawable) {
        View switchView = LayoutInflater.from(mContext).inflate(R.layout.user_switch, null);
        LinearLayout llContainer = (LinearLayout) switchView.findViewById(R.id.ll_container);
        ImageView imageView = (ImageView) switchView.findViewById(R.id.iv_switch);
        llContainer.setBackgroundColor(color);
        imageView.setImageDrawable(mContext.getResources().getDrawable(drawable));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        switchView.setLayoutParams(lp);
        return switchView;
    }

    /**
     * 隐藏最上层布局
     */
    private void hideSwitchView() {
        MainActivity mainActivity = ((MainActivity) getActivity());
        if (mainActivity != null) {
            // Only the last child is removed, and only when the container has more than one child,
            // so its first child always stays.
            if (mainActivity.rlContainer != null && mainActivity.rlContainer.getChildCount() > 1) {
                mainActivity.rlContainer.removeViewAt(mainActivity.rlContainer.getChildCount() - 1);
            }
        }
    }
}
