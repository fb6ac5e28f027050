/*
 * Binds the views of a PeopleDistribution screen to its fields and sends clicks on four of them to
 * its single onClick method. The constructor looks each view up by id under the source view and
 * throws if one is missing or has the wrong type. It keeps the four clickable views so that unbind
 * can detach their listeners after clearing the screen's fields; unbind may run only once per
 * binding.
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

public class PeopleDistribution_ViewBinding implements Unbinder {
  /**
   * The screen whose fields are filled. unbind sets this to null, which also marks the binding as
   * used up.
   */
  private PeopleDistribution target;

  /**
   * Kept only so that unbind can remove the back view's click listener; the other three view
   * fields do the same for their views.
   */
  private View view2131297940;

  private View view2131296702;

  private View view2131297521;

  private View view2131297479;

  /**
   * Looks the views up under the window's decor view, so the layout must already be set, or the
   * required lookups throw.
   */
  @UiThread
  public PeopleDistribution_ViewBinding(PeopleDistribution target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleDistribution_ViewBinding(final PeopleDistribution target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message thrown when the id is not found.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view2131297940 = view;
    // The debouncing listener drops a tap that arrives before the previous one is handled. All
    // four listeners call the same onClick, so it must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The rl_delete field comes from the rl_bottom id, so a layout change must keep that id.
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rl_delete' and method 'onClick'");
    target.rl_delete = Utils.castView(view, R.id.rl_bottom, "field 'rl_delete'", RelativeLayout.class);
    view2131297479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job, "field 'rl_job' and method 'onClick'");
    target.rl_job = Utils.castView(view, R.id.rl_job, "field 'rl_job'", RelativeLayout.class);
    view2131297521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.renyuan_name = Utils.findRequiredViewAsType(source, R.id.renyuan_name, "field 'renyuan_name'", TextView.class);
    target.renyuan_phone = Utils.findRequiredViewAsType(source, R.id.renyuan_phone, "field 'renyuan_phone'", TextView.class);
    target.mine_job = Utils.findRequiredViewAsType(source, R.id.mine_job, "field 'mine_job'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onClick'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", TextView.class);
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleDistribution target = this.target;
    // A second call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.rl_delete = null;
    target.rl_job = null;
    target.renyuan_name = null;
    target.renyuan_phone = null;
    target.mine_job = null;
    target.finish = null;
    target.rl_parent = null;

    // Removing the listeners stops the kept views from holding the screen through the anonymous
    // listeners.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131297479.setOnClickListener(null);
    view2131297479 = null;
    view2131297521.setOnClickListener(null);
    view2131297521 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
  }
}
