/*
 * Defines the view and presenter pair for the running screen during a match. The view owns the map
 * widget and its map, gives the match and order ids and the running flag, and takes the timer,
 * speed, calorie and distance values to show; the presenter holds the location client.
 */
package com.norrorio.secretterritory.mvp.main.online.contract;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;

public class OnlineRunActivityContract {
    public interface View extends IBaseView {

        MapView getMapView();
        AMap getAMap();

        /**
         * Unlike most contracts here, this one passes the match id and order id as strings.
         */
        String getMatchId();
        String getMatchOrderId();

        boolean getIsRunning();

        /*设置计时器展示时间*/
        void setTimerValue(String value);

        /*设置计时器的速度*/
        void setTimerSpeed(String speed);

        /*设置卡路里*/
        void setCalorie1(String value);
        /*设置距离*/
        void setDistance(Double distance);

    }

    public interface Presenter extends IBasePresenter<View> {
        AMapLocationClient getAMapLocationClient();
    }
}
