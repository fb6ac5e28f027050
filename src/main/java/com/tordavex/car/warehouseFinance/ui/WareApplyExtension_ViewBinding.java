/*
 * Connects the views of a WareApplyExtension screen to that object's fields and routes clicks on
 * two of them to its onClick method, then reverses all of it on unbind. The constructor looks up
 * each id in a source view tree, checks its type and assigns it to the matching target field. It
 * keeps references to the target and to the two clickable views so unbind can null every field and
 * detach both listeners. Construct once and call unbind once; a second unbind throws.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

/**
 * Implements Unbinder so the holder can keep this object and release the bindings when the
 * screen's views go away.
 */
public class WareApplyExtension_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as already cleared.
   */
  private WareApplyExtension target;

  /**
   * Kept because unbind nulls target.tv_back before removing listeners, so this is its only
   * remaining reference to the back view.
   */
  private View view7f0900cc;

  /**
   * Same role as the field above, for the bottom layout.
   */
  private View view7f090284;

  @UiThread
  public WareApplyExtension_ViewBinding(WareApplyExtension target) {
    // Uses the target's window decor view as the root, so every id is searched across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareApplyExtension_ViewBinding(final WareApplyExtension target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message names both the field and the click
    // method that depend on this view.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    // castView checks that the found view is a TextView before assigning it.
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view7f0900cc = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the shared onClick can tell back and bottom apart by
        // id.
        target.onClick(p0);
      }
    });
    // Each lookup throws on a missing or mistyped view, so a failure here leaves every later field
    // unset.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mExtensionInfoNum = Utils.findRequiredViewAsType(source, R.id.extension_info_num, "field 'mExtensionInfoNum'", TextView.class);
    target.mExtensionDate = Utils.findRequiredViewAsType(source, R.id.extension_date, "field 'mExtensionDate'", TextView.class);
    target.mExtensionKurongMoney = Utils.findRequiredViewAsType(source, R.id.extension_kurong_money, "field 'mExtensionKurongMoney'", TextView.class);
    target.mExtensionCarInfo = Utils.findRequiredViewAsType(source, R.id.extension_car_info, "field 'mExtensionCarInfo'", TextView.class);
    target.mExtensionCangku = Utils.findRequiredViewAsType(source, R.id.extension_cangku, "field 'mExtensionCangku'", TextView.class);
    target.mExtensionCarNum = Utils.findRequiredViewAsType(source, R.id.extension_car_num, "field 'mExtensionCarNum'", TextView.class);
    target.mExtensionStartDate = Utils.findRequiredViewAsType(source, R.id.extension_start_date, "field 'mExtensionStartDate'", TextView.class);
    target.mExtensionKurong = Utils.findRequiredViewAsType(source, R.id.extension_kurong, "field 'mExtensionKurong'", TextView.class);
    target.mExtensionDayNum = Utils.findRequiredViewAsType(source, R.id.extension_day_num, "field 'mExtensionDayNum'", TextView.class);
    target.mExtensionFeilv = Utils.findRequiredViewAsType(source, R.id.extension_feilv, "field 'mExtensionFeilv'", TextView.class);
    target.mExtensionFeiyong = Utils.findRequiredViewAsType(source, R.id.extension_feiyong, "field 'mExtensionFeiyong'", TextView.class);
    target.mExtensionZhanqiKurong = Utils.findRequiredViewAsType(source, R.id.extension_zhanqi_kurong, "field 'mExtensionZhanqiKurong'", TextView.class);
    target.mExtensionZhanqiDayNum = Utils.findRequiredViewAsType(source, R.id.extension_zhanqi_day_num, "field 'mExtensionZhanqiDayNum'", TextView.class);
    target.mExtensionZhanqiBili = Utils.findRequiredViewAsType(source, R.id.extension_zhanqi_bili, "field 'mExtensionZhanqiBili'", TextView.class);
    target.mExtensionZhanqiFeiyong = Utils.findRequiredViewAsType(source, R.id.extension_zhanqi_feiyong, "field 'mExtensionZhanqiFeiyong'", TextView.class);
    target.mExtensionTaishu = Utils.findRequiredViewAsType(source, R.id.extension_taishu, "field 'mExtensionTaishu'", TextView.class);
    target.mExtensionCunchu = Utils.findRequiredViewAsType(source, R.id.extension_cunchu, "field 'mExtensionCunchu'", TextView.class);
    target.mExtensionFuwu = Utils.findRequiredViewAsType(source, R.id.extension_fuwu, "field 'mExtensionFuwu'", TextView.class);
    target.mExtensionSumFuwu = Utils.findRequiredViewAsType(source, R.id.extension_sum_fuwu, "field 'mExtensionSumFuwu'", TextView.class);
    target.jieduan_num = Utils.findRequiredViewAsType(source, R.id.jieduan_num, "field 'jieduan_num'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    // This is the second view that both fills a field and forwards clicks, so it is also kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom' and method 'onClick'");
    target.mRlBottom = Utils.castView(view, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    view7f090284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_cangchufei = Utils.findRequiredViewAsType(source, R.id.rl_cangchufei, "field 'rl_cangchufei'", RelativeLayout.class);
    target.rl_cangku = Utils.findRequiredViewAsType(source, R.id.rl_cangku, "field 'rl_cangku'", RelativeLayout.class);
    target.rl_cangchufuwu = Utils.findRequiredViewAsType(source, R.id.rl_cangchufuwu, "field 'rl_cangchufuwu'", RelativeLayout.class);
    target.rl_cangchusum = Utils.findRequiredViewAsType(source, R.id.rl_cangchusum, "field 'rl_cangchusum'", RelativeLayout.class);
    // These three are bound as plain View with no cast, so any view type with these ids is
    // accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
  }

  /**
   * Must run on a bound instance; callers overriding it are marked to call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    WareApplyExtension target = this.target;
    // A second call finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so a later call sees the bindings as gone.
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.mExtensionInfoNum = null;
    target.mExtensionDate = null;
    target.mExtensionKurongMoney = null;
    target.mExtensionCarInfo = null;
    target.mExtensionCangku = null;
    target.mExtensionCarNum = null;
    target.mExtensionStartDate = null;
    target.mExtensionKurong = null;
    target.mExtensionDayNum = null;
    target.mExtensionFeilv = null;
    target.mExtensionFeiyong = null;
    target.mExtensionZhanqiKurong = null;
    target.mExtensionZhanqiDayNum = null;
    target.mExtensionZhanqiBili = null;
    target.mExtensionZhanqiFeiyong = null;
    target.mExtensionTaishu = null;
    target.mExtensionCunchu = null;
    target.mExtensionFuwu = null;
    target.mExtensionSumFuwu = null;
    target.jieduan_num = null;
    target.text2 = null;
    target.mRlBottom = null;
    target.rl_cangchufei = null;
    target.rl_cangku = null;
    target.rl_cangchufuwu = null;
    target.rl_cangchusum = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;

    // Removing the listeners stops these views from keeping a reference to the target through the
    // anonymous listeners.
    view7f0900cc.setOnClickListener(null);
    view7f0900cc = null;
    view7f090284.setOnClickListener(null);
    view7f090284 = null;
  }
}
