/*
 * Connects the six annotated fields of DSettlementList to views found by id and sends taps on the
 * back and operator views to the activity's onClick. tv_back and tv_right are each both a field
 * and a click target, so each is found once, cast to TextView, then given a listener. A missing
 * view, or one of the wrong type, throws during binding with the field's name. unbind clears every
 * field and both listeners and can run only once.
 */
package com.tordavex.car.orderFinance.ui;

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

public class DSettlementList_ViewBinding implements Unbinder {
  private DSettlementList target;

  private View view2131297940;

  private View view2131298254;

  @UiThread
  public DSettlementList_ViewBinding(DSettlementList target) {
    // The search starts from the decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DSettlementList_ViewBinding(final DSettlementList target, View source) {
    this.target = target;

    View view;
    target.rg_custody = Utils.findRequiredViewAsType(source, R.id.rg_custody, "field 'rg_custody'", RadioGroup.class);
    target.vp_server = Utils.findRequiredViewAsType(source, R.id.vp_server, "field 'vp_server'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view2131297940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // No cast is needed because the field is a plain View; the activity anchors its operator popup
    // to this view.
    target.view_header_line = Utils.findRequiredView(source, R.id.view_header_line, "field 'view_header_line'");
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    // Kept so that unbind can remove the listener from the operator view.
    view2131298254 = view;
    // Debouncing drops a tap that arrives before the previous one has been handled, so a double
    // tap cannot toggle the popup twice.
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
    DSettlementList target = this.target;
    // target is set to null by the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_custody = null;
    target.vp_server = null;
    target.tv_back = null;
    target.tv_title = null;
    target.view_header_line = null;
    target.tv_right = null;

    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131298254.setOnClickListener(null);
    view2131298254 = null;
  }
}
