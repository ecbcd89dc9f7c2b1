/*
 * Binds a LeftReportActivity to its layout by storing the toolbar, two text views and the reason
 * EditText, and routes clicks on the submit view and the r_select_reason view to the activity's
 * Onclikc method. unbind clears the fields, detaches both listeners and can be called once.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

public class LeftReportActivity_ViewBinding<T extends LeftReportActivity> implements Unbinder {
  protected T target;

  private View viewTvSubmit;

  private View viewRSelectReason;

  @UiThread
  public LeftReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", BlackStyleBackTitleBar.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    // The handler is named Onclikc in the activity, and both the description and the call below
    // must keep that exact name.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'Onclikc'");
    viewTvSubmit = view;
    // Debounced, so a second tap on submit that comes before the pending re-enable runs is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclikc(p0);
      }
    });
    // r_select_reason is only a click source with no activity field, so this holder is its only
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.r_select_reason, "method 'Onclikc'");
    viewRSelectReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclikc(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_toolbar = null;
    target.tvNum = null;
    target.tvReason = null;
    target.etReason = null;

    // Listeners are removed explicitly because they hold the constructor's target and would
    // otherwise still call Onclikc.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewRSelectReason.setOnClickListener(null);
    viewRSelectReason = null;

    this.target = null;
  }
}
