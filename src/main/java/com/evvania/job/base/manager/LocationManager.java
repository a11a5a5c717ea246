/*
 * Asks for the fine-location runtime permission and, once it is granted, runs a single
 * high-accuracy AMap fix with reverse-geocoded address. A successful fix is copied into a
 * LocationBean, kept in locationBean and in DataShareManager, and handed to the caller's
 * OnLocationListener. A failed fix passes null with its error code. The client sits in a static
 * field so that stopLocalService can stop it, destroy it and clear the fields.
 */
package com.evvania.job.base.manager;

import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.evvania.job.base.BaseApplication;
import com.evvania.job.base.bean.LocationBean;
import com.evvania.job.utils.StringUtils;
import com.yanzhenjie.permission.AndPermission;

public class LocationManager {
    /**
     * Static, so it is shared by every caller of the singleton; startLocation replaces it and
     * stopLocalService clears it.
     */
    private static AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption = null;
    public LocationBean locationBean;

    public static LocationManager getInstance() {
        return LocationHolder.INSTANCE;
    }

    private static class LocationHolder {
        private final static LocationManager INSTANCE = new LocationManager();
    }

    /**
     * The listener is only called after the permission is granted; on denial the handler is empty,
     * so the listener never hears back.
     */
    public void startLocalService(OnLocationListener listener) {
        AndPermission.with(BaseApplication.sInstance)
                .runtime()
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .onGranted(grantedPermissions -> {
                    startLocation(listener);
                })
                .onDenied(permissions -> {

                })
                .start();

    }

    public void stopLocalService() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();

            // Clearing both fields makes a second stopLocalService call do nothing, because the
            // null check fails.
            mLocationClient = null;
            mLocationOption = null;
        }
    }

    private void startLocation(OnLocationListener listener) {
        //初始化client
        mLocationClient = new AMapLocationClient(BaseApplication.sInstance);
        //设置定位参数
        mLocationOption = getDefaultOption();
        mLocationClient.setLocationOption(mLocationOption);
        // 设置定位监听
        mLocationClient.setLocationListener(aMapLocation -> {
            // A null result carries no error code, so -1 is reported in its place.
            if (aMapLocation != null) {
                // In AMap a code of 0 marks a successful fix; any other code is reported as a
                // failure along with that code.
                if (aMapLocation.getErrorCode() == 0) {
                    LocationBean data = new LocationBean();
                    data.setLat(aMapLocation.getLatitude());
                    data.setLng(aMapLocation.getLongitude());
                    data.setAdCode(StringUtils.clearZero(aMapLocation.getAdCode()));
                    data.setProvince(aMapLocation.getProvince());
                    data.setCity(aMapLocation.getCity());
                    data.setDistrict(aMapLocation.getDistrict());
                    // The same bean goes into this instance and into the shared DataShareManager,
                    // so both hold the latest successful fix.
                    locationBean = data;
                    //公用对象保存  以后从这里取
                    DataShareManager.getInstance().setAreaBean(data);
                    listener.getData(data, true, aMapLocation.getErrorCode());
                    Log.i("定位信息", aMapLocation.toJson(1).toString());
                } else {
                    listener.getData(null, false, aMapLocation.getErrorCode());
                    // 定位失败
                    Log.i("location<<<failed", "定位失败" +
                            "\n错误码：" + aMapLocation.getErrorCode() + "\n" +
                            "错误信息:" + aMapLocation.getErrorInfo() + "\n" +
                            "错误描述:" + aMapLocation.getLocationDetail());
                }
            } else {
                // 无定位结果，没有错误码可取
                listener.getData(null, false, -1);
            }
        });
        //启动定位
        mLocationClient.startLocation();
    }

    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        // With one-shot mode the client stops after delivering a single result, so the listener is
        // called once per startLocation.
        mOption.setOnceLocation(true);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(true);//可选，设置是否识别可信度较高的定位结果
        // This is a static setter, so the HTTPS protocol applies to every AMap location client,
        // not only to this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);//设置定位协议
        mOption.setLocationCacheEnable(true);//可选，设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//可选，设置逆地理信息的语言
        return mOption;
    }

    /**
     * When result is false, bean is null and errCode holds the AMap code, or -1 when no result
     * came back.
     */
    public interface OnLocationListener {
        void getData(LocationBean bean, boolean result, int errCode);
    }
}
