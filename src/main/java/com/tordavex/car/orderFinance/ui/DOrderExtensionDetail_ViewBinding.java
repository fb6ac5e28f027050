/*
 * Binds the extension-detail screen's views to fields on DOrderExtensionDetail and sends clicks on
 * the back, submit and cancle_extension views to its onClick; unbind reverses both. Each required
 * lookup throws when the id is missing from the layout, so binding fails fast on a mismatched
 * layout. The views kept in tvBackView, rlSubmitView and cancleExtensionView are held only so
 * unbind can detach their listeners.
 */
package com.tordavex.car.orderFinance.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class DOrderExtensionDetail_ViewBinding implements Unbinder {
  private DOrderExtensionDetail target;

  private View tvBackView;

  private View rlSubmitView;

  private View cancleExtensionView;

  @UiThread
  public DOrderExtensionDetail_ViewBinding(DOrderExtensionDetail target) {
    // Uses the whole window as the search root, which needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DOrderExtensionDetail_ViewBinding(final DOrderExtensionDetail target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the typed field and the click listener; castView then checks that the
    // same view is a TextView.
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
    target.mListJiesuan = Utils.findRequiredViewAsType(source, R.id.list_jiesuan_detail, "field 'mListJiesuan'", ExpandableListView.class);
    // Kept as a plain View, so a widget of any type under the pop_view id is accepted.
    target.address_view = Utils.findRequiredView(source, R.id.pop_view, "field 'address_view'");
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'onClick'");
    target.rl_submit = Utils.castView(view, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    rlSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", LinearLayout.class);
    target.no_network = Utils.findRequiredView(source, R.id.no_network, "field 'no_network'");
    // Only a listener is attached here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.cancle_extension, "method 'onClick'");
    cancleExtensionView = view;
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
    DOrderExtensionDetail target = this.target;
    // Guards against a second unbind, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping these views alive after unbinding.
    target.tv_back = null;
    target.tv_title = null;
    target.mListJiesuan = null;
    target.address_view = null;
    target.rl_submit = null;
    target.rl1 = null;
    target.rl_bottom = null;
    target.no_network = null;

    // Detaching the listeners breaks the reference each anonymous listener holds to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
    cancleExtensionView.setOnClickListener(null);
    cancleExtensionView = null;
  }
}
