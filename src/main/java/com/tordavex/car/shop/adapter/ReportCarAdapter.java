/*
 * Shows report reasons as styled text rows: a gray outline for status 0 and white text on a filled
 * background otherwise. The list from setBrandList is held by reference and read directly in
 * getView through a holder cached in the view tag.
 */
package com.tordavex.car.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.shop.model.ModelReportReason;

import java.util.ArrayList;

public class ReportCarAdapter extends BaseAdapter {

    private ArrayList<ModelReportReason> mBrandList;
    private Context context;

    public ReportCarAdapter(Context context) {
        this.context = context;
    }

    public void setBrandList(ArrayList<ModelReportReason> mBrandList) {
        // Null is accepted and gives zero rows.
        this.mBrandList = mBrandList;
        this.notifyDataSetChanged();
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
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.report_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.report_item_txt.setText(mBrandList.get(position).getReason());
            // Both branches set the background and the text color together, so a recycled row
            // never keeps the other state's styling. Colors are ARGB: 0xff656565 is opaque gray
            // and 0xffffFFFF is opaque white.
            if (mBrandList.get(position).getStatus() == 0) {
                holder.report_item_txt.setBackgroundResource(R.drawable.btn_roundcorner_gray_bian);
                holder.report_item_txt.setTextColor(0xff656565);

            } else {

                holder.report_item_txt.setTextColor(0xffffFFFF);
                holder.report_item_txt.setBackgroundResource(R.drawable.edit_bg_other1);
            }

        return convertView;
    }

    public class ViewHolder {
        public TextView report_item_txt;

        public ViewHolder(View view) {
            report_item_txt = (TextView) view.findViewById(R.id.report_item_txt);
        }
    }
}
