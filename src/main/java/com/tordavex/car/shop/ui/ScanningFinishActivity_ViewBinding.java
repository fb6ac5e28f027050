/*
 * Binds ScanningFinishActivity's tv_back, tv_title and submit fields, and sends clicks on tv_back
 * and submit to its onClick. unbind nulls the fields, detaches both listeners, and may run only
 * once.
 */
package com.tordavex.car.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class ScanningFinishActivity_ViewBinding implements Unbinder {
  private ScanningFinishActivity target;

  /**
   * This field and the next store the tv_back and submit views, so unbind can remove their
   * listeners.
   */
  private View view2131297940;

  private View view2131297782;

  @UiThread
  public ScanningFinishActivity_ViewBinding(ScanningFinishActivity target) {
    // Searches from the window's decor view, so the whole activity hierarchy is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanningFinishActivity_ViewBinding(final ScanningFinishActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, with a message naming both the field and the method. The untyped view
    // is cast, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view2131297940 = view;
    // Both listeners debounce rapid taps and forward to onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131297782 = view;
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
    ScanningFinishActivity target = this.target;
    // A repeat unbind throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.submit = null;

    // Clearing the listeners releases their references to the activity.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131297782.setOnClickListener(null);
    view2131297782 = null;
  }
}
