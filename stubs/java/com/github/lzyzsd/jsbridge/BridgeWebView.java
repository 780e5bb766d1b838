// Stand-in for com.github.lzyzsd.jsbridge.BridgeWebView (JsBridge), which no registry here serves.
// A framework WebView that keeps the handlers registered by name and hands page calls to them.
// Page -> native: the page calls, through a JavaScript interface named "WebViewJavascriptBridge",
//   WebViewJavascriptBridge.callHandler(name, data[, callbackFunctionName]) or
//   WebViewJavascriptBridge.send(data[, callbackFunctionName]) (send goes to the default handler);
//   the handler runs on the main thread, and its answer is passed to the page function named, if any.
//   dispatchPageCall(name, data, callback) is the same path from Java (tests).
// Native -> page: send(data) calls the page's window.onBridgeMessage(data) if the page defines it.
// It works whatever WebViewClient the app sets, since nothing goes through URL loading.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PagePort(), "WebViewJavascriptBridge");
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Sends data to the page's window.onBridgeMessage, if it has one. */
    public void send(String data) {
        runScript("window.onBridgeMessage && window.onBridgeMessage(" + JSONObject.quote(data) + ");");
    }

    /**
     * Runs a page call on this thread: the handler registered under handlerName (the default handler
     * when the name is null or unknown) gets data and answers through callback (may be null).
     */
    public void dispatchPageCall(String handlerName, String data, CallBackFunction callback) {
        BridgeHandler handler = handlerName == null ? null : handlers.get(handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler != null) {
            handler.handler(data, callback != null ? callback : new CallBackFunction() {
                @Override
                public void onCallBack(String ignored) {
                }
            });
        }
    }

    private void runScript(final String script) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, null);
            }
        });
    }

    /** What the page sees as WebViewJavascriptBridge; its calls arrive on a WebView thread. */
    public class PagePort {

        @JavascriptInterface
        public void callHandler(String handlerName, String data) {
            callHandler(handlerName, data, null);
        }

        @JavascriptInterface
        public void callHandler(final String handlerName, final String data, final String callbackFunctionName) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatchPageCall(handlerName, data, answerTo(callbackFunctionName));
                }
            });
        }

        @JavascriptInterface
        public void send(String data) {
            callHandler(null, data, null);
        }

        @JavascriptInterface
        public void send(String data, String callbackFunctionName) {
            callHandler(null, data, callbackFunctionName);
        }

        private CallBackFunction answerTo(final String functionName) {
            if (functionName == null || !functionName.matches("[A-Za-z_$][\\w$.]*")) {
                return null;
            }
            return new CallBackFunction() {
                @Override
                public void onCallBack(String answer) {
                    runScript("typeof " + functionName + " === 'function' && " + functionName
                            + "(" + JSONObject.quote(answer) + ");");
                }
            };
        }
    }
}
