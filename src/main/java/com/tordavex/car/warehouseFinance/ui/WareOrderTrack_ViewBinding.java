/*
 * Connects WareOrderTrack to its layout. The constructor finds the back button, title,
 * order-number text and order list in a source view, assigns them to the target's fields, and
 * forwards back-button clicks to the target's onClick. unbind clears those fields and removes the
 * listener.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class WareOrderTrack_ViewBinding implements Unbinder {
  private WareOrderTrack target;

  /**
   * Remembers the back button so that unbind can remove the click listener set in the constructor.
   */
  private View view2131297940;

  @UiThread
  public WareOrderTrack_ViewBinding(WareOrderTrack target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareOrderTrack_ViewBinding(final WareOrderTrack target, View source) {
    this.target = target;

    View view;
    // Throws if the back button id is absent, so a layout without it fails during binding.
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
    target.tv_track_order_num = Utils.findRequiredViewAsType(source, R.id.track_order_num, "field 'tv_track_order_num'", TextView.class);
    target.mListOrder = Utils.findRequiredViewAsType(source, R.id.list_order, "field 'mListOrder'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WareOrderTrack target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.tv_track_order_num = null;
    target.mListOrder = null;

    view2131297940.setOnClickListener(null);
    view2131297940 = null;
  }
}
