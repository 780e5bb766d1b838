/*
 * Shows a web page in a BridgeWebView under a header bar, taking the page URL and header title
 * from required intent extras. onCreate checks the extras, and initView configures the WebView,
 * loads the URL and sets the title. The chrome client drives the progress bar through mHandler. A
 * page's file upload request opens an image picker, and the pending callback waits in one of two
 * fields until onActivityResult answers and clears it. Back navigation walks the page history
 * before leaving, and one fixed URL is sent to the wallet screen.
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
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public class WebViewActivity extends BaseActivity {

    /**
     * Intent extra keys; onCreate throws unless both are present and non-empty.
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
     * Pending answer for the older single-file openFileChooser path; set just before pickFile and
     * cleared in onActivityResult.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending answer for onShowFileChooser, which expects an array of URIs rather than one.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Request code passed to startActivityForResult; onActivityResult uses it to recognise the
     * picker's result.
     */
    private int RESULT_CODE = 0;
    private String url;
    private String title;

    // 0 shows the progress bar, 1 hides it
    Handler mHandler = new Handler() {
        // Runs on the looper of the thread that created the handler; any what other than 0 or 1
        // leaves the bar as it is.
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
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        url = intent.getStringExtra(WEBURL);
        title = intent.getStringExtra(WEBTITLE);

        // These checks run before super.onCreate, so a launch missing either extra fails before
        // the base class sets anything up.
        if (TextUtils.isEmpty(url)) throw new IllegalArgumentException("url must not be empty ...");
        if (TextUtils.isEmpty(title)) throw new IllegalArgumentException("title must not be empty ...");

        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_webview;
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

            // These openFileChooser forms carry no @Override; each funnels into the one-argument
            // form, which stores the callback and opens the picker.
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
                // A WebView file callback must be answered once, so an earlier pending one gets
                // null before it is replaced.
                if (mFilePathCallback != null) mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = filePathCallback;
                pickFile();
                // Returning true tells WebView the result will come later through the stored
                // callback.
                return true;
            }

            // Progress runs 0 to 100: 0 queues a show message, 100 queues a hide, and values in
            // between only move the bar.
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

            if (null == mUploadMessage && null == mFilePathCallback) return;

            // A cancel or a missing intent gives null; for example RESULT_CANCELED yields null,
            // which reaches the array callback as null, not as an empty array.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();

            if (mUploadMessage != null) mUploadMessage.onReceiveValue(result);
            if (mFilePathCallback != null)
                mFilePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});

            // Both are cleared so the next upload request starts with nothing pending.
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
                // Calls the base back handling directly, skipping this class's onBackPressed, so
                // the activity closes without walking page history.
                super.onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key behaves like the header back control.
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
            boolean ret = false;
            if ("http://demo.example/".equals(url)) {
                UIHelper.showWalletActivity(WebViewActivity.this);
                ret = true;
            }
            // True stops WebView from loading the URL after the wallet screen opens; other URLs go
            // to BridgeWebViewClient, which also handles the bridge's message URLs.
            return ret || super.shouldOverrideUrlLoading(view, url);
        }
    }
}
