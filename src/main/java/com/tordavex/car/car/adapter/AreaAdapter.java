package com.tordavex.car.car.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.car.model.ModelArea;

import java.util.ArrayList;

/**
 * 省份列表，一行一个省
 */
public class AreaAdapter extends BaseAdapter {
    private ArrayList<ModelArea.Privence> list;
    private Context context;

    public AreaAdapter(Context context) {
        this.context = context;
    }

    public void setAreaList(ArrayList<ModelArea.Privence> list) {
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
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_area_item, null);
        }
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        tv_name.setText(list.get(position).getName());
        return convertView;
    }
}
