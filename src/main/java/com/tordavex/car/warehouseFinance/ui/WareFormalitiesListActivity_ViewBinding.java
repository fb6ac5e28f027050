/*
 * Connects WareFormalitiesListActivity's three view fields and its onClick handler to the layout
 * through ButterKnife. The constructor finds each required view by id and casts it to its field
 * type. It gives tv_back and tv_clearing a debouncing listener that forwards to the activity's
 * onClick. unbind clears the fields and listeners and may run only once.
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

public class WareFormalitiesListActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; a null value marks the bindings as already cleared.
   */
  private WareFormalitiesListActivity target;

  /**
   * Holds the tv_back view so that unbind can remove its listener.
   */
  private View view2131297940;

  /**
   * Holds the tv_clearing view so that unbind can remove its listener.
   */
  private View view2131298031;

  @UiThread
  public WareFormalitiesListActivity_ViewBinding(WareFormalitiesListActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareFormalitiesListActivity_ViewBinding(final WareFormalitiesListActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is absent or the view has another
    // type, so a layout change shows up at bind time.
    target.rg_formalities = Utils.findRequiredViewAsType(source, R.id.rg_formalities, "field 'rg_formalities'", RadioGroup.class);
    target.vp_server = Utils.findRequiredViewAsType(source, R.id.vp_server, "field 'vp_server'", ViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    // The debouncing listener drops a repeated tap that comes before the previous click has been
    // handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clearing, "method 'onClick'");
    view2131298031 = view;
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
    WareFormalitiesListActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_formalities = null;
    target.vp_server = null;
    target.tv_title = null;

    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131298031.setOnClickListener(null);
    view2131298031 = null;
  }
}
