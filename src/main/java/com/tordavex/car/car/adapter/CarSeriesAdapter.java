/*
 * Adapts a list of car series for a list view. Each row shows the series name, an optional label
 * and a divider that is hidden on the last row. serCarSeriesList replaces the list and refreshes
 * the view; a null list yields no rows.
 */
package com.tordavex.car.car.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.car.model.ModelSeriesCar;
import com.tordavex.car.unit.StringUtil;

import java.util.ArrayList;

public class CarSeriesAdapter extends BaseAdapter {

    private ArrayList<ModelSeriesCar.Series> mSeriesList;
    private Context context;

    public CarSeriesAdapter(Context context) {
        this.context = context;
    }

    public void serCarSeriesList(ArrayList<ModelSeriesCar.Series> mSeriesList) {
        this.mSeriesList = mSeriesList;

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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is created once per inflated row and kept in its tag for reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_car_series_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Object item = getItem(position);
        if (item instanceof ModelSeriesCar.Series) {
            ModelSeriesCar.Series series = (ModelSeriesCar.Series) item;
            // Visibility is set in both branches because a recycled row may still show the label
            // of the series it displayed before.
            if (StringUtil.isNotEmpty(series.getLabel())) {
                holder.tv_car_sub.setVisibility(View.VISIBLE);
                holder.tv_car_sub.setText(series.getLabel());
            } else {
                holder.tv_car_sub.setVisibility(View.GONE);
            }
            holder.tv_name.setText(series.getName());
            // For a list of 3 series, rows 0 and 1 show the divider and row 2 hides it.
            if(position == mSeriesList.size() - 1){
                holder.view_divider.setVisibility(View.GONE);
            }else{
                holder.view_divider.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class ViewHolder {
        //        车标签
        TextView tv_car_sub;
        //        车系
        TextView tv_name;
        // 分割线
        View view_divider;

        public ViewHolder(View view) {
            tv_car_sub = (TextView) view.findViewById(R.id.tv_car_sub);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            // The divider is the view with id view in the row layout.
            view_divider = view.findViewById(R.id.view);
        }
    }
}
