/*
 * Wires a DPayPhoto screen to its layout. The constructor finds the back text, title text and grid
 * view by id in a source view, stores them in the target's fields and sends back-button clicks to
 * the target's onClick. unbind undoes this exactly once: it clears the fields and detaches the
 * click listener, and a second call throws.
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

public class DPayPhoto_ViewBinding implements Unbinder {
  private DPayPhoto target;

  private View tvBackView;

  @UiThread
  public DPayPhoto_ViewBinding(DPayPhoto target) {
    // Lookups search the window's decor view, so the activity's content view must already be set
    // or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DPayPhoto_ViewBinding(final DPayPhoto target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    // The back view is kept here so that unbind can still remove its listener after the target
    // reference has been dropped.
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.noScrollGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'noScrollGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DPayPhoto target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so that a repeated unbind hits the null check
    // above.
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.noScrollGridView = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
