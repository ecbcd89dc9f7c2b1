package com.norrorio.secretterritory.base;

/**
 * What every screen offers its presenter besides its own contract: the progress dialog that
 * RxUtil.dialogSchedulers shows while a request runs.
 */
public interface IBaseView {

    void showProgressDialog(String message);

    void dimissProgressDialog();
}
