/*
 * Connects a TradingLogisticsInfo to the views in its layout and clears that connection again. The
 * constructor looks up each required view under `source`, stores it in the matching field of
 * `target`, and sends clicks on seven of those views to `target.onClick`. Those seven clickable
 * views are also kept in private fields here. `unbind` then nulls every target field and removes
 * the seven listeners. Build one instance per layout and call `unbind` exactly once; a second call
 * throws.
 */
package com.tordavex.car.tradingonline.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class TradingLogisticsInfo_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in `unbind`. Null here means the bindings are
   * gone, which is what makes a repeated `unbind` fail.
   */
  private TradingLogisticsInfo target;

  /**
   * These private view references let `unbind` detach click listeners even after the matching
   * fields on `target` have been nulled.
   */
  private View tvShrinkLogisticsInfoView;

  private View ivEditLogisticsNeedView;

  private View ivEditLogiAddressView;

  private View ivEditLogiScInfoView;

  private View ivEditLogiSxInfoView;

  private View tvShengView;

  private View tvShiView;

  @UiThread
  public TradingLogisticsInfo_ViewBinding(TradingLogisticsInfo target) {
    // Uses the target itself as the root to search. The layout must already be inside `target`
    // when this runs, or every required lookup throws.
    this(target, target);
  }

  @UiThread
  public TradingLogisticsInfo_ViewBinding(final TradingLogisticsInfo target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws IllegalStateException, quoting the description string, when
    // the id is absent under `source` or the view has a different type.
    target.ll_shrink_logistics_info = Utils.findRequiredViewAsType(source, R.id.ll_shrink_logistics_info, "field 'll_shrink_logistics_info'", LinearLayout.class);
    // A clickable view is first fetched as a plain View so its listener can be attached and the
    // reference kept. Only then is it cast into the typed field. The description names both the
    // field and `onClick` so an error message points to both.
    view = Utils.findRequiredView(source, R.id.tv_shrink_logistics_info, "field 'tv_shrink_logistics_info' and method 'onClick'");
    target.tv_shrink_logistics_info = Utils.castView(view, R.id.tv_shrink_logistics_info, "field 'tv_shrink_logistics_info'", TextView.class);
    tvShrinkLogisticsInfoView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before it resets, then
    // calls `doClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures `target`, so until `unbind` removes it, the view keeps
        // `target` reachable. All seven listeners call the same `onClick`, which has to tell the
        // views apart by `p0.getId()`.
        target.onClick(p0);
      }
    });
    target.rg_edit_logistics_need = Utils.findRequiredViewAsType(source, R.id.rg_edit_logistics_need, "field 'rg_edit_logistics_need'", RadioGroup.class);
    target.rb_seller_type = Utils.findRequiredViewAsType(source, R.id.rb_seller_type, "field 'rb_seller_type'", RadioButton.class);
    target.rb_buy_type = Utils.findRequiredViewAsType(source, R.id.rb_buy_type, "field 'rb_buy_type'", RadioButton.class);
    target.tv_logistics_need = Utils.findRequiredViewAsType(source, R.id.tv_logistics_need, "field 'tv_logistics_need'", TextView.class);
    target.tv_arrive_place = Utils.findRequiredViewAsType(source, R.id.tv_arrive_place, "field 'tv_arrive_place'", TextView.class);
    target.tv_jieche_address = Utils.findRequiredViewAsType(source, R.id.tv_jieche_address, "field 'tv_jieche_address'", TextView.class);
    target.ll_edit_jieche_info = Utils.findRequiredViewAsType(source, R.id.ll_edit_jieche_info, "field 'll_edit_jieche_info'", LinearLayout.class);
    target.et_jieche_address = Utils.findRequiredViewAsType(source, R.id.et_jieche_address, "field 'et_jieche_address'", EditText.class);
    target.et_linkname = Utils.findRequiredViewAsType(source, R.id.et_linkname, "field 'et_linkname'", EditText.class);
    target.et_linkphone = Utils.findRequiredViewAsType(source, R.id.et_linkphone, "field 'et_linkphone'", EditText.class);
    target.et_shouxu_address = Utils.findRequiredViewAsType(source, R.id.et_shouxu_address, "field 'et_shouxu_address'", EditText.class);
    target.et_shouxu_linkname = Utils.findRequiredViewAsType(source, R.id.et_shouxu_linkname, "field 'et_shouxu_linkname'", EditText.class);
    target.et_shouxu_linkphone = Utils.findRequiredViewAsType(source, R.id.et_shouxu_linkphone, "field 'et_shouxu_linkphone'", EditText.class);
    // The next four clickable views repeat the find, cast, store and listen sequence. Their shared
    // handler sees only their ids.
    view = Utils.findRequiredView(source, R.id.iv_edit_logistics_need, "field 'iv_edit_logistics_need' and method 'onClick'");
    target.iv_edit_logistics_need = Utils.castView(view, R.id.iv_edit_logistics_need, "field 'iv_edit_logistics_need'", ImageView.class);
    ivEditLogisticsNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_logi_address, "field 'iv_edit_logi_address' and method 'onClick'");
    target.iv_edit_logi_address = Utils.castView(view, R.id.iv_edit_logi_address, "field 'iv_edit_logi_address'", ImageView.class);
    ivEditLogiAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_logi_sc_info, "field 'iv_edit_logi_sc_info' and method 'onClick'");
    target.iv_edit_logi_sc_info = Utils.castView(view, R.id.iv_edit_logi_sc_info, "field 'iv_edit_logi_sc_info'", ImageView.class);
    ivEditLogiScInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_logi_sx_info, "field 'iv_edit_logi_sx_info' and method 'onClick'");
    target.iv_edit_logi_sx_info = Utils.castView(view, R.id.iv_edit_logi_sx_info, "field 'iv_edit_logi_sx_info'", ImageView.class);
    ivEditLogiSxInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_shouxu = Utils.findRequiredViewAsType(source, R.id.ll_shouxu, "field 'll_shouxu'", LinearLayout.class);
    target.tv_car_people_info = Utils.findRequiredViewAsType(source, R.id.tv_car_people_info, "field 'tv_car_people_info'", TextView.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sheng, "field 'tv_sheng' and method 'onClick'");
    target.tv_sheng = Utils.castView(view, R.id.tv_sheng, "field 'tv_sheng'", TextView.class);
    tvShengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shi, "field 'tv_shi' and method 'onClick'");
    target.tv_shi = Utils.castView(view, R.id.tv_shi, "field 'tv_shi'", TextView.class);
    tvShiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup. If any earlier required view was missing, the constructor already
    // threw and left `target` partly populated.
    target.ll_proceur_info = Utils.findRequiredViewAsType(source, R.id.ll_proceur_info, "field 'll_proceur_info'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingLogisticsInfo target = this.target;
    // Rejects a second `unbind` instead of silently nulling fields that were already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so the guard above trips for any later call.
    this.target = null;

    target.ll_shrink_logistics_info = null;
    target.tv_shrink_logistics_info = null;
    target.rg_edit_logistics_need = null;
    target.rb_seller_type = null;
    target.rb_buy_type = null;
    target.tv_logistics_need = null;
    target.tv_arrive_place = null;
    target.tv_jieche_address = null;
    target.ll_edit_jieche_info = null;
    target.et_jieche_address = null;
    target.et_linkname = null;
    target.et_linkphone = null;
    target.et_shouxu_address = null;
    target.et_shouxu_linkname = null;
    target.et_shouxu_linkphone = null;
    target.iv_edit_logistics_need = null;
    target.iv_edit_logi_address = null;
    target.iv_edit_logi_sc_info = null;
    target.iv_edit_logi_sx_info = null;
    target.ll_shouxu = null;
    target.tv_car_people_info = null;
    target.ll_address = null;
    target.tv_sheng = null;
    target.tv_shi = null;
    target.ll_proceur_info = null;

    // Removing each listener drops the only link from a still-living view back to `target` through
    // the captured reference. Nulling the private field alone would leave that link in place.
    tvShrinkLogisticsInfoView.setOnClickListener(null);
    tvShrinkLogisticsInfoView = null;
    ivEditLogisticsNeedView.setOnClickListener(null);
    ivEditLogisticsNeedView = null;
    ivEditLogiAddressView.setOnClickListener(null);
    ivEditLogiAddressView = null;
    ivEditLogiScInfoView.setOnClickListener(null);
    ivEditLogiScInfoView = null;
    ivEditLogiSxInfoView.setOnClickListener(null);
    ivEditLogiSxInfoView = null;
    tvShengView.setOnClickListener(null);
    tvShengView = null;
    tvShiView.setOnClickListener(null);
    tvShiView = null;
  }
}
