/*
 * Binds WareFinancialService's views to its fields and sends clicks from six views to its onClick
 * through debouncing listeners. unbind reverses this by nulling the fields and removing the
 * listeners.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class WareFinancialService_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a second unbind call finds null and throws.
   */
  private WareFinancialService target;

  /**
   * The clickable views are kept so unbind can detach their listeners: view3 is tv_back, view2 is
   * questtion, and view4 to view7 are rl_kurong, rl_dingdan, rl_weituohan and rl_tiche.
   */
  private View view3;

  private View view2;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  @UiThread
  public WareFinancialService_ViewBinding(WareFinancialService target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareFinancialService_ViewBinding(final WareFinancialService target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view3 = view;
    // The debouncing listener filters rapid repeat taps before calling the activity's onClick with
    // the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.questtion, "field 'im_questtion' and method 'onClick'");
    target.im_questtion = Utils.castView(view, R.id.questtion, "field 'im_questtion'", ImageView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.icon_ku = Utils.findRequiredViewAsType(source, R.id.icon_ku, "field 'icon_ku'", ImageView.class);
    target.txt_ku = Utils.findRequiredViewAsType(source, R.id.txt_ku, "field 'txt_ku'", TextView.class);
    target.txt_jieshao = Utils.findRequiredViewAsType(source, R.id.txt_jieshao, "field 'txt_jieshao'", TextView.class);
    target.icon_ding = Utils.findRequiredViewAsType(source, R.id.icon_ding, "field 'icon_ding'", ImageView.class);
    target.txt_ding = Utils.findRequiredViewAsType(source, R.id.txt_ding, "field 'txt_ding'", TextView.class);
    target.txt_jieshao1 = Utils.findRequiredViewAsType(source, R.id.txt_jieshao1, "field 'txt_jieshao1'", TextView.class);
    target.tiche = Utils.findRequiredViewAsType(source, R.id.tiche, "field 'tiche'", TextView.class);
    target.weituo = Utils.findRequiredViewAsType(source, R.id.weituo, "field 'weituo'", TextView.class);
    target.tv_mine_edu = Utils.findRequiredViewAsType(source, R.id.tv_mine_edu, "field 'tv_mine_edu'", TextView.class);
    // The four rows have no field in the activity and are looked up only to attach the shared
    // click handler.
    view = Utils.findRequiredView(source, R.id.rl_kurong, "method 'onClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dingdan, "method 'onClick'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weituohan, "method 'onClick'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tiche, "method 'onClick'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local so its fields can still be cleared after this.target is nulled.
    WareFinancialService target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.im_questtion = null;
    target.icon_ku = null;
    target.txt_ku = null;
    target.txt_jieshao = null;
    target.icon_ding = null;
    target.txt_ding = null;
    target.txt_jieshao1 = null;
    target.tiche = null;
    target.weituo = null;
    target.tv_mine_edu = null;

    // Removing the listeners drops the views' references to the activity along with the stored
    // view references.
    view3.setOnClickListener(null);
    view3 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
  }
}
