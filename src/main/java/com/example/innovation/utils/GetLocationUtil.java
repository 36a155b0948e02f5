/*
 * Performs a single location lookup. The constructor creates a MyLocationListener with this object
 * as the receiver and starts locating at once. The first success stops the client and passes the
 * AMap result and the converted point to AddressImpl. A failure shows a toast, stops the client
 * and also calls AddressImpl.
 */
package com.example.innovation.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.service.MyLocationListener;

public class GetLocationUtil implements MyLocationListener.GetLocationListener{


    private Context mConext ;
    private MyLocationListener locationListner = null;
    private AddressImpl addressImpl;
    private String address = "";
    private AMapLocation location;
    public GetLocationUtil uploadPicUtils;

    public GetLocationUtil(Context mContext, AddressImpl addresses) {
        mConext = mContext;
        addressImpl = addresses;
        if (locationListner == null) {
            locationListner = new MyLocationListener(mContext, this);
            locationListner.getMyLocation();
        }
    }

    @Override
    public void onGetLocationSuccess(AMapLocation aMapLocation, MyLngLat lngLat) {
        // Stopping on the first fix turns the repeating 2000 ms updates into a one-shot lookup.
        if (aMapLocation != null) {
            locationListner.stopLocation();
            if (addressImpl != null){
                addressImpl.getAddress(aMapLocation,lngLat);
            }
        }
    }

    @Override
    public void onGetLocationFail(String error) {
        // With a null context the failure is dropped entirely: there is no toast, no stop and no
        // callback.
        if (mConext != null) {
            ToastUtil.showToast(mConext,"定位失败");

            locationListner.stopLocation();
            if (addressImpl != null){
                addressImpl.getAddress(null,null);
            }
        }
    }

    /**
     * 定位结果回调，失败时参数为null
     */
    public interface AddressImpl {
        void  getAddress(AMapLocation aMapLocation,MyLngLat latLng);
    }

}
