/*
 * Shows wallet transaction rows with a description, a time and a signed, formatted amount.
 * setBrandList swaps in the list and refreshes, and getView fills each row, new or recycled, from
 * the entry at its position; every row reports id 0.
 */
package com.tordavex.car.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.unit.FormatTool;
import com.tordavex.car.wallet.model.ModelWalletInfo;

import java.util.ArrayList;

public class WalletReportAdapter extends BaseAdapter {

	private ArrayList<ModelWalletInfo.Info> mBrandList;

	private Context context;

	public WalletReportAdapter(Context context) {
		this.context = context;

	}

	/**
	 * 设置ListView 的list数据
	 * 
	 * @param list
	 */
	public void setBrandList(ArrayList<ModelWalletInfo.Info> list) {
		mBrandList = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mBrandList == null ? 0 : mBrandList.size();
	}

	@Override
	public Object getItem(int position) {
		return mBrandList == null ? null : mBrandList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			convertView = View.inflate(context, R.layout.wallet_list_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Reached only for positions below getCount, so mBrandList is non-null here.
		holder.wallet_name.setText(mBrandList.get(position).getDetail());
		holder.wallet_time.setText(mBrandList.get(position).getTransation_time());
		// Status 1 renders an orange amount with a plus prefix; any other status, including 0,
		// renders grey with a minus prefix. Both branches set text and color, so a recycled row
		// never keeps the previous entry's styling. The amount_show value goes through
		// FormatTool.changeMoneyFormat with a second argument of 1 in either case.
		if(mBrandList.get(position).getStatus() == 1){
			holder.wallet_content.setText("+ " + FormatTool.changeMoneyFormat(mBrandList.get(position).getAmount_show(), 1));
			holder.wallet_content.setTextColor(0xffff7200);
		}else{
			holder.wallet_content.setText("- " + FormatTool.changeMoneyFormat(mBrandList.get(position).getAmount_show(), 1));
			holder.wallet_content.setTextColor(0xff979797);
		}
		return convertView;
	}

	public class ViewHolder {

		public TextView wallet_name;
		public TextView wallet_time;
		public TextView wallet_content;

		public ViewHolder(View convertView) {

			wallet_name = (TextView) convertView.findViewById(R.id.wallet_name);
			wallet_content = (TextView) convertView.findViewById(R.id.wallet_content);
			wallet_time = (TextView) convertView.findViewById(R.id.wallet_time);

		}
	}
}
