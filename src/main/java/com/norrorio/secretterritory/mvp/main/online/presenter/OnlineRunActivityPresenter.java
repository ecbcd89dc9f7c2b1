/*
 * Tracks a live run on an AMap map and submits the result when it ends. Location fixes arrive
 * through the LocationSource and AMapLocationListener callbacks. Once five successful fixes have
 * arrived, each later fix made while the view reports running draws a segment from the previous
 * point, adds its length to the total distance, and refreshes distance, pace and calorie on the
 * view. A Timer posts to a Handler once a second to advance the elapsed-seconds counter that pace,
 * cadence and durations come from. Ending goes getMapScrean, saveBitmap, uploadImage, then
 * uploadData, which builds per-kilometre splits, submits totals and opens the end or login screen.
 */
package com.norrorio.secretterritory.mvp.main.online.presenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.norrorio.secretterritory.base.BaseResponse;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.helper.MyObserver;
import com.norrorio.secretterritory.helper.RxUtil;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.mvp.main.online.activity.RunningEndActivity;
import com.norrorio.secretterritory.mvp.main.online.contract.OnlineRunActivityContract;
import com.norrorio.secretterritory.mvp.model.online.EndInfo;
import com.norrorio.secretterritory.mvp.model.online.RunningInfo;
import com.norrorio.secretterritory.mvp.user.activity.LoginAndRegisterActivity;
import com.norrorio.secretterritory.network.NetClient;
import com.norrorio.secretterritory.utils.AMapUtils;
import com.norrorio.secretterritory.utils.LogUtil;
import com.norrorio.secretterritory.utils.ToastUitl;
import com.norrorio.secretterritory.widget.AppDialog;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 在线赛事ing
 */
public class OnlineRunActivityPresenter extends RxPresenter<OnlineRunActivityContract.View> implements OnlineRunActivityContract.Presenter,LocationSource, AMapLocationListener {


    /**
     * Created lazily in activate and destroyed and nulled in deactivate, so at most one client
     * runs at a time; getAMapLocationClient exposes it.
     */
    AMapLocationClient mlocationClient;
    AMapLocationClientOption mLocationOption;
    MyLocationStyle myLocationStyle;
    /**
     * Running total in metres, grown by one segment per drawn fix and never reset within this
     * presenter.
     */
    Double distance = Double.valueOf(0);
    LocationSource.OnLocationChangedListener mListener;
    /**
     * Next whole-kilometre mark to record; it starts at 1, so the first split is taken once
     * distance exceeds 1000 m, then 2000 m, and so on.
     */
    private int recordDistance = 1;
    private String calorie;
    private String speed;
    private long time;
    private String mapUrl;  //上传图片后地址
    /**
     * Comma-separated split entries of the form distance@pace@duration, filled in by uploadData.
     */
    private String perKm = "";
    /**
     * One entry per kilometre passed, holding the average pace and the elapsed seconds at the
     * moment that kilometre was crossed.
     */
    private List<RunningInfo> runningInfos = new ArrayList<>();
    /**
     * Count of successful fixes, kept whether or not a run is in progress; drawing waits until it
     * passes 4, so the first five fixes only move the location dot.
     */
    private int times = 0;
    /**
     * Stays true until the first drawn fix seeds the last point with itself, which makes the first
     * segment zero length and adds 0 m.
     */
    boolean ifFirst = true;
    /**
     * Last drawn point; keyHelp also sends it, and it stays 0.0 until the first drawn fix.
     */
    double lastLatitude;
    double lastLongitude;

    @Inject
    public OnlineRunActivityPresenter() {
    }

    public void showKeyHelpDialog() {
        AppDialog.KeyHelpDialog(mContext).show();
    }

    //初始化地图，正在跑步时开始计时
    public void init() {
        // The clock only starts here if the view is already running; otherwise second stays at 0
        // until startTimer is called.
        initMap(mView.getAMap());
        if (mView.getIsRunning()) {
            startTimer();
        }
    }


    //初始化地图
    public void initMap(AMap aMap) {
        // setLocationSource(this) makes AMap call activate and deactivate on this presenter, which
        // is how location updates reach onLocationChanged.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，单位为毫秒。
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        myLocationStyle.myLocationType(4);//设置定位蓝点的展示模式
        myLocationStyle.showMyLocation(true);
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // The listener is replaced on every call, but a client is built only when none exists, so
        // repeated activation does not start a second client.
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(mContext);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //开始定位，在deactivate()中停止并销毁
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Clearing the listener makes onLocationChanged ignore any late fix, and nulling the
        // client lets the next activate build a fresh one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A fix with a non-zero error code is only logged: it moves neither the dot nor the route,
        // and it is not counted in times.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                //如果正在跑步，才开始画线
                if (mView.getIsRunning() && times > 4) {
                    // The first drawn fix becomes its own start point, so its segment has zero
                    // length.
                    if (ifFirst) {
                        lastLatitude = aMapLocation.getLatitude();
                        lastLongitude = aMapLocation.getLongitude();
                        ifFirst = false;
                    }
                    //画线
                    mView.getAMap().addPolyline(new PolylineOptions()
                            .add(new LatLng(lastLatitude, lastLongitude), new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()))

                            .width(20)
                            .color(Color.parseColor("#00b969")));
                    //统计总距离
                    distance += AMapUtils.calculateLineDistance(new LatLng(lastLatitude, lastLongitude), new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                    // Distance is passed to the view in metres; conversions to kilometres happen
                    // only in uploadData.
                    mView.setDistance(distance);
                    // The current fix becomes the start of the next segment.
                    if (!ifFirst) {
                        lastLatitude = aMapLocation.getLatitude();
                        lastLongitude = aMapLocation.getLongitude();
                    }
                    // Snapshot of the elapsed seconds, stored with any split recorded below.
                    time = second;
                    // Example: 2000 m in 600 s gives 1000 / 3.33 = 300 s per km, shown as
                    // "05'00''". No distance yet gives "00'00''".
                    speed = formatSpeed(distance > 0 ? (int) (1000 / (distance / second)) : 0);  //平均配速（每公里秒数）
                    // Example: 2000 m gives 60 × 2000 × 1.036 / 1000 = 124.32, shown as "124.32".
                    calorie = String.format("%.2f", calCalorie(distance) / 1000);
                    mView.setCalorie1(calorie);
                    mView.setTimerSpeed(speed);

                    //分段记录每一公里信息
                    if ((distance / 1000) > recordDistance) {
                        runningInfos.add(new RunningInfo(recordDistance, speed, time));
                        recordDistance++;
                    }
                }
                // Counted for every successful fix, including those before the run starts, so the
                // five-fix wait can already be over when running begins.
                times++;

            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public AMapLocationClient getAMapLocationClient() {
        // Null before activate and after deactivate.
        return mlocationClient;
    }


    //利用计时器更新跑步时间（秒）
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Any existing timer is cancelled first so only one ever ticks; ticks fire at once and then
     * every 1000 ms.
     */
    public void startTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask = null;
        }

        timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread; the Handler, built with the
                // no-argument constructor, runs the update on the looper of the thread that
                // created the presenter.
                Message msg = new Message();
                msg.what = 0;
                handler.sendMessage(msg);
            }
        };
        timer = new Timer();
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * second is not reset, so a later startTimer continues the count.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask = null;
        }
    }


    /**
     * Elapsed running seconds; the source for pace, cadence, split times and the submitted total
     * time.
     */
    private long second = 0;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ticks while the view is not running are dropped, pausing the clock without stopping
            // the timer.
            if (mView != null && mView.getIsRunning()) {
                second++;
                mView.setTimerValue(formatTime(second));
            }
        }
    };


    /**
     * Example: 125 gives "02'05''"; minutes are not capped at 59, so 3725 gives "62'05''".
     */
    private String formatTime(long second) {
        //格式化为 分'秒''
        return String.format("%02d'%02d''", second / 60, second % 60);
    }

    /**
     * Example: 3725 gives "01:02:05".
     */
    private String formatTime1(long second) {
        //格式化为 时:分:秒
        return String.format("%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
    }
    //格式化平均速度
    private String formatSpeed(int secondKM) {
        // Minutes come from secondKM % 3600 / 60, so they stay within 00 to 59; 300 gives
        // "05'00''".
        return String.format("%02d'%02d''", secondKM % 3600 / 60, secondKM % 3600 % 60);
    }


    //求救接口，在跑步进行时才有，返回是否成功，弹框出
    public void keyHelp() {
        // Sends longitude before latitude, as strings built from the last drawn point.
        NetClient.getInstance(mContext).getNetApi2()
                .keyHelp(mView.getMatchId(), lastLongitude + "", lastLatitude + "")
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.dialogSchedulers(mView, null))
                .subscribe(new MyObserver<BaseResponse>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        //成功
                        if (baseResponse.getStatus() == 200) {
                            // Only status 200 opens the confirmation dialog; any other status
                            // shows the server's message.
                            showKeyHelpDialog();
                        } else {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }

    //卡路里 = 体重(60) × 距离 × 1.036
    public double calCalorie(double distance){
        // Body weight is fixed at 60, distance is in metres, and the caller divides the result by
        // 1000.
        return 60*distance*1.036;
    }

    //步数
    public int getBushu(double distance){
        // Assumes 0.6 m per step: 1000 m gives 1666 steps.
        return (int)(distance/0.6);
    }

    //步频（每分钟步数）
    public int getBuping(double distance){
        // Guards the division below before the first timer tick.
        if (second == 0) {
            return 0;
        }
        // Example: 1000 m over 600 s gives 1666 × 60 / 600 = 166 steps per minute.
        return (int)(getBushu(distance) * 60L / second);
    }

    //截取地图
    public void getMapScrean() {
        // The screenshot arrives asynchronously; only the two-argument callback acts, and a null
        // bitmap means nothing is saved or submitted.
        mView.getAMap().getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {

            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int i) {
                // The file name carries a timestamp down to the second, so captures in different
                // seconds do not collide.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                if (bitmap != null) {
                    saveBitmap(bitmap, "map_" + sdf.format(new Date()));
                }
            }
        });
    }

    public void saveBitmap(Bitmap bitmap, String bitName) {
        String fileName;
        // The brand comparison is exact and case-sensitive; only that brand gets the Camera
        // subfolder.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + bitName;
        } else {  // 其他品牌
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + bitName;
        }
        File file = new File(fileName);
        // An existing file of the same name is deleted and replaced.
        if (file.exists()) {
            file.delete();
        }
        // The stream is closed on every path, also when compression or writing fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The map image is uploaded, and the data submitted with it, if compression succeeded.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                out.flush();
                out.close();
                // From here data is submitted only from uploadImage's callback, and only if the
                // upload returns 200.
                this.uploadImage(fileName);
                return;
            }
        } catch (FileNotFoundException e) {
            // Both failures fall through to uploadData below, which submits without a map URL.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A map image that can't be saved is left out; the run data is still submitted.
        uploadData();
    }


    public void uploadImage(String mImagePickerFilePath) {
        // A null path does nothing, so no data is submitted either.
        if (mImagePickerFilePath != null) {
            LogUtil.d("图片-----》" + mImagePickerFilePath);
            File file = new File(mImagePickerFilePath);
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"), file);

            NetClient.getInstance(mContext).getNetApi2()
                    .uploadPic(photoRequestBody)
                    .compose(RxUtil.rxSchedulers())
                    .compose(RxUtil.dialogSchedulers(mView, null))
                    .subscribe(new MyObserver<BaseResponse<String>>(mContext) {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseResponse<String> baseResponse) {
                            // Status 200 stores the URL and submits the run; 100 is handled as a
                            // lost login (log out, open login, close this screen); anything else
                            // only shows a toast.
                            if (baseResponse.getStatus() == 200) {
                                mapUrl = baseResponse.getData();
                                uploadData();
                            } else if (baseResponse.getStatus() == 100) {
                                ToastUitl.showShort(baseResponse.getMsg());
                                UserManager.getInstance().LoginOut();
                                LoginAndRegisterActivity.open(mContext);
                                ((Activity) mContext).finish();
                            } else {
                                ToastUitl.showShort(baseResponse.getMsg());
                            }
                        }
                    });

        }
    }

    public void uploadData() {
        // Each entry is km@pace@hh:mm:ss. The first entry's duration is its total time, and each
        // later one is the difference from the previous split. Example: splits at 300 s and 620 s
        // give "1@05'00''@00:05:00,2@05'10''@00:05:20".
        if (runningInfos.size() > 0) {
            for (int i = 0; i < runningInfos.size(); i++) {
                if (runningInfos.size() == 1) {
                    perKm += runningInfos.get(i).getDistance() + "@" + runningInfos.get(i).getSpeed() + "@" +
                            formatTime1(runningInfos.get(i).getTime()) + ",";
                } else if (i == runningInfos.size() - 1) {
                    perKm += runningInfos.get(i).getDistance() + "@" + runningInfos.get(i).getSpeed() + "@" +
                            formatTime1(runningInfos.get(i).getTime() - runningInfos.get(i - 1).getTime()) + ",";
                } else if (i > 0) {
                    perKm += runningInfos.get(i).getDistance() + "@" + runningInfos.get(i).getSpeed() + "@" +
                            formatTime1(runningInfos.get(i).getTime() - runningInfos.get(i - 1).getTime()) + ",";
                } else {
                    perKm += runningInfos.get(i).getDistance() + "@" + runningInfos.get(i).getSpeed() + "@" +
                            formatTime1(runningInfos.get(i).getTime()) + ",";
                }


            }
            // Drops the trailing comma left by the loop.
            perKm = perKm.substring(0, perKm.length() - 1);
        }
        //当前没有跨越哪段公里数
        if (TextUtils.isEmpty(perKm)) {
            perKm = String.format("%.2f", (distance / 1000)) + "@" + speed + "@" +
                    formatTime1(second);
        }
        // Sends order id, total time, steps, pace, calorie, cadence, distance in km, the split
        // string, and the map URL, which is null when no image was uploaded.
        NetClient.getInstance(mContext).getNetApi2()
                .submitRunData(mView.getMatchOrderId(),formatTime1(second) ,getBushu(distance)+"", speed,calorie, getBuping(distance)+"",String.format("%.2f", (distance / 1000)), perKm,mapUrl)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.dialogSchedulers(mView, null))
                .subscribe(new MyObserver<BaseResponse<EndInfo>>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<EndInfo> baseResponse) {
                        // Success opens the end screen with the returned record id and closes this
                        // screen; status 100 is handled as a lost login.
                        if (baseResponse.getStatus() == 200) {
                            RunningEndActivity.open((Activity) mContext, baseResponse.getData().getRunning_data_id());
                            ((Activity) mContext).finish();
                        } else if (baseResponse.getStatus() == 100) {
                            ToastUitl.showShort(baseResponse.getMsg());
                            UserManager.getInstance().LoginOut();
                            LoginAndRegisterActivity.open(mContext);
                            ((Activity) mContext).finish();
                        } else {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }
}
