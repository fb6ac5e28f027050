/*
 * Finds IDTypeCheckedActivity's title and list views in a given root, defaulting to the window's
 * decor view, and sends tv_back taps to the activity's onClick through a debouncing listener.
 * tv_back is not stored on the activity; only this class keeps it, for unbinding.
 */
package com.tordavex.car.wallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class IDTypeCheckedActivity_ViewBinding implements Unbinder {
  private IDTypeCheckedActivity target;

  private View tvBackView;

  @UiThread
  public IDTypeCheckedActivity_ViewBinding(IDTypeCheckedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDTypeCheckedActivity_ViewBinding(final IDTypeCheckedActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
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
    IDTypeCheckedActivity target = this.target;
    // Clears the two bound fields and the click listener, and throws if called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.listview = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
