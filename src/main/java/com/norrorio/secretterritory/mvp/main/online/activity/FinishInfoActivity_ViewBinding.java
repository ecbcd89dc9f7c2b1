/*
 * Binds a FinishInfoActivity to its layout. The constructor stores the toolbar, the l_had_address
 * and r_no_address containers, a list, two images and eight text views, and sends clicks on four
 * views to the activity's one OnClick handler. The two containers are both fields and click
 * sources, while the r_check and submit views are kept only in this binding. unbind clears the
 * fourteen fields and the four listeners, and may run only once.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

public class FinishInfoActivity_ViewBinding<T extends FinishInfoActivity> implements Unbinder {
  protected T target;

  /**
   * These four holders exist so unbind can remove the listeners. Two of them refer to the same
   * view objects as lHadAddress and rNoAddress.
   */
  private View viewLHadAddress;

  private View viewRNoAddress;

  private View viewRCheck;

  private View viewTvSubmit;

  @UiThread
  public FinishInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", BlackStyleBackTitleBar.class);
    // Looked up once and then cast, so the field and the click handler share one view and one
    // error message covers both.
    view = Utils.findRequiredView(source, R.id.l_had_address, "field 'lHadAddress' and method 'OnClick'");
    target.lHadAddress = Utils.castView(view, R.id.l_had_address, "field 'lHadAddress'", LinearLayout.class);
    viewLHadAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // castView throws IllegalStateException naming rNoAddress if this id is bound to something
    // other than a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.r_no_address, "field 'rNoAddress' and method 'OnClick'");
    target.rNoAddress = Utils.castView(view, R.id.r_no_address, "field 'rNoAddress'", RelativeLayout.class);
    viewRNoAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Field names and ids differ here: ivProduct reads image, tvGoodsName product_name,
    // tvGoodsPrice product_price and tvGName tv_goods_name, so a layout id change must be matched
    // in these calls and not by field name.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivProduct'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'tvGoodsPrice'", TextView.class);
    // ivAgree gets no listener here. r_check, bound below, is a click source with no field of its
    // own.
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    target.tvNmae = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvNmae'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvGName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGName'", TextView.class);
    target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tvPostage'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.r_check, "method 'OnClick'");
    viewRCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Submit goes through the same debounced OnClick, so a quick double tap that lands before the
    // re-enable post runs is delivered once.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'OnClick'");
    viewTvSubmit = view;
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
    // A null target here means unbind already ran, since the last step below sets it to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_toolbar = null;
    target.lHadAddress = null;
    target.rNoAddress = null;
    target.recyclerView = null;
    target.ivProduct = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.ivAgree = null;
    target.tvNmae = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvGName = null;
    target.tvPostage = null;
    target.tvAllPrice = null;

    // The listeners captured the constructor's target parameter, not this field, so they would
    // keep calling OnClick after unbind unless they are removed here.
    viewLHadAddress.setOnClickListener(null);
    viewLHadAddress = null;
    viewRNoAddress.setOnClickListener(null);
    viewRNoAddress = null;
    viewRCheck.setOnClickListener(null);
    viewRCheck = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;

    this.target = null;
  }
}
