/*
 * Binds a list of CarData into recycled rows that show settlement number, car name, VIN,
 * appearance and interior, and vehicle count, each with a tappable selection icon. The select flag
 * is stored on each CarData object in AllData, so it survives view recycling. Tapping an icon
 * flips that flag and its image, then rebuilds entitys from every row flagged 1. getData hands
 * back entitys, which stays empty until the first tap because nothing else fills it.
 */
package com.tordavex.car.warehouseFinance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.warehouseFinance.model.ModelBatchApply.CarData;

import java.util.ArrayList;

public class BatchApplyAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Held by reference, not copied. setData swaps in a new list but leaves entitys as it was.
	 */
	ArrayList<CarData> AllData ;
	/**
	 * Selected rows. It is the same list object for the adapter's lifetime, cleared and refilled
	 * on each tap, so a reference taken from getData sees later changes.
	 */
	ArrayList<CarData> entitys ;

	public BatchApplyAdapter(Context context, ArrayList<CarData> allData) {
		super();
		this.context = context;
		this.AllData = allData;
		entitys = new ArrayList<CarData>();
	}
	public void setData(ArrayList<CarData> list){
		this.AllData = list;
		notifyDataSetChanged();
	}
	public ArrayList<CarData>  getData(){
		return entitys;
	}


	@Override
	public int getCount() {
		// A null list and an empty list both give 0 rows.
		if (AllData != null && AllData.size() > 0) {
			return AllData.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position rather than the CarData, so callers must index AllData
		// themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder ;
		if (convertView == null) {
			convertView = View.inflate(context,R.layout.activity_d_batch_apply_item, null);
			holder  = new ViewHolder();
			holder.mSettlementNum = (TextView) convertView.findViewById(R.id.batch_settlement_num);
			holder.mCarName = (TextView) convertView.findViewById(R.id.batch_car_name);
			holder.mCarJiaNum= (TextView) convertView.findViewById(R.id.batch_car_jia_num);
			holder.mCarDecorate= (TextView) convertView.findViewById(R.id.batch_car_zhuangshi);
			holder.mIsSelect = (ImageView) convertView.findViewById(R.id.batch_is_select);
			holder.mCarNum = (TextView) convertView.findViewById(R.id.batch_car_num);
			convertView.setTag(holder);
		}

		else{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.mSettlementNum.setText("结算单号："+ AllData.get(position).getStatements_number());
		holder.mCarName.setText(AllData.get(position).getCar_name());
		holder.mCarJiaNum.setText("车架号："+AllData.get(position).getVin_number());
		holder.mCarDecorate.setText("外观内饰："+AllData.get(position).getColor_appearance());
		holder.mCarNum.setText("共" + AllData.get(position).getNum() + "辆");
		// Any flag other than 0 draws the selected icon, but the rebuild in the click handler
		// collects only rows whose flag equals exactly 1.
		if (AllData.get(position).getSelect() == 0 ){
			holder.mIsSelect.setImageResource(R.mipmap.icon_duoxuan_weixuan);
		}else {
			holder.mIsSelect.setImageResource(R.mipmap.icon_duoxuan_xuanze_lanse);
		}
		// The listener is set again on every bind, so a recycled row always acts on its current
		// position rather than the one it was first inflated for.
		holder.mIsSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clearing first makes this a full rebuild. With rows 0 and 2 flagged, a tap that
				// unflags 2 leaves only row 0, with no duplicates.
				entitys.clear();
				if (AllData.get(position).getSelect() == 0){
					holder.mIsSelect.setImageResource(R.mipmap.icon_duoxuan_xuanze_lanse);
					AllData.get(position).setSelect(1);
				}
				else {
					holder.mIsSelect.setImageResource(R.mipmap.icon_duoxuan_weixuan);
					AllData.get(position).setSelect(0);
				}

				for ( int i=0 ,len =AllData.size(); i<len; i++)
				{

					if (AllData.get(i).getSelect() == 1){
						entitys.add(AllData.get(i));
					}
				}

			}
		});


		return convertView;

	}
	public static class ViewHolder{
		TextView mSettlementNum;
		TextView mCarName;
		TextView mCarJiaNum;
		TextView mCarDecorate;
		TextView mCarNum;
		ImageView mIsSelect;
	}
}
