/*
 * Shows hot search keys as text rows styled by each entry's status. setBrandList replaces the data
 * and refreshes. getView sets the key text, then either applies a grey style for status 0 or
 * restores the row's original look. The holder records that original background and text colors
 * when the row is first inflated, so a recycled row can return to them.
 */
package com.tordavex.car.wallet.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.wallet.model.ModelHotSearch;

import java.util.ArrayList;

public class SearchHotAdapter extends BaseAdapter {

	private ArrayList<ModelHotSearch.HotSearch> mBrandList;

	private Context context;

	public SearchHotAdapter(Context context) {
		this.context = context;

	}

	/**
	 * 设置ListView 的list数据
	 * 
	 * @param list
	 */
	public void setBrandList(ArrayList<ModelHotSearch.HotSearch> list) {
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
		// Every row reports id 0, so ids do not distinguish rows.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			convertView = View.inflate(context, R.layout.hot_search_list_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// mBrandList is read directly; getView runs only for positions below getCount, which is
		// zero while the list is null.
		holder.report_item_txt.setText(mBrandList.get(position).getKey());
		// Only status 0 restyles the row, with a grey border and grey text. Other statuses get the
		// layout's default style back.
		if(mBrandList.get(position).getStatus() == 0){
			holder.report_item_txt.setBackgroundResource(R.drawable.btn_roundcorner_gray_bian);
			holder.report_item_txt.setTextColor(0xff656565);
		} else {
			holder.report_item_txt.setBackgroundDrawable(holder.defaultBackground);
			holder.report_item_txt.setTextColor(holder.defaultTextColors);
		}
		return convertView;
	}

	public class ViewHolder {

		public TextView report_item_txt;

		private Drawable defaultBackground;

		private ColorStateList defaultTextColors;

		public ViewHolder(View convertView) {

			report_item_txt = (TextView) convertView.findViewById(R.id.report_item_txt);
			// Captured before any restyling, so these hold the layout's own styling for the
			// restore branch in getView.
			defaultBackground = report_item_txt.getBackground();
			defaultTextColors = report_item_txt.getTextColors();

		}
	}
}
