/*
 * Lists the cars of one formalities detail (ModelFormalitiesDetail.CarInfo) with name, appearance
 * and VIN per row, and no click handling. setFormalitiesList replaces the data and redraws at
 * once, and only the last row gets extra bottom padding.
 */
package com.tordavex.car.orderFinance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.warehouseFinance.model.ModelFormalitiesDetail;

import java.util.ArrayList;

public class DFormalitiesDetailAdapter extends BaseAdapter {
	
	private Context context;
	private ArrayList<ModelFormalitiesDetail.CarInfo> list;

	public DFormalitiesDetailAdapter(Context context) {
		this.context = context;
	}

	public void setFormalitiesList(ArrayList<ModelFormalitiesDetail.CarInfo> list) {
		// Keeps the caller's list by reference and notifies immediately, so one call is enough to
		// update the view.
		this.list = list;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Null counts as empty, so the view can be attached before data arrives.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder holder;
		// Inflates only when no recycled view is given, and caches the holder in the tag for later
		// rebinding.
		if (view == null) {
			view = View.inflate(context, R.layout.adapter_ware_custody_detail_item, null);

			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		Object obj = getItem(position);
		if (obj instanceof ModelFormalitiesDetail.CarInfo) {
			ModelFormalitiesDetail.CarInfo item = (ModelFormalitiesDetail.CarInfo) obj;

			holder.tv_model_name.setText(item.getCar_name());
			holder.tv_appearce.setText("外观内饰：" + item.getColor_appearance());
			holder.tv_car_num.setText("车架号：" + item.getVin_number());

			// With 3 cars, only position 2 gets list_bottom_padding; the others are reset to 0
			// because a recycled view may still carry the padding.
			if (position == list.size() - 1) {
				view.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.list_bottom_padding));
			} else {
				view.setPadding(0, 0, 0, 0);
			}
		}
		return view;
	}

	/**
	 * Looks up the three text views once per inflated row.
	 */
	static class ViewHolder {
		TextView tv_model_name;	//车型
		TextView tv_appearce;	//外观
		TextView tv_car_num;	//车架号

		public ViewHolder(View view) {
			tv_model_name = (TextView) view.findViewById(R.id.tv_model_name);
			tv_appearce = (TextView) view.findViewById(R.id.tv_appearce);
			tv_car_num = (TextView) view.findViewById(R.id.tv_car_num);
		}
	}

}
