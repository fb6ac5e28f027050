/*
 * Connects DApplyActivity's view fields to views of its layout and routes clicks on thirteen of
 * them to the activity's single onClick, then releases everything in unbind. Each clickable view
 * is found, kept in a private field of this binder and given a debouncing listener. Plain views
 * are only found and cast to their field types. Because every listener calls the same
 * onClick(View), the activity tells click sources apart by view id. unbind nulls the activity's
 * fields, then clears every stored listener, and throws on a second call.
 */
package com.tordavex.car.orderFinance.ui;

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

public class DApplyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind to mark the bindings as cleared.
   */
  private DApplyActivity target;

  /**
   * Each View field of this binder keeps one clicked view so unbind can detach its listener. Three
   * of these views are not held by the activity at all.
   */
  private View view2131298232;

  private View view2131297990;

  private View view2131298237;

  private View view2131298093;

  private View view2131298061;

  private View view2131298083;

  private View view2131298161;

  private View view2131297782;

  private View view2131297499;

  private View view2131296782;

  private View view2131297940;

  private View view2131297486;

  private View view2131296764;

  @UiThread
  public DApplyActivity_ViewBinding(DApplyActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DApplyActivity_ViewBinding(final DApplyActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id. The AsType form also throws if the view
    // is not of the field's type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Views that are both fields and click sources are found once, cast for the activity field and
    // kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_provider, "field 'tv_provider' and method 'onClick'");
    target.tv_provider = Utils.castView(view, R.id.tv_provider, "field 'tv_provider'", TextView.class);
    view2131298232 = view;
    // Every listener forwards the clicked view itself, so onClick sees which of the thirteen views
    // fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_info, "field 'tv_car_info' and method 'onClick'");
    target.tv_car_info = Utils.castView(view, R.id.tv_car_info, "field 'tv_car_info'", TextView.class);
    view2131297990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_order_simple is cast to EditText despite its prefix, so the layout must declare an
    // editable view under this id.
    target.tv_order_simple = Utils.findRequiredViewAsType(source, R.id.tv_order_simple, "field 'tv_order_simple'", EditText.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    // The three et_ fields are cast to EditText; tv_total_money and tv_to_money are cast to
    // TextView.
    target.et_has_pay_money = Utils.findRequiredViewAsType(source, R.id.et_has_pay_money, "field 'et_has_pay_money'", EditText.class);
    target.et_deposit_money = Utils.findRequiredViewAsType(source, R.id.et_deposit_money, "field 'et_deposit_money'", EditText.class);
    target.et_deposit_point = Utils.findRequiredViewAsType(source, R.id.et_deposit_point, "field 'et_deposit_point'", EditText.class);
    target.tv_to_money = Utils.findRequiredViewAsType(source, R.id.tv_to_money, "field 'tv_to_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_purchase_contract, "field 'tv_purchase_contract' and method 'onClick'");
    target.tv_purchase_contract = Utils.castView(view, R.id.tv_purchase_contract, "field 'tv_purchase_contract'", TextView.class);
    view2131298237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three proof views share one click path, so onClick must compare ids to know which proof
    // was tapped.
    view = Utils.findRequiredView(source, R.id.tv_haspay_proof, "field 'tv_haspay_proof' and method 'onClick'");
    target.tv_haspay_proof = Utils.castView(view, R.id.tv_haspay_proof, "field 'tv_haspay_proof'", TextView.class);
    view2131298093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deposit_proof, "field 'tv_deposit_proof' and method 'onClick'");
    target.tv_deposit_proof = Utils.castView(view, R.id.tv_deposit_proof, "field 'tv_deposit_proof'", TextView.class);
    view2131298061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_formaties_proof, "field 'tv_formaties_proof' and method 'onClick'");
    target.tv_formaties_proof = Utils.castView(view, R.id.tv_formaties_proof, "field 'tv_formaties_proof'", TextView.class);
    view2131298083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_logistics_info follows the same pattern: the field is set, the view is kept for unbind,
    // and clicks go to onClick.
    view = Utils.findRequiredView(source, R.id.tv_logistics_info, "field 'tv_logistics_info' and method 'onClick'");
    target.tv_logistics_info = Utils.castView(view, R.id.tv_logistics_info, "field 'tv_logistics_info'", TextView.class);
    view2131298161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_content is bound only as a field, with no click handling.
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    // submit is cast to TextView, and its clicks also reach the shared onClick.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131297782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This field is looked up under the id tv_label3, not an id matching its name, so renaming
    // that id in the layout breaks this binding.
    target.tv_deposit_des = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tv_deposit_des'", TextView.class);
    target.tv_capital = Utils.findRequiredViewAsType(source, R.id.tv_capital, "field 'tv_capital'", TextView.class);
    // ll_capital and the capital account text views are plain fields. Clicks in that area come
    // from rl_capital and ima_capital below.
    target.ll_capital = Utils.findRequiredViewAsType(source, R.id.ll_capital, "field 'll_capital'", LinearLayout.class);
    target.tv_capital_account_num = Utils.findRequiredViewAsType(source, R.id.tv_capital_account_num, "field 'tv_capital_account_num'", TextView.class);
    target.tv_capital_account_name = Utils.findRequiredViewAsType(source, R.id.tv_capital_account_name, "field 'tv_capital_account_name'", TextView.class);
    // rl_common_person is cast to RelativeLayout, so taps anywhere on that row reach onClick.
    view = Utils.findRequiredView(source, R.id.rl_common_person, "field 'rl_common_person' and method 'onClick'");
    target.rl_common_person = Utils.castView(view, R.id.rl_common_person, "field 'rl_common_person'", RelativeLayout.class);
    view2131297499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_ques, "field 'ima_ques' and method 'onClick'");
    // ima_ques is cast to ImageView; like the others, a missing or differently typed view throws
    // here.
    target.ima_ques = Utils.castView(view, R.id.ima_ques, "field 'ima_ques'", ImageView.class);
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_choose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    // tv_back, rl_capital and ima_capital get listeners but no activity field. Their lookup
    // message names only the method.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_capital, "method 'onClick'");
    view2131297486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_capital, "method 'onClick'");
    view2131296764 = view;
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
    DApplyActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are released first. The views themselves stay in the layout; only the
    // activity's references are dropped.
    target.tv_title = null;
    target.tv_provider = null;
    target.tv_car_info = null;
    target.tv_order_simple = null;
    target.tv_total_money = null;
    target.et_has_pay_money = null;
    target.et_deposit_money = null;
    target.et_deposit_point = null;
    target.tv_to_money = null;
    target.tv_purchase_contract = null;
    target.tv_haspay_proof = null;
    target.tv_deposit_proof = null;
    target.tv_formaties_proof = null;
    target.tv_logistics_info = null;
    target.rl_content = null;
    target.submit = null;
    target.tv_deposit_des = null;
    target.tv_capital = null;
    target.ll_capital = null;
    target.tv_capital_account_num = null;
    target.tv_capital_account_name = null;
    target.rl_common_person = null;
    target.ima_ques = null;
    target.tv_choose = null;

    // Removing each listener also drops the activity captured by the forwarding listener, so the
    // views no longer reach it.
    view2131298232.setOnClickListener(null);
    view2131298232 = null;
    view2131297990.setOnClickListener(null);
    view2131297990 = null;
    view2131298237.setOnClickListener(null);
    view2131298237 = null;
    view2131298093.setOnClickListener(null);
    view2131298093 = null;
    view2131298061.setOnClickListener(null);
    view2131298061 = null;
    view2131298083.setOnClickListener(null);
    view2131298083 = null;
    view2131298161.setOnClickListener(null);
    view2131298161 = null;
    view2131297782.setOnClickListener(null);
    view2131297782 = null;
    view2131297499.setOnClickListener(null);
    view2131297499 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    // Listener-only views are detached here as well, even though the activity never held them.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131297486.setOnClickListener(null);
    view2131297486 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
  }
}
