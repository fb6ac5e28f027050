/*
 * Shows the car items of the caller's list as editable rows with model name, appearance/interior,
 * count and formatted unit price. The list is shared with the caller, so the delete confirmation
 * removes the item straight from the caller's list and then calls the optional
 * OnCarListViewChangeListener. The adapter itself never calls notifyDataSetChanged after a
 * removal. The edit link hands the item and its position to DCarAddActivity, which requires the
 * adapter's context to be a DCarListActivity.
 */
package com.tordavex.car.orderFinance.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.orderFinance.callback.OnCarListViewChangeListener;
import com.tordavex.car.orderFinance.model.ModelCarItem;
import com.tordavex.car.orderFinance.ui.DCarAddActivity;
import com.tordavex.car.orderFinance.ui.DCarListActivity;
import com.tordavex.car.unit.FormatTool;

import java.util.ArrayList;

public class DCarListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Same object the caller passed in; removals made here are visible to the caller.
	 */
	private ArrayList<ModelCarItem> items;
	private OnCarListViewChangeListener callback;

	public DCarListAdapter(Context context, ArrayList<ModelCarItem> items) {
		this.context = context;
		this.items = items;
	}

	public void setOnCarListViewChangeListener (OnCarListViewChangeListener callback) {
		this.callback = callback;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			view = View.inflate(context, R.layout.adapter_d_car_list_item, null);

			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		Object obj = getItem(position);
		if (obj instanceof ModelCarItem) {
			final ModelCarItem item = (ModelCarItem) obj;

			// Walks getCar().getCarInfo(), so each item needs both nested objects present.
			holder.tv_model_name.setText(item.getCar().getCarInfo().getModel_name());
			holder.tv_appearce.setText("外观内饰：" + item.getCar().getAppearance() + "/" + item.getCar().getInterior());
			holder.tv_car_count.setText("数量：" + item.getCount() + "辆");
			String price = item.getPrice();
			// Both strings must hold plain integers, or valueOf throws. The figure shown is the unit
			// price.
			int count = Integer.valueOf(item.getCount());
			long price_long = Long.valueOf(price);
			// The price round-trips through long before formatting, so leading zeros are dropped:
			// "007" becomes 7 and then "7" goes to changeMoneyFormat.
			holder.tv_car_price.setText("合同单价：" + FormatTool.changeMoneyFormat(price_long+"") + "元");

			holder.iv_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					deleteHint(item);
				}
			});
			holder.tv_car_edit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The context is cast to DCarListActivity; the row position travels along so
					// the edited item can be matched back to its slot.
					DCarAddActivity.startActivity((DCarListActivity) context, item, position, 2);
				}
			});

		}

		return view;
	}


	/**
	 * Builds the confirmation text from the model name and count, and deletes only when the
	 * positive button is pressed.
	 */
	private void deleteHint(final ModelCarItem item) {
		new AlertDialog.Builder(context)
				.setMessage("确认删除" + item.getCar().getCarInfo().getModel_name() + "   " + item.getCount() + "辆")
				.setPositiveButton("是", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						// ArrayList.remove(Object) drops the first element equal to item, and the
						// following rows shift up by one.
						items.remove(item);
						// The listener is optional; without it the list shrinks but nothing here
						// asks the view to redraw.
						if (callback != null) {
							callback.onCarListViewChanged();
						}
					}
				})
				.setNegativeButton("否", null)
				.show();
	}

	/**
	 * Holds the six child views looked up once when a row layout is inflated.
	 */
	public static class ViewHolder {
		ImageView iv_close;	//删除
		TextView tv_model_name;	//品牌型号
		TextView tv_appearce;	//外观内饰
		TextView tv_car_count;	//车辆数量
		TextView tv_car_edit;	//编辑
		TextView tv_car_price;	//车辆单价


		public ViewHolder(View view) {
			iv_close = (ImageView) view.findViewById(R.id.iv_close);
			tv_model_name = (TextView) view.findViewById(R.id.tv_model_name);
			tv_appearce = (TextView) view.findViewById(R.id.tv_appearce);
			tv_car_count = (TextView) view.findViewById(R.id.tv_car_count);
			tv_car_edit = (TextView) view.findViewById(R.id.tv_car_edit);
			tv_car_price = (TextView) view.findViewById(R.id.tv_car_price);

		}
	}

}
