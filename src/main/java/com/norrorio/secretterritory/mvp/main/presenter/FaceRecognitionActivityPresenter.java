/*
 * Shows the face check's result dialogs. The failure dialog has two buttons whose handlers are
 * empty. The success dialog's one button opens the review status screen. Both dialogs are built on
 * the presenter's inherited context and are shown as soon as they are built.
 */
package com.norrorio.secretterritory.mvp.main.presenter;

import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.mvp.main.activity.ReviewStatusActivity;
import com.norrorio.secretterritory.mvp.main.contract.FaceRecognitionActivityContract;
import com.norrorio.secretterritory.widget.AppDialog;

import javax.inject.Inject;

public class FaceRecognitionActivityPresenter extends RxPresenter<FaceRecognitionActivityContract.View> implements FaceRecognitionActivityContract.Presenter {

    @Inject
    public FaceRecognitionActivityPresenter() {
    }


    public void showFailedDialog() {
        AppDialog.FaceFailedDialog(mContext, new AppDialog.DoubleButtonOnClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {

            }
        }).show();
    }

    public void showSuccessDialog() {
        AppDialog.FaceSuccessDialog(mContext, new AppDialog.OneButtonOnClickListener() {
            @Override
            public void onBtnClick() {
                // The success path leads only to the review status screen, opened from the same
                // context the dialog was built on.
                ReviewStatusActivity.open(mContext);
            }
        }).show();
    }
}
