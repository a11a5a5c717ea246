// Stand-in for tsy's Alipay helper: payment is not available here, so every payment fails unpaid.
package com.tsy.sdk.pay.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Alipay {
    // shown by the callers as a payment failure
    private static final int ERROR_PAY = 2;

    private final AlipayResultCallBack callback;

    public Alipay(Context context, String params, AlipayResultCallBack callback) {
        this.callback = callback;
    }

    public void doPay() {
        Log.w("Alipay", "Alipay payment is not available here");
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(ERROR_PAY));
        }
    }

    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }
}
