/*
 * DApplyAdapter shows the name of each ApplyPeople entry as a rounded text item. Entries whose
 * selected value is 1 get a blue background with white text, and all others get a white background
 * with grey text. Selection state is only read from the items here and is never changed.
 */
package com.tordavex.car.orderFinance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.warehouseFinance.model.ModelApplyPeople;

import java.util.ArrayList;

public class DApplyAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ModelApplyPeople.ApplyPeople> applyList;

    public DApplyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Swaps in the caller's list reference. No notifyDataSetChanged call is made here.
     */
    public void setStatusList(ArrayList<ModelApplyPeople.ApplyPeople> applyList) {
        this.applyList = applyList;
    }

    @Override
    public int getCount() {
        return applyList == null ? 0 : applyList.size();
    }

    @Override
    public Object getItem(int i) {
        return applyList == null ? null : applyList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.adapter_tv_status_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The instanceof check is false for null, so nothing is bound when no list has been set.
        Object rawItem = getItem(i);
        if (rawItem instanceof ModelApplyPeople.ApplyPeople) {
            ModelApplyPeople.ApplyPeople item = (ModelApplyPeople.ApplyPeople) rawItem;
            holder.text.setText(item.getName());
            // Only the exact value 1 is treated as selected, and 0 or any other value gets the
            // unselected style.
            if (item.getSelected() == 1) {
                holder.text.setBackgroundResource(R.drawable.btn_roundcorner_sloid_blue);
                holder.text.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.text.setBackgroundResource(R.drawable.btn_roundcorner_search_white);
                holder.text.setTextColor(context.getResources().getColor(R.color.color_969696));
            }
        }
        return view;
    }

    static class ViewHolder {
        public TextView text;
        public ViewHolder(View view) {
            text = (TextView) view.findViewById(R.id.text);
        }
    }
}
