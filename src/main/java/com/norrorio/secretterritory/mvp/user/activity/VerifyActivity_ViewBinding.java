/*
 * Binds the views of a code-entry screen to fields of a VerifyActivity and routes clicks on two
 * views to the activity's OnClick method, then undoes all of it in unbind. The constructor must
 * run before the activity reads any bound field, and each lookup throws if the view is missing
 * from the source hierarchy. The two clickable views are also kept here, so unbind can detach
 * their listeners. unbind works once; a second call throws because the target has been cleared.
 */
package com.norrorio.secretterritory.mvp.user.activity;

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

public class VerifyActivity_ViewBinding<T extends VerifyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the activity itself receives no field for
   * this view.
   */
  private View tvValidate;

  private View tvReget;

  @UiThread
  public VerifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has a different type; the quoted text names the
    // field or method in that error.
    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", BlackStyleBackTitleBar.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvCode1 = Utils.findRequiredViewAsType(source, R.id.tv_code1, "field 'tvCode1'", TextView.class);
    target.tvCode2 = Utils.findRequiredViewAsType(source, R.id.tv_code2, "field 'tvCode2'", TextView.class);
    target.tvCode3 = Utils.findRequiredViewAsType(source, R.id.tv_code3, "field 'tvCode3'", TextView.class);
    target.tvCode4 = Utils.findRequiredViewAsType(source, R.id.tv_code4, "field 'tvCode4'", TextView.class);
    target.tvCode5 = Utils.findRequiredViewAsType(source, R.id.tv_code5, "field 'tvCode5'", TextView.class);
    target.tvCode6 = Utils.findRequiredViewAsType(source, R.id.tv_code6, "field 'tvCode6'", TextView.class);
    target.cursor1 = Utils.findRequiredView(source, R.id.cursor1, "field 'cursor1'");
    target.cursor2 = Utils.findRequiredView(source, R.id.cursor2, "field 'cursor2'");
    target.cursor3 = Utils.findRequiredView(source, R.id.cursor3, "field 'cursor3'");
    target.cursor4 = Utils.findRequiredView(source, R.id.cursor4, "field 'cursor4'");
    target.cursor5 = Utils.findRequiredView(source, R.id.cursor5, "field 'cursor5'");
    target.cursor6 = Utils.findRequiredView(source, R.id.cursor6, "field 'cursor6'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_validate, "method 'OnClick'");
    tvValidate = view;
    // The debouncing listener ignores a click that arrives while a previous click is still being
    // handled, so rapid taps do not fire OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share one OnClick, so the activity must tell them apart by the view
        // passed in.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reget, "method 'OnClick'");
    tvReget = view;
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
    // The target is nulled at the end of unbind, so this check makes a repeated unbind fail loudly
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_toolbar = null;
    target.etCode = null;
    target.tvCode1 = null;
    target.tvCode2 = null;
    target.tvCode3 = null;
    target.tvCode4 = null;
    target.tvCode5 = null;
    target.tvCode6 = null;
    target.cursor1 = null;
    target.cursor2 = null;
    target.cursor3 = null;
    target.cursor4 = null;
    target.cursor5 = null;
    target.cursor6 = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    tvValidate.setOnClickListener(null);
    tvValidate = null;
    tvReget.setOnClickListener(null);
    tvReget = null;

    this.target = null;
  }
}
