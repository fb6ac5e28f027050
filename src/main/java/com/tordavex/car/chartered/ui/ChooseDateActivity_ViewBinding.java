/*
 * Binds the back button, title and calendar views of a ChooseDateActivity onto its fields, and
 * sends clicks on the back and finish views to its onClick. The two clicked views are kept here so
 * unbind can remove their listeners, and unbind throws if it is called a second time.
 */
package com.tordavex.car.chartered.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.maning.calendarlibrary.MNCalendarVertical;

public class ChooseDateActivity_ViewBinding implements Unbinder {
  private ChooseDateActivity target;

  /**
   * These two fields hold the views that got click listeners, so unbind can detach them.
   */
  private View view2131297940;

  private View view2131298078;

  @UiThread
  public ChooseDateActivity_ViewBinding(ChooseDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDateActivity_ViewBinding(final ChooseDateActivity target, View source) {
    this.target = target;

    View view;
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
    target.mnCalendarVertical = Utils.findRequiredViewAsType(source, R.id.mnCalendarVertical, "field 'mnCalendarVertical'", MNCalendarVertical.class);
    // tv_finish has no activity field, so view2131298078 is the only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    view2131298078 = view;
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
    ChooseDateActivity target = this.target;
    // target is null after the first unbind, so a repeat call fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.mnCalendarVertical = null;

    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131298078.setOnClickListener(null);
    view2131298078 = null;
  }
}
