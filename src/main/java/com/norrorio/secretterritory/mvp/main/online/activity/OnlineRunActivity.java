/*
 * Runs a live running session on an AMap map, with pause, resume, end, help, warning and
 * leave-report controls. Time, speed, distance and calorie values come from the presenter through
 * the set methods and are written to two parallel sets of views: the layout without the map and
 * the layout with the map. The match ids arrive only through a sticky StartRunEvent. curView
 * records which layout is showing, and isRunning records whether the timer is active; the
 * presenter reads both ids and isRunning through the getters. Every onResume checks the location
 * services and permissions, and ending a run first requires storage permission through
 * PermissionsDispatcher.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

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
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.event.LeaveRunningEvent;
import com.norrorio.secretterritory.event.StartRunEvent;
import com.norrorio.secretterritory.mvp.main.online.contract.OnlineRunActivityContract;
import com.norrorio.secretterritory.mvp.main.online.presenter.OnlineRunActivityPresenter;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.utils.LogUtil;
import com.norrorio.secretterritory.utils.ToastUitl;
import com.norrorio.secretterritory.widget.AppDialog;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class OnlineRunActivity extends BaseActivity<OnlineRunActivityPresenter> implements OnlineRunActivityContract.View {

    @BindView(R.id.iv_stop)
    ImageView ivStop;
    @BindView(R.id.l_three_btn)
    LinearLayout lThreeBtn;
    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;

    /**
     * Not bound by ButterKnife. It is looked up in initEventAndData and driven through the map
     * lifecycle calls in onResume, onPause, onSaveInstanceState and onDestroy.
     */
    MapView mMapView;
    @BindView(R.id.l_no_map)
    LinearLayout lNoMap;
    @BindView(R.id.r_had_map)
    RelativeLayout rHadMap;
    /**
     * 1 means lNoMap is visible and 2 means rHadMap is visible. The click handler and onKeyDown
     * switch between the two and keep this value in step.
     */
    private int curView = 1;
    AMap aMap;
    /**
     * Starts as true. start() sets it to true, while stop() and end() set it to false.
     */
    private boolean isRunning = true;
    /**
     * Filled only by StartRunEvent. The warning and leave-report clicks pass it to
     * Integer.parseInt, so by then it must hold a decimal integer, or NumberFormatException is
     * thrown.
     */
    private String match_id;
    private String match_order_id;
    /**
     * Request code sent with the location-settings intent in openGPS.
     */
    public final int GPS_REQUEST_CODE = 102;  //跳转到GPS设置返回监听请求码
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_speed1)
    TextView tvSpeed1;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_calorie)
    TextView tvCalorie;
    @BindView(R.id.tv_km_value)
    TextView tvKmValue;
    @BindView(R.id.tv_calorie1)
    TextView tvCalorie1;
    @BindView(R.id.tv_km_value1)
    TextView tvKmValue1;
    @BindView(R.id.l_three_btn1)
    LinearLayout lThreeBtn1;
    /**
     * Bound to R.id.iv_pause. It is the second-set counterpart of ivStop and is toggled together
     * with it in start() and stop().
     */
    @BindView(R.id.iv_pause)
    ImageView ivStop1;
    @BindView(R.id.l_end_go_on)
    LinearLayout lEndGoOn;
    @BindView(R.id.l_end_go_on1)
    LinearLayout lEndGoOn1;

    /**
     * Starts the screen with no extras; the match ids must come from a sticky StartRunEvent.
     */
    public static void open(Context activity) {
        IntentUtil.startActivity(activity, OnlineRunActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_online_run;
    }

    @Override
    protected void initEventAndData() {
        showTipsDialog();
        // Registering delivers any pending sticky StartRunEvent. Because this call runs on the
        // main thread and the subscriber uses MAIN mode, match_id and match_order_id are set
        // during this call.
        EventBus.getDefault().register(this);
        top_toolbar.setTitle("");
        mMapView = (MapView) findViewById(R.id.map);
        // onCreate must reach the MapView before getMap and its other lifecycle calls. Passing
        // null means no saved map state is restored here.
        mMapView.onCreate(null);// 必须要写
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // init runs after aMap is assigned, so getAMap and getMapView already return the map when
        // the presenter asks.
        mPresenter.init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @OnLongClick({R.id.iv_end1, R.id.iv_end})
    public boolean longClick(View view) {
        switch (view.getId()) {
            case R.id.iv_end1:
            case R.id.iv_end:
                // end() runs only once storage permission is held or granted. Otherwise the
                // dispatcher routes to showRationale, showDenied or showNeverAsk.
                OnlineRunActivityPermissionsDispatcher.endWithCheck(this);     //存储权限动态申请
                break;
        }
        // Returning false reports the long press as not consumed.
        return false;
    }


    @OnClick({R.id.iv_back, R.id.iv_stop,
            R.id.tv_exception_warming1, R.id.tv_leave_report1, R.id.iv_go_on1, R.id.tv_key_help1, R.id.r_show_map,
            R.id.tv_exception_warming, R.id.tv_leave_report, R.id.iv_go_on, R.id.tv_key_help, R.id.iv_pause})
    public void OnClick(View view) {
        // Each id and its "1" twin belong to the two parallel layouts and trigger the same action.
        // For example, both iv_stop and iv_pause pause the run.
        switch (view.getId()) {
            case R.id.iv_back:      //返回
                // Switches back to the layout without the map, the same effect as a key press
                // while curView is 2.
                rHadMap.setVisibility(View.GONE);
                lNoMap.setVisibility(View.VISIBLE);
                curView = 1;
                break;
            case R.id.iv_stop:      //停止运动(暂停)
            case R.id.iv_pause:
                stop();
                break;
            case R.id.iv_go_on1:
            case R.id.iv_go_on:      //开始运动
                start();
                break;
            case R.id.tv_key_help1:
            case R.id.tv_key_help:      //一键求助
                mPresenter.keyHelp();
                // After asking the presenter for help, the run is paused, which stops the timer
                // and shows the end and continue controls.
                stop();
                break;
            case R.id.tv_exception_warming1:
            case R.id.tv_exception_warming:  //异常警告
                WarmingActivity.StartActivity(this, Integer.parseInt(match_id));
                break;
            case R.id.tv_leave_report1:
            case R.id.tv_leave_report: //请假报告
                LeftReportActivity.StartActivity(this, Integer.parseInt(match_id));
                break;
            case R.id.r_show_map:
                curView = 2;
                rHadMap.setVisibility(View.VISIBLE);
                lNoMap.setVisibility(View.GONE);
                break;
        }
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
    public void setDistance(Double distance) {
        // The input is divided by 1000 before the "km" label, so it is taken in metres. For
        // example, 1234.5 becomes 1.2345, and "%.2f" gives "1.23". Formatting uses the default
        // locale, so the decimal separator may be a comma. A null distance throws
        // NullPointerException on unboxing.
        String result = String.format("%.2f", distance / 1000);
        tvKmValue.setText("" + result);
        tvKmValue1.setText(result + "km");
    }

    @Override
    public void setTimerValue(String value) {
        tvTime.setText(value);
        tvTime1.setText(value);
    }

    @Override
    public boolean getIsRunning() {
        return isRunning;
    }

    @Override
    public String getMatchId() {
        return match_id;
    }

    @Override
    public String getMatchOrderId() {
        return match_order_id;
    }

    @Override
    public void setTimerSpeed(String speed) {
        tvSpeed.setText(speed);
        tvSpeed1.setText(speed);
    }

    /*卡路里*/
    @Override
    public void setCalorie1(String calorie1) {
        tvCalorie.setText(calorie1);
        tvCalorie1.setText(calorie1);
    }

    @Override
    protected void onDestroy() {
        // Tears down in order: event bus, map view, the presenter's location client if one exists,
        // then the timer.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mPresenter.getAMapLocationClient() != null) {
            mPresenter.getAMapLocationClient().onDestroy();
        }
        mPresenter.stopTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
        // The check runs on every resume, so returning from the location settings opened by
        // openGPS repeats it. The permission request is made only when at least one location
        // provider is on.
        if (!isOPenLocation(this)) {
            openGPS();
        } else {
            //申请定位权限
            OnlineRunActivityPermissionsDispatcher.openLocationWithCheck(this);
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
        // Unlike the other lifecycle methods, this one calls mMapView without a null check.
        mMapView.onSaveInstanceState(outState);
    }

    /*开始计时*/
    public void start() {
        // isRunning is set before the timer starts. The end and continue rows are hidden and the
        // pause buttons shown, in both view sets.
        isRunning = true;
        mPresenter.startTimer();
        lEndGoOn.setVisibility(View.GONE);
        ivStop.setVisibility(View.VISIBLE);
        lEndGoOn1.setVisibility(View.GONE);
        ivStop1.setVisibility(View.VISIBLE);
    }

    /*结束计时*/
    public void stop() {
        // The mirror of start(): the flag is cleared, the timer is stopped, and the end and
        // continue rows replace the pause buttons in both view sets.
        isRunning = false;
        mPresenter.stopTimer();
        lEndGoOn.setVisibility(View.VISIBLE);
        ivStop.setVisibility(View.GONE);
        lEndGoOn1.setVisibility(View.VISIBLE);
        ivStop1.setVisibility(View.GONE);
    }

    /*确认结束*/
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void end() {
        // Called only through endWithCheck after storage permission is available. isRunning is
        // cleared after the presenter call.
        mPresenter.getMapScrean();
        isRunning = false;
    }


    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationale(final PermissionRequest request) {
        // Shown when storage permission was refused before. The dialog lets the user continue or
        // cancel the request.
        showRationaleDialog("正在请求权限保存运动数据", request);
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showDenied() {
        // Runs when storage permission is refused, so end() is never called.
        ToastUitl.showLong("将无法保存运动数据");
        LogUtil.d("用户拒绝权限");
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAsk() {
        // Runs when the user blocked further storage requests. From then on, the dialog cannot ask
        // again, so the message points to the system settings.
        ToastUitl.showLong("请前往“设置-应用-权限管理”开启权限");
        LogUtil.d("用户选择不再提醒");
    }


    /**
     * The dispatcher calls this once both location permissions are held. The body is empty, so the
     * request from onResume only serves to obtain the permissions.
     */
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public void openLocation() {

    }

    @OnShowRationale({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void showRationaleForGalary(final PermissionRequest request) {
        // Same dialog as showRationale, used for the two location permissions.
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

    /*显示申权对话框*/
    private void showRationaleDialog(String message, final PermissionRequest request) {
        // The dialog cannot be dismissed, so the user must choose. proceed() asks the system
        // again, and cancel() leads to the matching OnPermissionDenied method.
        new AlertDialog.Builder(this)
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

    /**
     * 当用户选择了同意或者拒绝后回调该方法，交由PermissionsDispatcher分发处理
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the dispatcher. The dispatcher then calls end(), openLocation()
        // or the denied and never-ask handlers, depending on grantResults.
        OnlineRunActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 判断是否开启了定位服务
     *
     * @param context
     * @return true 表示开启
     */
    public static final boolean isOPenLocation(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //gps定位
        boolean isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        //网络定位
        boolean isNetWorkProvide = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Either provider is enough. With GPS off but network location on, this returns true and
        // no settings prompt is shown.
        return isGpsProvider || isNetWorkProvide;
    }

    /**
     * 打开GPS
     */
    private void openGPS() {
        // The confirm button opens the system location settings. The cancel button only closes the
        // dialog, and the next onResume checks again.
        new AlertDialog.Builder(this)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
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

    /*启动运动活动*/
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void StartRunEvent(StartRunEvent event) {
        // The event is sticky, so a StartRunEvent posted before this screen registers is still
        // delivered on registration.
        match_id = event.getMatch_id();
        match_order_id = event.getMatch_order_id();
        // Shows or hides the three-button rows in both layouts together.
        if (event.isShowThreeBtn()) {
            lThreeBtn.setVisibility(View.VISIBLE);
            lThreeBtn1.setVisibility(View.VISIBLE);
        } else {
            lThreeBtn.setVisibility(View.GONE);
            lThreeBtn1.setVisibility(View.GONE);
        }
    }

    /*离开跑步活动*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LeaveRunningEvent(LeaveRunningEvent event) {
        // Leaving the run pauses it through stop(): the timer stops and isRunning becomes false.
        stop();
    }


    // 重写onKeyDown方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This handles every key code, not only back. super.onKeyDown is never called, so the
        // activity's default back handling is bypassed. In the map layout, a key press returns to
        // the layout without the map; otherwise the tips dialog is shown.
        if (curView == 2) {
            rHadMap.setVisibility(View.GONE);
            lNoMap.setVisibility(View.VISIBLE);
            curView = 1;
        } else {
            showTipsDialog();
        }
        return false;
    }

    public void showTipsDialog() {
        // Also shown at the start of initEventAndData, before the map is set up.
        AppDialog.TakeCare(this).show();
    }

}
