/*
 * Binds CityActivity's title and list fields and its back-button click to views under a root view,
 * and reverses all three on unbind. The one-argument constructor uses the activity's decor view as
 * that root. The activity's initView depends on both fields being filled, so this binding must run
 * before it. A missing view, or a view of the wrong type, makes the lookup fail instead of leaving
 * a field null.
 */
package com.tordavex.car.car.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view2131297940;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup checks both that the view exists and that it has the declared class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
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
    // A local copy lets the binding drop its own reference first and still clear the activity's
    // fields.
    CityActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.listview = null;

    // Removing the listener stops later clicks from calling onClick on a released activity.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
  }
}
