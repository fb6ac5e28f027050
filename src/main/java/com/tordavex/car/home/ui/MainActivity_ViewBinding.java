/*
 * Connects MainActivity to its bottom navigation and content views. Each field is looked up by id
 * in the root: four radio buttons, four frame layouts, four labels and ll_content. The ll_issue
 * view gets a click listener that forwards to the activity's onClick. unbind nulls every field,
 * removes that listener and makes the binding unusable.
 */
package com.tordavex.car.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View llIssueView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The root is the window decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;
    // Field names and ids differ here: the rb_buttom_* fields come from tv_bottom_* ids, so
    // renaming an id means updating both this line and the layout.
    target.rb_buttom_home = Utils.findRequiredViewAsType(source, R.id.tv_bottom_home, "field 'rb_buttom_home'", RadioButton.class);
    target.rb_buttom_cheyuan = Utils.findRequiredViewAsType(source, R.id.tv_bottom_cheyuan, "field 'rb_buttom_cheyuan'", RadioButton.class);
    target.rb_buttom_xunche = Utils.findRequiredViewAsType(source, R.id.tv_bottom_xunche, "field 'rb_buttom_xunche'", RadioButton.class);
    target.rb_buttom_mine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_mine, "field 'rb_buttom_mine'", RadioButton.class);
    target.fl_bottom_home = Utils.findRequiredViewAsType(source, R.id.fl_bottom_home, "field 'fl_bottom_home'", FrameLayout.class);
    target.fl_bottom_cheyuan = Utils.findRequiredViewAsType(source, R.id.fl_bottom_cheyuan, "field 'fl_bottom_cheyuan'", FrameLayout.class);
    target.fl_bottom_xunche = Utils.findRequiredViewAsType(source, R.id.fl_bottom_xunche, "field 'fl_bottom_xunche'", FrameLayout.class);
    target.fl_bottom_mine = Utils.findRequiredViewAsType(source, R.id.fl_bottom_mine, "field 'fl_bottom_mine'", FrameLayout.class);
    // The tv_* label fields likewise come from txt_* ids.
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'tv_home'", TextView.class);
    target.tv_cheyuan = Utils.findRequiredViewAsType(source, R.id.txt_cheyuan, "field 'tv_cheyuan'", TextView.class);
    target.tv_xunche = Utils.findRequiredViewAsType(source, R.id.txt_xunche, "field 'tv_xunche'", TextView.class);
    target.tv_mine = Utils.findRequiredViewAsType(source, R.id.txt_mine, "field 'tv_mine'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    View view;
    // ll_issue has no field in the activity. It is looked up only to attach the listener, and kept
    // in llIssueView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_issue, "method 'onClick'");
    llIssueView = view;
    // Taps are debounced before they reach MainActivity.onClick with the tapped view.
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
    MainActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_buttom_home = null;
    target.rb_buttom_cheyuan = null;
    target.rb_buttom_xunche = null;
    target.rb_buttom_mine = null;
    target.fl_bottom_home = null;
    target.fl_bottom_cheyuan = null;
    target.fl_bottom_xunche = null;
    target.fl_bottom_mine = null;
    target.tv_home = null;
    target.tv_cheyuan = null;
    target.tv_xunche = null;
    target.tv_mine = null;
    target.ll_content = null;

    llIssueView.setOnClickListener(null);
    llIssueView = null;
  }
}
