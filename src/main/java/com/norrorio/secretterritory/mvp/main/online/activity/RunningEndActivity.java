/*
 * Shows the summary of a finished run for the order id passed in the starting intent. Through the
 * view contract it exposes that id, the list and the video player, and it fills the screen in
 * setData and setVideoInfo. Saving takes the scroll view as a bitmap and passes it through
 * RunningEndActivityPermissionsDispatcher. The dispatcher calls saveBitmap once write access to
 * storage is held, and the annotated rationale, refusal and never-ask methods serve as its
 * callbacks. Videos are released whenever the screen pauses.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.mvp.main.online.contract.RunningEndActivityContract;
import com.norrorio.secretterritory.mvp.main.presenter.RunningEndActivityPresenter;
import com.norrorio.secretterritory.mvp.model.main.TipsInfo;
import com.norrorio.secretterritory.mvp.model.online.RunEndInfo;
import com.norrorio.secretterritory.utils.GlideCircleWithBorderTransform;
import com.norrorio.secretterritory.utils.LogUtil;
import com.norrorio.secretterritory.utils.ScreenShotUtil;
import com.norrorio.secretterritory.utils.ToastUitl;
import com.norrorio.secretterritory.widget.CustomVideoPlayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 作用：跑步结束界面
 **/
@RuntimePermissions
public class RunningEndActivity extends BaseActivity<RunningEndActivityPresenter> implements RunningEndActivityContract.View {

    @BindView(R.id.tv_creat_time)
    TextView tvCreatTime;
    @BindView(R.id.iv_map)
    ImageView ivMap;
    @BindView(R.id.tv_all_km)
    TextView tvAllKm;

    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.tv_av_step)
    TextView tvAvStep;
    @BindView(R.id.tv_calorie)
    TextView tvCalorie;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_all_km1)
    TextView tvAllKm1;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.videoplayer)
    CustomVideoPlayer videoPlayer;

    /**
     * Holds -1 when the intent carries no order_id, such as when the activity is started without
     * open.
     */
    private int match_order_id;
    @BindView(R.id.r_container)
    RelativeLayout relativeLayout;


    /**
     * The extra key order_id must match the one read in initEventAndData, or the screen gets -1.
     */
    public static void open(Activity activity, int match_order_id) {
        Intent intent = new Intent(activity, RunningEndActivity.class);
        intent.putExtra("order_id", match_order_id);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_running_end;
    }

    /**
     * The id is read before mPresenter.init, so it is already set if init asks for
     * getMatchOrderId.
     */
    @Override
    protected void initEventAndData() {
        match_order_id = getIntent().getIntExtra("order_id", -1);
        mPresenter.init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public int getMatchOrderId() {
        return match_order_id;
    }

    /**
     * Both images load asynchronously through Glide. The avatar shows head_hidden while loading
     * and on error, and is cropped by GlideCircleWithBorderTransform with a transparent colour.
     */
    @Override
    public void setData(RunEndInfo info) {
        Glide.with(mContext)
                .load(info.getHead_pic())
                .placeholder(R.mipmap.head_hidden)
                .error(R.mipmap.head_hidden)
                .centerCrop()
                .transform(new GlideCircleWithBorderTransform(mContext, 0, getResources().getColor(R.color.transparent)))
                .into(ivAvatar);
        Glide.with(mContext)
                .load(info.getImg_url())
                .centerCrop()
                .into(ivMap);
        tvAllKm.setText(info.getTotal_distance());
        // The second distance view shows the same value with a km suffix, so 5.2 becomes 5.2km.
        tvAllKm1.setText(info.getTotal_distance()+"km");
        tvAvStep.setText(info.getAverage_step_frequency());
        tvCalorie.setText(info.getBurn_calories());
        tvCreatTime.setText(info.getCreate_time());
        tvName.setText(info.getNickname());
        tvSpeed.setText(info.getAverage_speed());
        // Adding an empty string turns the step count into text; if the count is an int, passing
        // it bare to setText would be read as a string resource id.
        tvStep.setText(info.getWalking_steps() + "");
        tvTime.setText(info.getTotal_time());
    }

    @Override
    public void setVideoInfo(TipsInfo tipsInfo) {
        // The player is set up with the tip's video address and an empty title.
        videoPlayer.setUp(tipsInfo.getVideo(), "", 0);
    }

    @Override
    public CustomVideoPlayer getPlayer() {
        return videoPlayer;
    }

    /**
     * Folder path rebuilt on each save click and handed to ScreenShotUtil along with the scroll
     * view.
     */
    String path;

    /**
     * The screenshot is taken when tv_save is clicked, before the permission check, so the bitmap
     * already exists if the save has to wait for a permission answer.
     */
    @OnClick({R.id.tv_save,R.id.iv_return,R.id.videoplayer})
    public void Onclick(View view){
        switch (view.getId()){
            case R.id.tv_save:
                path = Environment.getExternalStorageDirectory().getPath() + File.separator + "mjzh";
                // The name runing is fixed, so each save replaces the previous file of that name,
                // because saveBitmap deletes an existing file first.
                RunningEndActivityPermissionsDispatcher.saveBitmapWithCheck(RunningEndActivity.this,ScreenShotUtil.getScrollViewBitmap(scrollView,path),"runing");
            break;
            case R.id.iv_return:
                onBackPressed();
                break;
        }
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void saveBitmap(Bitmap bitmap, String bitName) {
        showProgressDialog("正在保存");
        String fileName;
        // The target folder depends on Build.BRAND: the one checked brand gets DCIM/Camera, every
        // other brand gets DCIM, both under external storage.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + bitName;
        } else {
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + bitName;
        }
        File file = new File(fileName);
        // Removing the old file first lets the new image take its name.
        if (file.exists()) {
            file.delete();
        }
        // The stream is closed on every path, also when compression or writing fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 格式为 JPEG
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                // compress returns false when the bitmap can't be encoded, and the code then falls
                // through to the failure message below; quality 90 is on JPEG's 0 to 100 scale.
                out.flush();
                out.close();
                // 插入图库
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), bitName, null);
                // The progress dialog closes here only after the file has been written and
                // inserted into the media store; the return below skips the failure message.
                dimissProgressDialog();
                ToastUitl.showShort("保存成功");
                // 发送广播，通知刷新图库的显示
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));
                return;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A file that can't be opened or written ends the save with a message.
        dimissProgressDialog();
        ToastUitl.showShort("保存失败");
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showRationaleForGalary(PermissionRequest request) {
        showRationaleDialog("正在请求访问设备上的文件权限", request);
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showDeniedForGalary() {
        ToastUitl.showLong("将无法正常使用相册功能");
        LogUtil.d("用户拒绝权限");
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showNeverAskForGalary() {
        ToastUitl.showLong("请前往“设置-应用-权限管理”开启权限");
        LogUtil.d("用户选择不再提醒");
    }

    /**
     * setCancelable(false) stops back and outside taps from closing the dialog, so the user must
     * pick a button, which calls proceed or cancel.
     */
    private void showRationaleDialog(String message, final PermissionRequest request) {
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
     * Passes every result to the dispatcher, which ignores codes other than its own; without this
     * call a granted permission would never start the save.
     */
    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RunningEndActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Stops and releases every Jzvd player when the screen leaves the foreground, so playback does
     * not go on behind other screens.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }
}
