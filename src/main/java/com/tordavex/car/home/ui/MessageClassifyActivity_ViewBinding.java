/*
 * Binds MessageClassifyActivity's views: it assigns the RecyclerView field and sends clicks on the
 * back view to the activity's onClick through a debouncing listener. unbind clears the field and
 * removes that listener. It may run only once per binding, because a second call finds target null
 * and throws IllegalStateException.
 */
package com.tordavex.car.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class MessageClassifyActivity_ViewBinding implements Unbinder {
  private MessageClassifyActivity target;

  /**
   * Holds the back view so that unbind can remove its click listener.
   */
  private View view2131297940;

  @UiThread
  public MessageClassifyActivity_ViewBinding(MessageClassifyActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageClassifyActivity_ViewBinding(final MessageClassifyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, so a layout without the list fails at bind
    // time.
    target.rv_msg_classify = Utils.findRequiredViewAsType(source, R.id.rv_msg_classify, "field 'rv_msg_classify'", RecyclerView.class);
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
    MessageClassifyActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_msg_classify = null;

    view2131297940.setOnClickListener(null);
    view2131297940 = null;
  }
}
