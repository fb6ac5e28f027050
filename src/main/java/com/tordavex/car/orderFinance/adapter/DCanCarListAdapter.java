/*
 * DCanCarListAdapter lists CanCar items, each with a checkbox, model name, appearance and frame
 * number. Each item's checked value (1 or 0) is the source of truth: getView draws the checkbox
 * from it, and the checkbox listener writes changes back to it. getCheckedData then collects the
 * items whose value is 1, in list order.
 */
package com.tordavex.car.orderFinance.adapter;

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

public class DCanCarListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ModelCanCarList.CanCar> list;

    public DCanCarListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference and redraws. Check values already stored on the items
     * carry over.
     */
    public void setCarList(ArrayList<ModelCanCarList.CanCar> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list == null ? null : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.adapter_d_cancar_list_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Object rawItem = getItem(i);
        if (rawItem instanceof ModelCanCarList.CanCar) {
            final ModelCanCarList.CanCar item = (ModelCanCarList.CanCar) rawItem;
            holder.tv_car_name.setText(item.getModel_name());
            holder.tv_car_appear.setText("\u5916\u89c2\u5185\u9970\uff1a"+item.getColor_appearance());
            holder.tv_car_num.setText("\u8f66\u67b6\u53f7\uff1a"+item.getVin());
            // Only the last row gets the bottom padding, and every other row resets to 0 because a
            // recycled view may still carry it. For example, with 5 items only i == 4 is padded.
            if (i == list.size() - 1) {
                view.setPadding(0, 0, 0,(int)context.getResources().getDimension(R.dimen.list_bottom_padding));
            }else {
                view.setPadding(0, 0, 0,0);
            }
            // Removing the old listener before setChecked stops a recycled checkbox from writing
            // this state into the item it showed before.
            holder.checkbox.setOnCheckedChangeListener(null);
            // Only a value of 1 shows as checked, while later toggles always store 1 or 0.
            holder.checkbox.setChecked(item.getChecked() == 1);
            holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked){
                        item.setChecked(1);
                    }else {
                        item.setChecked(0);
                    }
                }
            });
        }
        return view;
    }

    /**
     * 获取选中的数据
     */
    public ArrayList<ModelCanCarList.CanCar> getCheckedData(){
        // Returns null when no list has been set, and an empty list when nothing is checked, so
        // callers must handle both cases.
        ArrayList<ModelCanCarList.CanCar> checkeddatas = new ArrayList<>();
       if (list==null){
           return null;
       }
       for (ModelCanCarList.CanCar data  : list){
           if (data.getChecked() == 1){
               checkeddatas.add(data);
           }
       }
       return checkeddatas;
    }


    static class ViewHolder {
        public CheckBox checkbox;
        public TextView tv_car_name;   //车型名称
        public TextView tv_car_appear;    //外观内饰
        public TextView  tv_car_num;       //车架号
        public ViewHolder(View view) {
            checkbox = (CheckBox) view.findViewById(R.id.checkbox);
            tv_car_name = (TextView) view.findViewById(R.id.tv_car_name);
            tv_car_appear = (TextView) view.findViewById(R.id.tv_car_appear);
            tv_car_num = (TextView) view.findViewById(R.id.tv_car_num);
        }
    }
}
