// Stand-in for com.github.lzyzsd.jsbridge (JsBridge), which no registry here serves.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
