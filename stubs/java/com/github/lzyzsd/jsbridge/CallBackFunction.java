// Stand-in for com.github.lzyzsd.jsbridge (JsBridge), which no registry here serves: the answer to the
// page for one call.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
