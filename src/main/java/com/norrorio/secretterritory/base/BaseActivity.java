package com.norrorio.secretterritory.base;

import com.norrorio.secretterritory.app.App;
import com.norrorio.secretterritory.di.component.ActivityComponent;
import com.norrorio.secretterritory.di.component.DaggerActivityComponent;
import com.norrorio.secretterritory.di.module.ActivityModule;

import javax.inject.Inject;

/**
 * A screen with a presenter: after the views are bound the presenter is injected and attached,
 * then initEventAndData runs. The presenter is detached, not cleared, on destroy.
 */
public abstract class BaseActivity<T extends IBasePresenter> extends SimpleActivity {
    @Inject
    protected T mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onViewCreated() {
        initInject();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(App.getInstance().getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    protected abstract void initInject();
}
