package com.tordavex.car.warehouseFinance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.warehouseFinance.model.ModelCapital;

import java.util.ArrayList;

/**
 * 资方列表：每行一个资方的名称，getItem 为 ModelCapital.Capital
 */
public class WareCapitalListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ModelCapital.Capital> list;

    public WareCapitalListAdapter(Context context) {
        this.context = context;
    }

    /**
     * null 时列表为空
     */
    public void setCapitalListData(ArrayList<ModelCapital.Capital> list) {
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
            convertView = View.inflate(context, R.layout.adapter_capital_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Object item = getItem(position);
        if (item instanceof ModelCapital.Capital) {
            holder.tv_capital_name.setText(((ModelCapital.Capital) item).getName());
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tv_capital_name;

        ViewHolder(View view) {
            tv_capital_name = (TextView) view.findViewById(R.id.tv_capital_name);
        }
    }
}
