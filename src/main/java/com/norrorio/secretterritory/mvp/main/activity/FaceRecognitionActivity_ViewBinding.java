/*
 * Binds the face-recognition screen's title bar and sends taps on the check view to the activity's
 * OnClick. It keeps that view so unbind can remove the listener again.
 */
package com.norrorio.secretterritory.mvp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

public class FaceRecognitionActivity_ViewBinding<T extends FaceRecognitionActivity> implements Unbinder {
  protected T target;

  /**
   * The check view has no field on the activity, so this is the only reference through which
   * unbind can reach it.
   */
  private View viewTvCheck;

  @UiThread
  public FaceRecognitionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", BlackStyleBackTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'OnClick'");
    viewTvCheck = view;
    // The debouncing listener filters rapid repeat taps before they reach OnClick.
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

    // Removing the listener breaks the reference from the view back to target. Only after this is
    // target dropped.
    viewTvCheck.setOnClickListener(null);
    viewTvCheck = null;

    this.target = null;
  }
}
