/*
 * Binds the settlement list activity's tab group, pager, header texts and the popup anchor line to
 * a WareExtensionSettlementList instance. The back and right header views forward debounced clicks
 * to the activity's onClick, which closes the screen or toggles the applicant popup. unbind clears
 * the fields, detaches both listeners and throws if it is called twice.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class WareExtensionSettlementList_ViewBinding implements Unbinder {
  private WareExtensionSettlementList target;

  private View tvBackView;
  private View tvRightView;

  @UiThread
  public WareExtensionSettlementList_ViewBinding(WareExtensionSettlementList target) {
    // The decor view is the search root, so the content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareExtensionSettlementList_ViewBinding(final WareExtensionSettlementList target,
      View source) {
    this.target = target;

    View view;
    // The tab group and pager are bound without listeners because the activity wires them itself
    // through TabUtils and its page-change listener.
    target.rg_custody = Utils.findRequiredViewAsType(source, R.id.rg_custody, "field 'rg_custody'", RadioGroup.class);
    target.vp_server = Utils.findRequiredViewAsType(source, R.id.vp_server, "field 'vp_server'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // Routes taps on tv_right to onClick, which opens or closes the applicant popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View because the activity only uses it as the anchor passed to the popup's
    // show call.
    target.view_header_line = Utils.findRequiredView(source, R.id.view_header_line, "field 'view_header_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WareExtensionSettlementList target = this.target;
    // Fails fast on a repeated call, before the activity's fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_custody = null;
    target.vp_server = null;
    target.tv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.view_header_line = null;

    // Detaching both listeners releases the anonymous classes that capture the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
