/*
 * Connects MemberCenterFragment to its inflated view. The constructor looks up each bound view by
 * id, stores it in the fragment's field and attaches click listeners that forward to onClick;
 * unbind undoes all of it. The three clickable views are also kept here, because tv_integral and
 * img_back have no field in the fragment yet their listeners still need removing.
 */
package com.tordavex.car.pager.member.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.DowLinearLayout;
import com.tordavex.car.widget.HorizontalListView;

public class MemberCenterFragment_ViewBinding implements Unbinder {
  private MemberCenterFragment target;

  /**
   * These three fields hold the clickable views only so that unbind can detach their listeners.
   */
  private View view2131298333;

  private View view2131298109;

  private View view2131296805;

  @UiThread
  public MemberCenterFragment_ViewBinding(final MemberCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when an id is absent from the layout or
    // has the wrong type, so a layout change shows up here at bind time.
    target.rv_vip = Utils.findRequiredViewAsType(source, R.id.rv_vip, "field 'rv_vip'", RecyclerView.class);
    target.vp_tj = Utils.findRequiredViewAsType(source, R.id.vp_tj, "field 'vp_tj'", ViewPager.class);
    target.dl_dian = Utils.findRequiredViewAsType(source, R.id.dl_dian, "field 'dl_dian'", DowLinearLayout.class);
    target.tv_level_up_task_tag = Utils.findRequiredViewAsType(source, R.id.tv_level_up_task_tag, "field 'tv_level_up_task_tag'", TextView.class);
    target.hlv_level_up_task = Utils.findRequiredViewAsType(source, R.id.hlv_level_up_task, "field 'hlv_level_up_task'", HorizontalListView.class);
    target.tv_member_position = Utils.findRequiredViewAsType(source, R.id.tv_member_position, "field 'tv_member_position'", TextView.class);
    target.img_head_icon = Utils.findRequiredViewAsType(source, R.id.img_head_icon, "field 'img_head_icon'", ImageView.class);
    // tv_vip is both a field and a click target, so it is found once, cast, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tv_vip' and method 'onClick'");
    target.tv_vip = Utils.castView(view, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    view2131298333 = view;
    // DebouncingOnClickListener ignores clicks on bound views until the main thread has handled
    // the one in progress, so a fast double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral, "method 'onClick'");
    view2131298109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131296805 = view;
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
    // Nulling target first makes a second unbind throw instead of clearing twice. The fields and
    // listeners are then cleared so the fragment keeps no references to views after its view is
    // gone.
    MemberCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_vip = null;
    target.vp_tj = null;
    target.dl_dian = null;
    target.tv_level_up_task_tag = null;
    target.hlv_level_up_task = null;
    target.tv_member_position = null;
    target.img_head_icon = null;
    target.tv_vip = null;

    view2131298333.setOnClickListener(null);
    view2131298333 = null;
    view2131298109.setOnClickListener(null);
    view2131298109 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
  }
}
