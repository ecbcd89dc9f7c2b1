/*
 * ButterKnife binding for MySignUpActivity. The constructor looks up three required views in the
 * source view by id, casts each one to its field type and assigns it to the target; unbind clears
 * those fields and then the target.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;
import com.norrorio.secretterritory.widget.NoAnimationViewPager;

public class MySignUpActivity_ViewBinding<T extends MySignUpActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MySignUpActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name appears in that error message.
    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", BlackStyleBackTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'recyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoAnimationViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_toolbar = null;
    target.recyclerView = null;
    target.viewPager = null;

    this.target = null;
  }
}
