/*
 * Offers six fixed time ranges as a single-choice list and reports the label of the chosen one.
 * Each row of times pairs a flag ("1" selected, "0" not) with a display label. setItemSelected and
 * getView read and write these flags in place.
 */
package com.tordavex.car.tradingonline.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;

public class CarFactoryTimeAdapter extends BaseAdapter {
    /**
     * Column 0 is the selection flag and column 1 is the label shown and returned by
     * getSelectedTime. Every row starts unselected.
     */
    private String times[][] = new String[][] {
            {"0","三个月内"},
            {"0","六个月内"},
            {"0","九个月内"},
            {"0","十二个月内"},
            {"0","十五个月内"},
            {"0","十八个月内"},
    };
    private Context context;
    public CarFactoryTimeAdapter(Context context){
        this.context = context;
    }

    /**
     * 设置item的选择状态
     * @param postion
     */
    public void setItemSelected(int postion){
        // All flags are cleared first, so the check below always sees "0" and the tapped row
        // always ends up selected. Tapping the selected row again keeps it selected, and at most
        // one row is ever "1".
        setAllUnSelected();
        if("0".equals(times[postion][0])){
            times[postion][0] = "1";
        }else{
            times[postion][0] = "0";
        }
        notifyDataSetChanged();
    }

    /**
     * 恢复所有没选择的状态
     */
    public void setAllUnSelected(){
        for(String text[] : times){
            text[0] = "0";
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the label of the first row flagged "1", or null when nothing has been picked yet.
     */
    public String getSelectedTime(){
        for(String text[] : times){
            if("1".equals(text[0])){
                return text[1];
            }
        }

        return null;
    }


    @Override
    public int getCount() {
        return times.length;
    }

    @Override
    public Object getItem(int position) {
        return times[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = View.inflate(context,R.layout.car_factory_time_list_item,null);
        }
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        tv_name.setText(times[position][1]);
        // A "0" flag draws the gray rounded background with dark text; anything else draws the
        // pink one with orange text.
        if("0".equals(times[position][0])){
            tv_name.setBackgroundResource(R.drawable.btn_roundcorner_gray_holo5);
            tv_name.setTextColor(context.getResources().getColor(R.color.color_323232));
        }else{
            tv_name.setBackgroundResource(R.drawable.btn_roundcorner_pink_holo2);
            tv_name.setTextColor(context.getResources().getColor(R.color.color_ff7200));
        }

        return convertView;
    }
}
