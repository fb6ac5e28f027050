/*
 * Read-only list of formalities (settlement) records, each row showing statement number, car
 * count, car name, appearance and VIN. Rows have no click handling. setFormalitiesList swaps the
 * data and redraws in one step.
 */
package com.tordavex.car.orderFinance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.warehouseFinance.model.ModelFormalitiesList;

import java.util.ArrayList;

public class DFormalitiesAdapter extends BaseAdapter {
	
	private Context context;
	private ArrayList<ModelFormalitiesList.Formality> list;

	public DFormalitiesAdapter(Context context) {
		this.context = context;
	}

	public void setFormalitiesList(ArrayList<ModelFormalitiesList.Formality> list) {
		// Unlike the list adapters that pair a setter with refresh, this setter notifies right
		// away, so a single call updates the view.
		this.list = list;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A list that was never set, or was set to null, shows as empty.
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
		if (view == null) {
			// Each new view gets its holder cached in the tag; recycled views reuse it.
			view = View.inflate(context, R.layout.adapter_d_to_formalities, null);

			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		Object obj = getItem(position);
		// instanceof also rejects the null returned when no list is set, and such a row keeps
		// whatever text it last showed.
		if (obj instanceof ModelFormalitiesList.Formality) {
			ModelFormalitiesList.Formality item = (ModelFormalitiesList.Formality) obj;

			holder.tv_num.setText("结算单号：" + item.getStatements_number());
			holder.tv_count.setText("共" + item.getNum() + "辆");
			holder.tv_model_name.setText(item.getCar_name());
			holder.tv_appearce.setText("外观内饰：" + item.getColor_appearance());
			holder.tv_car_num.setText("车架号：" + item.getVin_number());
		}

		return view;
	}

	/**
	 * Looks up the five text views once per inflated row.
	 */
	static class ViewHolder {
		TextView tv_num;  //结算单号
		TextView tv_count;  //车辆数量
		TextView tv_model_name;  //车型名称
		TextView tv_appearce;    //外观内饰
		TextView tv_car_num;    //车架号

		public ViewHolder(View view) {
			tv_num = (TextView) view.findViewById(R.id.tv_num);
			tv_count = (TextView) view.findViewById(R.id.tv_count);
			tv_model_name = (TextView) view.findViewById(R.id.tv_model_name);
			tv_appearce = (TextView) view.findViewById(R.id.tv_appearce);
			tv_car_num = (TextView) view.findViewById(R.id.tv_car_num);
		}
	}

}
