/*
 * Lists cars, each with a checkbox, showing the model, the exterior and interior colours and the
 * VIN. Each checkbox writes its state back into its car's checked field as 1 or 0, and
 * getCheckedData later collects the checked cars from that same list. setCarList replaces the list
 * and redraws at once.
 */
package com.tordavex.car.warehouseFinance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.warehouseFinance.model.ModelCanCarList;

import java.util.ArrayList;

public class WareCanCarListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ModelCanCarList.CanCar> list;

    public WareCanCarListAdapter(Context context) {
        this.context = context;
    }

    public void setCarList(ArrayList<ModelCanCarList.CanCar> list) {
        this.list = list;
        // Redraws immediately, so callers need no separate notify.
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
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_ware_cancar_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Object item = getItem(position);
        if (item instanceof ModelCanCarList.CanCar) {
            final ModelCanCarList.CanCar car = (ModelCanCarList.CanCar) item;
            holder.tv_car_name.setText(car.getModel_name());
            holder.tv_car_appear.setText("外观内饰：" + car.getColor_appearance());
            holder.tv_car_num.setText("车架号：" + car.getVin());
            // Only the last row gets the bottom padding from list_bottom_padding. Every other row
            // is reset to 0, because a recycled view may still carry that padding.
            if (position == list.size() - 1){
                convertView.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.list_bottom_padding));
            }else{
                convertView.setPadding(0, 0, 0, 0);
            }
            // The listener is replaced before setChecked runs. Otherwise the recycled checkbox's
            // old listener would write this row's state into the previously bound car. When
            // setChecked then fires the new listener, it only writes back the value the car
            // already holds.
            holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        car.setChecked(1);
                    } else {
                        car.setChecked(0);
                    }
                }
            });
            // Any value other than 1 shows the box unchecked.
            holder.checkbox.setChecked(car.getChecked() == 1);
        }
        return convertView;
    }

    static class ViewHolder {
        public CheckBox checkbox;
        public TextView tv_car_name;
        public TextView tv_car_appear;
        public TextView tv_car_num;

        public ViewHolder(View view) {
            checkbox = (CheckBox) view.findViewById(R.id.checkbox);
            tv_car_name = view.findViewById(R.id.tv_car_name);
            tv_car_appear = view.findViewById(R.id.tv_car_appear);
            tv_car_num = view.findViewById(R.id.tv_car_num);
        }
    }

    public ArrayList<ModelCanCarList.CanCar> getCheckedData(){
        ArrayList<ModelCanCarList.CanCar> items = new ArrayList<>();
        // Returns null when no list has been set, but an empty list when nothing is checked, so
        // callers must handle both.
        if (list == null){
            return null;
        }
        for (ModelCanCarList.CanCar car:list){
            // Checked cars are collected in list order.
            if (car.getChecked() == 1){
                items.add(car);
            }
        }
        return items;
    }
}
