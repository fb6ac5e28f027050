/*
 * Binds PublishCarSourceActivity's views with ButterKnife. Given a root view, or the window's
 * decor view when only the activity is passed, it finds eighteen typed views and assigns them to
 * the activity's fields. It then adds a debouncing click listener to thirteen clickable views.
 * Every one of those listeners calls the activity's single onClick, so the activity must tell the
 * clicks apart by view id. unbind clears the fields and removes each listener, and it can run only
 * once.
 */
package com.tordavex.car.carsource.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.car.widget.OptionPriceLinearlayout;
import com.tordavex.car.widget.AmountView;
import com.tordavex.car.widget.LimitCharEditTextView;

public class PublishCarSourceActivity_ViewBinding implements Unbinder {
  private PublishCarSourceActivity target;

  /**
   * These thirteen fields hold the clickable views only so that unbind can detach their listeners;
   * the activity never sees them.
   */
  private View tvBackView;

  private View rlSourceCarModuleView;

  private View rlSourceCarAppearView;

  private View rlSourceCarQicheView;

  private View rlLocatingCarYouxiaoView;

  private View rlSourceCarAddressView;

  private View rlSourceCarShouxuView;

  /**
   * The publish button is held here like the other click targets and gets no special handling in
   * this class.
   */
  private View tvPublishCarView;

  private View llShowView;

  private View rlSourceCarShujuView;

  private View rlSourceCarShengchanView;

  private View rlLocatingCarDingjinView;

  private View rlLocatingCarPlaceView;

  @UiThread
  public PublishCarSourceActivity_ViewBinding(PublishCarSourceActivity target) {
    // The search root is the whole decor view, so every id below must exist somewhere in the
    // activity's content or binding throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishCarSourceActivity_ViewBinding(final PublishCarSourceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the stated class,
    // and the quoted text names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tv_car_module = Utils.findRequiredViewAsType(source, R.id.tv_car_module, "field 'tv_car_module'", TextView.class);
    target.tv_car_ui = Utils.findRequiredViewAsType(source, R.id.tv_car_ui, "field 'tv_car_ui'", TextView.class);
    target.tv_car_qiche = Utils.findRequiredViewAsType(source, R.id.tv_car_qiche, "field 'tv_car_qiche'", TextView.class);
    // option_price, limit_text_input and amount_view are app widgets checked by their exact class,
    // so changing their element type in the layout makes binding fail.
    target.option_price = Utils.findRequiredViewAsType(source, R.id.option_price, "field 'option_price'", OptionPriceLinearlayout.class);
    target.tv_car_dingjin = Utils.findRequiredViewAsType(source, R.id.tv_car_dingjin, "field 'tv_car_dingjin'", TextView.class);
    target.tv_car_latest_time = Utils.findRequiredViewAsType(source, R.id.tv_car_latest_time, "field 'tv_car_latest_time'", TextView.class);
    target.tv_car_address = Utils.findRequiredViewAsType(source, R.id.tv_car_address, "field 'tv_car_address'", TextView.class);
    target.tv_car_shouxu = Utils.findRequiredViewAsType(source, R.id.tv_car_shouxu, "field 'tv_car_shouxu'", TextView.class);
    target.limit_text_input = Utils.findRequiredViewAsType(source, R.id.limit_text_input, "field 'limit_text_input'", LimitCharEditTextView.class);
    target.ll_content_image = Utils.findRequiredViewAsType(source, R.id.ll_content_image, "field 'll_content_image'", LinearLayout.class);
    target.amount_view = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amount_view'", AmountView.class);
    // ll_show_content is bound only as a field, while the separate ll_show view below is the one
    // that takes clicks.
    target.ll_show_content = Utils.findRequiredViewAsType(source, R.id.ll_show_content, "field 'll_show_content'", LinearLayout.class);
    target.tv_show_label = Utils.findRequiredViewAsType(source, R.id.tv_show_label, "field 'tv_show_label'", TextView.class);
    target.iv_show_label = Utils.findRequiredViewAsType(source, R.id.iv_show_label, "field 'iv_show_label'", ImageView.class);
    target.tv_car_shuju = Utils.findRequiredViewAsType(source, R.id.tv_car_shuju, "field 'tv_car_shuju'", TextView.class);
    target.tv_car_shengchan = Utils.findRequiredViewAsType(source, R.id.tv_car_shengchan, "field 'tv_car_shengchan'", TextView.class);
    target.tv_car_place = Utils.findRequiredViewAsType(source, R.id.tv_car_place, "field 'tv_car_place'", TextView.class);
    // Click-only views are found without a type because only setOnClickListener is needed; the
    // quoted text names the handler in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main loop has handled
    // the first one, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the back button: the listener passes the clicked view to the same
    // target.onClick, which must branch on its id.
    view = Utils.findRequiredView(source, R.id.rl_source_car_module, "method 'onClick'");
    rlSourceCarModuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_source_car_appear, "method 'onClick'");
    rlSourceCarAppearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_source_car_qiche, "method 'onClick'");
    rlSourceCarQicheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_locating_car_youxiao, "method 'onClick'");
    rlLocatingCarYouxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_source_car_address, "method 'onClick'");
    rlSourceCarAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_source_car_shouxu, "method 'onClick'");
    rlSourceCarShouxuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Because the publish button uses the same debounced listener, a fast double tap calls onClick
    // only once.
    view = Utils.findRequiredView(source, R.id.tv_publish_car, "method 'onClick'");
    tvPublishCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each click target needs its own listener object; they share only the target they forward to.
    view = Utils.findRequiredView(source, R.id.ll_show, "method 'onClick'");
    llShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_source_car_shuju, "method 'onClick'");
    rlSourceCarShujuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_source_car_shengchan, "method 'onClick'");
    rlSourceCarShengchanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_locating_car_dingjin, "method 'onClick'");
    rlLocatingCarDingjinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last click target; a new clickable view needs its own field, a block like this, and a
    // matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.rl_locating_car_place, "method 'onClick'");
    rlLocatingCarPlaceView = view;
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
    PublishCarSourceActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call throws even if a step below
    // fails.
    this.target = null;

    // Nulling the activity's view fields lets the views be freed; any use of them after unbind
    // throws a NullPointerException.
    target.scrollView = null;
    target.tv_car_module = null;
    target.tv_car_ui = null;
    target.tv_car_qiche = null;
    target.option_price = null;
    target.tv_car_dingjin = null;
    target.tv_car_latest_time = null;
    target.tv_car_address = null;
    target.tv_car_shouxu = null;
    target.limit_text_input = null;
    target.ll_content_image = null;
    target.amount_view = null;
    target.ll_show_content = null;
    target.tv_show_label = null;
    target.iv_show_label = null;
    target.tv_car_shuju = null;
    target.tv_car_shengchan = null;
    target.tv_car_place = null;

    // Each listener captures target, so it is removed before the reference is dropped, so the view
    // cannot keep the activity reachable.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlSourceCarModuleView.setOnClickListener(null);
    rlSourceCarModuleView = null;
    rlSourceCarAppearView.setOnClickListener(null);
    rlSourceCarAppearView = null;
    rlSourceCarQicheView.setOnClickListener(null);
    rlSourceCarQicheView = null;
    rlLocatingCarYouxiaoView.setOnClickListener(null);
    rlLocatingCarYouxiaoView = null;
    rlSourceCarAddressView.setOnClickListener(null);
    rlSourceCarAddressView = null;
    rlSourceCarShouxuView.setOnClickListener(null);
    rlSourceCarShouxuView = null;
    tvPublishCarView.setOnClickListener(null);
    tvPublishCarView = null;
    llShowView.setOnClickListener(null);
    llShowView = null;
    rlSourceCarShujuView.setOnClickListener(null);
    rlSourceCarShujuView = null;
    rlSourceCarShengchanView.setOnClickListener(null);
    rlSourceCarShengchanView = null;
    rlLocatingCarDingjinView.setOnClickListener(null);
    rlLocatingCarDingjinView = null;
    // Every field set in the constructor is cleared here, so adding a binding there needs a
    // matching removal here.
    rlLocatingCarPlaceView.setOnClickListener(null);
    rlLocatingCarPlaceView = null;
  }
}
