/*
 * Feeds a list view with settlement formalities, one row per formality showing its statement
 * number, car count, model name, colour and VIN. Callers hand over the list through
 * setFormalitiesList, which also redraws the view; until then the adapter reports no rows. getView
 * reuses rows by keeping a ViewHolder in each row's tag, so the five TextView lookups run only
 * when a row is first inflated.
 */
package com.tordavex.car.warehouseFinance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.warehouseFinance.model.ModelFormalitiesList;

import java.util.ArrayList;

public class WareFormalitiesAdapter extends BaseAdapter {

    /**
     * Null until setFormalitiesList is called; getCount and getItem both treat null as an empty
     * list, so no row is ever requested before data arrives.
     */
    private ArrayList<ModelFormalitiesList.Formality> list;
    private Context context;

    public WareFormalitiesAdapter(Context context){
        this.context = context;
    }

    /**
     * Keeps the caller's list reference itself, so later edits to that list reach the screen only
     * after another notify.
     */
    public void setFormalitiesList(ArrayList<ModelFormalitiesList.Formality> list){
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
        // The id is just the position, so a row's id changes whenever the list is reordered or an
        // earlier item is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null){
            convertView = View.inflate(context, R.layout.adapter_ware_to_formalities,null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }else {
            vh = (ViewHolder)convertView.getTag();
        }

        Object object = getItem(position);
        // The instanceof test also covers a null item, in which case the row is returned without
        // being bound.
        if (object instanceof ModelFormalitiesList.Formality){
            final ModelFormalitiesList.Formality item = (ModelFormalitiesList.Formality)object;
            vh.tv_num.setText("结算单号：" + item.getStatements_number());
            vh.tv_count.setText("共" + item.getNum() + "辆");

            vh.tv_model_name.setText(item.getCar_name());
            vh.tv_appearce.setText("外观内饰：" + item.getColor_appearance());
            vh.tv_car_num.setText("车架号：" + item.getVin_number());

        }
        return convertView;
    }

    /**
     * Holds the row's TextViews so each bind sets text without searching the view tree again.
     */
    static class ViewHolder {
        TextView tv_num,tv_count;
        TextView tv_model_name,tv_appearce,tv_car_num;

        public ViewHolder(View view){
            tv_num = (TextView)view.findViewById(R.id.tv_num);
            tv_count = (TextView)view.findViewById(R.id.tv_count);
            tv_model_name = (TextView)view.findViewById(R.id.tv_model_name);
            tv_appearce = (TextView)view.findViewById(R.id.tv_appearce);
            tv_car_num = (TextView)view.findViewById(R.id.tv_car_num);
        }
    }


}
