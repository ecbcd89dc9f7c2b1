package com.norrorio.secretterritory.mvp.user.contract;

import android.widget.EditText;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;

/**
 * MVP contract for the login/register screen. The presenter reads the phone input through
 * getEtPhone().
 */
public class LoginAndRegisterActivityContract {
    public interface View extends IBaseView {
        EditText getEtPhone();
    }

    public interface Presenter extends IBasePresenter<View> {
        /**
         * Checks the phone number, requests a verification code and then opens the code screen.
         */
        void sendCode(String phone);
    }
}
