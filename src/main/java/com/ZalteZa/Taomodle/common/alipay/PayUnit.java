package com.ZalteZa.Taomodle.common.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Billing stand-in for the Alipay payment. No payment service is reached: pay() always answers
 * unpaid, through paySuccessInterface.onFailth on the main thread.
 */
public class PayUnit {

    public interface paySuccessInterface {
        void onSuccess(String result);

        void onFailth(String result);
    }

    private final String tradeNo;
    private final paySuccessInterface callback;

    public PayUnit(Context context, String tradeNo, int type, String title, String description,
                   String money, String payType, paySuccessInterface callback) {
        this.tradeNo = tradeNo;
        this.callback = callback;
    }

    /** notifyUrl: AppConfig.ALIPAY_ORDER / ALIPAY_MALL / ALIPAY_FACE_ORDER */
    public void pay(String notifyUrl) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailth("unpaid: " + tradeNo);
                }
            }
        });
    }
}
