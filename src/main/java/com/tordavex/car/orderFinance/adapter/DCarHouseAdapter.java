package com.tordavex.car.orderFinance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.warehouseFinance.model.ModelCarHouse;

import java.util.ArrayList;

/**
 * 可提车仓库列表: name, address and how many cars can be picked up there.
 */
public class DCarHouseAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ModelCarHouse.CarHouse> list;

    public DCarHouseAdapter(Context context) {
        this.context = context;
    }

    public void setCarHouseList(ArrayList<ModelCarHouse.CarHouse> list) {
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
            convertView = View.inflate(context, R.layout.adapter_car_house_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Object item = getItem(position);
        if (item instanceof ModelCarHouse.CarHouse) {
            ModelCarHouse.CarHouse house = (ModelCarHouse.CarHouse) item;
            holder.tv_house_name.setText(house.getWarehouse_name());
            holder.tv_house_address.setText(house.getWarehouse_address());
            holder.tv_car_num.setText("可提车辆：" + house.getNum() + "辆");
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tv_house_name;
        TextView tv_house_address;
        TextView tv_car_num;

        ViewHolder(View view) {
            tv_house_name = (TextView) view.findViewById(R.id.tv_house_name);
            tv_house_address = (TextView) view.findViewById(R.id.tv_house_address);
            tv_car_num = (TextView) view.findViewById(R.id.tv_car_num);
        }
    }
}
