/*
 * Drives a login screen that uses a phone number and a verification code. init keeps the code
 * display in step with the code field and blocks copy and paste in it. sendCode checks the phone
 * number and then requests a code. validate checks the code and calls appLogin; on success it
 * stores the user id and token and then calls getUserInfo. getUserInfo caches the profile in
 * UserManager, posts UpdateInfoEvent and finishes the hosting Activity. mView and mContext are
 * inherited from RxPresenter and are used by every public method, so they must be set before any
 * of them runs.
 */
package com.norrorio.secretterritory.mvp.user.presenter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norrorio.secretterritory.base.BaseResponse;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.event.UpdateInfoEvent;
import com.norrorio.secretterritory.helper.MyObserver;
import com.norrorio.secretterritory.helper.RxUtil;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.mvp.model.user.LoginInfo;
import com.norrorio.secretterritory.mvp.model.user.UserInfo;
import com.norrorio.secretterritory.mvp.user.activity.LoginAndRegisterActivity;
import com.norrorio.secretterritory.mvp.user.contract.VerifyActivityContract;
import com.norrorio.secretterritory.network.NetClient;
import com.norrorio.secretterritory.utils.PhoneFormatCheckUtils;
import com.norrorio.secretterritory.utils.ToastUitl;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class VerifyActivityPresenter extends RxPresenter<VerifyActivityContract.View> implements VerifyActivityContract.Presenter {
    /**
     * Injectable no-argument constructor. It holds no state of its own, so all work depends on the
     * inherited view and context.
     */
    @Inject
    public VerifyActivityPresenter() {
    }

    public void init() {
        // Pushes the field's current state once, before the watcher exists, so any text already
        // present is shown; an empty field gives setCodeView(0, "").
        mView.setCodeView(mView.getEtCode().getText().toString().length(), mView.getEtCode().getText().toString().trim());
        disableCopyAndPaste(mView.getEtCode());
        mView.getEtCode().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-reads the field on each edit. Length is taken untrimmed but the text is
                // trimmed, so " 12" gives (3, "12") and "123" gives (3, "123").
                mView.setCodeView(mView.getEtCode().getText().toString().length(), mView.getEtCode().getText().toString().trim());
            }
        });
    }

    /**
     * Blocks copy and paste in four ways: it consumes long presses, turns long-click off, disables
     * the editor handles on every touch-down and refuses the selection action mode. A null field
     * is a no-op.
     */
    public void disableCopyAndPaste(final EditText editText) {

        if (editText != null) {
            try {
                editText.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View view) {
                        // Returning true consumes the long press, so the default selection
                        // behaviour does not start from it.
                        return true;
                    }
                });

                editText.setLongClickable(false);

                editText.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // The handles are switched off again on every press rather than once.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            setInsertionDisabled(editText);
                        }
                        // Returning false lets the touch still reach the EditText, so focus and
                        // cursor placement keep working.
                        return false;
                    }
                });

                editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                    @Override
                    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                        // Returning false here cancels the action mode, so no cut, copy or paste
                        // toolbar appears for a selection.
                        return false;
                    }

                    @Override
                    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                        return false;
                    }

                    @Override
                    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                        return false;
                    }

                    @Override
                    public void onDestroyActionMode(ActionMode mode) {

                    }
                });
            } catch (Exception e) {
                // Any exception is printed and the listeners not yet installed are skipped.
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads TextView's private mEditor field and flips two flags on it. If a field name is absent
     * on the running platform, the exception is printed and the editor is left as it was.
     */
    private void setInsertionDisabled(EditText editText) {
        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);

            // Turn off the editor's insertion and selection handles via reflection
            Class editorClass = Class.forName("android.widget.Editor");
            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, false);
            Field mSelectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editorObject, false);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * An empty number and a number rejected by PhoneFormatCheckUtils each produce only a toast; a
     * valid number alone triggers getValidateCode.
     */
    public void sendCode(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUitl.showShort("请输入手机号码");
        } else if (!PhoneFormatCheckUtils.matchesPhoneNumber(phoneNumber)) {
            ToastUitl.showShort("请输入正确的手机号码");
        } else {
            // A loading dialog is tied to mView for the length of the request.
            NetClient.getInstance(mContext).getNetApi().getValidateCode(1, phoneNumber).compose(RxUtil.bTSchedulers()).compose(RxUtil.dialogSchedulers(mView, null)).subscribe(new MyObserver<BaseResponse>(mContext) {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseResponse baseResponse) {
                    // Only status 200 gives feedback here, shown as the server's message; other
                    // statuses show nothing in this callback.
                    if (baseResponse.getStatus() == 200) {
                        ToastUitl.showShort(baseResponse.getMsg());

                    }
                }
            });
        }
    }

    /**
     * Empty input and input shorter than 6 characters are rejected locally. Only 6 or more
     * characters reach appLogin.
     */
    public void validate(String verifyCode) {
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUitl.showShort("请输入验证码");
        } else if (verifyCode.length() < 6) {
            ToastUitl.showShort("请输入6位验证码");
        } else {
            // The phone number comes from mView.getPhone(), not from the argument passed to
            // sendCode, so the view must still hold the number the code was sent to.
            NetClient.getInstance(mContext).getNetApi().appLogin(1, null, mView.getPhone(), verifyCode).compose(RxUtil.rxSchedulers()).compose(RxUtil.dialogSchedulers(mView, null)).subscribe(new MyObserver<BaseResponse<LoginInfo>>(mContext) {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseResponse<LoginInfo> baseResponse) {
                    if (baseResponse.getStatus() == 200) {
                        // The id and token are stored before getUserInfo is called, so both are
                        // already in UserManager when the profile request is built.
                        UserManager.getInstance().setUserId(baseResponse.getData().getUsers_id());
                        UserManager.getInstance().setUserToken(baseResponse.getData().getToken());
                        getUserInfo();
                    }
                }
            });
        }
    }

    /**
     * mContext is cast to Activity in both the success branch and the status-100 branch, so this
     * presenter must be attached to an Activity context.
     */
    public void getUserInfo() {
        NetClient.getInstance(mContext).getNetApi2().getUserInfo().compose(RxUtil.rxSchedulers()).compose(RxUtil.dialogSchedulers(mView, null)).subscribe(new MyObserver<BaseResponse<UserInfo>>(mContext) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<UserInfo> baseResponse) {
                if (baseResponse.getStatus() == 200) {
                    //发送更新个人信息的event到个人信息界面
                    EventBus.getDefault().post(new UpdateInfoEvent());
                    ToastUitl.showShort("登录成功");
                    // The avatar, mobile, nickname and sex cached here are set after
                    // UpdateInfoEvent has already been posted.
                    UserManager.getInstance().setAvatar(baseResponse.getData().getHead_pic());
                    UserManager.getInstance().setMobile(baseResponse.getData().getMobile());
                    UserManager.getInstance().setNickname(baseResponse.getData().getNickname());
                    UserManager.getInstance().setSex(baseResponse.getData().getSex());
                    ((Activity) mContext).finish();
                } else if (baseResponse.getStatus() == 100) {
                    ToastUitl.showShort(baseResponse.getMsg());
                    // Status 100 clears the stored session, opens the login and register screen
                    // and closes this one.
                    UserManager.getInstance().LoginOut();
                    LoginAndRegisterActivity.open(mContext);
                    ((Activity) mContext).finish();
                } else {
                    // Any other status only shows the server message and leaves the screen open.
                    ToastUitl.showShort(baseResponse.getMsg());
                }
            }
        });
    }

}
