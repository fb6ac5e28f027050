/*
 * Connects SignatoryCertification1Activity's bound fields and its onClick handler to the views of
 * its layout, and undoes that in unbind. Each required view is looked up in source and cast to the
 * field's type. Each of the nine clickable views gets a DebouncingOnClickListener that forwards to
 * target.onClick. The clickable views are also kept in this object's own fields, so unbind can
 * detach their listeners.
 */
package com.tordavex.car.authentication.ui;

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

public class SignatoryCertification1Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check there turns a second unbind into an IllegalStateException.
   */
  private SignatoryCertification1Activity target;

  /**
   * These nine fields each keep one clicked view so unbind can remove its listener, including
   * views the activity has no field for.
   */
  private View view2131297584;

  private View view2131296767;

  private View view2131296765;

  private View view2131297583;

  private View view2131296766;

  private View view2131296768;

  private View view2131297940;

  private View view2131298296;

  private View view2131297508;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public SignatoryCertification1Activity_ViewBinding(SignatoryCertification1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignatoryCertification1Activity_ViewBinding(final SignatoryCertification1Activity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, with the field name in the message, so a layout lacking
    // any of these views fails at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, and then
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.ima_confirmation_video, "field 'ima_confirmation_video' and method 'onClick'");
    target.ima_confirmation_video = Utils.castView(view, R.id.ima_confirmation_video, "field 'ima_confirmation_video'", ImageView.class);
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_confirmation_letter, "field 'ima_confirmation_letter' and method 'onClick'");
    target.ima_confirmation_letter = Utils.castView(view, R.id.ima_confirmation_letter, "field 'ima_confirmation_letter'", ImageView.class);
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shouquan_df, "field 'rl_shouquan_df' and method 'onClick'");
    target.rl_shouquan_df = Utils.castView(view, R.id.rl_shouquan_df, "field 'rl_shouquan_df'", RelativeLayout.class);
    view2131297583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_apply_type = Utils.findRequiredViewAsType(source, R.id.tv_apply_type, "field 'tv_apply_type'", TextView.class);
    // view_header_line is kept as a plain View, so no cast is needed.
    target.view_header_line = Utils.findRequiredView(source, R.id.view_header_line, "field 'view_header_line'");
    view = Utils.findRequiredView(source, R.id.ima_confirmation_letter_sample, "field 'ima_confirmation_letter_sample' and method 'onClick'");
    target.ima_confirmation_letter_sample = Utils.castView(view, R.id.ima_confirmation_letter_sample, "field 'ima_confirmation_letter_sample'", ImageView.class);
    view2131296766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_confirmation_video_sample, "field 'ima_confirmation_video_sample' and method 'onClick'");
    target.ima_confirmation_video_sample = Utils.castView(view, R.id.ima_confirmation_video_sample, "field 'ima_confirmation_video_sample'", ImageView.class);
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_back, tv_submit, rl_download and rl_shouquan_v_df have no field in the activity; only
    // these stored references reach them.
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
    view = Utils.findRequiredView(source, R.id.rl_download, "method 'onClick'");
    view2131297508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shouquan_v_df, "method 'onClick'");
    view2131297584 = view;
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
    // Clears the activity's fields first, then detaches and drops each stored listener so the
    // views no longer call into the activity.
    SignatoryCertification1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ima_confirmation_video = null;
    target.ima_confirmation_letter = null;
    target.rl_shouquan_df = null;
    target.tv_apply_type = null;
    target.view_header_line = null;
    target.ima_confirmation_letter_sample = null;
    target.ima_confirmation_video_sample = null;

    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131297583.setOnClickListener(null);
    view2131297583 = null;
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131298296.setOnClickListener(null);
    view2131298296 = null;
    view2131297508.setOnClickListener(null);
    view2131297508 = null;
    view2131297584.setOnClickListener(null);
    view2131297584 = null;
  }
}
