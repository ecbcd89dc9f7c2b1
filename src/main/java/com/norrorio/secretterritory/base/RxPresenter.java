package com.norrorio.secretterritory.base;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every presenter: holds the attached view and the host activity. mView is null once the
 * view is detached, and the calls added by addSubscribe are disposed then.
 */
public class RxPresenter<V extends IBaseView> implements IBasePresenter<V> {
    protected V mView;
    protected Context mContext;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    protected void addSubscribe(Disposable disposable) {
        mDisposables.add(disposable);
    }

    @Override
    public void attachView(V view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void detachView() {
        mDisposables.clear();
        this.mView = null;
    }
}
