/*
 * Shows the user's profile form as a list of typed rows, validates every row and sends the
 * collected values to the presenter for submission. List rows talk to the activity through
 * EventBus events, and the handlers forward each change to the presenter after recording the row
 * position. For image rows, the activity shows a bottom sheet for camera or gallery and checks
 * runtime permissions. It then crops the picked image to a fixed file and hands that path to the
 * presenter for upload. The fields imageFlag and ivUpLoad are set by the image events and read
 * later by the permission, crop, save and restore callbacks, so they decide which picker helper
 * and which view each step uses.
 */
package com.norrorio.secretterritory.mvp.user.activity;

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
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.event.AddressEvent;
import com.norrorio.secretterritory.event.DateEvent;
import com.norrorio.secretterritory.event.IdEvent;
import com.norrorio.secretterritory.event.IfVerifyEvent;
import com.norrorio.secretterritory.event.InfoSubmitEvent;
import com.norrorio.secretterritory.event.InputEvent;
import com.norrorio.secretterritory.event.ListValueUpdateEvent;
import com.norrorio.secretterritory.event.UploadImageEvent;
import com.norrorio.secretterritory.helper.ImagePickerHelper;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.mvp.main.adapter.BottomDialogRvAdapter;
import com.norrorio.secretterritory.mvp.model.user.PersonalListInfo;
import com.norrorio.secretterritory.mvp.user.contract.PersonalListActivityContract;
import com.norrorio.secretterritory.mvp.user.presenter.PersonalListActivityPresenter;
import com.norrorio.secretterritory.utils.ImageUtil;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.utils.LogUtil;
import com.norrorio.secretterritory.utils.PhoneFormatCheckUtils;
import com.norrorio.secretterritory.utils.ToastUitl;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;
import com.soundcloud.android.crop.Crop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * @describe:个人信息完善
 */
@RuntimePermissions
public class PersonalListActivity extends BaseActivity<PersonalListActivityPresenter> implements PersonalListActivityContract.View {

    /**
     * Bound by ButterKnife and exposed to the presenter through getRecyclerView; the form rows
     * live in this list.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;
    /**
     * Built once in initBottomDialog and shown by IdEvent and UploadImageEvent; row 0 starts the
     * camera and any other row opens the gallery.
     */
    BottomSheetDialog bottomSheet;
    /**
     * One helper per imageFlag value (1, 2 and 3); each pick, permission result, activity result
     * and saved state goes only to the helper that matches the current imageFlag.
     */
    ImagePickerHelper mImagePickerHelperZ;
    ImagePickerHelper mImagePickerHelperF;
    ImagePickerHelper mImagePickerHelperCert;
    /**
     * Cleared and refilled on every InfoSubmitEvent, returned by getMap, and passed to submitInfo
     * once every row passes its checks.
     */
    Map<String, Object> infoMap = new HashMap<String, Object>();
    /**
     * The view that the next cropped image is scaled to fit; an IdEvent or UploadImageEvent must
     * set it before a crop result arrives, because onActivityResult reads its width, height and
     * scale type.
     */
    private ImageView ivUpLoad;
    /**
     * Starts at 0, which matches no case, so picks, state saving and permission forwarding do
     * nothing until an image event sets it to 1, 2 or 3.
     */
    private int imageFlag;
    /**
     * Set only by the sticky IfVerifyEvent and read by the presenter side through getIfVerify.
     */
    private boolean ifVerify;


    //开启页面的统一入口方法
    public static void open(Context mContext) {
        // A user who is not logged in gets the login screen instead, so this screen only opens for
        // a logged-in user.
        if (!UserManager.getInstance().isLogin()) {
            LoginAndRegisterActivity.open(mContext);
        } else {
            IntentUtil.startActivity(mContext, PersonalListActivity.class);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_list;
    }

    @Override
    protected void initEventAndData() {
        // Registering here lets row events reach the subscribers below, and any sticky
        // IfVerifyEvent already posted is delivered during this call.
        EventBus.getDefault().register(this);
        top_toolbar.setTitle(getResources().getString(R.string.text_personal_info));
        mPresenter.init();
        // Both image setups must finish before any IdEvent or UploadImageEvent arrives, because
        // those handlers show bottomSheet and the chosen option uses the helpers.
        initBottomDialog();
        initImageHelper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in initEventAndData; without it the destroyed activity would
        // stay subscribed and keep receiving row events.
        EventBus.getDefault().unregister(this);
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
    public Map<String, Object> getMap() {
        return infoMap;
    }

    @Override
    public boolean getIfVerify() {
        return ifVerify;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ListValueUpdateEvent(ListValueUpdateEvent event) {
        // A choice from a drop-down row carries its position, the shown value and an id, and all
        // three go to the presenter.
        mPresenter.setItemValueDrop(event.getPosition(), event.getValue(), event.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InputEvent(InputEvent event) {
        // Typed text from an input row is stored for that position with false as the third
        // argument.
        mPresenter.setItemValue(event.getPosition(), event.getValue(), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AddressEvent(AddressEvent event) {
        // The position is stored first so the address list that the presenter loads, starting from
        // the arguments 0, null, 0, is applied to this row.
        mPresenter.setAddressPos(event.getPosition());
        mPresenter.getAddressList(0, null, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DateEvent(DateEvent event) {
        // The same position setter as AddressEvent records which row the date picker result
        // belongs to.
        mPresenter.setAddressPos(event.getPosition());
        mPresenter.datePicker();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void IdEvent(IdEvent event) {
        mPresenter.setAddressPos(event.getPosition());
        // The target view and the flag taken from the event type are saved before the sheet opens,
        // because the camera or gallery choice, the crop and the upload all read them later.
        ivUpLoad = event.getImageView();
        imageFlag = event.getType();
        bottomSheet.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UploadImageEvent(UploadImageEvent event) {
        // Records the row, then the index inside that row's image list through setImagePos.
        mPresenter.setAddressPos(event.getPosition());
        mPresenter.setImagePos(event.getPos());
        ivUpLoad = event.getImageView();
        // Fixed at 3, so picture uploads always use the Cert helper, whose crop keeps the picked
        // image's aspect ratio.
        imageFlag = 3;
        bottomSheet.show();
    }

    /**
     * 验证个人信息完整性是否通过
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InfoSubmitEvent(InfoSubmitEvent event) {

        // Clearing first matters because an earlier attempt may have stopped halfway and left some
        // keys behind.
        infoMap.clear();
        // Checks every row in order; the first failing check shows a toast and returns, so
        // submitInfo runs only when all rows pass.
        for (int i = 0; i < mPresenter.getInfoList().size(); i++) {

            // Type codes used here: 1 is text read from value_chinese, 2 is read from value, 3 is
            // an image list, 4 is a date, 5 is a city and 6 is a pair of ID images.
            switch (mPresenter.getInfoList().get(i).getType()) {
                case 1:
                    // The realname row is required even when its is_need is not 1.
                    if (mPresenter.getInfoList().get(i).getField_name().equals("realname") && TextUtils.isEmpty(mPresenter.getInfoList().get(i).getValue_chinese())) {
                        ToastUitl.showShort(mPresenter.getInfoList().get(i).getTips());
                        return;
                    }
                    // The mobile row must be non-empty, exactly 11 characters long and accepted by
                    // matchesPhoneNumber; for example, a 10-digit entry fails on length before the
                    // pattern is checked.
                    if (mPresenter.getInfoList().get(i).getField_name().equals("mobile")) {
                        if (TextUtils.isEmpty(mPresenter.getInfoList().get(i).getValue_chinese())) {
                            ToastUitl.showShort(mPresenter.getInfoList().get(i).getTips());
                            return;
                        }
                        if (!(mPresenter.getInfoList().get(i).getValue_chinese().length() == 11 && PhoneFormatCheckUtils.matchesPhoneNumber(mPresenter.getInfoList().get(i).getValue_chinese()))) {
                            ToastUitl.showShort("请输入正确的手机号码");
                            return;
                        }
                    }
                    // The emergency contact number follows the same three rules as mobile, with
                    // its own message.
                    if (mPresenter.getInfoList().get(i).getField_name().equals("emergency_mobile")) {
                        if (TextUtils.isEmpty(mPresenter.getInfoList().get(i).getValue_chinese())) {
                            ToastUitl.showShort(mPresenter.getInfoList().get(i).getTips());
                            return;
                        }
                        if (!(mPresenter.getInfoList().get(i).getValue_chinese().length() == 11 && PhoneFormatCheckUtils.matchesPhoneNumber(mPresenter.getInfoList().get(i).getValue_chinese()))) {
                            ToastUitl.showShort("请输入正确的紧急联系人联系电话");
                            return;
                        }
                    }
                    // The general required check for all type 1 rows, including realname and
                    // mobile once they have passed above; the stored value is value_chinese, not
                    // value.
                    if (mPresenter.getInfoList().get(i).getIs_need() == 1 && TextUtils.isEmpty(mPresenter.getInfoList().get(i).getValue_chinese())) {
                        ToastUitl.showShort(mPresenter.getInfoList().get(i).getTips());
                        return;
                    }
                    infoMap.put(mPresenter.getInfoList().get(i).getField_name(), mPresenter.getInfoList().get(i).getValue_chinese());
                    break;
                case 2:
                    // Type 2 rows check and store value instead of value_chinese.
                    if (mPresenter.getInfoList().get(i).getIs_need() == 1 && TextUtils.isEmpty(mPresenter.getInfoList().get(i).getValue())) {
                        ToastUitl.showShort(mPresenter.getInfoList().get(i).getTips());
                        return;
                    }
                    infoMap.put(mPresenter.getInfoList().get(i).getField_name(), mPresenter.getInfoList().get(i).getValue());
                    break;
                case 3:
                    String path = "";
                    // The row fails only when its list is non-empty and the first entry lacks
                    // "jpg". Otherwise, entries containing "jpg" are kept and any others are
                    // skipped. An empty list stores an empty string even when the row is required,
                    // since is_need is not checked here.
                    if (mPresenter.getInfoList().get(i).getImage().size() > 0 && !mPresenter.getInfoList().get(i).getImage().get(0).contains("jpg")) {
                        ToastUitl.showShort("请上传" + mPresenter.getInfoList().get(i).getTips());
                        return;
                    } else {
                        for (int j = 0; j < mPresenter.getInfoList().get(i).getImage().size(); j++) {
                            if (mPresenter.getInfoList().get(i).getImage().get(j).contains("jpg")) {
                                // Removes a fixed host prefix so only the remaining path is sent;
                                // an entry without that prefix is kept unchanged, for example
                                // "<prefix>/a.jpg" and "b.jpg" join as "/a.jpg,b.jpg,".
                                path = path + mPresenter.getInfoList().get(i).getImage().get(j).replace("https://files.example", "") + ",";
                            }
                        }
                        // 去掉末尾多余的逗号
                        if (!path.isEmpty()) {
                            // Continuing the example, "/a.jpg,b.jpg," becomes "/a.jpg,b.jpg"; the
                            // isEmpty guard keeps an empty path from being cut to a negative
                            // length.
                            path = path.substring(0, path.length() - 1);
                        }
                    }
                    infoMap.put(mPresenter.getInfoList().get(i).getField_name(), path);
                    break;
                case 4:
                    if (mPresenter.getInfoList().get(i).getIs_need() == 1 && TextUtils.isEmpty(mPresenter.getInfoList().get(i).getValue())) {
                        // Date rows show a fixed message instead of the row's tip.
                        ToastUitl.showShort("请选择出生年月日");
                        return;
                    }
                    infoMap.put(mPresenter.getInfoList().get(i).getField_name(), mPresenter.getInfoList().get(i).getValue());
                    break;
                case 5:
                    // The city row keeps a numeric value in which 0 or empty means nothing chosen.
                    // It is only rejected when is_need == 1.
                    if (mPresenter.getInfoList().get(i).getIs_need() == 1 && (TextUtils.isEmpty(mPresenter.getInfoList().get(i).getValue()) || Integer.parseInt(mPresenter.getInfoList().get(i).getValue()) == 0)) {
                        ToastUitl.showShort("请选择城市");
                        return;
                    }
                    // An optional city row is stored as it is, including "0" or an empty string.
                    infoMap.put(mPresenter.getInfoList().get(i).getField_name(), mPresenter.getInfoList().get(i).getValue());
                    break;
                case 6:
                    // Both ID image values are required whatever is_need says, and they are stored
                    // under two fixed keys instead of the row's field_name.
                    if (TextUtils.isEmpty(mPresenter.getInfoList().get(i).getIdcard_front_img_value())) {
                        ToastUitl.showShort("请上传身份证正面");
                        return;
                    }
                    if (TextUtils.isEmpty(mPresenter.getInfoList().get(i).getIdcard_back_img_value())) {
                        ToastUitl.showShort("请上传身份证反面");
                        return;
                    }
                    infoMap.put("idcard_front_img", mPresenter.getInfoList().get(i).getIdcard_front_img_value());
                    infoMap.put("idcard_back_img", mPresenter.getInfoList().get(i).getIdcard_back_img_value());
                    break;
            }
            // Debug logging skips types 3 and 6, whose values are in image fields rather than
            // value and value_chinese.
            if (mPresenter.getInfoList().get(i).getType() != 3 && mPresenter.getInfoList().get(i).getType() != 6) {
                LogUtil.d("haoge--->" + mPresenter.getInfoList().get(i).getField_name() +
                        "----value:" + mPresenter.getInfoList().get(i).getValue() + "-----valueChinese:" + mPresenter.getInfoList().get(i).getValue_chinese());
            }
        }

        // Reached only after the loop has finished without an early return, so infoMap then holds
        // one entry per row (two for a type 6 row).
        mPresenter.submitInfo(infoMap);

    }

    /**
     * 常驻Subscribe
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void IfVerifyEvent(IfVerifyEvent event) {
        // Because the subscription is sticky, the last IfVerifyEvent posted reaches this method
        // even when it was posted before registration.
        ifVerify = event.isIfVerify();
    }


    private void initBottomDialog() {
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("从相册选择");
        // The dialog is built with mContext, which BaseActivity provides; nothing in this method
        // shows it, because the event handlers do that.
        bottomSheet = new BottomSheetDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_dialog_layout, null, false);
        bottomSheet.setCancelable(true);
        bottomSheet.setContentView(view);
        //去掉边角的白色转角
        bottomSheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        TextView textViewCancel = (TextView) view.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        BottomDialogRvAdapter adapter = new BottomDialogRvAdapter(mContext, R.layout.item_bottom_dialog, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both options go through the generated dispatcher, which calls PickFromCamera or
                // PickFromGalary directly when the permissions are already held and otherwise asks
                // for them first.
                if (position == 0) {
                    PersonalListActivityPermissionsDispatcher.PickFromCameraWithCheck(PersonalListActivity.this);
                } else {
                    PersonalListActivityPermissionsDispatcher.PickFromGalaryWithCheck(PersonalListActivity.this);
                }
                // The sheet closes right after a choice, before any permission prompt or picker
                // appears.
                bottomSheet.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });
    }


    // 初始化图片选择对象
    public void initImageHelper() {
        // Each helper gets a listener whose five-argument onImagePicked starts a crop; the
        // three-argument callback and the denial callback do nothing.
        mImagePickerHelperZ = new ImagePickerHelper(this, null); // 身份证正面选取对象
        mImagePickerHelperZ.setListener(new ImagePickerHelper.ImagePickerHelperListener() {
            @Override
            @TargetApi(8)
            public void onImagePicked(ImageView selectedImageView, String imagePath, String thumbnailPath) {
            }

            @Override
            public void onImagePicked(ImageView selectedImageView, String imagePath, String thumbnailPath, int imageWidth, int imageHeight) {
                //1. 缩放/裁剪照片
                File croppedImageFile = new File(PersonalListActivity.this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "image_id_z.jpg");
                Uri croppedImage = Uri.fromFile(croppedImageFile);
                // Square crop; Crop starts its screen with Crop.REQUEST_CROP, so the result comes
                // back to the first branch of onActivityResult.
                Crop.of(Uri.fromFile(new File(imagePath)), croppedImage).asSquare().start(PersonalListActivity.this);

            }

            @Override
            public void onUserDeniedPermission() {
            }
        });
        mImagePickerHelperF = new ImagePickerHelper(this, null); // 身份证反面选取对象
        mImagePickerHelperF.setListener(new ImagePickerHelper.ImagePickerHelperListener() {
            @Override
            @TargetApi(8)
            public void onImagePicked(ImageView selectedImageView, String imagePath, String thumbnailPath) {
            }

            @Override
            public void onImagePicked(ImageView selectedImageView, String imagePath, String thumbnailPath, int imageWidth, int imageHeight) {
                //1. 缩放/裁剪照片
                File croppedImageFile = new File(PersonalListActivity.this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "image_id_f.jpg");
                Uri croppedImage = Uri.fromFile(croppedImageFile);
                Crop.of(Uri.fromFile(new File(imagePath)), croppedImage).asSquare().start(PersonalListActivity.this);

            }

            @Override
            public void onUserDeniedPermission() {
            }
        });
        mImagePickerHelperCert = new ImagePickerHelper(this, null); // 证件图片选取对象
        mImagePickerHelperCert.setListener(new ImagePickerHelper.ImagePickerHelperListener() {
            @Override
            @TargetApi(8)
            public void onImagePicked(ImageView selectedImageView, String imagePath, String thumbnailPath) {

            }

            @Override
            public void onImagePicked(ImageView selectedImageView, String imagePath, String thumbnailPath, int imageWidth, int imageHeight) {
                //1. 缩放/裁剪照片
                File croppedImageFile = new File(PersonalListActivity.this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "image_cert.jpg");
                Uri croppedImage = Uri.fromFile(croppedImageFile);
                // withAspect uses the picked image's own width and height, so the crop keeps its
                // proportions instead of being square.
                Crop.of(Uri.fromFile(new File(imagePath)), croppedImage).withAspect(imageWidth, imageHeight)
                        .start(PersonalListActivity.this);

            }

            @Override
            public void onUserDeniedPermission() {

            }
        });

    }


    /**
     * 保存与恢复当前图片选择对象的状态
     */


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the helper that matches the current imageFlag writes its state into the bundle, and
        // flag 0 saves nothing from the helpers.
        switch (imageFlag) {
            case 1:
                mImagePickerHelperZ.onSaveInstanceState(outState);
                break;
            case 2:
                mImagePickerHelperF.onSaveInstanceState(outState);
                break;
            case 3:
                mImagePickerHelperCert.onSaveInstanceState(outState);
                break;
            default:
                break;
        }

        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restores through the helper chosen by the imageFlag value held at restore time, the same
        // rule as when saving.
        switch (imageFlag) {
            case 1:
                mImagePickerHelperZ.onRestoreInstanceState(savedInstanceState);
                break;
            case 2:
                mImagePickerHelperF.onRestoreInstanceState(savedInstanceState);
                break;
            case 3:
                mImagePickerHelperCert.onRestoreInstanceState(savedInstanceState);
                break;
            default:
                break;
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop is handled here; any other result, including a cancelled crop,
        // goes to the helper for the current flag.
        if (requestCode == Crop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            String cropPath;
            Bitmap image = null;
            switch (imageFlag) {
                case 1:
                    cropPath = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "image_id_z.jpg").getAbsolutePath();
                    try {
                        // Scales the cropped file to fit ivUpLoad's size and scale type; a
                        // FileNotFoundException is printed and leaves image as null.
                        image = ImageUtil.scaleImageFile(this, Uri.fromFile(new File(cropPath)), ivUpLoad.getWidth(), ivUpLoad.getHeight(), ivUpLoad.getScaleType());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // A crop file that can't be read ends handling without an upload.
                    if (image == null) {
                        return;
                    }
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Encodes the scaled bitmap as PNG at quality 100 into memory; the upload call
                    // below is given the file path and the flag.
                    image.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] imageBytes = baos.toByteArray();
                    // Sends the cropped file's path together with flag 1 to the presenter, which
                    // uses the flag to choose the target.
                    mPresenter.avatar(cropPath, 1);
                    break;

                case 2:
                    cropPath = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "image_id_f.jpg").getAbsolutePath();
                    try {
                        image = ImageUtil.scaleImageFile(this, Uri.fromFile(new File(cropPath)), ivUpLoad.getWidth(), ivUpLoad.getHeight(), ivUpLoad.getScaleType());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // As in case 1, an unreadable crop ends the handling without an upload.
                    if (image == null) {
                        return;
                    }
                    baos = new ByteArrayOutputStream();
                    image.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    imageBytes = baos.toByteArray();
                    // Flag 2 uploads the file for the second ID image.
                    mPresenter.avatar(cropPath, 2);
                    break;
                case 3:
                    cropPath = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "image_cert.jpg").getAbsolutePath();
                    try {
                        image = ImageUtil.scaleImageFile(this, Uri.fromFile(new File(cropPath)), ivUpLoad.getWidth(), ivUpLoad.getHeight(), ivUpLoad.getScaleType());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // As above, a missing bitmap stops the handling before the upload.
                    if (image == null) {
                        return;
                    }
                    baos = new ByteArrayOutputStream();
                    image.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    imageBytes = baos.toByteArray();
                    // Flag 3 uploads the picture for the position and image index saved by
                    // UploadImageEvent.
                    mPresenter.avatar(cropPath, 3);
                    break;
            }
        } else {
            // Results from the helpers' own camera and gallery requests arrive here, and the
            // matching helper then starts the crop through its listener.
            switch (imageFlag) {
                case 1:
                    mImagePickerHelperZ.onActivityResult(requestCode, resultCode, data);
                    break;
                case 2:
                    mImagePickerHelperF.onActivityResult(requestCode, resultCode, data);
                    break;
                case 3:
                    mImagePickerHelperCert.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    //======================相册权限适配M-start=================================================================
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void PickFromGalary() {
        // Runs only after the dispatcher confirms WRITE_EXTERNAL_STORAGE and then opens the
        // gallery through the helper for the current flag; flag 0 does nothing.
        switch (imageFlag) {
            case 1:
                mImagePickerHelperZ.pickFromGalary();
                break;
            case 2:
                mImagePickerHelperF.pickFromGalary();
                break;
            case 3:
                mImagePickerHelperCert.pickFromGalary();
                break;
        }

    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showRationaleForGalary(PermissionRequest request) {
        // Shown when the system says an explanation is due, and the user's answer goes to
        // showRationaleDialog.
        showRationaleDialog("正在请求访问设备上的文件权限", request);
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showDeniedForGalary() {
        // After a denial no picker opens; the user only sees this toast.
        ToastUitl.showLong("将无法正常使用相册功能");
        LogUtil.d("用户拒绝权限");
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showNeverAskForGalary() {
        // After the user has chosen never to be asked again, requests cannot prompt anymore, so
        // the toast points to the system settings instead.
        ToastUitl.showLong("请前往“设置-应用-权限管理”开启权限");
        LogUtil.d("用户选择不再提醒");
    }
    //======================相册权限适配M-end===================================================================


    //======================拍照权限适配M-start=================================================================
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void PickFromCamera() {
        // Needs both the camera and the storage permission before the helper for the current flag
        // starts the camera.
        switch (imageFlag) {
            case 1:
                mImagePickerHelperZ.pickFromCamera();
                break;
            case 2:
                mImagePickerHelperF.pickFromCamera();
                break;
            case 3:
                mImagePickerHelperCert.pickFromCamera();
                break;
        }
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showRationaleForCamera(PermissionRequest request) {
        // Explains both permissions at once, since the camera path asks for the two together.
        showRationaleDialog("正在请求访问设备上的文件权限和相机权限", request);
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showDeniedForCamera() {
        // Denial of either permission lands here, and no camera opens.
        ToastUitl.showLong("将无法正常使用拍照功能");
        LogUtil.d("用户拒绝拍照权限");
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showNeverAskForCamera() {
        ToastUitl.showLong("请前往“设置-应用-权限管理”开启权限");
        LogUtil.d("用户选择不再提醒");
    }

    /**
     * The dialog cannot be cancelled, so the user must choose: proceed repeats the system
     * permission request and cancel leads to the matching OnPermissionDenied method.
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
    //======================拍照权限适配M-end===================================================================


    //======================调用摄像头权限适配M-start=================================================================


    @Override
    public void viewVerify(Map<String, Object> map) {
        // Called with the data to verify; it goes to getVerifyToken only after the CAMERA
        // permission has been granted, or after the rationale dialog and request.
        PersonalListActivityPermissionsDispatcher.VerifyTokenWithCheck(this, map);
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    public void VerifyToken(Map<String, Object> map) {
        // Runs only once CAMERA is granted, and passes the map unchanged to the presenter.
        mPresenter.getVerifyToken(map);
    }


    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleVerifyToken(PermissionRequest request) {
        // Uses the same rationale dialog as the image pickers, with a message that names only the
        // camera.
        showRationaleDialog("正在请求访问设备上的相机权限", request);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDeniedVerifyToken() {
        // A denial here stops verification, because getVerifyToken is never called.
        ToastUitl.showLong("将无法正常使用人脸识别功能");
        LogUtil.d("用户拒绝拍照权限");
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showNeverAskVerifyToken() {
        ToastUitl.showLong("请前往“设置-应用-权限管理”开启权限");
        LogUtil.d("用户选择不再提醒");
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher needs every permission result to call the annotated method or its denied
        // or never-ask callback; without this forward, granted requests would never continue.
        PersonalListActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        // The helper for the current flag also receives the result, in case it made its own
        // permission request.
        switch (imageFlag) {
            case 1:
                mImagePickerHelperZ.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            case 2:
                mImagePickerHelperF.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            case 3:
                mImagePickerHelperCert.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    //======================调用摄像头权限适配M-end===================================================================


}
