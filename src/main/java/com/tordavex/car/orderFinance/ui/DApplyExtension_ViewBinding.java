/*
 * Wires a DApplyExtension screen to its layout. A constructor looks up each required view by
 * resource id, stores it in the matching field of the target, and attaches click handlers to two
 * of the views. unbind later reverses this: it nulls every field and detaches both handlers.
 * Construction must come first, and unbind may run only once per instance, because a second call
 * throws.
 */
package com.tordavex.car.orderFinance.ui;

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
 * Holds the target and the two clickable views so that unbind can undo exactly what the
 * constructor set up.
 */
public class DApplyExtension_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and unbind uses that state to reject a repeated call.
   */
  private DApplyExtension target;

  /**
   * Kept only so unbind can remove the click listener set on the back view; the target's own field
   * is cleared separately.
   */
  private View tvBackView;

  private View rlBottomView;

  /**
   * For an activity target, binds against the window's decor view, so every id is looked up in the
   * whole window content.
   */
  @UiThread
  public DApplyExtension_ViewBinding(DApplyExtension target) {
    // getWindow() and getDecorView() must already return the content tree, so this belongs after
    // the layout has been set; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DApplyExtension_ViewBinding(final DApplyExtension target, View source) {
    this.target = target;

    View view;
    // The view is first fetched untyped because it serves two roles, as the tv_back field and as a
    // click source, then cast and remembered.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener drops further clicks that arrive before its pending re-enable
    // runs, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners call the same target.onClick, so that method must tell the sources apart
        // by the clicked view, for example by its id.
        target.onClick(clicked);
      }
    });
    // Display-only fields are fetched and cast in one step, with no listener and no local
    // reference kept.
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
    target.extension_jianguan = Utils.findRequiredViewAsType(source, R.id.extension_jianguan, "field 'extension_jianguan'", TextView.class);
    target.mExtensionSumFuwu = Utils.findRequiredViewAsType(source, R.id.extension_sum_fuwu, "field 'mExtensionSumFuwu'", TextView.class);
    target.jieduan_num = Utils.findRequiredViewAsType(source, R.id.jieduan_num, "field 'jieduan_num'", TextView.class);
    // The description names the field mRlBottom while the id is rl_bottom; the binding relies on
    // the id, and the string only appears in error messages.
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom' and method 'onClick'");
    target.mRlBottom = Utils.castView(view, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    rlBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rl_cangchufei = Utils.findRequiredViewAsType(source, R.id.rl_cangchufei, "field 'rl_cangchufei'", RelativeLayout.class);
    target.rl_cangku = Utils.findRequiredViewAsType(source, R.id.rl_cangku, "field 'rl_cangku'", RelativeLayout.class);
    target.rl_cangchufuwu = Utils.findRequiredViewAsType(source, R.id.rl_cangchufuwu, "field 'rl_cangchufuwu'", RelativeLayout.class);
    target.rl_cangchusum = Utils.findRequiredViewAsType(source, R.id.rl_cangchusum, "field 'rl_cangchusum'", RelativeLayout.class);
    // These four are bound as plain View, so no cast is checked and any widget type with these ids
    // is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
    target.chengyun = Utils.findRequiredViewAsType(source, R.id.chengyun, "field 'chengyun'", TextView.class);
    target.arrive_date = Utils.findRequiredViewAsType(source, R.id.arrive_date, "field 'arrive_date'", TextView.class);
    target.wuliu_money = Utils.findRequiredViewAsType(source, R.id.wuliu_money, "field 'wuliu_money'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the check and the clearing of
    // the target's fields use the same object.
    DApplyExtension target = this.target;
    // Calling unbind twice, or after the target field was cleared, fails here before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the target from holding views after unbind, so any later use of
    // these fields in the target throws NullPointerException.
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
    target.extension_jianguan = null;
    target.mExtensionSumFuwu = null;
    target.jieduan_num = null;
    target.mRlBottom = null;
    target.rl_cangchufei = null;
    target.rl_cangku = null;
    target.rl_cangchufuwu = null;
    target.rl_cangchusum = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view7 = null;
    target.chengyun = null;
    target.arrive_date = null;
    target.wuliu_money = null;
    target.text2 = null;

    // The anonymous listeners capture target, so detaching them breaks the reference from the
    // views back to the target; the saved view is then dropped too.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBottomView.setOnClickListener(null);
    rlBottomView = null;
  }
}
