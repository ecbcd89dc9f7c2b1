/*
 * Wires the splash skip label to SplashActivity.Onclick. The constructor finds the view, keeps it
 * in jumpView and attaches a debouncing listener. unbind later detaches that listener and drops
 * both references.
 */
package com.norrorio.secretterritory.mvp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrorio.secretterritory.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  private View jumpView;

  @UiThread
  public SplashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_jump, "method 'Onclick'");
    jumpView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has handled the
    // previous one, so a fast double tap calls Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    jumpView.setOnClickListener(null);
    jumpView = null;

    this.target = null;
  }
}
