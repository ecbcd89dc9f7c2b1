/*
 * Connects a PersonalInfoActivity to its inflated layout. The constructor looks up each required
 * view under source, stores the toolbar and seven text views in the activity's fields, and routes
 * clicks on the submit view and seven r_ views to the activity's single OnClick handler. The click
 * views are kept in this binding so that unbind can later detach their listeners. unbind must come
 * after the constructor and only once, because it drops the target reference that it checks first.
 */
package com.norrorio.secretterritory.mvp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

public class PersonalInfoActivity_ViewBinding<T extends PersonalInfoActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how this binding marks
   * itself as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener, because the activity has no field for the submit
   * view. The seven holders below serve the same purpose.
   */
  private View viewTvSubmit;

  private View viewRSex;

  private View viewRCertType;

  private View viewRBirth;

  private View viewRPermanentCity;

  private View viewRBloodType;

  private View viewREducation;

  private View viewRClothingSize;

  /**
   * Meant for the main thread. Each lookup throws IllegalStateException with its quoted
   * description if source has no view with that id or the view has the wrong class. Lookups run in
   * the order written, so a missing id stops binding at that point and leaves the earlier fields
   * already assigned.
   */
  @UiThread
  public PersonalInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", BlackStyleBackTitleBar.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvCertType = Utils.findRequiredViewAsType(source, R.id.tv_cert_type, "field 'tvCertType'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvBloodType = Utils.findRequiredViewAsType(source, R.id.tv_blood_type, "field 'tvBloodType'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    // The submit view is only a click source, so findRequiredView returns a plain View and no cast
    // is done.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'OnClick'");
    viewTvSubmit = view;
    // A debounced click is dropped while an earlier debounced click's re-enable post is still
    // pending, so a fast double tap on submit reaches OnClick once. OnClick gets the tapped view
    // as p0, so one handler serves all eight click views and must tell them apart from that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The r_ views are bound for clicks only and get no activity field, unlike the tv_ views
    // above.
    view = Utils.findRequiredView(source, R.id.r_sex, "method 'OnClick'");
    viewRSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_cert_type, "method 'OnClick'");
    viewRCertType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_birth, "method 'OnClick'");
    viewRBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_permanent_city, "method 'OnClick'");
    viewRPermanentCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_blood_type, "method 'OnClick'");
    viewRBloodType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_education, "method 'OnClick'");
    viewREducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_clothing_size, "method 'OnClick'");
    viewRClothingSize = view;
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

    // Clearing the activity's fields stops it from holding the views after teardown, and any later
    // use of them fails with a NullPointerException instead of touching stale views.
    target.top_toolbar = null;
    target.tvSex = null;
    target.tvCertType = null;
    target.tvBirth = null;
    target.tvCity = null;
    target.tvBloodType = null;
    target.tvSize = null;
    target.tvEducation = null;

    // Each listener captured the constructor's target parameter, not this field, so the views
    // would keep the activity reachable and keep calling OnClick unless the listeners are removed
    // here.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewRSex.setOnClickListener(null);
    viewRSex = null;
    viewRCertType.setOnClickListener(null);
    viewRCertType = null;
    viewRBirth.setOnClickListener(null);
    viewRBirth = null;
    viewRPermanentCity.setOnClickListener(null);
    viewRPermanentCity = null;
    viewRBloodType.setOnClickListener(null);
    viewRBloodType = null;
    viewREducation.setOnClickListener(null);
    viewREducation = null;
    viewRClothingSize.setOnClickListener(null);
    viewRClothingSize = null;

    // Done last, after every view is released, so a repeated unbind throws at the check above.
    this.target = null;
  }
}
