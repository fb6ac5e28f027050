package com.tordavex.car.car.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.car.model.ModelModeCar;

import java.util.ArrayList;

/**
 * 车型列表。最后一行不是车型，点它进入自定义车型输入（CarModeActivity 的 footer 为空）。
 */
public class CarModeAdapter extends BaseAdapter {
    private static final int TYPE_MODE = 0;
    private static final int TYPE_INPUT = 1;
    private ArrayList<ModelModeCar.ModeCar> modeCarList;
    private Context context;

    public CarModeAdapter(Context context) {
        this.context = context;
    }

    public void setModeCarList(ArrayList<ModelModeCar.ModeCar> modeCarList) {
        this.modeCarList = modeCarList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // 有车型时多一行“自定义车型”
        return modeCarList == null || modeCarList.size() == 0 ? 0 : modeCarList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        if (position < modeCarList.size()) {
            return modeCarList.get(position);
        }
        return TYPE_INPUT;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < modeCarList.size() ? TYPE_MODE : TYPE_INPUT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_INPUT) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.adapter_car_mode_item_footer, null);
            }
            return convertView;
        }
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_car_fast_search_item, null);
            convertView.findViewById(R.id.iv_logo).setVisibility(View.GONE);
        }
        ModelModeCar.ModeCar car = modeCarList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_model_name)).setText(car.getModel_name());
        ((TextView) convertView.findViewById(R.id.tv_model_price)).setText(car.getBasic_model_price());
        return convertView;
    }
}
