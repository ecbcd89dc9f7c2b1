/*
 * Drives a profile-editing screen: two bottom sheets pick the sex and the avatar source, a picked
 * image file is uploaded to get an avatar URL, and save sends the avatar URL, stored mobile,
 * nickname and sex to the server. The sex and imageUrl fields are seeded from UserManager in init,
 * changed by the picker, getUserInfo and the upload, and read by save. Each network reply is
 * handled alike: status 200 applies the result, status 100 shows the message, logs out, opens
 * login and finishes the Activity, and any other status only shows the message.
 */
package com.norrorio.secretterritory.mvp.center.presenter;

import android.app.Activity;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseResponse;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.event.UpdateInfoEvent;
import com.norrorio.secretterritory.helper.MyObserver;
import com.norrorio.secretterritory.helper.RxUtil;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.mvp.center.contract.PersonalInfoActivityContract;
import com.norrorio.secretterritory.mvp.main.adapter.BottomDialogRvAdapter;
import com.norrorio.secretterritory.mvp.model.user.UserInfo;
import com.norrorio.secretterritory.mvp.user.activity.LoginAndRegisterActivity;
import com.norrorio.secretterritory.network.NetClient;
import com.norrorio.secretterritory.utils.LogUtil;
import com.norrorio.secretterritory.utils.ToastUitl;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class PersonalInfoActivityPresenter extends RxPresenter<PersonalInfoActivityContract.View> implements PersonalInfoActivityContract.Presenter {
    /**
     * Avatar-source sheet, built in init and shown by showAvatarDialog.
     */
    BottomSheetDialog bottomSheet;
    /**
     * Sex picker sheet, built in init and shown by showSexDialog.
     */
    private BottomSheetDialog bottomSheetSex;
    /**
     * Sex code sent by save: the picker stores position + 1, so 1 for the first row and 2 for the
     * second; it stays 1 until init or a server reply overwrites it.
     */
    private int sex = 1;
    /**
     * Avatar URL sent by save; while null or empty, save refuses to send.
     */
    private String imageUrl = null;


    @Inject
    public PersonalInfoActivityPresenter() {

    }

    /**
     * Loads the stored sex and avatar first, so save can succeed without a new pick; then builds
     * both sheets, which must exist before showSexDialog or showAvatarDialog is called.
     */
    public void init() {
        setSex(UserManager.getInstance().getSex());
        imageUrl = UserManager.getInstance().getAvatar();
        initBottomDialogSex();
        initBottomDialog();
    }

    /**
     * Builds the sex sheet from bottom_dialog_layout with a two-row list; a tap writes the row's
     * label into the view's sex text, stores its code and closes the sheet, and the cancel text
     * only closes it.
     */
    private void initBottomDialogSex() {
        List<String> sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");
        bottomSheetSex = new BottomSheetDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_dialog_layout, null, false);
        bottomSheetSex.setCancelable(true);
        bottomSheetSex.setContentView(view);
        // Makes the sheet's own container transparent so only the inflated layout's background
        // shows.
        bottomSheetSex.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        TextView textViewCancel = view.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        BottomDialogRvAdapter adapter = new BottomDialogRvAdapter(mContext, R.layout.item_bottom_dialog, sexList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                mView.getTvSex().setText(sexList.get(position));
                // Example: tapping the second row (position 1) stores sex 2.
                setSex(position + 1);
                bottomSheetSex.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetSex.dismiss();
            }
        });
    }

    /**
     * Builds the avatar-source sheet from the same layout; row 0 asks the view to open the camera,
     * any other row the gallery, and the sheet closes after either, or on cancel.
     */
    private void initBottomDialog() {
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("从相册选择");
        bottomSheet = new BottomSheetDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_dialog_layout, null, false);
        bottomSheet.setCancelable(true);
        bottomSheet.setContentView(view);
        bottomSheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        TextView textViewCancel = view.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        BottomDialogRvAdapter adapter = new BottomDialogRvAdapter(mContext, R.layout.item_bottom_dialog, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                if (position == 0) {//拍照
                    mView.pickFromCamera();
                } else {//相册
                    mView.pickFromGalary();
                }
                bottomSheet.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheet.dismiss();
            }
        });
    }

    /**
     * Shows the sheet built in init; init must have run first, since the field is null until then.
     */
    public void showSexDialog() {
        bottomSheetSex.show();
    }

    public void showAvatarDialog() {
        bottomSheet.show();
    }


    /**
     * Fetches the profile on the schedulers from RxUtil.rxSchedulers and hands the subscription to
     * addSubscribe from RxPresenter.
     */
    public void getUserInfo() {
        NetClient.getInstance(mContext)
                .getNetApi2()
                .getUserInfo()
                .compose(RxUtil.rxSchedulers())
                .subscribe(new MyObserver<BaseResponse<UserInfo>>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseResponse<UserInfo> baseResponse) {
                        // On 200 the view is refreshed, and UserManager and the sex field take the
                        // server values, so a later save sends the server's sex unless the picker
                        // changes it.
                        if (baseResponse.getStatus() == 200) {
                            mView.updateUi(baseResponse.getData());
                            //更新用户信息
                            UserManager.getInstance().setAvatar(baseResponse.getData().getHead_pic());
                            UserManager.getInstance().setMobile(baseResponse.getData().getMobile());
                            UserManager.getInstance().setNickname(baseResponse.getData().getNickname());
                            UserManager.getInstance().setSex(baseResponse.getData().getSex());
                            setSex(baseResponse.getData().getSex());

                        } else if (baseResponse.getStatus() == 100) {
                            ToastUitl.showShort(baseResponse.getMsg());
                            // Clears the session, opens login, then finishes this screen; the cast
                            // needs mContext to be an Activity.
                            UserManager.getInstance().LoginOut();
                            LoginAndRegisterActivity.open(mContext);
                            ((Activity) mContext).finish();
                        }else {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }

                    }
                });
    }

    /**
     * Only stores the code; the view's sex text is set elsewhere, by the picker's tap handler.
     */
    @Override
    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * A null path does nothing. Otherwise the file is sent as a body typed image/png, and on
     * status 200 the returned string becomes imageUrl, which save then sends.
     */
    public void avatar(String mImagePickerFilePath) {
        if (mImagePickerFilePath != null) {
            LogUtil.d("图片-----》" + mImagePickerFilePath);
            File file = new File(mImagePickerFilePath);
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"), file);
            NetClient.getInstance(mContext)
                    .getNetApi2()
                    .uploadPic(photoRequestBody)
                    .compose(RxUtil.rxSchedulers())
                    .compose(RxUtil.dialogSchedulers(mView, null))
                    .subscribe(new MyObserver<BaseResponse<String>>(mContext) {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addSubscribe(d);
                        }

                        @Override
                        public void onNext(BaseResponse<String> baseResponse) {
                            if (baseResponse.getStatus() == 200) {
                                ToastUitl.showShort("上传成功");
                                // Only the server's returned string is kept; the local file path
                                // is not stored.
                                imageUrl = baseResponse.getData();
                            } else if (baseResponse.getStatus() == 100) {
                                ToastUitl.showShort(baseResponse.getMsg());
                                // Same status 100 handling as in getUserInfo: clear the session,
                                // open login, finish the Activity.
                                UserManager.getInstance().LoginOut();
                                LoginAndRegisterActivity.open(mContext);
                                ((Activity) mContext).finish();
                            }else {
                                ToastUitl.showShort(baseResponse.getMsg());
                            }

                        }
                    });
        }
    }

    /**
     * Checks the avatar before the nickname, so for example imageUrl null and nickname "" shows
     * only the avatar prompt; only when both are non-empty is the edit sent.
     */
    public void save(String nickname) {
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUitl.showShort("请选择头像");
        } else if (TextUtils.isEmpty(nickname)) {
            ToastUitl.showShort("请输入昵称");
        } else {
            // Sends the mobile stored in UserManager together with the sex field as last set by
            // init, the picker or getUserInfo; this request runs on RxUtil.bTSchedulers.
            NetClient.getInstance(mContext)
                    .getNetApi2()
                    .userEdit(imageUrl, UserManager.getInstance().getMobile(), nickname, sex)
                    .compose(RxUtil.bTSchedulers())
                    .compose(RxUtil.dialogSchedulers(mView, null))
                    .subscribe(new MyObserver<BaseResponse>(mContext) {
                        // Unlike the other two requests, the subscription is not passed to
                        // addSubscribe here.
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            // On 200 it posts UpdateInfoEvent on the default EventBus, writes the
                            // saved avatar, nickname and sex into UserManager, then finishes the
                            // Activity.
                            if (baseResponse.getStatus() == 200) {
                                ToastUitl.showShort("保存成功");
                                EventBus.getDefault().post(new UpdateInfoEvent());
                                UserManager.getInstance().setAvatar(imageUrl);
                                UserManager.getInstance().setNickname(nickname);
                                UserManager.getInstance().setSex(sex);
                                ((Activity) mContext).finish();
                            } else if (baseResponse.getStatus() == 100) {
                                ToastUitl.showShort(baseResponse.getMsg());
                                // Same status 100 handling as the other requests: clear the
                                // session, open login, finish the Activity.
                                UserManager.getInstance().LoginOut();
                                LoginAndRegisterActivity.open(mContext);
                                ((Activity) mContext).finish();
                            }else {
                                ToastUitl.showShort(baseResponse.getMsg());
                            }

                        }
                    });


        }

    }


}
