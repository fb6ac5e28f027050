/*
 * Lists banks grouped by the first character of their initial, showing a group header only on the
 * first row of each group. getSectionForPosition yields a row's uppercased first character code,
 * and getPositionForSection scans for the first row with that code. Rows therefore need equal
 * initials adjacent for each header to appear once.
 */
package com.tordavex.car.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.wallet.model.ModelBank.BankItem;

import java.util.ArrayList;
import java.util.Locale;

public class BanksAdapter extends BaseAdapter {

	private ArrayList<BankItem> list;
	private Context context;

	public BanksAdapter(Context context) {
		this.context = context;
	}

	public void setBankListData(ArrayList<BankItem> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.adapter_banks_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Object object = getItem(position);
		if (object instanceof BankItem) {
			BankItem item = (BankItem) object;
			int section = getSectionForPosition(position);
			// A row heads its group when it is the first row with its character; initials a, a, b
			// give header A at row 0 and B at row 2.
			if (position == getPositionForSection(section)) {
				holder.catalog_car.setVisibility(View.VISIBLE);

				// This initial marks a special group that gets a fixed header text instead of a
				// single uppercase letter.
				if ("常".equals(item.getInitial())) {
					holder.catalog_car.setText("常用品牌");
				} else {
					holder.catalog_car.setText(item.getInitial().toUpperCase().subSequence(0, 1));
				}
			} else {
				holder.catalog_car.setVisibility(View.GONE);
			}
			holder.tv_bank_name.setText(item.getName());
		}
		return convertView;
	}

	public static class ViewHolder {
		public TextView catalog_car;
		public TextView tv_bank_name;

		public ViewHolder(View convertView) {
			catalog_car = (TextView) convertView.findViewById(R.id.catalog_car);
			tv_bank_name = (TextView) convertView.findViewById(R.id.tv_bank_name);
		}
	}

	public int getSectionForPosition(int position) {
		return list.get(position).getInitial().toUpperCase(Locale.getDefault()).charAt(0);
	}

	public int getPositionForSection(int section) {
		// Linear scan from the top that returns -1 when no row matches; list must be non-null
		// here.
		for (int i = 0; i < getCount(); i++) {
			BankItem bank = list.get(i);
			char firstChar = bank.getInitial().toUpperCase(Locale.getDefault()).charAt(0);
			if (firstChar == section)
				return i;
		}
		return -1;
	}
}
