/*
 * Connects CAuthenticationActivity's view fields to the views of its layout and routes every
 * clickable one to the activity's single onClick(View), which tells the views apart by id. The
 * constructor looks up each id under a source view, casts it to the field's declared type and
 * stores it on the target. It also keeps a private reference to each view that received a
 * listener. unbind() is the matching teardown and may run only once: it clears the target's
 * fields, detaches every listener it attached and drops its own references, so the activity no
 * longer holds the view tree.
 */
package com.tordavex.car.authentication.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class CAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private CAuthenticationActivity target;

  /**
   * The eighteen views from here down are kept only so unbind() can remove their click listeners;
   * each is assigned in the constructor right after its listener is set.
   */
  private View tvBackView;
  private View companyTypeView;
  private View tvCompanyTypeView;
  private View tvCityView;
  private View imaYingyeView;
  private View imaExampleYingyeView;
  private View imaZuzhiView;
  private View imaExampleZhuzhiView;
  private View imaShuiView;
  private View imaExampleShuiView;
  private View imaJobView;
  private View imaExampleJobView;
  private View rlYingyeDfView;
  private View rlZuzhiDfView;
  private View rlShuiDfView;
  private View rlJobDfView;
  private View submitView;
  private View downloadView;

  /**
   * Binds against the activity's window decor view, so every id is searched across the whole
   * window; the content view must already be set, or the required-view lookups find nothing and
   * throw.
   */
  @UiThread
  public CAuthenticationActivity_ViewBinding(CAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Resolves each id under source in a fixed order. A missing id makes Utils.findRequiredView
   * throw IllegalStateException, and the message carries the quoted field or method description. A
   * view of the wrong class makes castView throw. Binding therefore stops at the first bad id, and
   * every field after it stays unset.
   */
  @UiThread
  public CAuthenticationActivity_ViewBinding(final CAuthenticationActivity target, View source) {
    this.target = target;

    // Reused scratch reference: when an id needs both a field and a click handler, the view is
    // looked up once, then cast for the field and given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick call; the clicked
    // view p0 is passed on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only as fields, with no listener, use findRequiredViewAsType, which does the
    // lookup and the type check in one call.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.company_type, "field 'company_type' and method 'onClick'");
    target.company_type = Utils.castView(view, R.id.company_type, "field 'company_type'", TextView.class);
    companyTypeView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onClick'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_yingye, "field 'ima_yingye' and method 'onClick'");
    target.ima_yingye = Utils.castView(view, R.id.ima_yingye, "field 'ima_yingye'", ImageView.class);
    imaYingyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_example_yingye, "field 'ima_example_yingye' and method 'onClick'");
    target.ima_example_yingye = Utils.castView(view, R.id.ima_example_yingye, "field 'ima_example_yingye'", ImageView.class);
    imaExampleYingyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_zuzhi, "field 'ima_zuzhi' and method 'onClick'");
    target.ima_zuzhi = Utils.castView(view, R.id.ima_zuzhi, "field 'ima_zuzhi'", ImageView.class);
    imaZuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_example_zhuzhi, "field 'ima_example_zhuzhi' and method 'onClick'");
    target.ima_example_zhuzhi = Utils.castView(view, R.id.ima_example_zhuzhi, "field 'ima_example_zhuzhi'", ImageView.class);
    imaExampleZhuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_shui, "field 'ima_shui' and method 'onClick'");
    target.ima_shui = Utils.castView(view, R.id.ima_shui, "field 'ima_shui'", ImageView.class);
    imaShuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_example_shui, "field 'ima_example_shui' and method 'onClick'");
    target.ima_example_shui = Utils.castView(view, R.id.ima_example_shui, "field 'ima_example_shui'", ImageView.class);
    imaExampleShuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_job, "field 'ima_job' and method 'onClick'");
    target.ima_job = Utils.castView(view, R.id.ima_job, "field 'ima_job'", ImageView.class);
    imaJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_example_job, "field 'ima_example_job' and method 'onClick'");
    target.ima_example_job = Utils.castView(view, R.id.ima_example_job, "field 'ima_example_job'", ImageView.class);
    imaExampleJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four LinearLayouts and rl_type are field-only bindings, so clicks on them are not routed
    // to onClick.
    target.ly_yingye = Utils.findRequiredViewAsType(source, R.id.ly_yingye, "field 'ly_yingye'", LinearLayout.class);
    target.ly_zuzhi = Utils.findRequiredViewAsType(source, R.id.ly_zuzhi, "field 'ly_zuzhi'", LinearLayout.class);
    target.ly_shui = Utils.findRequiredViewAsType(source, R.id.ly_shui, "field 'ly_shui'", LinearLayout.class);
    target.ly_job = Utils.findRequiredViewAsType(source, R.id.ly_job, "field 'ly_job'", LinearLayout.class);
    target.rl_type = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rl_type'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_yingye_df, "field 'rl_yingye_df' and method 'onClick'");
    target.rl_yingye_df = Utils.castView(view, R.id.rl_yingye_df, "field 'rl_yingye_df'", RelativeLayout.class);
    rlYingyeDfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zuzhi_df, "field 'rl_zuzhi_df' and method 'onClick'");
    target.rl_zuzhi_df = Utils.castView(view, R.id.rl_zuzhi_df, "field 'rl_zuzhi_df'", RelativeLayout.class);
    rlZuzhiDfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shui_df, "field 'rl_shui_df' and method 'onClick'");
    target.rl_shui_df = Utils.castView(view, R.id.rl_shui_df, "field 'rl_shui_df'", RelativeLayout.class);
    rlShuiDfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job_df, "field 'rl_job_df' and method 'onClick'");
    target.rl_job_df = Utils.castView(view, R.id.rl_job_df, "field 'rl_job_df'", RelativeLayout.class);
    rlJobDfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // pop_view is kept as a plain View, so no cast or type check is applied to it.
    target.pop_view = Utils.findRequiredView(source, R.id.pop_view, "field 'pop_view'");
    // The submit and download views get only a click listener and no target field; this binding
    // exposes them to the activity only as the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.c_authentication_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download, "method 'onClick'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call because target is nulled first. It then clears
   * the target's 27 view fields and removes each of the 18 listeners attached in the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is nulled, so the field clears below still have an
    // object to write to.
    CAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.company_name = null;
    target.company_type = null;
    target.tv_company_type = null;
    target.tv_city = null;
    target.ima_yingye = null;
    target.ima_example_yingye = null;
    target.ima_zuzhi = null;
    target.ima_example_zhuzhi = null;
    target.ima_shui = null;
    target.ima_example_shui = null;
    target.ima_job = null;
    target.ima_example_job = null;
    target.ly_yingye = null;
    target.ly_zuzhi = null;
    target.ly_shui = null;
    target.ly_job = null;
    target.rl_type = null;
    target.rl_yingye_df = null;
    target.rl_zuzhi_df = null;
    target.rl_shui_df = null;
    target.rl_job_df = null;
    target.scroll = null;
    target.ll_content = null;
    target.listview = null;
    target.pop_view = null;

    // Setting the listener to null drops the anonymous DebouncingOnClickListener, which refers to
    // the activity; without this, a view outliving the activity would keep the activity reachable.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    companyTypeView.setOnClickListener(null);
    companyTypeView = null;
    tvCompanyTypeView.setOnClickListener(null);
    tvCompanyTypeView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    imaYingyeView.setOnClickListener(null);
    imaYingyeView = null;
    imaExampleYingyeView.setOnClickListener(null);
    imaExampleYingyeView = null;
    imaZuzhiView.setOnClickListener(null);
    imaZuzhiView = null;
    imaExampleZhuzhiView.setOnClickListener(null);
    imaExampleZhuzhiView = null;
    imaShuiView.setOnClickListener(null);
    imaShuiView = null;
    imaExampleShuiView.setOnClickListener(null);
    imaExampleShuiView = null;
    imaJobView.setOnClickListener(null);
    imaJobView = null;
    imaExampleJobView.setOnClickListener(null);
    imaExampleJobView = null;
    rlYingyeDfView.setOnClickListener(null);
    rlYingyeDfView = null;
    rlZuzhiDfView.setOnClickListener(null);
    rlZuzhiDfView = null;
    rlShuiDfView.setOnClickListener(null);
    rlShuiDfView = null;
    rlJobDfView.setOnClickListener(null);
    rlJobDfView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
