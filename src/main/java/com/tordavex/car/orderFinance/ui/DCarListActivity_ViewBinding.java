/*
 * Binds DCarListActivity's views and click handlers once its layout is set. The one-argument
 * constructor searches the window's decor view; the two-argument constructor fills four activity
 * fields and hooks four clickable views to the activity's single onClick. unbind reverses both
 * steps. Each clickable view is also kept in a field of this class so that unbind can remove its
 * listener, and unbind may run at most once.
 */
package com.tordavex.car.orderFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class DCarListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private DCarListActivity target;

  private View view2131297940;

  private View view2131297915;

  private View view2131297916;

  private View view2131298297;

  @UiThread
  public DCarListActivity_ViewBinding(DCarListActivity target) {
    // Uses the whole window content as the search root, so the activity must have set its content
    // view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DCarListActivity_ViewBinding(final DCarListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or if the view is not of the given type; the quoted
    // text only names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_empty_layout = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'll_empty_layout'", LinearLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    // The debouncing listener drops a second click that arrives while one is still being handled,
    // then passes the view to onClick, which tells the four buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_car, "method 'onClick'");
    view2131297915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_continue, "method 'onClick'");
    view2131297916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view2131298297 = view;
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
    DCarListActivity target = this.target;
    // A second call fails here rather than reaching the view fields below, which were already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_empty_layout = null;
    target.rl_content = null;
    target.listview = null;

    // Removing the listener frees the view from the anonymous class, which refers to the activity.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131297915.setOnClickListener(null);
    view2131297915 = null;
    view2131297916.setOnClickListener(null);
    view2131297916 = null;
    view2131298297.setOnClickListener(null);
    view2131298297 = null;
  }
}
