/*
 * Shows a titled screen with one check button and passes the button press to its presenter.
 * getLayout supplies the layout, initInject fills mPresenter through the activity component, and
 * initEventAndData sets the toolbar title from a string resource. The click handler depends on
 * mPresenter having been injected first.
 */
package com.norrorio.secretterritory.mvp.main.activity;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.mvp.main.contract.FaceRecognitionActivityContract;
import com.norrorio.secretterritory.mvp.main.presenter.FaceRecognitionActivityPresenter;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

public class FaceRecognitionActivity extends BaseActivity<FaceRecognitionActivityPresenter> implements FaceRecognitionActivityContract.View {
    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;

    /**
     * Starts this screen from any Context through IntentUtil, with no extras.
     */
    public static void open(Context context) {
        IntentUtil.startActivity(context, FaceRecognitionActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_face_recognition;
    }

    @Override
    protected void initEventAndData() {
        top_toolbar.setTitle(getResources().getString(R.string.text_id_check));
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @OnClick({R.id.tv_check})
    public void OnClick(View view) {
        // tv_check is the only id bound by @OnClick, so the switch has just this one case.
        switch (view.getId()) {
            case R.id.tv_check:
                mPresenter.showSuccessDialog();
                break;
        }
    }
}
