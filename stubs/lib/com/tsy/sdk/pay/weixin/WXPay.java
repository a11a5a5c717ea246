// Stand-in for tsy's WeChat pay helper: payment is not available here, so every payment fails unpaid.
package com.tsy.sdk.pay.weixin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class WXPay {
    // shown by the callers as "WeChat missing or too old"
    private static final int NO_OR_LOW_WX = 1;

    private static WXPay sInstance;

    public static void init(Context context, String appId) {
        if (sInstance == null) {
            sInstance = new WXPay();
        }
    }

    public static WXPay getInstance() {
        return sInstance;
    }

    public void doPay(String payParams, WXPayResultCallBack callback) {
        Log.w("WXPay", "WeChat payment is not available here");
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(NO_OR_LOW_WX));
        }
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }
}
