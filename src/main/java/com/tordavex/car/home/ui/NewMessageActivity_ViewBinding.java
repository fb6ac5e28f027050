/*
 * Connects NewMessageActivity's annotated fields and click handler to views. The constructor looks
 * up listview, no_network and tv_title in the source view (the window's decor view by default),
 * and routes clicks on tv_back and tv_clearing through debouncing listeners to target.onClick.
 * unbind clears the fields and both listeners, and may be called only once.
 */
package com.tordavex.car.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.mylhyl.crlayout.SwipeRefreshListView;

public class NewMessageActivity_ViewBinding implements Unbinder {
  private NewMessageActivity target;

  /**
   * Kept so unbind can detach the listener from the tv_back view; the next field does the same for
   * tv_clearing.
   */
  private View view2131297940;

  private View view2131298031;

  @UiThread
  public NewMessageActivity_ViewBinding(NewMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMessageActivity_ViewBinding(final NewMessageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not in the source view, so a layout missing any of
    // these ids fails here.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SwipeRefreshListView.class);
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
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
    NewMessageActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.no_network = null;
    target.tv_title = null;

    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131298031.setOnClickListener(null);
    view2131298031 = null;
  }
}
