/*
 * Binds the views of a TradingOptionalInfo layout onto that object's fields and sends clicks on
 * fourteen of them to its single onClick(View) method. The constructor looks up each id under the
 * source view and assigns the typed view to the matching target field. Every clickable view is
 * also kept in a private field of this binding, so that unbind can detach its listener later.
 * unbind is meant to run once, after the constructor: it nulls the target's fields, removes every
 * listener and clears the stored views. A second call throws.
 */
package com.tordavex.car.tradingonline.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class TradingOptionalInfo_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind detects that the
   * bindings were already cleared.
   */
  private TradingOptionalInfo target;

  /**
   * Each private View field below holds a view whose listener must be removed in unbind, even
   * after the target's own fields are nulled. Six of them have no target field at all:
   * tv_hetong_pay_time, tv_shouxu_time, iv_model_hint_wen1, iv_ycjs, iv_model_hint_wen3 and
   * iv_model_hint_wen4.
   */
  private View rlShrinkOptionalInfoView;

  private View ivEditHetongPayTimeView;

  private View ivEditShouxuTimeView;

  private View ivEditJisongMoneyView;

  private View ivEditJiaocheMoneyView;

  private View ivEditJiaocheMoneyBili1View;

  private View ivEditWeiyueMoneyView;

  private View ivEditLichengCountView;

  private View tvHetongPayTimeView;

  private View tvShouxuTimeView;

  private View ivModelHintWen1View;

  private View ivYcjsView;

  private View ivModelHintWen3View;

  private View ivModelHintWen4View;

  /**
   * Uses the target itself as the root for every id lookup, so all bound ids must lie inside
   * TradingOptionalInfo's own view hierarchy.
   */
  @UiThread
  public TradingOptionalInfo_ViewBinding(TradingOptionalInfo target) {
    this(target, target);
  }

  /**
   * Every lookup is required, so one missing id or one view of the wrong class aborts the whole
   * binding, and the target is left with only the fields assigned before that point.
   */
  @UiThread
  public TradingOptionalInfo_ViewBinding(final TradingOptionalInfo target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a failed lookup reports which
    // binding broke; the same view object is then cast, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_shrink_optional_info, "field 'rl_shrink_optional_info' and method 'onClick'");
    // castView checks the found view against RelativeLayout and fails with the given description
    // if it is another class.
    target.rl_shrink_optional_info = Utils.castView(view, R.id.rl_shrink_optional_info, "field 'rl_shrink_optional_info'", RelativeLayout.class);
    rlShrinkOptionalInfoView = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // pending. This keeps a quick double tap from calling target.onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share this one handler, so target.onClick has to tell them apart by
        // p0.getId().
        target.onClick(p0);
      }
    });
    // Views that only need a field and no click handler are found and cast in a single call, and
    // no reference to them is kept in this binding.
    target.iv_stroke_view = Utils.findRequiredViewAsType(source, R.id.iv_stroke_view, "field 'iv_stroke_view'", ImageView.class);
    target.ll_shrink_logistics_info = Utils.findRequiredViewAsType(source, R.id.ll_shrink_logistics_info, "field 'll_shrink_logistics_info'", LinearLayout.class);
    target.tv_jisong_money = Utils.findRequiredViewAsType(source, R.id.tv_jisong_money, "field 'tv_jisong_money'", TextView.class);
    target.ll_edit_jisong_money = Utils.findRequiredViewAsType(source, R.id.ll_edit_jisong_money, "field 'll_edit_jisong_money'", LinearLayout.class);
    target.et_jisong_money = Utils.findRequiredViewAsType(source, R.id.et_jisong_money, "field 'et_jisong_money'", EditText.class);
    target.tv_jiaoche_money = Utils.findRequiredViewAsType(source, R.id.tv_jiaoche_money, "field 'tv_jiaoche_money'", TextView.class);
    target.ll_edit_jiaoche_money = Utils.findRequiredViewAsType(source, R.id.ll_edit_jiaoche_money, "field 'll_edit_jiaoche_money'", LinearLayout.class);
    target.et_jiaoche_money = Utils.findRequiredViewAsType(source, R.id.et_jiaoche_money, "field 'et_jiaoche_money'", EditText.class);
    target.tv_jiaoche_money_bili = Utils.findRequiredViewAsType(source, R.id.tv_jiaoche_money_bili, "field 'tv_jiaoche_money_bili'", TextView.class);
    target.ll_edit_jiaoche_money_bili = Utils.findRequiredViewAsType(source, R.id.ll_edit_jiaoche_money_bili, "field 'll_edit_jiaoche_money_bili'", LinearLayout.class);
    target.et_jiaoche_money_bili = Utils.findRequiredViewAsType(source, R.id.et_jiaoche_money_bili, "field 'et_jiaoche_money_bili'", EditText.class);
    target.tv_jiaoche_money_bili_1 = Utils.findRequiredViewAsType(source, R.id.tv_jiaoche_money_bili_1, "field 'tv_jiaoche_money_bili_1'", TextView.class);
    target.ll_edit_jiaoche_money_bili_1 = Utils.findRequiredViewAsType(source, R.id.ll_edit_jiaoche_money_bili_1, "field 'll_edit_jiaoche_money_bili_1'", LinearLayout.class);
    target.et_jiaoche_money_bili_1 = Utils.findRequiredViewAsType(source, R.id.et_jiaoche_money_bili_1, "field 'et_jiaoche_money_bili_1'", EditText.class);
    target.tv_shouhou_weiyue_money = Utils.findRequiredViewAsType(source, R.id.tv_shouhou_weiyue_money, "field 'tv_shouhou_weiyue_money'", TextView.class);
    target.ll_edit_shouhou_weiyue_money = Utils.findRequiredViewAsType(source, R.id.ll_edit_shouhou_weiyue_money, "field 'll_edit_shouhou_weiyue_money'", LinearLayout.class);
    target.et_shouhou_weiyue_money = Utils.findRequiredViewAsType(source, R.id.et_shouhou_weiyue_money, "field 'et_shouhou_weiyue_money'", EditText.class);
    // The local variable view is reused for each clickable view; its value is copied into a
    // dedicated field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.iv_edit_hetong_pay_time, "field 'iv_edit_hetong_pay_time' and method 'onClick'");
    target.iv_edit_hetong_pay_time = Utils.castView(view, R.id.iv_edit_hetong_pay_time, "field 'iv_edit_hetong_pay_time'", ImageView.class);
    ivEditHetongPayTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_shouxu_time, "field 'iv_edit_shouxu_time' and method 'onClick'");
    target.iv_edit_shouxu_time = Utils.castView(view, R.id.iv_edit_shouxu_time, "field 'iv_edit_shouxu_time'", ImageView.class);
    ivEditShouxuTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_jisong_money, "field 'iv_edit_jisong_money' and method 'onClick'");
    target.iv_edit_jisong_money = Utils.castView(view, R.id.iv_edit_jisong_money, "field 'iv_edit_jisong_money'", ImageView.class);
    ivEditJisongMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_jiaoche_money, "field 'iv_edit_jiaoche_money' and method 'onClick'");
    target.iv_edit_jiaoche_money = Utils.castView(view, R.id.iv_edit_jiaoche_money, "field 'iv_edit_jiaoche_money'", ImageView.class);
    ivEditJiaocheMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_jiaoche_money_bili_1, "field 'iv_edit_jiaoche_money_bili_1' and method 'onClick'");
    target.iv_edit_jiaoche_money_bili_1 = Utils.castView(view, R.id.iv_edit_jiaoche_money_bili_1, "field 'iv_edit_jiaoche_money_bili_1'", ImageView.class);
    ivEditJiaocheMoneyBili1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_weiyue_money, "field 'iv_edit_weiyue_money' and method 'onClick'");
    target.iv_edit_weiyue_money = Utils.castView(view, R.id.iv_edit_weiyue_money, "field 'iv_edit_weiyue_money'", ImageView.class);
    ivEditWeiyueMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_input_licheng is display and input only; taps on it do not reach onClick. Only
    // iv_edit_licheng_count, bound next, does.
    target.et_input_licheng = Utils.findRequiredViewAsType(source, R.id.et_input_licheng, "field 'et_input_licheng'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_licheng_count, "field 'iv_edit_licheng_count' and method 'onClick'");
    target.iv_edit_licheng_count = Utils.castView(view, R.id.iv_edit_licheng_count, "field 'iv_edit_licheng_count'", ImageView.class);
    ivEditLichengCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method: this view gets a click listener but is never assigned
    // to a target field, so the target cannot reach it except through onClick's argument.
    view = Utils.findRequiredView(source, R.id.tv_hetong_pay_time, "method 'onClick'");
    tvHetongPayTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouxu_time, "method 'onClick'");
    tvShouxuTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The hint icons and iv_ycjs follow the same listener-only pattern as the two text views
    // above.
    view = Utils.findRequiredView(source, R.id.iv_model_hint_wen1, "method 'onClick'");
    ivModelHintWen1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ycjs, "method 'onClick'");
    ivYcjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_model_hint_wen3, "method 'onClick'");
    ivModelHintWen3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_model_hint_wen4, "method 'onClick'");
    ivModelHintWen4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Called when the owner is done with its views, so that neither the target nor this binding
   * keeps them or their listeners alive.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local first, and this.target is then nulled before any other
    // work, so a repeated call fails at the null check rather than clearing fields twice.
    TradingOptionalInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every target field assigned in the constructor is nulled here, including the views that also
    // had listeners.
    target.rl_shrink_optional_info = null;
    target.iv_stroke_view = null;
    target.ll_shrink_logistics_info = null;
    target.tv_jisong_money = null;
    target.ll_edit_jisong_money = null;
    target.et_jisong_money = null;
    target.tv_jiaoche_money = null;
    target.ll_edit_jiaoche_money = null;
    target.et_jiaoche_money = null;
    target.tv_jiaoche_money_bili = null;
    target.ll_edit_jiaoche_money_bili = null;
    target.et_jiaoche_money_bili = null;
    target.tv_jiaoche_money_bili_1 = null;
    target.ll_edit_jiaoche_money_bili_1 = null;
    target.et_jiaoche_money_bili_1 = null;
    target.tv_shouhou_weiyue_money = null;
    target.ll_edit_shouhou_weiyue_money = null;
    target.et_shouhou_weiyue_money = null;
    target.iv_edit_hetong_pay_time = null;
    target.iv_edit_shouxu_time = null;
    target.iv_edit_jisong_money = null;
    target.iv_edit_jiaoche_money = null;
    target.iv_edit_jiaoche_money_bili_1 = null;
    target.iv_edit_weiyue_money = null;
    target.et_input_licheng = null;
    target.iv_edit_licheng_count = null;

    // Each stored view loses its listener before its reference is dropped. The anonymous listeners
    // capture the target, so leaving them attached would keep the target reachable from the view.
    rlShrinkOptionalInfoView.setOnClickListener(null);
    rlShrinkOptionalInfoView = null;
    ivEditHetongPayTimeView.setOnClickListener(null);
    ivEditHetongPayTimeView = null;
    ivEditShouxuTimeView.setOnClickListener(null);
    ivEditShouxuTimeView = null;
    ivEditJisongMoneyView.setOnClickListener(null);
    ivEditJisongMoneyView = null;
    ivEditJiaocheMoneyView.setOnClickListener(null);
    ivEditJiaocheMoneyView = null;
    ivEditJiaocheMoneyBili1View.setOnClickListener(null);
    ivEditJiaocheMoneyBili1View = null;
    ivEditWeiyueMoneyView.setOnClickListener(null);
    ivEditWeiyueMoneyView = null;
    ivEditLichengCountView.setOnClickListener(null);
    ivEditLichengCountView = null;
    tvHetongPayTimeView.setOnClickListener(null);
    tvHetongPayTimeView = null;
    tvShouxuTimeView.setOnClickListener(null);
    tvShouxuTimeView = null;
    ivModelHintWen1View.setOnClickListener(null);
    ivModelHintWen1View = null;
    ivYcjsView.setOnClickListener(null);
    ivYcjsView = null;
    ivModelHintWen3View.setOnClickListener(null);
    ivModelHintWen3View = null;
    ivModelHintWen4View.setOnClickListener(null);
    ivModelHintWen4View = null;
  }
}
