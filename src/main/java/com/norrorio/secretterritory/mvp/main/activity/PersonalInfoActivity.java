/*
 * Shows the personal information form. Each tappable row passes its click to the injected
 * presenter, which opens a picker dialog. The activity exposes the bound value TextViews through
 * getters so the presenter can write the chosen sex, certificate type, birth date, city, blood
 * type, size and education back into them. The submit button asks the presenter for the disclaimer
 * dialog instead of sending data itself. Views must be bound and mPresenter injected before
 * initEventAndData runs or any click arrives, since both are used without null checks.
 */
package com.norrorio.secretterritory.mvp.main.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.mvp.main.contract.PersonalInfoActivityContract;
import com.norrorio.secretterritory.mvp.main.presenter.PersonalInfoActivityPresenter;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

/**
 * 功能描述：个人信息
 */
public class PersonalInfoActivity extends BaseActivity<PersonalInfoActivityPresenter> implements
        PersonalInfoActivityContract.View {
    /**
     * Bound fields are package-private because ButterKnife writes them directly from outside the
     * class.
     */
    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_cert_type)
    TextView tvCertType;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_blood_type)
    TextView tvBloodType;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_education)
    TextView tvEducation;

    /**
     * Passes no extras, so any initial content on the form comes from the presenter's init.
     */
    public static void open(Context context) {
        IntentUtil.startActivity(context, PersonalInfoActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        top_toolbar.setTitle(getResources().getString(R.string.text_personal_info));
        mPresenter.init();
    }

    @OnClick({R.id.tv_submit, R.id.r_sex, R.id.r_cert_type, R.id.r_birth, R.id.r_permanent_city,
            R.id.r_blood_type, R.id.r_education, R.id.r_clothing_size})
    public void OnClick(View view) {
        // Each of the eight ids in the annotation maps to exactly one presenter call. The rows
        // only open dialogs and leave writing values to the presenter.
        switch (view.getId()) {
            case R.id.tv_submit:
                mPresenter.showDisclaimerDialog();
                break;
            case R.id.r_sex:
                mPresenter.showSexDialog();
                break;
            case R.id.r_cert_type:
                mPresenter.showCertTypeDialog();
                break;
            case R.id.r_birth:
                mPresenter.showBirthDialog();
                break;
            case R.id.r_permanent_city:
                mPresenter.showCityDialog();
                break;
            case R.id.r_blood_type:
                mPresenter.showBloodTypeDialog();
                break;
            case R.id.r_education:
                mPresenter.showEducationDialog();
                break;
            case R.id.r_clothing_size:
                mPresenter.showSizeDialog();
                break;
        }
    }

    /**
     * These getters give the presenter the TextViews it fills after a dialog choice is made. They
     * return null if called before the views are bound.
     */
    @Override
    public TextView getTvSex() {
        return tvSex;
    }

    @Override
    public TextView getTvCertType() {
        return tvCertType;
    }

    @Override
    public TextView getTvBirth() {
        return tvBirth;
    }

    @Override
    public TextView getTvCity() {
        return tvCity;
    }

    @Override
    public TextView getTvBloodType() {
        return tvBloodType;
    }

    @Override
    public TextView getTvSize() {
        return tvSize;
    }

    @Override
    public TextView getTvEducation() {
        return tvEducation;
    }

}
