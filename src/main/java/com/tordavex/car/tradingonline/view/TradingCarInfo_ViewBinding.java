/*
 * Connects a TradingCarInfo to the views of its layout through ButterKnife. The constructor looks
 * up thirty views by id into the component's fields and attaches a debouncing click listener to
 * thirteen views, all of which call the component's single onClick. Four of the clickable views
 * are wired only for clicks and have no field. The thirteen clickable views are kept here so that
 * unbind can detach their listeners and drop every reference. unbind may run only once, after
 * construction.
 */
package com.tordavex.car.tradingonline.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class TradingCarInfo_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value is how a repeated unbind is
   * detected.
   */
  private TradingCarInfo target;

  /**
   * Each of these thirteen private fields holds one clickable view, kept only so its listener can
   * be removed in unbind.
   */
  private View view2131298280;

  private View view2131298029;

  private View view2131298276;

  private View view2131298126;

  private View view2131296880;

  private View view2131296897;

  private View view2131296887;

  private View view2131296885;

  private View view2131296951;

  private View view2131296869;

  private View view2131296868;

  private View view2131296923;

  private View view2131296924;

  @UiThread
  public TradingCarInfo_ViewBinding(TradingCarInfo target) {
    // The component serves as both target and search root, which requires it to be a View that
    // already holds its children.
    this(target, target);
  }

  /**
   * Precondition: source must contain every id below. Otherwise construction stops with an
   * exception at the first missing one, leaving the fields bound before it already set.
   */
  @UiThread
  public TradingCarInfo_ViewBinding(final TradingCarInfo target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is found once, cast into its field if
    // there is one, then given its listener.
    View view;
    // findRequiredView throws if the id is missing, and the quoted text names both the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_shrink_car_info, "field 'tv_shrink_car_info' and method 'onClick'");
    // castView throws if the found view is not a TextView, so a changed view type in the layout
    // fails here at bind time.
    target.tv_shrink_car_info = Utils.castView(view, R.id.tv_shrink_car_info, "field 'tv_shrink_car_info'", TextView.class);
    view2131298280 = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run on the main thread, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views stored from here to the next clickable one get no listener, so taps on them never
    // reach onClick.
    target.ll_shrink_car_info = Utils.findRequiredViewAsType(source, R.id.ll_shrink_car_info, "field 'll_shrink_car_info'", LinearLayout.class);
    target.tv_car_num = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tv_car_num'", TextView.class);
    target.ll_edit_car_count = Utils.findRequiredViewAsType(source, R.id.ll_edit_car_count, "field 'll_edit_car_count'", LinearLayout.class);
    target.tv_model_name = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'tv_model_name'", TextView.class);
    target.tv_model_rule = Utils.findRequiredViewAsType(source, R.id.tv_model_rule, "field 'tv_model_rule'", TextView.class);
    target.tv_model_price = Utils.findRequiredViewAsType(source, R.id.tv_model_price, "field 'tv_model_price'", TextView.class);
    target.tv_model_appearce = Utils.findRequiredViewAsType(source, R.id.tv_model_appearce, "field 'tv_model_appearce'", TextView.class);
    target.tv_model_peizhi_info = Utils.findRequiredViewAsType(source, R.id.tv_model_peizhi_info, "field 'tv_model_peizhi_info'", TextView.class);
    // EditText fields are bound by type like the TextViews; a different class at this id throws
    // the same way.
    target.et_edit_model_peizhi_info = Utils.findRequiredViewAsType(source, R.id.et_edit_model_peizhi_info, "field 'et_edit_model_peizhi_info'", EditText.class);
    target.tv_car_input_count = Utils.findRequiredViewAsType(source, R.id.tv_car_input_count, "field 'tv_car_input_count'", TextView.class);
    target.tv_xiaoshou_price = Utils.findRequiredViewAsType(source, R.id.tv_xiaoshou_price, "field 'tv_xiaoshou_price'", TextView.class);
    target.ll_edit_xiaoshou_price = Utils.findRequiredViewAsType(source, R.id.ll_edit_xiaoshou_price, "field 'll_edit_xiaoshou_price'", LinearLayout.class);
    target.et_xiaoshou_price = Utils.findRequiredViewAsType(source, R.id.et_xiaoshou_price, "field 'et_xiaoshou_price'", EditText.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.ll_edit_total_price = Utils.findRequiredViewAsType(source, R.id.ll_edit_total_price, "field 'll_edit_total_price'", LinearLayout.class);
    target.tv_total_price_value = Utils.findRequiredViewAsType(source, R.id.tv_total_price_value, "field 'tv_total_price_value'", TextView.class);
    // Clickable TextViews such as this one both fill a field and forward taps, so onClick must
    // handle their ids alongside the image icons.
    view = Utils.findRequiredView(source, R.id.tv_chuchang_time, "field 'tv_chuchang_time' and method 'onClick'");
    target.tv_chuchang_time = Utils.castView(view, R.id.tv_chuchang_time, "field 'tv_chuchang_time'", TextView.class);
    view2131298029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouxu_type, "field 'tv_shouxu_type' and method 'onClick'");
    target.tv_shouxu_type = Utils.castView(view, R.id.tv_shouxu_type, "field 'tv_shouxu_type'", TextView.class);
    view2131298276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_total_deposit_money = Utils.findRequiredViewAsType(source, R.id.tv_total_deposit_money, "field 'tv_total_deposit_money'", TextView.class);
    target.et_total_deposit_money = Utils.findRequiredViewAsType(source, R.id.et_total_deposit_money, "field 'et_total_deposit_money'", EditText.class);
    target.tv_kaipiao_type = Utils.findRequiredViewAsType(source, R.id.tv_kaipiao_type, "field 'tv_kaipiao_type'", TextView.class);
    target.et_kaipiao_type = Utils.findRequiredViewAsType(source, R.id.et_kaipiao_type, "field 'et_kaipiao_type'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jiaoche_time, "field 'tv_jiaoche_time' and method 'onClick'");
    target.tv_jiaoche_time = Utils.castView(view, R.id.tv_jiaoche_time, "field 'tv_jiaoche_time'", TextView.class);
    view2131298126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Four edit icons follow; each forwards to the same onClick, which has to tell them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.iv_edit_car_count, "field 'iv_edit_car_count' and method 'onClick'");
    target.iv_edit_car_count = Utils.castView(view, R.id.iv_edit_car_count, "field 'iv_edit_car_count'", ImageView.class);
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_xiaoshou_price, "field 'iv_edit_xiaoshou_price' and method 'onClick'");
    target.iv_edit_xiaoshou_price = Utils.castView(view, R.id.iv_edit_xiaoshou_price, "field 'iv_edit_xiaoshou_price'", ImageView.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_kaipiao_type, "field 'iv_edit_kaipiao_type' and method 'onClick'");
    target.iv_edit_kaipiao_type = Utils.castView(view, R.id.iv_edit_kaipiao_type, "field 'iv_edit_kaipiao_type'", ImageView.class);
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_jiaoche_time, "field 'iv_edit_jiaoche_time' and method 'onClick'");
    target.iv_edit_jiaoche_time = Utils.castView(view, R.id.iv_edit_jiaoche_time, "field 'iv_edit_jiaoche_time'", ImageView.class);
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_edit_deposit_money = Utils.findRequiredViewAsType(source, R.id.ll_edit_deposit_money, "field 'll_edit_deposit_money'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sx_yq, "field 'iv_sx_yq' and method 'onClick'");
    target.iv_sx_yq = Utils.castView(view, R.id.iv_sx_yq, "field 'iv_sx_yq'", ImageView.class);
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the three after it have no field in TradingCarInfo. They are looked up only
    // for their listener, so the error text names just the method.
    view = Utils.findRequiredView(source, R.id.iv_car_jian, "method 'onClick'");
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_jia, "method 'onClick'");
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_model_hint_wen5, "method 'onClick'");
    // The hint icons are referenced only by this binding's own fields, which unbind uses to detach
    // them.
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_model_hint_wen6, "method 'onClick'");
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this returns, every bound field of the component is null and these views no longer
   * forward taps to its onClick.
   */
  @Override
  @CallSuper
  public void unbind() {
    TradingCarInfo target = this.target;
    // Throws on a second call instead of nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so even a failure later in unbind leaves this
    // binding marked as cleared.
    this.target = null;

    // Every field the constructor filled is nulled, so code in TradingCarInfo that touches them
    // after unbind will see null.
    target.tv_shrink_car_info = null;
    target.ll_shrink_car_info = null;
    target.tv_car_num = null;
    target.ll_edit_car_count = null;
    target.tv_model_name = null;
    target.tv_model_rule = null;
    target.tv_model_price = null;
    target.tv_model_appearce = null;
    target.tv_model_peizhi_info = null;
    target.et_edit_model_peizhi_info = null;
    target.tv_car_input_count = null;
    target.tv_xiaoshou_price = null;
    target.ll_edit_xiaoshou_price = null;
    target.et_xiaoshou_price = null;
    target.tv_total_price = null;
    target.ll_edit_total_price = null;
    target.tv_total_price_value = null;
    target.tv_chuchang_time = null;
    target.tv_shouxu_type = null;
    target.tv_total_deposit_money = null;
    target.et_total_deposit_money = null;
    target.tv_kaipiao_type = null;
    target.et_kaipiao_type = null;
    target.tv_jiaoche_time = null;
    target.iv_edit_car_count = null;
    target.iv_edit_xiaoshou_price = null;
    target.iv_edit_kaipiao_type = null;
    target.iv_edit_jiaoche_time = null;
    target.ll_edit_deposit_money = null;
    target.iv_sx_yq = null;

    // The anonymous listeners capture the final target, so removing them from the kept views stops
    // those views from holding the component.
    view2131298280.setOnClickListener(null);
    view2131298280 = null;
    view2131298029.setOnClickListener(null);
    view2131298029 = null;
    view2131298276.setOnClickListener(null);
    view2131298276 = null;
    view2131298126.setOnClickListener(null);
    view2131298126 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
  }
}
