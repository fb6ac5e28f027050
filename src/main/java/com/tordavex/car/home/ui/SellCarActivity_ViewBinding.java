/*
 * Butter Knife binding for SellCarActivity. The constructor fills tv_title and banner and wires
 * seven clickable views to onClick through debouncing listeners, keeping each view in a field so
 * that unbind can detach it. unbind clears everything and throws if called twice.
 */
package com.tordavex.car.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.Banner;

public class SellCarActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  private SellCarActivity target;

  private View view2131297940;

  private View view2131297068;

  private View view2131297073;

  private View view2131297078;

  private View view2131297028;

  private View view2131297031;

  private View view2131297029;

  @UiThread
  public SellCarActivity_ViewBinding(SellCarActivity target) {
    // Searches from the decor view, so it must run after the content view exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellCarActivity_ViewBinding(final SellCarActivity target, View source) {
    this.target = target;

    View view;
    // The view under this id is cast to the app's own Banner widget, so a layout that uses another
    // view type here fails at this point.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Each listener forwards the tapped view unchanged, so SellCarActivity.onClick tells the seven
    // apart only by getId.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297940 = view;
    // The debouncing base class ignores a repeated tap until the main thread resets it, so a quick
    // double tap is passed to onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_cheyuan, "method 'onClick'");
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_maiche, "method 'onClick'");
    view2131297073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pub_cheyuan, "method 'onClick'");
    view2131297078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_baojia, "method 'onClick'");
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_xiansuo, "method 'onClick'");
    view2131297031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_chang, "method 'onClick'");
    view2131297029 = view;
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
    SellCarActivity target = this.target;
    // Fails on a second call; the target is set to null before the fields, so the binding counts
    // as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.banner = null;

    // Removing the listeners stops them from holding the activity through target.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
  }
}
