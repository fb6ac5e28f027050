/*
 * Lists the cars belonging to one formality, binding each CarInfo's model name, colour and VIN
 * into a row. Data arrives through setFormalitiesList, which redraws at once. Rows are inflated
 * from the custody detail item layout and bound through the holder type declared in
 * WareCustodyDetailAdapter, and only the last row gets extra bottom padding.
 */
package com.tordavex.car.warehouseFinance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.warehouseFinance.model.ModelFormalitiesDetail;

import java.util.ArrayList;

public class WareFormalitiesDetailAdapter extends BaseAdapter {

    private ArrayList<ModelFormalitiesDetail.CarInfo> list;
    private Context context;

    public WareFormalitiesDetailAdapter(Context context){
        this.context = context;
    }

    /**
     * Stores the caller's list reference and notifies, so the list view re-queries count and rows
     * immediately.
     */
    public void setFormalitiesList(ArrayList<ModelFormalitiesDetail.CarInfo> list){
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
        // The holder is WareCustodyDetailAdapter's, so the tag stored on a new row and the cast on
        // a recycled row must both name that same type.
        WareCustodyDetailAdapter.ViewHolder vh;
        if (convertView == null){
            convertView = View.inflate(context,R.layout.adapter_ware_custody_detail_item,null);
            vh = new WareCustodyDetailAdapter.ViewHolder(convertView);
            convertView.setTag(vh);
        }else {
            vh = (WareCustodyDetailAdapter.ViewHolder)convertView.getTag();
        }
        Object object = getItem(position);
        if (object instanceof ModelFormalitiesDetail.CarInfo){
            final ModelFormalitiesDetail.CarInfo item = (ModelFormalitiesDetail.CarInfo)object;
            vh.tv_model_name.setText(item.getCar_name());
            vh.tv_appearce.setText("外观内饰：" + item.getColor_appearance());
            vh.tv_car_num.setText("车架号：" + item.getVin_number());

            // Only the last row gets the list_bottom_padding dimension; every other row is reset
            // to zero because a recycled view that was last may come back mid-list. With five
            // cars, only position 4 is padded.
            if (position == list.size()-1){
                convertView.setPadding(0,0,0,(int) context.getResources().getDimension(R.dimen.list_bottom_padding));
            }else {
                convertView.setPadding(0,0,0,0);
            }
        }
        return convertView;
    }

    /**
     * Holds the three car TextViews by id.
     */
    static class ViewHolder{
        TextView tv_model_name,tv_appearce,tv_car_num;

        public ViewHolder(View view){
            tv_model_name = (TextView)view.findViewById(R.id.tv_model_name);
            tv_appearce = (TextView)view.findViewById(R.id.tv_appearce);
            tv_car_num = (TextView)view.findViewById(R.id.tv_car_num);
        }
    }
}
