/*
 * Shows a map with a start button and a video panel laid over it; the MapView's lifecycle is
 * forwarded by hand from the fragment callbacks, and the presenter's location client is destroyed
 * with the fragment. Tapping start first checks that GPS or network location is switched on,
 * offering the system location settings if not, then checks runtime location permission through
 * MapFragmentPermissionsDispatcher before opening CountDownActivity and posting a sticky
 * StartRunEvent. Video info is requested from the presenter on visibility changes until
 * setVideoInfo has run once.
 */
package com.norrorio.secretterritory.mvp.main.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.app.App;
import com.norrorio.secretterritory.base.BaseFragment;
import com.norrorio.secretterritory.event.StartRunEvent;
import com.norrorio.secretterritory.mvp.main.contract.MapFragmentContract;
import com.norrorio.secretterritory.mvp.main.online.activity.CountDownActivity;
import com.norrorio.secretterritory.mvp.main.presenter.MapFragmentPresenter;
import com.norrorio.secretterritory.mvp.model.main.TipsInfo;
import com.norrorio.secretterritory.utils.DensityUtils;
import com.norrorio.secretterritory.utils.LogUtil;
import com.norrorio.secretterritory.utils.ToastUitl;
import com.norrorio.secretterritory.widget.CustomVideoPlayer;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Marks the class for PermissionsDispatcher; MapFragmentPermissionsDispatcher calls the annotated
 * methods below by name.
 */
@RuntimePermissions
public class MapFragment extends BaseFragment<MapFragmentPresenter> implements MapFragmentContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.videoplayer)
    CustomVideoPlayer videoPlayer;
    @BindView(R.id.l_video)
    LinearLayout lVideo;
    @BindView(R.id.iv_start)
    ImageView ivStart;

    /**
     * Taken from mMapView once; the null check keeps the existing instance if initEventAndData
     * runs again.
     */
    AMap aMap;
    /**
     * Looked up by hand rather than bound, so it stays null until initEventAndData; the lifecycle
     * callbacks check for that.
     */
    MapView mMapView;
    /**
     * Request code for the location settings screen started from openGPS.
     */
    public final int GPS_REQUEST_CODE = 102;
    /**
     * Set by setVideoInfo and never cleared, so video info is requested only until the first
     * answer arrives.
     */
    private boolean isGetVideoInfo = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_map;
    }

    @Override
    protected void initEventAndData() {
        mMapView = this.getView().findViewById(R.id.map);
        // MapView needs onCreate before use; a null bundle means no saved map state is restored.
        mMapView.onCreate(null);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // Runs after aMap is assigned, so getAMap returns the map to anything init calls.
        mPresenter.init();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centers a 145 dp square on the screen: equal side margins and a top margin half its
        // height above mid-screen; at 1080x1920 and 145 dp = 435 px, sides are (1080-435)/2 = 322
        // and top 960-217 = 743.
        layoutParams.setMargins((App.SCREEN_WIDTH - DensityUtils.dp2px(getContext(), 145)) / 2, App.SCREEN_HEIGHT / 2 - DensityUtils.dp2px(getContext(), 145) / 2, (App.SCREEN_WIDTH - DensityUtils.dp2px(getContext(), 145)) / 2, 0);
        layoutParams.width = DensityUtils.dp2px(getContext(), 145);
        layoutParams.height = DensityUtils.dp2px(getContext(), 145);
        ivStart.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Same top margin as the start button, so the video panel's top lines up with the button's
        // top; it spans the screen width and is 200 dp tall.
        layoutParams1.setMargins(0, App.SCREEN_HEIGHT / 2 - DensityUtils.dp2px(getContext(), 145) / 2, 0, 0);
        layoutParams1.height = DensityUtils.dp2px(getContext(), 200);
        layoutParams1.width = App.SCREEN_WIDTH;
        lVideo.setLayoutParams(layoutParams1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // The presenter's location client is destroyed only if it was created.
        if (mPresenter.getAMapLocationClient() != null) {
            mPresenter.getAMapLocationClient().onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
        // Stops any playing video when the fragment leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView keeps its own state and needs the bundle forwarded.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public AMap getAMap() {
        return aMap;
    }

    @Override
    public MapView getMapView() {
        return mMapView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public CustomVideoPlayer getPlayer() {
        return videoPlayer;
    }

    @Override
    public void setVideoInfo(TipsInfo info) {
        isGetVideoInfo = true;
        // Loads the info's video with an empty title.
        videoPlayer.setUp(info.getVideo(), "", 0);
    }

    @OnClick({R.id.iv_start})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_start:
                // Location services come before permissions: with both providers off only the
                // settings dialog is shown.
                if (!isOPenLocation(getContext())) {
                    openGPS();
                } else {
                    MapFragmentPermissionsDispatcher.openLocationWithCheck(this);
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before injection, hence the null check; any change, shown or hidden,
        // triggers a request until info has arrived.
        if (!isGetVideoInfo && mPresenter != null) {
            mPresenter.getVideoInfo();
        }
    }

    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public void openLocation() {
        CountDownActivity.open(getContext());
        EventBus.getDefault().postSticky(new StartRunEvent(false, null, null));
    }

    @OnShowRationale({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void showRationaleForGalary(PermissionRequest request) {
        showRationaleDialog("正在请求定位权限", request);
        LogUtil.d("正在请求定位权限");
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void showDeniedForGalary() {
        ToastUitl.showShort("您将无法正常使用定位功能!");
        LogUtil.d("用户拒绝权限");
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void showNeverAskForGalary() {
        ToastUitl.showShort("请前往“设置-应用-权限管理”开启权限");
        LogUtil.d("用户选择不再提醒");
    }

    private void showRationaleDialog(String message, final PermissionRequest request) {

        // Not cancelable, so the user has to pick a button and the request always gets either
        // proceed, which asks the system again, or cancel, which leads to the denied toast.
        new AlertDialog.Builder(getActivity())
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(message)
                .show();
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher matches the request code and picks openLocation or one of the denial
        // handlers.
        MapFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * True when either the GPS or the network provider is enabled; one is enough to start.
     */
    public static final boolean isOPenLocation(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 获取GPS是否可用
        boolean isgps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        //获取NETWORK是否可用
        boolean isNetWorkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return isgps || isNetWorkProviderEnabled;
    }

    private void openGPS() {
        // Confirming opens the system location settings; cancelling does nothing, and the next tap
        // on start checks again.
        new AlertDialog.Builder(getActivity())
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        //跳转GPS设置界面
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, GPS_REQUEST_CODE);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {

                    }
                })
                .setCancelable(false)
                .setMessage("请打开定位服务")
                .show();
    }
}
