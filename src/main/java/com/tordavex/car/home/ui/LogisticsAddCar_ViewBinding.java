/*
 * Connects LogisticsAddCar to its layout. The constructor looks up each required view by id, casts
 * it to the declared type and stores it in the activity's fields. For the seven clickable views it
 * also keeps a reference and installs a DebouncingOnClickListener that forwards to the activity's
 * onClick, so the activity's switch on view id handles every tap. unbind undoes this: it clears
 * the activity's fields, detaches each listener and drops the held views.
 */
package com.tordavex.car.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class LogisticsAddCar_ViewBinding implements Unbinder {
  private LogisticsAddCar target;

  /**
   * These references exist so unbind can detach the listeners after the activity's own fields have
   * been cleared.
   */
  private View tvBackView;
  private View chooseCarView;
  private View carXingView;
  private View reduceView;
  private View addView;
  private View deleteView;
  private View submitView;

  @UiThread
  public LogisticsAddCar_ViewBinding(LogisticsAddCar target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsAddCar_ViewBinding(final LogisticsAddCar target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error message if the id is missing from the layout.
    // Finding and casting are separate steps because the same view also gets a listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread
    // re-enables clicks, so a double tap on submit finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_car, "field 'choose_car' and method 'onClick'");
    target.choose_car = Utils.castView(view, R.id.choose_car, "field 'choose_car'", TextView.class);
    chooseCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_xing, "field 'car_xing' and method 'onClick'");
    target.car_xing = Utils.castView(view, R.id.car_xing, "field 'car_xing'", TextView.class);
    carXingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only need a typed field and take no listener, so they are found and cast in one
    // call.
    target.car_price = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'car_price'", EditText.class);
    target.car_num = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'car_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reduce, "field 'reduce' and method 'onClick'");
    target.reduce = Utils.castView(view, R.id.reduce, "field 'reduce'", ImageView.class);
    reduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zhuyi_txt = Utils.findRequiredViewAsType(source, R.id.zhuyi_txt, "field 'zhuyi_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsAddCar target = this.target;
    // The target is nulled first, so a second unbind fails loudly here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.choose_car = null;
    target.car_xing = null;
    target.car_price = null;
    target.car_num = null;
    target.reduce = null;
    target.add = null;
    target.delete = null;
    target.submit = null;
    target.zhuyi_txt = null;

    // Detaching the listeners releases their references to the activity through target.onClick.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    chooseCarView.setOnClickListener(null);
    chooseCarView = null;
    carXingView.setOnClickListener(null);
    carXingView = null;
    reduceView.setOnClickListener(null);
    reduceView = null;
    addView.setOnClickListener(null);
    addView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
