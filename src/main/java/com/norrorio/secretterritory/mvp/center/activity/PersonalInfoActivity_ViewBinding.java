/*
 * Connects PersonalInfoActivity's fields and click handler to its layout. The constructor looks up
 * five views by id into the activity's fields and gives the avatar row, sex row and save button
 * one debounced listener each, all calling OnClikc. unbind reverses this and may run only once.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

public class PersonalInfoActivity_ViewBinding<T extends PersonalInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the avatar row's listener; the next two fields do the same for the
   * sex row and save button.
   */
  private View view2131755280;

  private View view2131755266;

  private View view2131755283;

  @UiThread
  public PersonalInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that message.
    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", BlackStyleBackTitleBar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.r_avatar, "method 'OnClikc'");
    view2131755280 = view;
    // DebouncingOnClickListener drops a click that follows too closely on another, so a fast
    // double tap on save reaches OnClikc once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClikc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_sex, "method 'OnClikc'");
    view2131755266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClikc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'OnClikc'");
    view2131755283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClikc(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_toolbar = null;
    target.ivAvatar = null;
    target.etName = null;
    target.tvSex = null;
    target.tvPhone = null;

    // Listeners are cleared before the fields are nulled, since each field is needed to reach its
    // view.
    view2131755280.setOnClickListener(null);
    view2131755280 = null;
    view2131755266.setOnClickListener(null);
    view2131755266 = null;
    view2131755283.setOnClickListener(null);
    view2131755283 = null;

    this.target = null;
  }
}
