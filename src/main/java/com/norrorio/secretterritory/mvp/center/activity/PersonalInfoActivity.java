/*
 * Shows and edits the logged-in user's profile: avatar, nickname, sex and phone. The fields are
 * first filled from UserManager's cached values, and updateUi can later refill them from a
 * UserInfo. A tap on the avatar row sets ImageFlag and asks the presenter for a dialog, which
 * leads to pickFromGalary or pickFromCamera. Those calls pass through
 * PersonalInfoActivityPermissionsDispatcher to the permission-guarded pick methods.
 * ImagePickerHelper returns the picked file, Crop cuts it square into avatar.jpg, and
 * onActivityResult shows the crop and passes its path to the presenter's avatar call. ImageFlag
 * gates every forwarding to the picker helper and is kept across recreation.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.helper.ImagePickerHelper;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.mvp.center.contract.PersonalInfoActivityContract;
import com.norrorio.secretterritory.mvp.center.presenter.PersonalInfoActivityPresenter;
import com.norrorio.secretterritory.mvp.model.user.UserInfo;
import com.norrorio.secretterritory.mvp.user.activity.LoginAndRegisterActivity;
import com.norrorio.secretterritory.utils.GlideCircleWithBorderTransform;
import com.norrorio.secretterritory.utils.ImageUtil;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.utils.LogUtil;
import com.norrorio.secretterritory.utils.ToastUitl;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;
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

/**
 * RuntimePermissions pairs this class with PersonalInfoActivityPermissionsDispatcher, which routes
 * calls to the NeedsPermission, OnShowRationale, OnPermissionDenied and OnNeverAskAgain methods
 * below.
 */
@RuntimePermissions
public class PersonalInfoActivity extends BaseActivity<PersonalInfoActivityPresenter> implements PersonalInfoActivityContract.View {


    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    @BindView(R.id.et_nickname)
    EditText etName;

    @BindView(R.id.tv_sex)
    TextView tvSex;

    @BindView(R.id.tv_phone)
    TextView tvPhone;


    /**
     * Set only in OnClikc and onRestoreInstanceState; while false, crop results, pick calls,
     * permission results and saved state are not passed to mImagePickerHelper.
     */
    private boolean ImageFlag;


    /**
     * 打开头像选择图片器
     */
    ImagePickerHelper mImagePickerHelper;

    /**
     * Path of the last cropped avatar file, stored just before it is handed to the presenter's
     * avatar call.
     */
    private String mImagePickerFilePath;

    /**
     * Starts this screen only for a logged-in user; otherwise the login/register screen opens
     * instead.
     */
    public static void open(Context mContext) {
        if (UserManager.getInstance().isLogin()) {
            IntentUtil.startActivity(mContext, PersonalInfoActivity.class);
        } else {
            LoginAndRegisterActivity.open(mContext);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_info2;
    }

    /**
     * Order matters: the presenter is initialised before anything uses it, initInfo shows cached
     * values at once, and getUserInfo is then requested. mImagePickerHelper stays null until
     * initView runs last.
     */
    @Override
    protected void initEventAndData() {
        top_toolbar.setTitle("个人资料");

        mPresenter.init();

        initInfo();

        mPresenter.getUserInfo();

        initView();

    }


    /**
     * The helper gets a null second argument and a listener in which only the three-argument
     * onImagePicked acts. Crop's result comes back to onActivityResult as Crop.REQUEST_CROP.
     */
    private void initView() {
        mImagePickerHelper = new ImagePickerHelper(this, null);
        mImagePickerHelper.setListener(new ImagePickerHelper.ImagePickerHelperListener() {

            @Override
            @TargetApi(8)
            public void onImagePicked(ImageView imageView, String originalImagePath, String thumbImagePath) {
                // Same avatar.jpg path that onActivityResult rebuilds to read the crop, so the two
                // must stay in step.
                Uri destination = Uri.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar.jpg"));
                Crop.of(Uri.fromFile(new File(originalImagePath)), destination).asSquare().start(PersonalInfoActivity.this);

            }

            @Override
            public void onImagePicked(ImageView imageView, String originalImagePath, String thumbImagePath, int BigImageWidth, int BigImageHeight) {


            }

            @Override
            public void onUserDeniedPermission() {

            }
        });
    }

    /**
     * The avatar loads only when the cached URL is non-empty; otherwise ivAvatar keeps its layout
     * image. Sex 1 shows "男", and any other value, including 0, shows "女".
     */
    public void initInfo() {

        if (!TextUtils.isEmpty(UserManager.getInstance().getAvatar())) {
            Glide.with(mContext)
                    .load(UserManager.getInstance().getAvatar())
                    .placeholder(R.mipmap.head_hidden)
                    .error(R.mipmap.head_hidden)
                    .centerCrop()
                    .transform(new GlideCircleWithBorderTransform(mContext, 0, getResources().getColor(R.color.white)))
                    .into(ivAvatar);
        }
        etName.setText(UserManager.getInstance().getNickname());
        tvSex.setText(UserManager.getInstance().getSex() == 1 ? "男" : "女");
        tvPhone.setText(UserManager.getInstance().getMobile());

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);

    }

    /**
     * Unlike initInfo, loads head_pic without an empty check, using head_hidden as placeholder and
     * error image with the same circular white-border transform.
     */
    @Override
    public void updateUi(UserInfo user) {
        Glide.with(mContext)
                .load(user.getHead_pic())
                .placeholder(R.mipmap.head_hidden)
                .error(R.mipmap.head_hidden)
                .centerCrop()
                .transform(new GlideCircleWithBorderTransform(mContext, 0, getResources().getColor(R.color.white)))
                .into(ivAvatar);
        etName.setText(user.getNickname());
        tvSex.setText(user.getSex() == 1 ? "男" : "女");
        tvPhone.setText(user.getMobile());
    }


    /**
     * Hands the sex label to whoever holds this View through the contract.
     */
    @Override
    public TextView getTvSex() {
        return tvSex;
    }

    @Override
    public ImagePickerHelper getImagePickerHelper() {
        return mImagePickerHelper;
    }


    /**
     * The avatar row sets ImageFlag before the dialog opens, so later pick, permission and
     * activity results reach mImagePickerHelper. Save passes the nickname with surrounding
     * whitespace trimmed; an empty string is passed as is.
     */
    @OnClick({R.id.r_avatar, R.id.r_sex, R.id.tv_save})
    public void OnClikc(View view) {
        switch (view.getId()) {
            case R.id.r_avatar:
                ImageFlag = true;
                mPresenter.showAvatarDialog();
                break;
            case R.id.r_sex:
                mPresenter.showSexDialog();
                break;
            case R.id.tv_save:
                mPresenter.save(etName.getText().toString().trim());
                break;
        }
    }


    /**
     * A successful crop is read back, shown and sent to the presenter. Any other result, including
     * a cancelled crop (REQUEST_CROP without RESULT_OK), goes to mImagePickerHelper, which reports
     * picks through onImagePicked. Both branches act only while ImageFlag is true.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Crop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            if (ImageFlag) {
                String filePath = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar.jpg").getAbsolutePath();
                Bitmap converetdImage = null;
                try {
                    // The image is scaled to ivAvatar's current width, height and scale type. If
                    // the file is missing, the trace is printed and the null check below returns
                    // without showing or uploading anything.
                    converetdImage = ImageUtil.scaleImageFile(this, Uri.fromFile(new File(filePath)), ivAvatar.getWidth(), ivAvatar.getHeight(), ivAvatar.getScaleType());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (converetdImage == null) {
                    return;
                }
                // Re-encoded as PNG bytes so Glide can load it from memory; PNG is lossless and
                // ignores the quality value of 100.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                converetdImage.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] imageData = baos.toByteArray();
                Glide.with(mContext)
                        .load(imageData)
                        .placeholder(R.mipmap.head_hidden)
                        .error(R.mipmap.head_hidden)
                        .centerCrop()
                        .transform(new GlideCircleWithBorderTransform(this, 0, getResources().getColor(R.color.gray)))
                        .into(ivAvatar);


                // The presenter gets the cropped file's path, not the scaled bitmap.
                mImagePickerFilePath = filePath;
                mPresenter.avatar(mImagePickerFilePath);
            }
        } else {
            if (ImageFlag) {
                mImagePickerHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Runs only with storage permission held, reached through PickFromGalaryWithCheck or the
     * dispatcher's result handling.
     */
    @NeedsPermission(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void PickFromGalary() {
        if (ImageFlag) {
            mImagePickerHelper.pickFromGalary();
        }
    }

    /**
     * Called when the system advises explaining the request first; the dialog's buttons then call
     * proceed or cancel.
     */
    @OnShowRationale(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForGalary(PermissionRequest request) {
        showRationaleDialog("正在请求访问设备上的文件权限", request);
    }

    /**
     * Called when the request is refused but may still be asked again, or when the rationale
     * dialog is cancelled.
     */
    @OnPermissionDenied(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showDeniedForGalary() {
        ToastUitl.showLong("将无法正常使用相册功能");
        LogUtil.d("用户拒绝权限");
    }

    /**
     * Called when the request is refused and the system advises no rationale, so the message
     * points to the app's permission settings.
     */
    @OnNeverAskAgain(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForGalary() {
        ToastUitl.showLong("请前往“设置-应用-权限管理”开启权限");
        LogUtil.d("用户选择不再提醒");
    }


    /**
     * Needs both storage and camera; a grant of only one counts as a refusal.
     */
    @NeedsPermission(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void PickFromCamera() {
        if (ImageFlag) {
            mImagePickerHelper.pickFromCamera();
        }
    }

    @OnShowRationale(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showRationaleForCamera(PermissionRequest request) {
        showRationaleDialog("正在请求访问设备上的文件权限和相机权限", request);
    }

    @OnPermissionDenied(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showDeniedForCamera() {
        ToastUitl.showLong("将无法正常使用拍照功能");
        LogUtil.d("用户拒绝拍照权限");
    }

    @OnNeverAskAgain(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showNeverAskForCamera() {
        ToastUitl.showLong("请前往“设置-应用-权限管理”开启权限");
        LogUtil.d("用户选择不再提醒");
    }


    /**
     * The dialog cannot be dismissed, so the request always ends in proceed or cancel.
     */
    private void showRationaleDialog(String message, final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int button) {
                        request.proceed();
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int button) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(message)
                .show();
    }

    /**
     * The dispatcher sees every result first and acts only on its own codes 0 and 1. While
     * ImageFlag is true, the helper then gets the same result.
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PersonalInfoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        if (ImageFlag) {
            mImagePickerHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Contract entry point; it goes through the permission check so PickFromGalary runs only once
     * storage access is held.
     */
    @Override
    public void pickFromGalary() {
        PersonalInfoActivityPermissionsDispatcher.PickFromGalaryWithCheck(this);
    }

    @Override
    public void pickFromCamera() {
        PersonalInfoActivityPermissionsDispatcher.PickFromCameraWithCheck(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The helper's state is saved only once the avatar flow has started. The flag is saved too,
        // so a recreated screen still takes the picker's result.
        outState.putBoolean("ImageFlag", ImageFlag);
        if (ImageFlag) {
            mImagePickerHelper.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * A missing key reads as false, so the helper's state is restored only if the avatar flow had
     * started.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        ImageFlag = savedInstanceState.getBoolean("ImageFlag");
        if (ImageFlag) {
            mImagePickerHelper.onRestoreInstanceState(savedInstanceState);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }


}
