// Stand-in for AMap's location client: location is not available here, so each start reports one error.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final int ERROR_NOT_AVAILABLE = 12;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Posts one error for each call here; AMap's client reports real fixes, repeating unless set
     * to locate once.
     */
    public void startLocation() {
        final AMapLocationListener l = listener;
        if (l != null) {
            handler.post(() -> l.onLocationChanged(
                    new AMapLocation(ERROR_NOT_AVAILABLE, "location is not available here")));
        }
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
