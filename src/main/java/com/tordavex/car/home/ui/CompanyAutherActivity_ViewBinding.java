/*
 * Connects a CompanyAutherActivity to its layout: the constructor finds each view by id under a
 * source view, casts it to the field's declared type, stores it in the activity's field, and
 * attaches a debounced click listener to eight views that all forward to the activity's single
 * onClick. Each clickable view is also kept in a private field so unbind can remove its listener
 * later. Binding needs the activity's layout already in place. Unbind clears the fields and
 * listeners and may run only once; a second call throws.
 */
package com.tordavex.car.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

/**
 * A non-null target means the bindings are live; unbind sets it to null, and that null is how a
 * repeated unbind is detected.
 */
public class CompanyAutherActivity_ViewBinding implements Unbinder {
  private CompanyAutherActivity target;

  /**
   * Held only so unbind can detach the listeners; tv_city and tv_company_type are also activity
   * fields, but unbind nulls those separately, so their listener views need their own references
   * here.
   */
  private View tvCityView;
  private View tvCompanyTypeView;
  private View tvBackView;
  private View rlZaizhiZhengmingView;
  private View rlZhizhaoPView;
  private View rlJigouPView;
  private View rlShuiwuPView;
  private View tvSubmitView;

  @UiThread
  public CompanyAutherActivity_ViewBinding(CompanyAutherActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view first
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAutherActivity_ViewBinding(final CompanyAutherActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is not found or the view is not of the requested
    // type; the quoted text names the field or method in that error.
    target.et_companyname = Utils.findRequiredViewAsType(source, R.id.et_companyname, "field 'et_companyname'", EditText.class);
    // tv_city is both a field and a click source, so it is looked up once, cast for the field, and
    // that same view receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onClick'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    tvCityView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_type, "field 'tv_company_type' and method 'onClick'");
    target.tv_company_type = Utils.castView(view, R.id.tv_company_type, "field 'tv_company_type'", TextView.class);
    tvCompanyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound only as fields and get no listener from this class.
    target.rl_zaizhi = Utils.findRequiredViewAsType(source, R.id.rl_zaizhi, "field 'rl_zaizhi'", RelativeLayout.class);
    target.iv_zaizhi = Utils.findRequiredViewAsType(source, R.id.iv_zaizhi, "field 'iv_zaizhi'", ImageView.class);
    target.ck_select = Utils.findRequiredViewAsType(source, R.id.ck_select, "field 'ck_select'", CheckBox.class);
    target.rl_zhizhao = Utils.findRequiredViewAsType(source, R.id.rl_zhizhao, "field 'rl_zhizhao'", RelativeLayout.class);
    target.iv_zhizhao = Utils.findRequiredViewAsType(source, R.id.iv_zhizhao, "field 'iv_zhizhao'", ImageView.class);
    target.ll_heyi = Utils.findRequiredViewAsType(source, R.id.ll_heyi, "field 'll_heyi'", LinearLayout.class);
    target.rl_jigou = Utils.findRequiredViewAsType(source, R.id.rl_jigou, "field 'rl_jigou'", RelativeLayout.class);
    target.iv_jigou = Utils.findRequiredViewAsType(source, R.id.iv_jigou, "field 'iv_jigou'", ImageView.class);
    target.rl_shuiwu = Utils.findRequiredViewAsType(source, R.id.rl_shuiwu, "field 'rl_shuiwu'", RelativeLayout.class);
    target.iv_shuiwu = Utils.findRequiredViewAsType(source, R.id.iv_shuiwu, "field 'iv_shuiwu'", ImageView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.rl_company_label = Utils.findRequiredViewAsType(source, R.id.rl_company_label, "field 'rl_company_label'", RelativeLayout.class);
    target.ll_show_json = Utils.findRequiredViewAsType(source, R.id.ll_show_json, "field 'll_show_json'", LinearLayout.class);
    // From here on the ids are click sources only: no activity field receives them, and each
    // passes the clicked view to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zaizhi_zhengming, "method 'onClick'");
    rlZaizhiZhengmingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhizhao_p, "method 'onClick'");
    rlZhizhaoPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jigou_p, "method 'onClick'");
    rlJigouPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shuiwu_p, "method 'onClick'");
    rlShuiwuPView = view;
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
    CompanyAutherActivity target = this.target;
    // Copying target to a local and then nulling the field makes a second unbind throw instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.et_companyname = null;
    target.tv_city = null;
    target.tv_company_type = null;
    target.rl_zaizhi = null;
    target.iv_zaizhi = null;
    target.ck_select = null;
    target.rl_zhizhao = null;
    target.iv_zhizhao = null;
    target.ll_heyi = null;
    target.rl_jigou = null;
    target.iv_jigou = null;
    target.rl_shuiwu = null;
    target.iv_shuiwu = null;
    target.ll_content = null;
    target.listview = null;
    target.rl_company_label = null;
    target.ll_show_json = null;

    // Each listener is detached before its reference is dropped, so these views stop calling into
    // the activity.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvCompanyTypeView.setOnClickListener(null);
    tvCompanyTypeView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlZaizhiZhengmingView.setOnClickListener(null);
    rlZaizhiZhengmingView = null;
    rlZhizhaoPView.setOnClickListener(null);
    rlZhizhaoPView = null;
    rlJigouPView.setOnClickListener(null);
    rlJigouPView = null;
    rlShuiwuPView.setOnClickListener(null);
    rlShuiwuPView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
