/*
 * Connects EnterpriseCertification's annotated fields to its layout views and routes clicks on the
 * back, exit and apply views to its onClick. The constructor looks up each required view, casts
 * it, stores it in the activity's field and attaches a debouncing listener where a click is bound.
 * unbind reverses this once: it nulls the activity's fields and detaches the three listeners.
 */
package com.tordavex.car.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class EnterpriseCertification_ViewBinding implements Unbinder {
  private EnterpriseCertification target;

  /**
   * These three references are kept only so that unbind can remove the click listeners it
   * attached.
   */
  private View tvBackView;
  private View rlBottomView;
  private View applyManagerView;

  @UiThread
  public EnterpriseCertification_ViewBinding(EnterpriseCertification target) {
    // With only the activity given, lookups start from the window's decor view, so the activity's
    // content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseCertification_ViewBinding(final EnterpriseCertification target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The layout id rl_bottom is stored in the activity's rl_exit field, and its clicks go to the
    // same onClick as the other views.
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rl_exit' and method 'onClick'");
    target.rl_exit = Utils.castView(view, R.id.rl_bottom, "field 'rl_exit'", RelativeLayout.class);
    rlBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_enterprise_name = Utils.findRequiredViewAsType(source, R.id.enterprise_name, "field 'tv_enterprise_name'", TextView.class);
    target.tv_enterprise_city = Utils.findRequiredViewAsType(source, R.id.enterprise_city, "field 'tv_enterprise_city'", TextView.class);
    target.tv_enterprise_fenlei = Utils.findRequiredViewAsType(source, R.id.enterprise_fenlei, "field 'tv_enterprise_fenlei'", TextView.class);
    target.tv_certification_state = Utils.findRequiredViewAsType(source, R.id.certification_state, "field 'tv_certification_state'", TextView.class);
    target.tv_mine_job = Utils.findRequiredViewAsType(source, R.id.mine_job, "field 'tv_mine_job'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_manager, "field 'tv_apply_manager' and method 'onClick'");
    target.tv_apply_manager = Utils.castView(view, R.id.apply_manager, "field 'tv_apply_manager'", TextView.class);
    applyManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call sets target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    EnterpriseCertification target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer refers to the views after unbinding.
    target.tv_back = null;
    target.tv_title = null;
    target.rl_exit = null;
    target.tv_enterprise_name = null;
    target.tv_enterprise_city = null;
    target.tv_enterprise_fenlei = null;
    target.tv_certification_state = null;
    target.tv_mine_job = null;
    target.tv_apply_manager = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBottomView.setOnClickListener(null);
    rlBottomView = null;
    applyManagerView.setOnClickListener(null);
    applyManagerView = null;
  }
}
