package com.tordavex.car.warehouseFinance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.warehouseFinance.model.ModelHouserArea;

import java.util.ArrayList;

/**
 * 仓库城市列表 in the area popup of the warehouse picker.
 */
public class WareHouseAreaListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ModelHouserArea.HouserArea> list;

    public WareHouseAreaListAdapter(Context context) {
        this.context = context;
    }

    public void setHouserAreaList(ArrayList<ModelHouserArea.HouserArea> list) {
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
            convertView = View.inflate(context, R.layout.adapter_tv_status_item, null);
        }
        TextView text = (TextView) convertView.findViewById(R.id.text);
        Object item = getItem(position);
        if (item instanceof ModelHouserArea.HouserArea) {
            text.setText(((ModelHouserArea.HouserArea) item).getArea_name());
        }
        return convertView;
    }
}
