/*
 * Declares a map screen's view, which exposes its AMap, MapView, RecyclerView and video player and
 * accepts video info, and a presenter that owns a location client.
 */
package com.norrorio.secretterritory.mvp.main.contract;

import android.support.v7.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;
import com.norrorio.secretterritory.mvp.model.main.TipsInfo;
import com.norrorio.secretterritory.widget.CustomVideoPlayer;

public class MapFragmentContract {

    public interface View extends IBaseView {

        AMap getAMap();

        MapView getMapView();

        RecyclerView getRecyclerView();

        CustomVideoPlayer getPlayer();

        /**
         * MapFragment marks the info as received here and loads its video into the player.
         */
        void setVideoInfo(TipsInfo tipsInfo);
    }

    public interface Presenter extends IBasePresenter<View> {

        /**
         * MapFragment checks the result for null before destroying it, so this may return null.
         */
        AMapLocationClient getAMapLocationClient();
    }
}
