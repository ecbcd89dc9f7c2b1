/*
 * Defines a map-only variant of the running contract: the view owns the map widget and its map,
 * and the presenter holds the location client.
 */
package com.norrorio.secretterritory.mvp.main.online.contract;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;

public class OnlineRunMapActivityContract {
    public interface View extends IBaseView {
        MapView getMapView();
        AMap getAMap();

    }

    public interface Presenter extends IBasePresenter<View> {
        AMapLocationClient getAMapLocationClient();
    }
}
