/*
 * Wires AddPersonBankActivity to its layout. Eight views are looked up into the activity's fields,
 * and four clickable views get listeners that forward to its onClick, matching the ids in that
 * method's @OnClick list. unbind clears those fields and listeners and throws if called a second
 * time. The layout must already be set on the activity before construction, because every lookup
 * is required.
 */
package com.tordavex.car.wallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class AddPersonBankActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to reject a repeat call.
   */
  private AddPersonBankActivity target;

  /**
   * The four view fields hold the click targets so unbind can detach their listeners directly.
   */
  private View view2131297940;

  private View view2131297475;

  private View view2131297474;

  private View view2131298296;

  @UiThread
  public AddPersonBankActivity_ViewBinding(AddPersonBankActivity target) {
    // Searches from the window's decor view, which contains the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPersonBankActivity_ViewBinding(final AddPersonBankActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_bank_open_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_open_name, "field 'tv_bank_open_name'", TextView.class);
    target.et_bank_number = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'et_bank_number'", EditText.class);
    target.et_bank_phone = Utils.findRequiredViewAsType(source, R.id.et_bank_phone, "field 'et_bank_phone'", EditText.class);
    // tv_user_name and tv_user_id are bound as EditText, matching the activity's declared field
    // types. A layout with plain text views under these ids would make the lookup throw.
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", EditText.class);
    target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", EditText.class);
    target.et_bank_zhihang = Utils.findRequiredViewAsType(source, R.id.et_bank_zhihang, "field 'et_bank_zhihang'", EditText.class);
    target.tv_bank_open_area = Utils.findRequiredViewAsType(source, R.id.tv_bank_open_area, "field 'tv_bank_open_area'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    // Debouncing keeps a rapid double tap on submit from sending the add-account request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_open_name, "method 'onClick'");
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_open_area, "method 'onClick'");
    view2131297474 = view;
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
    AddPersonBankActivity target = this.target;
    // A second unbind throws IllegalStateException instead of nulling fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_bank_open_name = null;
    target.et_bank_number = null;
    target.et_bank_phone = null;
    target.tv_user_name = null;
    target.tv_user_id = null;
    target.et_bank_zhihang = null;
    target.tv_bank_open_area = null;

    // Detaching listeners drops the anonymous classes that capture target, so the views no longer
    // reference the activity.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131297474.setOnClickListener(null);
    view2131297474 = null;
    view2131298296.setOnClickListener(null);
    view2131298296 = null;
  }
}
