/*
 * Binds signature entries into list rows, each showing the letter number, time, car name, colors,
 * VIN and car count, with a sign button. Tapping sign starts a signature screen for a result with
 * request code 1, and the entry's order type chooses which screen. setData swaps in a new list and
 * redraws.
 */
package com.tordavex.car.warehouseFinance.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.orderFinance.ui.DElectronicsSignature;
import com.tordavex.car.warehouseFinance.model.ModelOrderSignature.CarInfo;
import com.tordavex.car.warehouseFinance.ui.WareElectronicsSignature;
import com.tordavex.car.widget.SmallDialog;

import java.util.ArrayList;

/**
 * 电子签名列表信息
 */
public class WareCarSignatureListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<CarInfo> list;
	SmallDialog smallDialog;

	public WareCarSignatureListAdapter(Context context,
			ArrayList<CarInfo> list) {
		this.context = context;
		this.list = list;
		smallDialog=new SmallDialog(context);
	}

	@Override
	public int getCount() {
		if (list!=null) {
			return list.size();
		}
		return 0;
	}

	/**
	 * Replaces the list reference and notifies observers, so every visible row is rebound from the
	 * new list; a null list gives a count of zero.
	 */
	public void setData(ArrayList<CarInfo> carinfolist) {
		this.list = carinfolist;
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return fixed values, so rows cannot be looked up through them.
		// getView reads the list field directly instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Inflates a row and caches its holder in the tag only when there is no recycled view;
		// otherwise the cached holder is reused.
		if (convertView == null) {
			convertView = View.inflate(context,R.layout.activity_car_signature_item, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// The listener reads list.get(position) when tapped, not when bound, so it uses whatever
		// list setData has installed by then.
		viewHolder.car_sign.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Order type 2 opens WareElectronicsSignature and type 1 opens
				// DElectronicsSignature, both with type 1 and the proc_id turned into a string.
				// Any other order type makes the tap do nothing. The context must be an Activity
				// to start either screen.
				if (list.get(position).getOrder_type()==2) {
					((Activity) context)
							.startActivityForResult(
									new Intent(context,
											WareElectronicsSignature.class).putExtra("type", 1).putExtra("proc_id", list.get(position).getProc_id()+""),
									1);
				}else if(list.get(position).getOrder_type()==1){
					((Activity) context)
					.startActivityForResult(
							new Intent(context,
									DElectronicsSignature.class).putExtra("type",1).putExtra("proc_id", list.get(position).getProc_id()+""),
							1);
				}
				}
		});
		// All text fields are set on every bind, replacing whatever a recycled row showed before.
		viewHolder.car_sign_info_num.setText("委托函编号："+list.get(position).getSignature());
		viewHolder.car_sign_date.setText(list.get(position).getCtime());
		viewHolder.car_sign_name.setText(list.get(position).getCar_name());
		viewHolder.car_sign_info.setText("外观内饰："+list.get(position).getColor_appearance()+"/"+list.get(position).getColor_interior());
		viewHolder.car_sign_vin.setText("车架号："+list.get(position).getVin());
		viewHolder.order_sign_num.setText("共"+list.get(position).getCar_num()+"辆");
		return convertView;
	}

	static class ViewHolder {
		TextView car_sign_info_num, car_sign_date, car_sign_name,
		car_sign_info, car_sign_vin,order_sign_num,car_sign;

		public ViewHolder(View convertView) {
			car_sign_info_num=(TextView)convertView.findViewById(R.id.car_sign_info_num);
			car_sign_date=(TextView)convertView.findViewById(R.id.car_sign_date);
			car_sign_name=(TextView)convertView.findViewById(R.id.car_sign_name);
			car_sign_info=(TextView)convertView.findViewById(R.id.car_sign_info);
			car_sign_vin=(TextView)convertView.findViewById(R.id.car_sign_vin);
			order_sign_num=(TextView)convertView.findViewById(R.id.order_sign_num);
			car_sign=(TextView)convertView.findViewById(R.id.car_sign);
		}
	}
}
