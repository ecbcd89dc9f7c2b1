/*
 * Shows an AMap map view full screen and hands it to a presenter that supplies the user's
 * location. initEventAndData finds the map view, creates it and takes its AMap before calling
 * mPresenter.init, which reads the map back through getAMap. The lifecycle overrides pass resume,
 * pause, save and destroy on to the map view. On destroy they also shut down the presenter's
 * location client.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.mvp.main.online.contract.OnlineRunMapActivityContract;
import com.norrorio.secretterritory.mvp.main.online.presenter.OnlineRunMapActivityPresenter;
import com.norrorio.secretterritory.utils.IntentUtil;

/**
 * Full-screen map showing my location. The map view is looked up by hand, not bound.
 */
public class OnlineRunMapActivity extends BaseActivity<OnlineRunMapActivityPresenter> implements OnlineRunMapActivityContract.View {

    MapView mMapView;
    AMap aMap;

    /**
     * Starts this activity from any context through IntentUtil, with no extras.
     */
    public static void open(Context context) {
        IntentUtil.startActivity(context, OnlineRunMapActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_online_run_map;
    }

    @Override
    protected void initEventAndData() {
        mMapView = (MapView) findViewById(R.id.map);
        // No saved state is passed, so the map starts fresh even when the activity is recreated.
        mMapView.onCreate(null);// 必须要写
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // Runs after the map is set up, because the presenter reads getAMap.
        mPresenter.init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Bound to iv_back, the only tap this screen handles. It closes the activity.
     */
    @OnClick(R.id.iv_back)
    public void Onclick(View view) {
        finish();
    }

    @Override
    public MapView getMapView() {
        return mMapView;
    }

    @Override
    public AMap getAMap() {
        return aMap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // The client is null if the map never activated its location source or has already
        // deactivated it, hence the check.
        if (mPresenter.getAMapLocationClient() != null) {
            mPresenter.getAMapLocationClient().onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
}
