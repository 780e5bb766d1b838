/*
 * Delivers success messages to a host object on the main thread while holding only a weak
 * reference to it. Subclasses override onTaskOk; messages that arrive after the host has been
 * collected are dropped.
 */
package com.ZalteZa.Taomodle.common.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 只弱引用宿主的主线程 Handler：sendSucessMessage 的消息在宿主仍在时交给 onTaskOk。
 */
public class WeakReferenceHandler<T> extends Handler {

    private static final int MSG_SUCCESS = 1;
    private final WeakReference<T> mReference;

    public WeakReferenceHandler(T reference) {
        // Bound to the main looper, so onTaskOk runs on the main thread even when
        // sendSucessMessage is called from a worker thread.
        super(Looper.getMainLooper());
        mReference = new WeakReference<T>(reference);
    }

    public void sendSucessMessage(Object obj) {
        // obj becomes msg.obj in onTaskOk.
        obtainMessage(MSG_SUCCESS, obj).sendToTarget();
    }

    @Override
    public void handleMessage(Message msg) {
        T reference = mReference.get();
        // Messages with any other what are ignored as well.
        if (reference != null && msg.what == MSG_SUCCESS) {
            onTaskOk(reference, msg);
        }
    }

    /**
     * Empty by default; override this to handle the result.
     */
    public void onTaskOk(T reference, Message msg) {
    }
}
