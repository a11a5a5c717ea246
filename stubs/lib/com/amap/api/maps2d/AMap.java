// Stand-in for AMap's 2D map controller: no location is available here, so the listener is never called.
package com.amap.api.maps2d;

import android.location.Location;

import com.amap.api.maps2d.model.MyLocationStyle;

public class AMap {

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }
}
