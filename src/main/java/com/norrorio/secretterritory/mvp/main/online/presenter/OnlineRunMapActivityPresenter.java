/*
 * Feeds the device location into an AMap map. init registers this presenter as the map's location
 * source and turns on the my-location layer. The map then calls activate, which creates and starts
 * a high-accuracy location client that reports back to onLocationChanged, and deactivate stops and
 * destroys that client. Each successful fix is passed to the listener the map supplied, and
 * failures are only logged.
 */
package com.norrorio.secretterritory.mvp.main.online.presenter;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.mvp.main.online.contract.OnlineRunMapActivityContract;

import javax.inject.Inject;

/**
 * Presenter for the run map. It is the map's LocationSource and the location client's listener,
 * so it owns the client between activate and deactivate.
 */
public class OnlineRunMapActivityPresenter extends RxPresenter<OnlineRunMapActivityContract.View> implements OnlineRunMapActivityContract.Presenter,
        LocationSource, AMapLocationListener {

    OnLocationChangedListener mListener;
    AMapLocationClient mlocationClient;
    AMapLocationClientOption mLocationOption;

    @Inject
    public OnlineRunMapActivityPresenter() {
    }

    /**
     * The view must already provide its map.
     */
    public void init() {
        initMap(mView.getAMap());
    }

    public void initMap(AMap aMap) {
        aMap.setLocationSource(this);// 设置定位监听
        // Turning on the my-location layer makes the map call activate with the listener that
        // fixes are delivered to.
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // The client is created only once. A repeated activate just swaps in the new listener and
        // keeps the running client.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(mContext);
            mLocationOption = new AMapLocationClientOption();
            // The listener and option are set before startLocation, so the first fix already uses
            // high accuracy and reaches onLocationChanged.
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();//开始定位
        }
    }

    @Override
    public void deactivate() {
        // The listener is cleared first, so any fix that still arrives is ignored by
        // onLocationChanged.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Set to null so the next activate builds a fresh client.
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are dropped while the map has not activated this source or after it has
        // deactivated it.
        if (mListener != null && amapLocation != null) {
            // Error code 0 marks a successful fix. Any other code is logged with the SDK's error
            // text and not shown on the map.
            if (amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            } else {
                Log.e("AmapErr", "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Null before the first activate and after deactivate.
     */
    @Override
    public AMapLocationClient getAMapLocationClient() {
        return mlocationClient;
    }
}
