/*
 * Binds DshouxuPhoto's back button, title and photo grid by id, sending back-button clicks through
 * a debouncing listener to the activity's onClick. unbind clears the three fields, removes the
 * listener, and throws on a second call.
 */
package com.tordavex.car.orderFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class DshouxuPhoto_ViewBinding implements Unbinder {
  private DshouxuPhoto target;

  /**
   * Kept apart from the activity's field so unbind can remove the listener after that field is
   * nulled.
   */
  private View tvBackView;

  @UiThread
  public DshouxuPhoto_ViewBinding(DshouxuPhoto target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DshouxuPhoto_ViewBinding(final DshouxuPhoto target, View source) {
    this.target = target;

    View view;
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
    // Binds the view with id gridView to the field noScrollGridView. A missing or wrongly typed
    // view throws with this field name in the message.
    target.noScrollGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'noScrollGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DshouxuPhoto target = this.target;
    // Nulling target first makes any later unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.noScrollGridView = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
