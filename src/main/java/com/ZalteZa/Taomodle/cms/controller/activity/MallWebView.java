/*
 * Shows a mall web page in a BridgeWebView whose page calls native code through named handlers:
 * share, close the screen, and pay for an order through a payment popup. A successful payment is
 * announced on EventBus as "success". The URL comes from the intent; the overload without a URL
 * builds it from the user's token. File inputs in the page are served by an image picker: the
 * chrome client stores the page's callback, pickFile starts the picker, and onActivityResult hands
 * the chosen Uri to whichever callback is waiting and then clears it.
 */
package com.ZalteZa.Taomodle.cms.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppConfig;
import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.cms.model.MallModel;
import com.ZalteZa.Taomodle.cms.model.entity.MallPay;
import com.ZalteZa.Taomodle.cms.model.entity.MallShare;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.common.util.MallPopwindowUtil;
import com.ZalteZa.Taomodle.common.util.ShareUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 商城
 */
public class MallWebView extends BaseActivity {


    private static final String KEY_URL = "URL";
    String url;
    /**
     * Waiting callback for the single-Uri openFileChooser form; cleared once it has been answered.
     */
    ValueCallback<Uri> mUploadMessage;
    /**
     * Waiting callback for the onShowFileChooser form, which expects a Uri array.
     */
    ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Request code for the image picker, matched in onActivityResult.
     */
    int RESULT_CODE = 0;

    @InjectView(R.id.webView)
    BridgeWebView webView;
    String type;

    public static void start(Context context, String URL) {
        Intent starter = new Intent(context, MallWebView.class);
        starter.putExtra(KEY_URL, URL);
        context.startActivity(starter);
    }

    /**
     * Opens the mall page with the logged-in user's token.
     */
    public static void start(Context context) {
        // Needs a logged-in user, since the token is read from getLoginUser(). The result is
        // AppConfig.MALL, then "?token=", then the token, then AppConfig.URL_TYPE appended
        // directly.
        String url = AppConfig.MALL + "?token=" + AppContext.getInstance().getLoginUser().getYmd_token() + AppConfig.URL_TYPE;
        Intent starter = new Intent(context, MallWebView.class);
        starter.putExtra(KEY_URL, url);
        context.startActivity(starter);
    }


    /**
     * Lazily read from the intent; a missing or empty value is read again on each call.
     */
    public String getParams_2() {
        if (TextUtils.isEmpty(url))
            url = getIntent().getStringExtra(KEY_URL);
        return url;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wall_webview;
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {

        webView.setDefaultHandler(new DefaultHandler());
        // The page is always fetched from the network instead of the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebChromeClient(new WebChromeClient() {
            // These openFileChooser overloads carry no @Override. They match the signatures that
            // older WebView versions call by name, and all of them funnel into the one-argument
            // form.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType, String capture) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                pickFile();
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A request still waiting is answered with null first, so that page is not left
                // hanging, before being replaced.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;
                pickFile();
                // Returning true means this code will answer filePathCallback itself, from
                // onActivityResult.
                return true;
            }
        });

        webView.loadUrl(getParams_2());
        webView.registerHandler("YMDJSBridge_Share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Parses the page data into MallShare and shares its title, text and URL. The
                // page's callback is not invoked.
                MallShare mallShare = MallShare.newInstance(data);
                ShareUtils.share(MallWebView.this, "", "", mallShare.getShareTitle(), mallShare.getShareText(), mallShare.getShareURL());
            }
        });

        webView.registerHandler("YMDJSBridge_Back", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });

        webView.registerHandler("YMDJSBridge_Pay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                MallPay mallPay = MallPay.newInstance(data);
                // The popup takes a list so that several orders can be paid together; here it
                // always holds the one order from the page.
                ArrayList<String> mall_order_uuid_list = new ArrayList<>();
                mall_order_uuid_list.add(mallPay.getPayOrderUUID());
                MallPopwindowUtil.createCombinePayPopWindow(MallWebView.this, mall_order_uuid_list, mallPay.getPayMoney(), webView, new MallPopwindowUtil.PopWindowInteface() {
                    @Override
                    public void onButtonPay(String order_uuids, String payType) {
                        // Pays the order ids and pay type chosen in the popup; the reply goes to
                        // mPayHandler.
                        MallModel.mallWalletPay(order_uuids,payType,mPayHandler);
                    }

                    @Override
                    public void onModifyDate(String shop_uuid, String shippingTime) {

                    }
                });
            }
        });

        webView.registerHandler("submitFromWeb", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Answers the page with a fixed string through the bridge callback.
                function.onCallBack("submitFromWeb exe, response data 中文 from Java");
            }

        });
        webView.send("hello");
    }

    @Override
    public void initData() {
    }


    /**
     * Handles the wallet-payment reply. OK posts "success" on EventBus; anything else shows the
     * server message. Code -9 is not OK, so it shows the message and then also clears the stored
     * login and opens the token-loss dialog.
     */
    private AsyncHttpResponseHandler mPayHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                EventBus.getDefault().post("success");
            } else {
                AppContext.showToast(result.getMsg());
            }
            if (result.getCode() == -9) {//token过期
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(MallWebView.this).show();
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The array-form callback is served first and the method returns, so if both kinds were
        // waiting, the single-Uri one waits for the next pick. A cancelled pick or a missing
        // intent gives null, which tells the page nothing was chosen.
        if (requestCode == RESULT_CODE) {
            if (mFilePathCallback != null) {
                Uri picked = intent == null || resultCode != RESULT_OK ? null
                        : intent.getData();
                mFilePathCallback.onReceiveValue(picked == null ? null : new Uri[]{picked});
                mFilePathCallback = null;
                return;
            }
            if (null == mUploadMessage) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;

        }
    }


    /**
     * Opens a content picker restricted to images. Its result returns to onActivityResult under
     * RESULT_CODE.
     */
    public void pickFile() {
        Intent chooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
        chooserIntent.setType("image/*");
        startActivityForResult(chooserIntent, RESULT_CODE);
    }
}
