/*
 * Lists vehicle paperwork types as checkboxes and turns the checked ones into one comma-separated
 * string. The caller's array is used directly: each row is {flag, label}, and checking or
 * unchecking a box writes "1" or "0" back into that row. getShouXuSelected reads the same flags,
 * so it reflects every change made in the list.
 */
package com.tordavex.car.tradingonline.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.tordavex.car.R;
import com.tordavex.car.unit.StringUtil;

/**
 * 车辆手续适配器
 */

public class CarShouXuTypeAdapter extends BaseAdapter {
    private Context context;
    private String[][] sxTypes;
    public CarShouXuTypeAdapter(Context context,String[][] sxTypes){
        this.context = context;
        this.sxTypes = sxTypes;
    }

    /**
     * Joins the labels of rows flagged "1" in array order and removes the trailing comma. Rows
     * {"1","A"},{"0","B"},{"1","C"} give "A,C", and no checked rows give "".
     */
    public String getShouXuSelected(){
        String shouxu = "";
        for(String sxType[] : sxTypes){
            if("1".equals(sxType[0])){
                shouxu += sxType[1] + ",";
            }
        }
        if(StringUtil.isNotEmpty(shouxu)){
            shouxu = shouxu.substring(0, shouxu.length() - 1);
        }
        return shouxu;
    }

    @Override
    public int getCount() {
        return sxTypes.length;
    }

    @Override
    public Object getItem(int position) {
        return sxTypes[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = View.inflate(context,R.layout.adapter_car_shouxu_type_item, null);
        }
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
        checkBox.setText(sxTypes[position][1]);
        // The old listener is detached before setting the checked state. Otherwise a recycled
        // checkbox would fire the listener from its previous row and overwrite that row's flag.
        checkBox.setOnCheckedChangeListener(null);
        // Any flag other than "0" is shown as checked.
        if("0".equals(sxTypes[position][0])){
            checkBox.setChecked(false);
        }else {
            checkBox.setChecked(true);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes into the shared array at the bind-time position, then redraws so every
                // row matches the flags.
                if(isChecked){
                    sxTypes[position][0] = "1";
                }else {
                    sxTypes[position][0] = "0";
                }

                notifyDataSetChanged();
            }
        });


        return convertView;
    }
}
