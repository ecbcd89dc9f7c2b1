/*
 * ButterKnife-style binding for the login screen. The constructor looks up each required view by
 * id, assigns the two view fields on the target, and routes both clickable views to the target's
 * OnClick through debouncing listeners. It keeps the two clickable views in fields so that unbind
 * can detach their listeners. unbind then clears everything and sets target to null.
 */
package com.norrorio.secretterritory.mvp.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

/**
 * Binds LoginAndRegisterActivity's view fields and its two click handlers from the layout.
 */
public class LoginAndRegisterActivity_ViewBinding<T extends LoginAndRegisterActivity> implements Unbinder {
  protected T target;

  private View tvSendCode;

  private View tvWxLogin;

  @UiThread
  public LoginAndRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a wrong
    // layout fails as soon as binding runs rather than later.
    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", BlackStyleBackTitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_send_code, "method 'OnClick'");
    tvSendCode = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not send two code
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_login, "method 'OnClick'");
    tvWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared last, so a second unbind throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_toolbar = null;
    target.etPhone = null;

    // The listener is detached before the reference is dropped, so the view no longer holds a
    // callback into the activity.
    tvSendCode.setOnClickListener(null);
    tvSendCode = null;
    tvWxLogin.setOnClickListener(null);
    tvWxLogin = null;

    this.target = null;
  }
}
