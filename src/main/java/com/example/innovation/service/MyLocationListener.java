/*
 * Wraps an AMap location client and turns its callbacks into a two-method listener. getMyLocation
 * creates and starts a high-accuracy client that reports every 2000 ms to onLocationChanged. That
 * method hands fixes with error code 0 to onGetLocationSuccess, together with the point returned
 * by CoodinateCovertor.bd_encrypt, and sends everything else to onGetLocationFail as text. The
 * client lives in mLocClient, and stopLocation or destroyLocation tear it down and null it, so a
 * later getMyLocation builds a new one.
 */
package com.example.innovation.service;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.utils.CoodinateCovertor;

public class MyLocationListener implements AMapLocationListener {
    private AMapLocationClient mLocClient;
    private AMapLocationClientOption mLocationOption;
    private GetLocationListener mListener;
    private Context mContext;

    /*
     *此接口定义了获取经纬度和定位错误返回
     */
    public interface GetLocationListener {
        void onGetLocationSuccess(AMapLocation aMapLocation, MyLngLat lngLat);

        void onGetLocationFail(String error);
    }

    public MyLocationListener(Context context, GetLocationListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Callbacks are dropped once destroyLocation has cleared the listener.
        if (mListener == null || amapLocation == null) {
            return;
        }
        if (amapLocation != null
                && amapLocation.getErrorCode() == 0) {
            Log.i("AmapErr", "onLocationChanged: " + amapLocation.getLongitude() + "====" + amapLocation.getLatitude());
           MyLngLat myLngLat= CoodinateCovertor.bd_encrypt(new MyLngLat(amapLocation.getLongitude(), amapLocation.getLatitude()));
            mListener.onGetLocationSuccess(amapLocation,myLngLat);
        }else {
            // The message joins the SDK error code and its info text so the receiver can tell
            // failures apart.
            String errorInfo = "定位失败,"+amapLocation.getErrorCode()+": "+amapLocation.getErrorInfo();
            Log.e("AmapErr", errorInfo);
            mListener.onGetLocationFail(errorInfo);
        }
    }

    public void getMyLocation() {
        // A client is built only when none exists, so repeated calls while locating do nothing.
        if (mLocClient == null) {
            try {
                mLocClient = new AMapLocationClient(mContext);
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mLocClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位参数
                mLocationOption.setInterval(2000);
                mLocClient.setLocationOption(mLocationOption);
                // 每隔固定时间发起一次定位请求，不再需要时调用stopLocation()取消
                //启动定位
                mLocClient.startLocation();
            } catch (Exception e) {
                // A failed setup clears mLocClient, so a later call can retry.
                e.printStackTrace();
                mLocClient = null;
                if (mListener != null) {
                    mListener.onGetLocationFail("定位失败," + e.getMessage());
                }
            }
        }
    }

    public void destroyLocation() {
        // Unlike stopLocation, this also clears the listener, so any callback arriving afterwards
        // is ignored and this object reports nothing more.
        mListener = null;
        if (null != mLocClient) {
            mLocClient.stopLocation();
            mLocClient.onDestroy();
        }
        mLocClient = null;
    }

    /**
     * The listener is kept, so getMyLocation can start a fresh client later and report to the same
     * receiver.
     */
    public void stopLocation(){
        if (null != mLocClient) {
            mLocClient.stopLocation();
            mLocClient.onDestroy();
        }
        mLocClient = null;
    }
}
