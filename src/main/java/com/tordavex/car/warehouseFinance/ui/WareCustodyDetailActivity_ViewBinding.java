/*
 * Binds the detail screen's views to its fields and sends clicks on the submit and back views to
 * target.onClick; unbind reverses all of this.
 */
package com.tordavex.car.warehouseFinance.ui;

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

public class WareCustodyDetailActivity_ViewBinding implements Unbinder {
  private WareCustodyDetailActivity target;

  /**
   * Kept so that unbind can remove the listener set on the tv_submit view.
   */
  private View view2131298296;

  /**
   * Holds the tv_back view, which has no field on the activity and is looked up only for its click
   * listener.
   */
  private View view2131297940;

  @UiThread
  public WareCustodyDetailActivity_ViewBinding(WareCustodyDetailActivity target) {
    // Using the decor view as the root lets each lookup reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareCustodyDetailActivity_ViewBinding(final WareCustodyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_car_count = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tv_car_count'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // One lookup serves both the tv_submit field and its click listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view2131298296 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled on the main looper, so a fast double tap does not send the delete request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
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
    WareCustodyDetailActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_bottom = null;
    target.tv_car_count = null;
    target.listview = null;
    target.tv_submit = null;

    // Detaching the listeners means they no longer call into the activity after unbinding.
    view2131298296.setOnClickListener(null);
    view2131298296 = null;
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
  }
}
