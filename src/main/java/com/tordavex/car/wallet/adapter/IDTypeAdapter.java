package com.tordavex.car.wallet.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tordavex.car.R;

/**
 * 证件类型列表，getItem 返回证件类型名称
 */
public class IDTypeAdapter extends BaseAdapter {

    private String[] list;
    private Activity context;

    public IDTypeAdapter(Activity context) {
        this.context = context;
    }

    public void setIDTypeList(String[] list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.length;
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BanksAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_banks_item, null);
            holder = new BanksAdapter.ViewHolder(convertView);
            holder.catalog_car.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (BanksAdapter.ViewHolder) convertView.getTag();
        }
        holder.tv_bank_name.setText(list[position]);
        return convertView;
    }
}
