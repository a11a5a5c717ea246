// Stand-in for the JVerification one-click login SDK: one-click login is not available here.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    static final int CODE_NOT_AVAILABLE = -1;
    static final String MSG_NOT_AVAILABLE = "one-click login is not available here";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        if (callback != null) {
            MAIN.post(() -> callback.onResult(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE));
        }
    }

    /**
     * Always false in this stub, even after init; JVerification returns true once its init has
     * succeeded.
     */
    public static boolean isInitSuccess() {
        return false;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onResult(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE));
        }
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onResult(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE, null));
        }
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }
}
