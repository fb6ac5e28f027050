package com.tordavex.car.car.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;

import java.util.Arrays;
import java.util.ArrayList;

/**
 * 内饰颜色列表；null 时为空
 */
public class CarInteriorAdapter extends BaseAdapter {
    private ArrayList<String> list;
    private Context context;

    public CarInteriorAdapter(Context context, String[] colors) {
        this.context = context;
        if (colors != null) {
            this.list = new ArrayList<>(Arrays.asList(colors));
        }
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
        tv_name.setText(list.get(position));
        return convertView;
    }
}
