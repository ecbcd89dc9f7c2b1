/*
 * Defines the view and presenter pair for a match report screen with a typed reason. The view
 * exposes the match id, the reason input and two text views; the presenter adds nothing.
 */
package com.norrorio.secretterritory.mvp.main.online.contract;

import android.widget.EditText;
import android.widget.TextView;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;

public class LeftReportActivityContract {
    public interface View extends IBaseView {
        TextView getTvReason();
        TextView getTvNum();
        EditText getEtReason();

        int getmatchId();
    }

    public interface Presenter extends IBasePresenter<LeftReportActivityContract.View> {
    }
}
