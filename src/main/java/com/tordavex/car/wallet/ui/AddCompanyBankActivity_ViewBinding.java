/*
 * Wires AddCompanyBankActivity to its layout. The constructor looks up eight views and stores them
 * in the activity's fields, then attaches click listeners to five views that all forward to the
 * activity's single onClick method. unbind undoes both steps by nulling the activity's fields and
 * detaching each listener, and it may be called only once per binding. Construction belongs on the
 * UI thread after the activity's content view is set, because every lookup is required.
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

public class AddCompanyBankActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind treats a null value as a second call.
   */
  private AddCompanyBankActivity target;

  /**
   * Each of the five view fields keeps one clickable view so unbind can remove its listener
   * without searching the hierarchy again.
   */
  private View view2131297940;

  private View view2131297475;

  private View view2131297474;

  private View view2131297626;

  private View view2131298296;

  @UiThread
  public AddCompanyBankActivity_ViewBinding(AddCompanyBankActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCompanyBankActivity_ViewBinding(final AddCompanyBankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the requested class.
    // tv_company_name is bound as an EditText, so the layout must declare an editable view under
    // that id.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", EditText.class);
    target.tv_bank_open_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_open_name, "field 'tv_bank_open_name'", TextView.class);
    target.et_bank_number = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'et_bank_number'", EditText.class);
    target.tv_bank_open_area = Utils.findRequiredViewAsType(source, R.id.tv_bank_open_area, "field 'tv_bank_open_area'", TextView.class);
    target.et_bank_zhihang = Utils.findRequiredViewAsType(source, R.id.et_bank_zhihang, "field 'et_bank_zhihang'", EditText.class);
    target.tv_zhengjian = Utils.findRequiredViewAsType(source, R.id.tv_zhengjian, "field 'tv_zhengjian'", TextView.class);
    target.et_zhengjian_hao = Utils.findRequiredViewAsType(source, R.id.et_zhengjian_hao, "field 'et_zhengjian_hao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap on back or submit calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method; the activity tells them apart by the clicked
        // view's id.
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
    view = Utils.findRequiredView(source, R.id.rl_zhengjian, "method 'onClick'");
    view2131297626 = view;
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
    AddCompanyBankActivity target = this.target;
    // Calling unbind twice throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_company_name = null;
    target.tv_bank_open_name = null;
    target.et_bank_number = null;
    target.tv_bank_open_area = null;
    target.et_bank_zhihang = null;
    target.tv_zhengjian = null;
    target.et_zhengjian_hao = null;

    // Listeners are detached as well as fields nulled because each anonymous listener captures
    // target, and a detached view then no longer references the activity.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131297474.setOnClickListener(null);
    view2131297474 = null;
    view2131297626.setOnClickListener(null);
    view2131297626 = null;
    view2131298296.setOnClickListener(null);
    view2131298296 = null;
  }
}
