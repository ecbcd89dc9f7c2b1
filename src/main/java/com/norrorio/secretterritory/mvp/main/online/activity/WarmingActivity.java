/*
 * Runs a screen where the user enters alert text for a match and can attach a cropped picture.
 * Tapping the image area sets ImageFlag and calls the presenter's showDialog. The contract methods
 * pickFromGalary and pickFromCamera pass through WarmingActivityPermissionsDispatcher, so picking
 * starts only once the needed permissions are granted. ImagePickerHelper's onImagePicked starts a
 * Crop into avatar.jpg. onActivityResult previews that file with rounded corners and hands its
 * path to the presenter's avatar method. Submit sends the match id and the trimmed text to the
 * presenter, and ImageFlag decides whether permission results, activity results and saved state
 * are passed to the helper.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.helper.ImagePickerHelper;
import com.norrorio.secretterritory.mvp.main.online.contract.WarmingActivityContract;
import com.norrorio.secretterritory.mvp.main.online.presenter.WarmingActivityPresenter;
import com.norrorio.secretterritory.utils.DensityUtils;
import com.norrorio.secretterritory.utils.ImageUtil;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.utils.LogUtil;
import com.norrorio.secretterritory.utils.ToastUitl;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;
import com.norrorio.secretterritory.widget.CornerTransform;
import com.soundcloud.android.crop.Crop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class WarmingActivity extends BaseActivity<WarmingActivityPresenter> implements WarmingActivityContract.View {
    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;
    @BindView(R.id.et_warming)
    EditText editText;
    @BindView(R.id.iv_image)
    ImageView imageView;
    /**
     * Created in initView; its listener turns a picked image into a crop request.
     */
    ImagePickerHelper mImagePickerHelper;
    /**
     * Set when the image area is tapped. While it is true, the picker methods act and the
     * permission results, activity results and saved state also go to the helper.
     */
    private boolean ImageFlag;
    /**
     * Read from the "match_id" extra, so it is 0 when the extra is missing.
     */
    private int match_id;
    private String mImagePickerFilePath;
    /**
     * Starts the screen without a "match_id" extra, so match_id reads as 0.
     */
    public static void open(Context context){
        IntentUtil.startActivity(context,WarmingActivity.class);
    }
    /**
     * Stores the id under "match_id", the key that initEventAndData reads back.
     */
    public static void StartActivity(Activity context,int match_id){
        Intent intent=new Intent(context,WarmingActivity.class);
        intent.putExtra("match_id",match_id);
        context.startActivity(intent);
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_warming;
    }

    @Override
    protected void initEventAndData() {
        // Read before mPresenter.init, so getmatchId already returns the intent's value while init
        // runs.
        match_id=getIntent().getIntExtra("match_id",0);
        top_toolbar.setTitle("异常警报");
        mPresenter.init();
        initView();
    }


    private void initView(){
        mImagePickerHelper = new ImagePickerHelper(this, null);
        mImagePickerHelper.setListener(new ImagePickerHelper.ImagePickerHelperListener() {
            @Override
            public void onImagePicked(ImageView view, String fromPath, String toPath, int width, int height) {
                // The crop output is always the same avatar.jpg in the app's pictures folder, so
                // each pick overwrites the last. onActivityResult builds this same path to read
                // the result, so the two paths must stay in step.
                File croppedImageFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar.jpg");
                Uri croppedImage = Uri.fromFile(croppedImageFile);
                // withAspect fixes the crop box to width:height, so 1 and 1 gives a square. The
                // result comes back to onActivityResult with Crop.REQUEST_CROP.
                Crop.of(Uri.fromFile(new File(fromPath)), croppedImage).withAspect(width, height).start(WarmingActivity.this);

            }

            @Override
            public void onUserDeniedPermission() {

            }

            @TargetApi(Build.VERSION_CODES.FROYO)
            @Override
            public void onImagePicked(ImageView view, String fromPath, String toPath) {

            }
        });
    }
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public int getmatchId() {
        return match_id;
    }

    @Override
    public ImagePickerHelper getImagePickerHelper() {
        return mImagePickerHelper;
    }

    @OnClick({R.id.tv_submit,R.id.l_image})
    public void Onclick(View view){
        switch (view.getId()){
            case R.id.tv_submit:
                // Trimming turns whitespace-only input into an empty string before it reaches the
                // presenter.
                mPresenter.submit(match_id,editText.getText().toString().trim());
                break;
            case R.id.l_image:
                // Set before showDialog so the picker and permission callbacks that follow are not
                // ignored.
                ImageFlag=true;
                mPresenter.showDialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a crop that ends with RESULT_OK is handled here. A cancelled crop falls into the
        // else branch and goes to the helper like any other result.
        if(requestCode==Crop.REQUEST_CROP&&resultCode==Activity.RESULT_OK){
            if (ImageFlag) {
                File croppedImageFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar.jpg");
                String outputPath=croppedImageFile.getAbsolutePath();
                Bitmap bitmap = null;
                try {
                    // Scales the file to the ImageView's current size and scale type. A
                    // FileNotFoundException is printed and leaves bitmap null.
                    bitmap = ImageUtil.scaleImageFile(this, Uri.fromFile(new File(outputPath)), imageView.getWidth(), imageView.getHeight(), imageView.getScaleType());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // A crop file that can't be read ends handling without a preview or an upload.
                if (bitmap == null) {
                    return;
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Re-encodes the bitmap as PNG bytes for Glide only. The upload further down uses
                // the file path, not these bytes.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] bytes = baos.toByteArray();
                // Corner radius is 8 dp converted to pixels for this screen's density, and
                // head_hidden is shown while loading or on error.
                CornerTransform glideCircleTransform=new CornerTransform(mContext, DensityUtils.dp2px(mContext,8));
                glideCircleTransform.setExceptCorner(false,false,false,false);
                Glide.with(mContext)
                        .load(bytes)
                        .asBitmap()
                        .transform(glideCircleTransform)
                        .placeholder(R.mipmap.head_hidden)
                        .error(R.mipmap.head_hidden)
                        .into(imageView);
                imageView.setVisibility(View.VISIBLE);
                // The path is kept and passed to the presenter's avatar method.
                mImagePickerFilePath = outputPath;
                mPresenter.avatar(mImagePickerFilePath);
            }
        } else {
            if (ImageFlag) {
                // Gallery and camera results, and crop results that are not OK, reach the helper
                // only after the image area has been tapped.
                mImagePickerHelper.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    /**
     * Reached only through the dispatcher once WRITE_EXTERNAL_STORAGE is granted, either straight
     * away or after the permission result.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void PickFromGalary(){
        if (ImageFlag){
            mImagePickerHelper.pickFromGalary();
        }
    }
    /**
     * proceed on the request asks the system again, and cancel ends in showDeniedForGalary.
     */
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showRationaleForGalary(PermissionRequest request) {
        showRationaleDialog("正在请求访问设备上的文件权限", request);
    }

    /**
     * The dispatcher calls this after a denial when a rationale may still be shown. The never-ask
     * case goes to showNeverAskForGalary instead.
     */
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
     * Needs both permissions; the dispatcher runs this only when every one of them is granted.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void PickFromCamera() {
        if (ImageFlag){
            mImagePickerHelper.pickFromCamera();
        }
    }
    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showRationaleForCamera(PermissionRequest request) {
        showRationaleDialog("正在请求访问设备上的文件权限和相机权限", request);
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showDeniedForCamera() {
        ToastUitl.showLong("将无法正常使用拍照功能");
        LogUtil.d("用户拒绝拍照权限");
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showNeverAskForCamera() {
        ToastUitl.showLong("请前往“设置-应用-权限管理”开启权限");
        LogUtil.d("用户选择不再提醒");
    }
    /**
     * Not cancelable, so the dialog closes only through a button, and each button calls either
     * proceed or cancel on the request.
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
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher handles only its own codes 6 and 7. The same result is also handed to the
        // helper while ImageFlag is set.
        WarmingActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        if (ImageFlag){
            mImagePickerHelper.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }

    @Override
    public void pickFromGalary() {
        // Entry point from the contract; the permission check decides whether PickFromGalary runs
        // now, after a rationale, or after a system prompt.
        WarmingActivityPermissionsDispatcher.PickFromGalaryWithCheck(this);
    }

    @Override
    public void pickFromCamera() {
        WarmingActivityPermissionsDispatcher.PickFromCameraWithCheck(this);
    }


    /**
     * Helper state is saved only while ImageFlag is set. ImageFlag itself is written to outState
     * too, so a recreated screen still takes the pick or crop result.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("ImageFlag", ImageFlag);
        if (ImageFlag){
            mImagePickerHelper.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // getBoolean gives false when the key is missing, and the flag is restored before the
        // helper state it guards.
        ImageFlag = savedInstanceState.getBoolean("ImageFlag");
        if (ImageFlag){
            mImagePickerHelper.onRestoreInstanceState(savedInstanceState);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }
}
