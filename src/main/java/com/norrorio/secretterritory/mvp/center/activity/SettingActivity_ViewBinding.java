/*
 * Binds the settings screen's title bar and logout text, and routes taps on the logout,
 * personal-info and password-update views to the activity's OnClick. The three clickable views are
 * kept here so unbind can detach their listeners as well as null the fields. Construct it after
 * inflation, and unbind at most once.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * These fields hold the clicked views only so unbind can remove their listeners. For personal
   * info and password update, this is the binding's only reference.
   */
  private View viewTvLogout;

  private View viewTvPersonalInfo;

  private View viewTvUpdatePd;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", BlackStyleBackTitleBar.class);
    // One lookup serves both the tvLogout field and the click listener. castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'OnClick'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    viewTvLogout = view;
    // Taps go through ButterKnife's debouncing listener, so rapid repeated taps do not all reach
    // OnClick. Every view passes itself as p0, so OnClick must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This view gets only a listener and no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_personal_info, "method 'OnClick'");
    viewTvPersonalInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_pd, "method 'OnClick'");
    viewTvUpdatePd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_toolbar = null;
    target.tvLogout = null;

    // Detaching each listener drops the anonymous listener's reference to target. Otherwise the
    // views would keep the activity reachable after unbind.
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewTvPersonalInfo.setOnClickListener(null);
    viewTvPersonalInfo = null;
    viewTvUpdatePd.setOnClickListener(null);
    viewTvUpdatePd = null;

    this.target = null;
  }
}
