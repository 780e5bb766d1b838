/*
 * Hosts a web page in a BridgeWebView below a header bar, with the URL and header title read from
 * intent extras that must be non-empty. onCreate checks the extras, and initView sets up the
 * WebView, starts loading and fills in the title. The chrome client feeds progress to the bar and
 * posts show or hide messages to mHandler. A page's upload request opens an image picker, and the
 * stored callback is answered and cleared in onActivityResult. Back navigation walks page history
 * first, and one fixed URL opens the wallet screen instead of loading.
 */
package com.ZalteZa.Taomodle.common.util;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.user.model.entity.User1;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.DefaultHandler;

public class WebViewPvgActivity extends BaseActivity {

    /**
     * Intent extra keys; a missing or empty value for either makes onCreate throw.
     */
    public static final String WEBURL ="weburl";
    public static final String WEBTITLE ="webtitle";

    @InjectView(R.id.topview_back)
    ImageView topviewBack;
    @InjectView(R.id.topview_share)
    ImageView topviewShare;
    @InjectView(R.id.topview_refresh)
    ImageView topviewRefresh;
    @InjectView(R.id.topview_close)
    TextView topviewClose;
    @InjectView(R.id.topview_title)
    TextView topviewTitle;
    @InjectView(R.id.nav)
    RelativeLayout nav;
    @InjectView(R.id.pb)
    ProgressBar pb;
    @InjectView(R.id.webView)
    BridgeWebView webView;

    /**
     * Callback for the older single-file openFileChooser path; stored before pickFile and answered
     * and cleared in onActivityResult.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Callback for onShowFileChooser, answered with an array of URIs.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Request code shared by both upload paths; onActivityResult matches it to find the picker's
     * result.
     */
    private int RESULT_CODE = 0;
    private String url;
    private String title;

    // 0 shows the progress bar, 1 hides it
    Handler mHandler = new Handler() {
        // Handled on the looper of the creating thread; a what other than 0 or 1 leaves the bar
        // untouched.
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 0:
                        pb.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        pb.setVisibility(View.GONE);
                        break;
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        url = intent.getStringExtra(WEBURL);
        title = intent.getStringExtra(WEBTITLE);

        // Checked before super.onCreate, so a launch without either extra fails before the base
        // class runs.
        if (TextUtils.isEmpty(url)) throw new IllegalArgumentException("url must not be empty ...");
        if (TextUtils.isEmpty(title)) throw new IllegalArgumentException("title must not be empty ...");

        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_pvg_webview;
    }

    @SuppressWarnings({"deprecation", "StatementWithEmptyBody"})
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public void initView() {
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.requestFocusFromTouch();
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);// 可用JS
        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebViewClient(new UrlWebViewClient(webView));
        webView.setWebChromeClient(new WebChromeClient() {

            // These openFileChooser forms have no @Override; all of them end in the one-argument
            // form, which keeps the callback and opens the picker.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType, String capture) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                pickFile();
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Keeps the array callback for onActivityResult; returning true tells WebView the
                // files will arrive through it later.
                mFilePathCallback = filePathCallback;
                pickFile();
                return true;
            }

            // Progress runs 0 to 100: at 0 the bar is shown, at 100 it is hidden, and values in
            // between only update it.
            public void onProgressChanged(WebView view, int progress) {
                pb.setProgress(progress);
                if (progress == 100)
                    mHandler.sendEmptyMessage(1);
                else if (progress == 0)
                    mHandler.sendEmptyMessage(0);
                super.onProgressChanged(view, progress);
            }
        });

        if(url != null) {
            webView.loadUrl(url);
        }
        if(title != null) {
            topviewTitle.setText(title);
        }
    }


    @Override
    public void initData() {
    }

    public void pickFile() {

        Intent chooserIntent = new Intent(Intent.ACTION_GET_CONTENT);

        chooserIntent.setType("image/*");

        startActivityForResult(chooserIntent, RESULT_CODE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (requestCode == RESULT_CODE) {

            // No pending callback means there is nothing to answer.
            if (null == mUploadMessage && null == mFilePathCallback) return;

            // A cancel or a null intent gives null; for example RESULT_CANCELED yields null,
            // passed to the array callback as null rather than an empty array.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();

            if (mUploadMessage != null) mUploadMessage.onReceiveValue(result);
            if (mFilePathCallback != null)
                mFilePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});

            // Clearing both leaves no stale callback for the next upload request.
            mUploadMessage = null;
            mFilePathCallback = null;

        }

    }


    @OnClick({R.id.topview_back, R.id.topview_share, R.id.topview_refresh, R.id.topview_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.topview_back:
                if (webView.canGoBack())
                    webView.goBack();
                else
                    super.onBackPressed();
                break;
            case R.id.topview_refresh:
                webView.reload();
                break;
            case R.id.topview_share:  //分享
                share();
                break;
            case R.id.topview_close:  //关闭
                // Goes straight to the base back handling, bypassing this class's onBackPressed,
                // so the activity closes without walking page history.
                super.onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key matches the header back control.
        if (webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }

    private void share() {
        User1 loginUser = AppContext.getInstance().getLoginUser();
        // The invite link carries the logged-in user's uuid as its uid query value.
        String uid = loginUser.getUser_uuid();
        String shareurl ="http://api.app.example/Invite/Index/index?uid=" +uid;
        String avatar = "http://static.app.example/Upload/avatar/default/avatar(8).jpg@1e_1c_1o_1pr_1l_100h_100w";
        ShareUtils.share(this, avatar, avatar, "123", "测试", shareurl);
    }

    private class UrlWebViewClient extends BridgeWebViewClient {
        UrlWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only this exact url is intercepted and opens the wallet screen in place of the page.
            // Everything else goes to the bridge client.
            boolean ret = false;
            if ("http://demo.example/".equals(url)) {
                UIHelper.showWalletActivity(WebViewPvgActivity.this);
                ret = true;
            }
            // True stops WebView from loading the intercepted URL; for other URLs
            // BridgeWebViewClient decides, and it also handles the bridge's message URLs.
            return ret || super.shouldOverrideUrlLoading(view, url);
        }
    }
}
