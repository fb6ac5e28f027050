/*
 * Connects EditShopActivity's view fields and click handler to its layout. The constructor looks
 * up each required view by id under a root view (the window's decor view by default), casts it to
 * the field's type and assigns it. tv_back and txt_save also get a debouncing click listener that
 * forwards to target.onClick. unbind undoes this by nulling the fields and removing both
 * listeners.
 */
package com.tordavex.car.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;
import com.tordavex.car.widget.NoScrollGridView;

public class EditShopActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private EditShopActivity target;

  /**
   * Kept so unbind can remove the click listeners after the activity's fields are cleared.
   */
  private View tvBackView;
  private View txtSaveView;

  @UiThread
  public EditShopActivity_ViewBinding(EditShopActivity target) {
    // Searches the decor view, so every bound id must be somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditShopActivity_ViewBinding(final EditShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so one tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.shop_pic = Utils.findRequiredViewAsType(source, R.id.shop_pic, "field 'shop_pic'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
    target.company_address = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'company_address'", EditText.class);
    target.address_num = Utils.findRequiredViewAsType(source, R.id.address_num, "field 'address_num'", TextView.class);
    target.shop_des = Utils.findRequiredViewAsType(source, R.id.shop_des, "field 'shop_des'", EditText.class);
    target.des_num = Utils.findRequiredViewAsType(source, R.id.des_num, "field 'des_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_save, "field 'txt_save' and method 'onClick'");
    target.txt_save = Utils.castView(view, R.id.txt_save, "field 'txt_save'", TextView.class);
    txtSaveView = view;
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
    EditShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.company_name = null;
    target.shop_pic = null;
    target.gridView = null;
    target.company_address = null;
    target.address_num = null;
    target.shop_des = null;
    target.des_num = null;
    target.txt_save = null;

    // Clearing the listeners stops these views from calling back into the activity after unbind.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
  }
}
