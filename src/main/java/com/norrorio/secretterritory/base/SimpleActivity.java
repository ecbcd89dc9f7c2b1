/*
 * onCreate keeps a fixed order: layout, ButterKnife binding, mContext, the onViewCreated hook that
 * BaseActivity uses for injection, then initEventAndData. Subclass setup can therefore rely on
 * bound views and, in BaseActivity, an attached presenter. The loading dialog is built lazily on
 * the first show and then reused, and onDestroy dismisses it before unbinding.
 */
package com.norrorio.secretterritory.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDialog;

/**
 * A screen without a presenter: sets its layout, binds its views, then runs initEventAndData.
 */
public abstract class SimpleActivity extends AppCompatActivity implements IBaseView {
    protected Context mContext;
    private Unbinder mUnBinder;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up views in the content view, so the layout must be set first.
        setContentView(getLayout());
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        onViewCreated();
        initEventAndData();
    }

    /**
     * Runs after the views are bound and before initEventAndData.
     */
    protected void onViewCreated() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing so it does not outlive the activity's window.
        dimissProgressDialog();
        mUnBinder.unbind();
    }

    @Override
    public void showProgressDialog(String message) {
        // The message is fixed by the first call; later calls reuse the built dialog and ignore
        // their message argument.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog.Builder(this)
                    .setMessage(TextUtils.isEmpty(message) ? "加载中..." : message)
                    .setCancelable(false)
                    .create();
        }
        mLoadingDialog.show();
    }

    @Override
    public void dimissProgressDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    protected abstract int getLayout();

    protected abstract void initEventAndData();
}
