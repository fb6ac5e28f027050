/*
 * Connects DCarAddActivity's annotated fields and click handler to views found by id, and
 * disconnects them on unbind. The constructor assigns six views to fields and attaches a click
 * listener to four others, each of which calls target.onClick. Those four views are kept in fields
 * so that unbind can remove their listeners. unbind clears the target reference first, so a second
 * call throws IllegalStateException.
 */
package com.tordavex.car.orderFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class DCarAddActivity_ViewBinding implements Unbinder {
  private DCarAddActivity target;

  private View view2131297940;

  private View view2131297490;

  private View view2131297488;

  private View view2131298296;

  @UiThread
  public DCarAddActivity_ViewBinding(DCarAddActivity target) {
    // This form uses the activity's decor view as the root for every lookup, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DCarAddActivity_ViewBinding(final DCarAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_car_model = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tv_car_model'", TextView.class);
    target.tv_car_appear = Utils.findRequiredViewAsType(source, R.id.tv_car_appear, "field 'tv_car_appear'", TextView.class);
    target.et_car_input = Utils.findRequiredViewAsType(source, R.id.et_car_input, "field 'et_car_input'", EditText.class);
    target.et_input_config = Utils.findRequiredViewAsType(source, R.id.et_input_config, "field 'et_input_config'", EditText.class);
    target.et_car_price = Utils.findRequiredViewAsType(source, R.id.et_car_price, "field 'et_car_price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding them, and all four
    // views share the one onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_model, "method 'onClick'");
    view2131297490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_appear, "method 'onClick'");
    view2131297488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131298296 = view;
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
    DCarAddActivity target = this.target;
    // This guard makes unbind usable once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_car_model = null;
    target.tv_car_appear = null;
    target.et_car_input = null;
    target.et_input_config = null;
    target.et_car_price = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
    view2131297488.setOnClickListener(null);
    view2131297488 = null;
    view2131298296.setOnClickListener(null);
    view2131298296 = null;
  }
}
