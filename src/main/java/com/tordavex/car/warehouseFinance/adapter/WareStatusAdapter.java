package com.tordavex.car.warehouseFinance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.warehouseFinance.model.ModelStatus;

import java.util.ArrayList;

/**
 * Status names shown as pills in the status popup; selected == 1 draws the highlighted style.
 */
public class WareStatusAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ModelStatus.Status> statusList;

    public WareStatusAdapter(Context context) {
        this.context = context;
    }

    public void setStatusList(ArrayList<ModelStatus.Status> list) {
        this.statusList = list;
    }

    @Override
    public int getCount() {
        return statusList == null ? 0 : statusList.size();
    }

    @Override
    public Object getItem(int position) {
        return statusList == null ? null : statusList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_tv_status_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Object item = getItem(position);
        if (item instanceof ModelStatus.Status) {
            ModelStatus.Status status = (ModelStatus.Status) item;
            holder.text.setText(status.getName());
            if (status.getSelected() == 1) {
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
