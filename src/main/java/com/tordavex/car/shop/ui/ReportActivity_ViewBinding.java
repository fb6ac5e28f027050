/*
 * Binds ReportActivity's title, section, grid, free-text and counter fields to views under a
 * source view. Clicks on tv_back and submit go to the activity's onClick. unbind nulls the fields
 * and detaches both listeners, and throws if called a second time.
 */
package com.tordavex.car.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.NoScrollGridView;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat unbind is detected.
   */
  private ReportActivity target;

  /**
   * This field and the next store the tv_back and submit views, so unbind can remove their
   * listeners.
   */
  private View view2131297940;

  private View view2131297782;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Uses the decor view as the search root, so lookups span the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // Fetched untyped first, so the same view can be cast into the field, stored, and given a
    // listener. A missing id throws with a message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view2131297940 = view;
    // The debouncing listener ignores quick repeat taps. Both views share onClick, which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.is_display = Utils.findRequiredViewAsType(source, R.id.is_display, "field 'is_display'", LinearLayout.class);
    target.report_car = Utils.findRequiredViewAsType(source, R.id.report_car, "field 'report_car'", TextView.class);
    target.report_car_grid = Utils.findRequiredViewAsType(source, R.id.report_car_grid, "field 'report_car_grid'", NoScrollGridView.class);
    target.report_user = Utils.findRequiredViewAsType(source, R.id.report_user, "field 'report_user'", TextView.class);
    // The debouncing listener reduces accidental double taps on submit. saveReportInfo also
    // disables the view while its request is pending.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131297782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two grids get no listeners here. ReportActivity sets their item-click listeners itself
    // in initView.
    target.report_user_grid = Utils.findRequiredViewAsType(source, R.id.report_user_grid, "field 'report_user_grid'", NoScrollGridView.class);
    target.other_request = Utils.findRequiredViewAsType(source, R.id.other_request, "field 'other_request'", RelativeLayout.class);
    target.report_question = Utils.findRequiredViewAsType(source, R.id.report_question, "field 'report_question'", EditText.class);
    target.report_num = Utils.findRequiredViewAsType(source, R.id.report_num, "field 'report_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // Fails fast on a second call instead of clearing already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.is_display = null;
    target.report_car = null;
    target.report_car_grid = null;
    target.report_user = null;
    target.submit = null;
    target.report_user_grid = null;
    target.other_request = null;
    target.report_question = null;
    target.report_num = null;

    // Removing the listeners drops their references to the activity held through target.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131297782.setOnClickListener(null);
    view2131297782 = null;
  }
}
