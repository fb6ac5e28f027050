/*
 * Connects the custody screen's layout to its fields and clicks. The constructor looks up each
 * required view under a root, assigns it to the matching activity field, and attaches listeners on
 * submit, back and car edit that all forward to the activity's onClick. unbind reverses this by
 * nulling the fields and detaching the listeners, and it may run only once.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class WareCreateCarCustodyActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fields; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private WareCreateCarCustodyActivity target;

  private View tvSubmitView;
  private View tvBackView;
  private View tvCarEditView;

  @UiThread
  public WareCreateCarCustodyActivity_ViewBinding(WareCreateCarCustodyActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; otherwise a
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareCreateCarCustodyActivity_ViewBinding(final WareCreateCarCustodyActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_model_name = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'tv_model_name'", TextView.class);
    target.tv_appearce = Utils.findRequiredViewAsType(source, R.id.tv_appearce, "field 'tv_appearce'", TextView.class);
    target.tv_car_num = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tv_car_num'", TextView.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_usercardid = Utils.findRequiredViewAsType(source, R.id.et_usercardid, "field 'et_usercardid'", EditText.class);
    target.et_userphone = Utils.findRequiredViewAsType(source, R.id.et_userphone, "field 'et_userphone'", EditText.class);
    // tv_submit is both a field and a click target, so it is found once, cast into the field, and
    // also kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener drops clicks that arrive in quick succession, which limits double
    // submits from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_edit, "method 'onClick'");
    tvCarEditView = view;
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
    WareCreateCarCustodyActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_count = null;
    target.tv_model_name = null;
    target.tv_appearce = null;
    target.tv_car_num = null;
    target.et_username = null;
    target.et_usercardid = null;
    target.et_userphone = null;
    target.tv_submit = null;

    // Detaching the listeners stops these views from keeping the activity reachable after unbind.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvCarEditView.setOnClickListener(null);
    tvCarEditView = null;
  }
}
