/*
 * Connects a PayDesopitActivity's views to its fields and sends taps on six views to its onClick
 * method. The constructor looks up each required view by id in a source view. The three method
 * rows become fields and get listeners, while tv_back, tv_view_hetong and tv_submit get listeners
 * only; the rest are plain field lookups. Every view with a listener is also kept here, so unbind
 * can detach it after clearing the activity's fields, and unbind may run only once.
 */
package com.tordavex.car.tradingonline.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class PayDesopitActivity_ViewBinding implements Unbinder {
  private PayDesopitActivity target;

  private View rlAlipayView;

  private View rlWeiView;

  private View rlXianxiaView;

  /**
   * tv_back, tv_view_hetong and tv_submit have no field in the activity, so these private
   * references are the only way unbind can reach them.
   */
  private View tvBackView;

  private View tvViewHetongView;

  private View tvSubmitView;

  @UiThread
  public PayDesopitActivity_ViewBinding(PayDesopitActivity target) {
    // Uses the window's decor view, so the activity's content view must be set before this
    // constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDesopitActivity_ViewBinding(final PayDesopitActivity target, View source) {
    this.target = target;

    View view;
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.tv_pay_order_num = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_num, "field 'tv_pay_order_num'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_company_link = Utils.findRequiredViewAsType(source, R.id.tv_company_link, "field 'tv_company_link'", TextView.class);
    target.ali_max = Utils.findRequiredViewAsType(source, R.id.ali_max, "field 'ali_max'", TextView.class);
    target.wei_max = Utils.findRequiredViewAsType(source, R.id.wei_max, "field 'wei_max'", TextView.class);
    target.txt_edu = Utils.findRequiredViewAsType(source, R.id.txt_edu, "field 'txt_edu'", TextView.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
    target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", TextView.class);
    target.bank_account = Utils.findRequiredViewAsType(source, R.id.bank_account, "field 'bank_account'", TextView.class);
    // The id R.id.role feeds the field txt_role, so field and id names differ; the description
    // names the field in any failure message.
    target.txt_role = Utils.findRequiredViewAsType(source, R.id.role, "field 'txt_role'", TextView.class);
    // findRequiredView throws an IllegalStateException naming this field if rl_alipay is absent,
    // and castView throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rl_alipay' and method 'onClick'");
    target.rl_alipay = Utils.castView(view, R.id.rl_alipay, "field 'rl_alipay'", RelativeLayout.class);
    rlAlipayView = view;
    // The debouncing listener shares one enabled flag with every other such listener, so a tap on
    // one row followed at once by a tap on submit reaches onClick only once within a main-thread
    // turn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wei, "field 'rl_wei' and method 'onClick'");
    target.rl_wei = Utils.castView(view, R.id.rl_wei, "field 'rl_wei'", RelativeLayout.class);
    rlWeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xianxia, "field 'rl_xianxia' and method 'onClick'");
    target.rl_xianxia = Utils.castView(view, R.id.rl_xianxia, "field 'rl_xianxia'", RelativeLayout.class);
    rlXianxiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ali_choose = Utils.findRequiredViewAsType(source, R.id.ali_choose, "field 'ali_choose'", ImageView.class);
    target.wei_choose = Utils.findRequiredViewAsType(source, R.id.wei_choose, "field 'wei_choose'", ImageView.class);
    target.xian_choose = Utils.findRequiredViewAsType(source, R.id.xian_choose, "field 'xian_choose'", ImageView.class);
    // Only a listener is attached here; the description mentions just the method because no
    // activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_hetong, "method 'onClick'");
    tvViewHetongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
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
    PayDesopitActivity target = this.target;
    // A second unbind finds target null and throws, so the bindings are released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pay_money = null;
    target.tv_pay_order_num = null;
    target.tv_company_name = null;
    target.tv_company_link = null;
    target.ali_max = null;
    target.wei_max = null;
    target.txt_edu = null;
    target.bank_name = null;
    target.bank_num = null;
    target.bank_account = null;
    target.txt_role = null;
    target.rl_alipay = null;
    target.rl_wei = null;
    target.rl_xianxia = null;
    target.ali_choose = null;
    target.wei_choose = null;
    target.xian_choose = null;

    // Listeners come off every saved view, including those with no activity field, since each
    // anonymous listener captures target and would keep the activity reachable through its view.
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    rlWeiView.setOnClickListener(null);
    rlWeiView = null;
    rlXianxiaView.setOnClickListener(null);
    rlXianxiaView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvViewHetongView.setOnClickListener(null);
    tvViewHetongView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
