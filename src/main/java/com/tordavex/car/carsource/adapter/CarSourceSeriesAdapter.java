/*
 * Binds vehicle series entries to list rows that show a name and an optional label, and reuses
 * inflated rows through a holder stored in each row's tag. serCarSeriesList swaps in a new list
 * and triggers a redraw. A null list gives zero rows, and getItem then returns null, which the
 * instanceof check in getView skips.
 */
package com.tordavex.car.carsource.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.car.model.ModelSeriesCar;
import com.tordavex.car.unit.StringUtil;

import java.util.ArrayList;

public class CarSourceSeriesAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ModelSeriesCar.Series> mSeriesList;

    public CarSourceSeriesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list by reference and redraws; null empties the view.
     */
    public void serCarSeriesList(ArrayList<ModelSeriesCar.Series> list) {
        this.mSeriesList = list;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mSeriesList == null ? 0 : mSeriesList.size();
    }

    @Override
    public Object getItem(int position) {
        return mSeriesList == null ? null : mSeriesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it follows the slot rather than the series.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_car_series_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Object object = getItem(position);
        if (object instanceof ModelSeriesCar.Series) {
            ModelSeriesCar.Series series = (ModelSeriesCar.Series) object;
            // The label view is shown only when the label is non-empty. The else branch also hides
            // a label left visible on a recycled row.
            if (StringUtil.isNotEmpty(series.getLabel())) {
                holder.tv_car_sub.setVisibility(View.VISIBLE);
                holder.tv_car_sub.setText(series.getLabel());
            }else{
                holder.tv_car_sub.setVisibility(View.GONE);
            }
            holder.tv_name.setText(series.getName());
        }
        return convertView;
    }

    static class ViewHolder {

        TextView tv_car_sub;
        TextView tv_name;

        public ViewHolder(View convertView) {
            tv_car_sub = (TextView) convertView.findViewById(R.id.tv_car_sub);
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        }
    }

}
