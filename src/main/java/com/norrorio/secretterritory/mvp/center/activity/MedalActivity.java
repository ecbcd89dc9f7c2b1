/*
 * Medal screen. initEventAndData titles the toolbar and starts the presenter. The presenter later
 * calls upDateUi with a MedalInfo. upDateUi finds the medal grade whose id equals the user's level
 * id, shows that grade's large image and name, and marks its position as selected in the
 * presenter's adapter. The presenter must be injected before either method runs.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.mvp.center.contract.MedalActivityContract;
import com.norrorio.secretterritory.mvp.center.presenter.MedalActivityPresenter;
import com.norrorio.secretterritory.mvp.model.center.MedalInfo;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

public class MedalActivity extends BaseActivity<MedalActivityPresenter>
        implements MedalActivityContract.View {

    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_big)
    ImageView ivBig;
    @BindView(R.id.tv_title1)
    TextView tvTitle;

    public static void open(Context context) {
        IntentUtil.startActivity(context, MedalActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_medal;
    }

    @Override
    protected void initEventAndData() {
        top_toolbar.setTitle("我的勋章");

        mPresenter.init();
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
    public void upDateUi(MedalInfo medalInfo) {
        // The loop scans every grade without stopping early. If several grades match, the last one
        // decides the image, title and selection. If none matches, the big image and title keep
        // their previous content. Example: level id 3 with grade ids 1, 2, 3 selects position 2.
        for (int i = 0; i < medalInfo.getMedal_grade_list().size(); i++) {
            if (medalInfo.getMedal_grade_list().get(i).getMedal_grade_id() == medalInfo.getUsers_level_id()) {
                // Glide loads the image asynchronously into ivBig; it is tied to this activity's
                // lifecycle through with(this).
                Glide.with(this).load(medalInfo.getMedal_grade_list().get(i).getBig_img())
                        .into(ivBig);
                tvTitle.setText(medalInfo.getMedal_grade_list().get(i).getName());
                mPresenter.getMedalRvAdapter().setSelectPos(i);
                // A full data refresh, so the previously selected item is redrawn as well as the
                // new one.
                mPresenter.getMedalRvAdapter().notifyDataSetChanged();
            }
        }

    }
}
