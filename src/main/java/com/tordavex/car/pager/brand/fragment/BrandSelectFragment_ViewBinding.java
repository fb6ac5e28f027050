/*
 * Connects BrandSelectFragment to its layout through ButterKnife. The constructor finds the two
 * TagFlowLayouts and the confirm button, assigns them to the fragment's fields, and sends clicks
 * on the confirm button and the close view to the fragment's onClick. unbind reverses this and may
 * run only once.
 */
package com.tordavex.car.pager.brand.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.flexbox.TagFlowLayout;

public class BrandSelectFragment_ViewBinding implements Unbinder {
  private BrandSelectFragment target;

  /**
   * Holds the bt_sq view so unbind can detach its listener after the fragment's field is cleared.
   */
  private View view2131296362;

  private View view2131298032;

  @UiThread
  public BrandSelectFragment_ViewBinding(final BrandSelectFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the view is missing or of the wrong type, so a layout lacking
    // these IDs fails here rather than later.
    target.flow_layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flow_layout'", TagFlowLayout.class);
    target.flow_oder_layout = Utils.findRequiredViewAsType(source, R.id.flow_oder_layout, "field 'flow_oder_layout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_sq, "field 'bt_sq' and method 'onClick'");
    target.bt_sq = Utils.castView(view, R.id.bt_sq, "field 'bt_sq'", Button.class);
    view2131296362 = view;
    // DebouncingOnClickListener drops a repeat click that arrives right after one it has just
    // passed on, so a double tap does not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    view2131298032 = view;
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
    BrandSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flow_layout = null;
    target.flow_oder_layout = null;
    target.bt_sq = null;

    // Removing the listeners keeps the views from holding a reference to the fragment after
    // unbinding.
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131298032.setOnClickListener(null);
    view2131298032 = null;
  }
}
