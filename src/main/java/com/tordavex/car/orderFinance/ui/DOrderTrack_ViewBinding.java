/*
 * Connects DOrderTrack's back view, title, order-number label and list to its fields, sends the
 * back view's clicks to onClick, and clears all of it in unbind. Every lookup is required, so a
 * missing id or a wrong widget type throws during construction.
 */
package com.tordavex.car.orderFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class DOrderTrack_ViewBinding implements Unbinder {
  private DOrderTrack target;

  private View tvBackView;

  @UiThread
  public DOrderTrack_ViewBinding(DOrderTrack target) {
    // Needs the content view already set, since the search starts at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DOrderTrack_ViewBinding(final DOrderTrack target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the tv_back field and the click listener.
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
    target.tv_track_order_num = Utils.findRequiredViewAsType(source, R.id.track_order_num, "field 'tv_track_order_num'", TextView.class);
    // Typed as ListView; DOrderTrack later sets its adapter on this field.
    target.mListOrder = Utils.findRequiredViewAsType(source, R.id.list_order, "field 'mListOrder'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DOrderTrack target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.tv_track_order_num = null;
    target.mListOrder = null;

    // tv_back is the only view with a listener, so it is the only one kept for detaching.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
