/*
 * Shows applicant names as text chips whose background and text colour follow each ApplyPeople's
 * selected flag. The adapter only reads that flag and never changes it. setStatusList swaps the
 * list reference without notifying, so a caller has to call notifyDataSetChanged afterwards to see
 * the new data.
 */
package com.tordavex.car.warehouseFinance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.warehouseFinance.model.ModelApplyPeople;

import java.util.ArrayList;

public class WareApplyAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ModelApplyPeople.ApplyPeople> applyList;

    public WareApplyAdapter(Context context) {
        this.context = context;
    }

    public void setStatusList(ArrayList<ModelApplyPeople.ApplyPeople> list) {
        // Stores the reference only; no redraw is triggered here.
        this.applyList = list;
    }

    @Override
    public int getCount() {
        // Zero rows until a list has been set.
        return applyList == null ? 0 : applyList.size();
    }

    @Override
    public Object getItem(int position) {
        return applyList == null ? null : applyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_tv_status_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Object item = getItem(position);
        // Rows whose item is not an ApplyPeople are left as inflated or recycled.
        if (item instanceof ModelApplyPeople.ApplyPeople) {
            ModelApplyPeople.ApplyPeople applyPeople = (ModelApplyPeople.ApplyPeople) item;
            holder.text.setText(applyPeople.getName());
            // A value of 1 gives the pink background with white text, and any other value gives
            // the white background with grey text. Both branches set both properties, so a
            // recycled chip never keeps the previous row's style.
            if (applyPeople.getSelected() == 1) {
                holder.text.setBackgroundResource(R.drawable.btn_roundcorner_sloid_pink);
                holder.text.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.text.setBackgroundResource(R.drawable.btn_roundcorner_search_white);
                holder.text.setTextColor(context.getResources().getColor(R.color.color_969696));
            }
        }
        return convertView;
    }

    static class ViewHolder {
        public TextView text;

        public ViewHolder(View view) {
            text = (TextView) view.findViewById(R.id.text);
        }
    }
}
