/*
 * Shows the car entries of a custody detail as rows with model name, exterior/interior text and
 * VIN. The caller supplies the cars through setCarCustodyList, which does not call
 * notifyDataSetChanged, so the caller must set the list before attaching the adapter or trigger a
 * redraw afterwards.
 */
package com.tordavex.car.warehouseFinance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.warehouseFinance.model.ModelCustodyDetail;

import java.util.ArrayList;

public class WareCustodyDetailAdapter extends BaseAdapter {

    /**
     * Null until setCarCustodyList is called; every accessor treats null as an empty list.
     */
    private ArrayList<ModelCustodyDetail.CarInfo> list;
    private Context context;

    public WareCustodyDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the reference only; already displayed rows change only after the caller asks the
     * list view to redraw.
     */
    public void setCarCustodyList(ArrayList<ModelCustodyDetail.CarInfo> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the live CarInfo at that index; the list is not copied.
        return list == null ? null : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are stable only while the list order is
        // unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        WareCustodyDetailAdapter.ViewHolder viewHolder;
        // Inflates once per row view and keeps the ViewHolder in the tag for reuse.
        if (view == null) {
            view = View.inflate(context, R.layout.adapter_ware_custody_detail_item, null);
            viewHolder = new WareCustodyDetailAdapter.ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (WareCustodyDetailAdapter.ViewHolder) view.getTag();
        }
        final Object obj = getItem(i);
        // Binds only when the item really is a CarInfo; the VIN and appearance get fixed prefixes
        // before the server text.
        if (obj instanceof ModelCustodyDetail.CarInfo) {
            final ModelCustodyDetail.CarInfo mo = (ModelCustodyDetail.CarInfo) obj;
            viewHolder.tv_model_name.setText(mo.getCar_name());
            viewHolder.tv_appearce.setText("外观内饰：" + mo.getColor_appearance());
            viewHolder.tv_car_num.setText("车架号：" + mo.getVin_number());
        }
        return view;
    }

    static class ViewHolder {
        TextView tv_model_name, tv_appearce, tv_car_num;

        public ViewHolder(View view) {
            tv_model_name = (TextView) view.findViewById(R.id.tv_model_name);
            tv_appearce = (TextView) view.findViewById(R.id.tv_appearce);
            tv_car_num = (TextView) view.findViewById(R.id.tv_car_num);
        }
    }
}
