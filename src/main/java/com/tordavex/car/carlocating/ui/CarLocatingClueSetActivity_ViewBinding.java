/*
 * Wires CarLocatingClueSetActivity's views. The constructor looks up the required views, fills the
 * activity's ll_car_setting, gridView and tv_area fields, and routes clicks on the brand setting,
 * back and area views to the activity's onClick. unbind reverses this once, clearing those fields
 * and the click listeners; a second call throws IllegalStateException.
 */
package com.tordavex.car.carlocating.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordavex.car.R;

public class CarLocatingClueSetActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a repeated unbind is detected.
	 */
	private CarLocatingClueSetActivity target;

	/**
	 * Kept so unbind can remove the listener that each view was given.
	 */
	private View view2131297940;
	private View view2131297030;
	private View view2131297027;

	@UiThread
	public CarLocatingClueSetActivity_ViewBinding(CarLocatingClueSetActivity target) {
		// Without an explicit source view, the lookups search the whole window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CarLocatingClueSetActivity_ViewBinding(final CarLocatingClueSetActivity target, View source) {
		this.target = target;

		View view;
		//车辆品牌设置
		view = Utils.findRequiredView(source, R.id.ll_car_setting, "field 'll_car_setting' and method 'onClick'");
		target.ll_car_setting = Utils.castView(view, R.id.ll_car_setting, "field 'll_car_setting'", LinearLayout.class);
		view2131297030 = view;
		// The debouncing listener ignores a click that arrives before it has re-enabled itself
		// after the previous one, so a double tap does not open a screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});


		target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
		target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);

		view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
		view2131297940 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_car_area, "method 'onClick'");
		view2131297027 = view;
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
		CarLocatingClueSetActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the other fields so that any later unbind fails fast instead of clearing
		// the fields twice.
		this.target = null;

		target.ll_car_setting = null;
		target.gridView = null;
		target.tv_area = null;

		view2131297940.setOnClickListener(null);
		view2131297940 = null;
		view2131297030.setOnClickListener(null);
		view2131297030 = null;
		view2131297027.setOnClickListener(null);
		view2131297027 = null;
	}
}
