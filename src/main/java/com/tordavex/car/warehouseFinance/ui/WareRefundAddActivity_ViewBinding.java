/*
 * Connects the views of the refund entry screen to the fields of a WareRefundAddActivity and sends
 * clicks on six of those views to its one onClick method. The constructor finds each view by
 * resource id under a root view and stores it on the target. For every clickable view it also
 * keeps its own reference, so the listener can be removed later. unbind is meant to run once after
 * binding: it clears the target's fields and detaches every listener that was attached, and a
 * second call throws.
 */
package com.tordavex.car.warehouseFinance.ui;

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

public class WareRefundAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private WareRefundAddActivity target;

  /**
   * These six View fields hold only the views that got a click listener, so that unbind can detach
   * them. Views used only as fields are not kept here.
   */
  private View view2131298249;

  private View view2131297569;

  private View view2131298242;

  private View view2131297940;

  private View view2131298296;

  private View view2131298332;

  @UiThread
  public WareRefundAddActivity_ViewBinding(WareRefundAddActivity target) {
    // The one-argument form searches from the window's decor view, so every id must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareRefundAddActivity_ViewBinding(final WareRefundAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted description is used in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_refund_count = Utils.findRequiredViewAsType(source, R.id.et_refund_count, "field 'et_refund_count'", EditText.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast. That way the same instance gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_refund_time, "field 'tv_refund_time' and method 'onClick'");
    target.tv_refund_time = Utils.castView(view, R.id.tv_refund_time, "field 'tv_refund_time'", TextView.class);
    view2131298249 = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // has been posted back to the main thread, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share target.onClick, so that method has to branch on the id of the
        // view it is passed.
        target.onClick(p0);
      }
    });
    target.et_refund_money = Utils.findRequiredViewAsType(source, R.id.et_refund_money, "field 'et_refund_money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_refund_bank, "field 'tv_refund_bank' and method 'onClick'");
    // castView throws unless the view in the layout is an EditText.
    target.tv_refund_bank = Utils.castView(view, R.id.tv_refund_bank, "field 'tv_refund_bank'", EditText.class);
    view2131298242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_refund_bankname = Utils.findRequiredViewAsType(source, R.id.tv_refund_bankname, "field 'tv_refund_bankname'", EditText.class);
    target.tv_refund_remark = Utils.findRequiredViewAsType(source, R.id.tv_refund_remark, "field 'tv_refund_remark'", EditText.class);
    target.gv_refund = Utils.findRequiredViewAsType(source, R.id.gv_refund, "field 'gv_refund'", NoScrollGridView.class);
    // view_account_line is bound as a plain View, with no type check.
    target.view_account_line = Utils.findRequiredView(source, R.id.view_account_line, "field 'view_account_line'");
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.ll_userbank_default = Utils.findRequiredViewAsType(source, R.id.ll_userbank_default, "field 'll_userbank_default'", LinearLayout.class);
    target.tv_common_account = Utils.findRequiredViewAsType(source, R.id.tv_common_account, "field 'tv_common_account'", TextView.class);
    target.tv_common_account_name = Utils.findRequiredViewAsType(source, R.id.tv_common_account_name, "field 'tv_common_account_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_repay_channel, "field 'rl_repay_channel' and method 'onClick'");
    target.rl_repay_channel = Utils.castView(view, R.id.rl_repay_channel, "field 'rl_repay_channel'", RelativeLayout.class);
    view2131297569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_repay_number = Utils.findRequiredViewAsType(source, R.id.rl_repay_number, "field 'rl_repay_number'", RelativeLayout.class);
    target.tv_repay_method = Utils.findRequiredViewAsType(source, R.id.tv_repay_method, "field 'tv_repay_method'", TextView.class);
    // tv_back, tv_submit and tv_view_sample get only a listener and a stored reference here; no
    // field on the target is set for them.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_view_sample, "method 'onClick'");
    view2131298332 = view;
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
    // The target is copied to a local before this.target is cleared, so its fields can still be
    // set to null below.
    WareRefundAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity no longer holds these views, and any later read of these
    // fields gives null.
    target.tv_title = null;
    target.et_refund_count = null;
    target.tv_refund_time = null;
    target.et_refund_money = null;
    target.tv_refund_bank = null;
    target.tv_refund_bankname = null;
    target.tv_refund_remark = null;
    target.gv_refund = null;
    target.view_account_line = null;
    target.ll_content = null;
    target.ll_userbank_default = null;
    target.tv_common_account = null;
    target.tv_common_account_name = null;
    target.rl_repay_channel = null;
    target.rl_repay_number = null;
    target.tv_repay_method = null;

    // Removing each listener stops a late click from reaching onClick on an activity whose view
    // fields are now null.
    view2131298249.setOnClickListener(null);
    view2131298249 = null;
    view2131298242.setOnClickListener(null);
    view2131298242 = null;
    view2131297569.setOnClickListener(null);
    view2131297569 = null;
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131298296.setOnClickListener(null);
    view2131298296 = null;
    view2131298332.setOnClickListener(null);
    view2131298332 = null;
  }
}
