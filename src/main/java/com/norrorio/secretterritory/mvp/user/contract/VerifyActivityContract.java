/*
 * Declares the view for a code-entry screen. It exposes the code input and the phone number, and
 * setCodeView receives a count and a string. The presenter adds nothing to its base interface.
 */
package com.norrorio.secretterritory.mvp.user.contract;

import android.widget.EditText;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;

public class VerifyActivityContract {
    public interface View extends IBaseView {
        EditText getEtCode();

        String getPhone();

        void setCodeView(int count, String s);


    }

    public interface Presenter extends IBasePresenter<View> {
    }
}
