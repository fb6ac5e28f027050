/*
 * Attaches the header line, title, bottom bar, car count, list, cancel and submit views of a
 * DCustodyDetailActivity. It sends clicks on cancel, submit and back to the activity's onClick,
 * and unbind releases all of it. The cancel and submit views are both kept as activity fields and
 * used as click sources. They are looked up once, cast to TextView, and then given a listener.
 */
package com.tordavex.car.orderFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class DCustodyDetailActivity_ViewBinding implements Unbinder {
  private DCustodyDetailActivity target;

  private View view7f070570;

  private View view7f0704ff;

  private View view7f0705b1;

  @UiThread
  public DCustodyDetailActivity_ViewBinding(DCustodyDetailActivity target) {
    // Resolves every id from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DCustodyDetailActivity_ViewBinding(final DCustodyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_car_count = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tv_car_count'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // A single lookup serves both the field and the click handler. castView throws if the found
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onClick'");
    target.tv_cancle = Utils.castView(view, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    view7f070570 = view;
    // Debounced, so rapid repeated clicks reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f0704ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast; the activity only reads its position on screen.
    target.view_header_line = Utils.findRequiredView(source, R.id.view_header_line, "field 'view_header_line'");
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f0705b1 = view;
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
    DCustodyDetailActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_bottom = null;
    target.tv_car_count = null;
    target.listview = null;
    target.tv_cancle = null;
    target.tv_submit = null;
    target.view_header_line = null;

    // Each stored click view has its listener removed before the field is nulled, so the views no
    // longer reference the target.
    view7f070570.setOnClickListener(null);
    view7f070570 = null;
    view7f0704ff.setOnClickListener(null);
    view7f0704ff = null;
    view7f0705b1.setOnClickListener(null);
    view7f0705b1 = null;
  }
}
