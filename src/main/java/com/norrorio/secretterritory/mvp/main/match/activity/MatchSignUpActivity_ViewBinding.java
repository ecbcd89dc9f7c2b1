/*
 * Binds a MatchSignUpActivity to its layout by storing a tab list, an image, a ViewPager and the
 * toolbar in the activity's fields. No click handlers are attached here. unbind clears the four
 * fields and throws if it runs a second time.
 */
package com.norrorio.secretterritory.mvp.main.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

public class MatchSignUpActivity_ViewBinding<T extends MatchSignUpActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MatchSignUpActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", RecyclerView.class);
    // The field imageView is bound to the id image, so renaming either side must keep this pairing
    // in step.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", BlackStyleBackTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the null check and the clearing below use one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvTab = null;
    target.imageView = null;
    target.viewPager = null;
    target.top_toolbar = null;

    this.target = null;
  }
}
