/*
 * Displays the review status screen. open() starts it, initInject has the activity component
 * supply its presenter, and initEventAndData only sets the toolbar title, with no presenter call
 * made here.
 */
package com.norrorio.secretterritory.mvp.main.activity;

import android.content.Context;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.mvp.main.contract.ReviewStatusActivityContract;
import com.norrorio.secretterritory.mvp.main.presenter.ReviewStatusActivityPresenter;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

/**
 * 功能描述：审核状态
 */
public class ReviewStatusActivity extends BaseActivity<ReviewStatusActivityPresenter> implements
        ReviewStatusActivityContract.View {
    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;
    @BindView(R.id.r_failed)
    RelativeLayout rFailed;

    public static void open(Context context) {
        IntentUtil.startActivity(context, ReviewStatusActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_review_status;
    }

    /**
     * The component fills mPresenter through the members injector, so this must run before the
     * presenter is used.
     */
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        top_toolbar.setTitle(getResources().getString(R.string.text_sure_status));
    }

}
