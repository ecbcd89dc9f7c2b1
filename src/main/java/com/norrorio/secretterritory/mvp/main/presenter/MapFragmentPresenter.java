/*
 * Runs the map screen. It sets up a horizontal row of five category labels, an AMap location
 * layer, a video player and a video-info request. The presenter is the map's LocationSource.
 * Enabling the location layer makes the map call activate(), which starts an AMapLocationClient
 * with this presenter as its listener. Each fix then flows through onLocationChanged into the
 * map's listener, until deactivate() stops and destroys the client. getVideoInfo() turns the
 * response status into one of three outcomes.
 */
package com.norrorio.secretterritory.mvp.main.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseResponse;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.helper.MyObserver;
import com.norrorio.secretterritory.helper.RxUtil;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.mvp.main.adapter.MapTopRvAdapter;
import com.norrorio.secretterritory.mvp.main.contract.MapFragmentContract;
import com.norrorio.secretterritory.mvp.model.main.TipsInfo;
import com.norrorio.secretterritory.mvp.user.activity.LoginAndRegisterActivity;
import com.norrorio.secretterritory.network.NetClient;
import com.norrorio.secretterritory.utils.ToastUitl;
import com.norrorio.secretterritory.widget.CustomVideoPlayer;
import com.norrorio.secretterritory.widget.JzViewOutlineProvider;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MapFragmentPresenter extends RxPresenter<MapFragmentContract.View> implements MapFragmentContract.Presenter,
        LocationSource,AMapLocationListener{

    private LinearLayoutManager layoutManager;
    private MapTopRvAdapter adapter;

    @Inject
    public MapFragmentPresenter() {
    }

    /**
     * mView must already supply the recycler view, the map and the player, since each is fetched
     * here and used at once.
     */
    public void init() {
        initRecyclerView(mView.getRecyclerView());
        initMap(mView.getAMap());
        initVideoPlayer(mView.getPlayer());
    }

    /**
     * Each call builds a new layout manager and adapter over a fresh list of five fixed labels.
     */
    public void initRecyclerView(RecyclerView recyclerView) {
        List<String> list = new ArrayList<>();
        list.add("跑步");
        list.add("健身");
        list.add("登山");
        list.add("骑行");
        list.add("户外");
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MapTopRvAdapter(mContext, R.layout.item_map_top_rv, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The adapter stores the chosen index. A full notify redraws both the old and the
                // new selected item.
                adapter.setSelectPos(i);
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * setOutlineProvider and setClipToOutline exist only from Android API 21, hence the lint
     * suppression.
     */
    @SuppressLint("NewApi")
    public void initVideoPlayer(CustomVideoPlayer player) {
        player.setAllowPlay(true);
        // The video is given an empty title, and the thumbnail is a bundled image loaded into the
        // player's thumbnail view with Glide.
        player.setUp("http://vd2.bdstatic.com/mda-jjigcjfajp7qmt7t/sc/mda-jjigcjfajp7qmt7t.mp4", "", 0);
        Glide.with(mContext)
                .load(R.mipmap.photo_before)
                .into(player.thumbImageView);
        //若使圆角有效，需设置播放View一下两个属性
        player.setOutlineProvider(new JzViewOutlineProvider(20));
        player.setClipToOutline(true);
    }

    /**
     * Only RxUtil.rxSchedulers() is applied here, so unlike the home list requests no dialog
     * transformer is involved.
     */
    public void getVideoInfo() {
        NetClient.getInstance(mContext).getNetApi()
                .getSingleIndex(4)
                .compose(RxUtil.rxSchedulers())
                .subscribe(new MyObserver<BaseResponse<TipsInfo>>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<TipsInfo> baseResponse) {
                        // Status 200 passes the data to the view. Status 100 ends the session. Any
                        // other status, say 500, only shows the server's message.
                        if (baseResponse.getStatus()==200){
                            mView.setVideoInfo(baseResponse.getData());
                        }else if (baseResponse.getStatus()==100) {
                            // Here the message is shown, the user is logged out, the login screen
                            // opens, and the hosting screen is finished. The cast means mContext
                            // must be an Activity.
                            ToastUitl.showShort(baseResponse.getMsg());
                            UserManager.getInstance().LoginOut();
                            LoginAndRegisterActivity.open(mContext);
                            ((Activity)mContext).finish();
                        } else {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }


    /**
     * Registering this presenter as the location source must happen before the location layer is
     * enabled, since enabling it is what makes the map call activate().
     */
    public void initMap(AMap aMap) {
        //设置定位监听
        aMap.setLocationSource(this);
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationEnabled(true);
        // 设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面向方向旋转几种
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    /**
     * Set by activate and cleared by deactivate. Fixes are forwarded only while it is non-null.
     */
    OnLocationChangedListener mListener;
    /**
     * Created lazily in activate and destroyed in deactivate. It is null whenever location updates
     * are stopped.
     */
    AMapLocationClient mlocationClient;

    AMapLocationClientOption mLocationOption;

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // Repeated activate calls keep the running client and only swap mListener, so one client
        // is never started twice.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(mContext);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);

            mlocationClient.startLocation();//开始定位
        }
    }

    @Override
    public void deactivate() {
        // The listener is cleared first, so any later callback is ignored by onLocationChanged.
        // The client is nulled afterwards so the next activate builds a fresh one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location, or a callback with no listener, is ignored. Only error code 0 reaches
        // the map. For any other code, the code and the error info are logged under the AmapErr
        // tag.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * Returns null before the first activate and after deactivate.
     */
    @Override
    public AMapLocationClient getAMapLocationClient() {
        return mlocationClient;
    }
}
