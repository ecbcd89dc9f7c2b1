/*
 * Binds three views of a WarmingActivity layout to its fields: the title bar, the text field
 * et_warming and an image view. Taps on the submit button and on the image area l_image go to the
 * activity's Onclick. unbind sets the fields to null, removes both listeners and throws if it is
 * called a second time.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

public class WarmingActivity_ViewBinding<T extends WarmingActivity> implements Unbinder {
  protected T target;

  private View viewTvSubmit;

  private View viewLImage;

  @UiThread
  public WarmingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", BlackStyleBackTitleBar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_warming, "field 'editText'", EditText.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
    // tv_submit and l_image get no field. The activity tells them apart by the id of the view
    // passed to Onclick.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'Onclick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_image, "method 'Onclick'");
    viewLImage = view;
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

    target.top_toolbar = null;
    target.editText = null;
    target.imageView = null;

    // Each listener captured the activity, so it is removed before the view reference is dropped.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewLImage.setOnClickListener(null);
    viewLImage = null;

    this.target = null;
  }
}
