/*
 * Binds a PersonFragment to its profile layout. The constructor stores eight views in the
 * fragment's fields and routes clicks on fourteen views to the fragment's single Onclick method,
 * passing the tapped view so that one method can tell them apart. Three click views, ivAvatar,
 * tvNickname and lMedal, are also stored as fields and are cast after lookup, while the other
 * eleven are kept only here. unbind clears the fields, then each listener, then the target, and a
 * second call throws.
 */
package com.norrorio.secretterritory.mvp.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrorio.secretterritory.R;

public class PersonFragment_ViewBinding<T extends PersonFragment> implements Unbinder {
  protected T target;

  /**
   * Each of the fourteen holders keeps a click view so unbind can detach its listener. Only the
   * avatar, nickname and medal views are also reachable through the fragment.
   */
  private View viewIvAvatar;

  private View viewTvNickname;

  private View viewLMedal;

  private View viewTvPersonalInfo;

  private View viewLAllKm;

  private View viewLMatchLife;

  private View viewLFans;

  private View viewLFollow;

  private View viewLDynamic;

  private View viewTvMySignUp;

  private View viewTvMyCrowdsourcing;

  private View viewTvMyCollection;

  private View viewTvKefu;

  private View viewTvSetting;

  /**
   * Meant for the main thread, against the fragment's inflated view. Each lookup throws
   * IllegalStateException with its quoted description if the id is missing, so a missing view
   * leaves the fields before it set and those after it null.
   */
  @UiThread
  public PersonFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, and findRequiredView puts it in the
    // exception message if iv_avatar is absent.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'Onclick'");
    // castView checks the class after the shared lookup, so a view of the wrong class fails here
    // with ivAvatar in the message.
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    viewIvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler is Onclick with a lower-case c, so renaming the fragment's method means
        // changing each of these fourteen calls.
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'Onclick'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    viewTvNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // These five text views are stored for display only and get no listener of their own.
    target.tvAllKm = Utils.findRequiredViewAsType(source, R.id.tv_all_km, "field 'tvAllKm'", TextView.class);
    target.tvLife = Utils.findRequiredViewAsType(source, R.id.tv_life, "field 'tvLife'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.l_medal, "field 'lMedal' and method 'Onclick'");
    target.lMedal = Utils.castView(view, R.id.l_medal, "field 'lMedal'", LinearLayout.class);
    viewLMedal = view;
    // Debounced: a tap that comes while another debounced click's re-enable post is pending is
    // dropped, which keeps rapid taps on the medal view from reaching Onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // From here on, each view is only a click source. The fragment holds no field for it, so this
    // binding's holder is the only reference used to detach it.
    view = Utils.findRequiredView(source, R.id.tv_personal_info, "method 'Onclick'");
    viewTvPersonalInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_all_km, "method 'Onclick'");
    viewLAllKm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_match_life, "method 'Onclick'");
    viewLMatchLife = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_fans, "method 'Onclick'");
    viewLFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_follow, "method 'Onclick'");
    viewLFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_dynamic, "method 'Onclick'");
    viewLDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_sign_up, "method 'Onclick'");
    viewTvMySignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_crowdsourcing, "method 'Onclick'");
    viewTvMyCrowdsourcing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_collection, "method 'Onclick'");
    viewTvMyCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'Onclick'");
    viewTvKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // tv_setting is the last lookup. If it is missing, every earlier view is already bound and has
    // a live listener even though the constructor throws.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'Onclick'");
    viewTvSetting = view;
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
    // unbind sets target to null at its end, so a null here means the binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the eight fields means the fragment no longer refers to the torn-down views, and
    // any later use of them fails fast.
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvAllKm = null;
    target.tvLife = null;
    target.tvFans = null;
    target.tvFollow = null;
    target.tvDynamic = null;
    target.lMedal = null;

    // Each listener captured the fragment. Setting the listener to null stops the view from
    // keeping the fragment reachable and calling Onclick, and nulling the holder releases the view
    // from this binding.
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewTvNickname.setOnClickListener(null);
    viewTvNickname = null;
    viewLMedal.setOnClickListener(null);
    viewLMedal = null;
    viewTvPersonalInfo.setOnClickListener(null);
    viewTvPersonalInfo = null;
    viewLAllKm.setOnClickListener(null);
    viewLAllKm = null;
    viewLMatchLife.setOnClickListener(null);
    viewLMatchLife = null;
    viewLFans.setOnClickListener(null);
    viewLFans = null;
    viewLFollow.setOnClickListener(null);
    viewLFollow = null;
    viewLDynamic.setOnClickListener(null);
    viewLDynamic = null;
    viewTvMySignUp.setOnClickListener(null);
    viewTvMySignUp = null;
    viewTvMyCrowdsourcing.setOnClickListener(null);
    viewTvMyCrowdsourcing = null;
    viewTvMyCollection.setOnClickListener(null);
    viewTvMyCollection = null;
    viewTvKefu.setOnClickListener(null);
    viewTvKefu = null;
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;

    // Done last, after all views are released, so the repeat-call check above trips only once
    // cleanup has finished.
    this.target = null;
  }
}
