/*
 * Connects a WareInventoryPhoto screen to its layout. The constructor finds the back button,
 * title, photo grid and swipe-refresh list in a source view, stores them in the target's fields,
 * and sends back-button clicks to the target's onClick. unbind later clears those fields and the
 * listener.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class WareInventoryPhoto_ViewBinding implements Unbinder {
  private WareInventoryPhoto target;

  /**
   * Holds the back button so that unbind can remove its click listener after the target's fields
   * are cleared.
   */
  private View view2131297940;

  @UiThread
  public WareInventoryPhoto_ViewBinding(WareInventoryPhoto target) {
    // Uses the window's decor view as the lookup root, so each id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareInventoryPhoto_ViewBinding(final WareInventoryPhoto target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent, so a layout missing any of these views fails
    // at bind time.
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
    target.photo_gv = Utils.findRequiredViewAsType(source, R.id.photo_gv, "field 'photo_gv'", GridView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview_signature, "field 'listview'", SwipeRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WareInventoryPhoto target = this.target;
    // Calling unbind a second time throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.photo_gv = null;
    target.listview = null;

    view2131297940.setOnClickListener(null);
    view2131297940 = null;
  }
}
