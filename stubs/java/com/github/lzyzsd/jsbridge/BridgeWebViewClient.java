// Stand-in for com.github.lzyzsd.jsbridge.BridgeWebViewClient (JsBridge), which no registry here serves.
// The client a BridgeWebView's own client is built on; an app's client extends it to keep the bridge.
// Page calls reach this stand-in's BridgeWebView through its JavaScript interface, not through URL
// loading, so every address loads in the WebView.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    public BridgeWebViewClient(BridgeWebView webView) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
