/*
 * Shows SourceCarItem entries as rows that display only each item's car name. The list arrives
 * through setBrandList and stays null until then, and getCount and getItem treat null as empty.
 */
package com.tordavex.car.carsource.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.carsource.model.ModelSourceCar;

import java.util.ArrayList;

public class SearchSourceAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ModelSourceCar.SourceCarItem> mBrandList;

    public SearchSourceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference and redraws the rows. Null is allowed and shows no rows.
     */
    public void setBrandList(ArrayList<ModelSourceCar.SourceCarItem> BrandList) {
        this.mBrandList = BrandList;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return (mBrandList == null) ? 0 : mBrandList.size();
    }

    @Override
    public Object getItem(int position) {
        return (mBrandList == null) ? null : mBrandList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView == null){
            convertView = View.inflate(context, R.layout.activity_search_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reads the list directly. Only positions below getCount reach this line, so a null list
        // never gets here.
        holder.car_name.setText(mBrandList.get(position).getCar_name());

        return convertView;
    }

    /**
     * Stored on the row through setTag, so rebinding a recycled row skips the view lookup.
     */
    public class ViewHolder{ //内部类

        public TextView car_name;

        public ViewHolder(View convertView){
            car_name = (TextView) convertView.findViewById(R.id.car_name);
        }

    }
}
