/*
 * Shows a list of chosen cars, one per row, with the model name, the appearance and interior, and
 * the count, and lets the user edit or remove each row. The adapter holds the same list object the
 * caller passes in, so a removal through the delete dialog changes the caller's list directly. The
 * change listener then tells the host to redraw. Editing opens the add screen with the item, its
 * position and the value 2.
 */
package com.tordavex.car.warehouseFinance.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.warehouseFinance.callback.OnCarListViewChangeListener;
import com.tordavex.car.warehouseFinance.model.ModelCarItem;
import com.tordavex.car.warehouseFinance.ui.WareCarAddActivity;
import com.tordavex.car.warehouseFinance.ui.WareCarListActivity;

import java.util.ArrayList;

public class WareCarListAdapter extends BaseAdapter{

    private Context context;
    /**
     * This is the same list instance the caller passed in, not a copy, so removals made here are
     * visible to the caller.
     */
    private ArrayList<ModelCarItem> items;
    private OnCarListViewChangeListener callback;

    public WareCarListAdapter(Context context, ArrayList<ModelCarItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnCarListViewChangeListener(
            OnCarListViewChangeListener callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewholder;
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.adapter_ware_car_list_item, null);
            viewholder = new ViewHolder(convertView);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        Object object = getItem(position);
        if (object instanceof ModelCarItem) {
            final ModelCarItem data = (ModelCarItem) object;
            viewholder.tv_model_name.setText(data.getCar().getCarInfo().getModel_name());
            viewholder.tv_appearce.setText("外观内饰："+data.getCar().getAppearance()+"/"+data.getCar().getInterior());
            viewholder.tv_car_count.setText("数量："+data.getCount()+"辆");
            // Listeners are set again on every bind because a recycled row must act on the item
            // now at this position, not the one it showed before.
            viewholder.iv_close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteHint(data);
                }
            });
            viewholder.tv_car_edit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context must be a WareCarListActivity for this cast to succeed. The call
                    // passes the item, its current position and 2.
                    WareCarAddActivity.startActivity((WareCarListActivity)context,data,position,2);
                }
            });
        }
        return convertView;
    }
    
    /**
     * 删除车辆确认弹框
     */
    private void deleteHint(final ModelCarItem data) {
        new AlertDialog.Builder(context).setMessage(
                "确认删除"+data.getCar().getCarInfo().getModel_name()+"   "+data.getCount()+"辆")
                .setPositiveButton("是",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(
                                    DialogInterface dialogInterface,
                                    int i) {
                                // ArrayList.remove(Object) drops the first element equal to data.
                                // The adapter never calls notifyDataSetChanged itself, so the list
                                // redraws only if the listener does so; with no listener set, the
                                // row stays on screen until the next redraw.
                                items.remove(data);
                                if (callback != null) {
                                    callback.onCarListViewChanged();
                                }
                            }
                        })
                .setNegativeButton("否", null).show();
    }

    /**
     * Holds the row's child views, looked up once when the row is inflated and reused on every
     * later bind.
     */
    public static class ViewHolder {
        ImageView iv_close;
        TextView tv_model_name;
        TextView tv_appearce;
        TextView tv_car_count;
        TextView tv_car_edit;
        public ViewHolder(View v) {
            iv_close = (ImageView) v.findViewById(R.id.iv_close);
            tv_model_name = (TextView) v.findViewById(R.id.tv_model_name);
            tv_appearce = (TextView) v.findViewById(R.id.tv_appearce);
            tv_car_count = (TextView) v.findViewById(R.id.tv_car_count);
            tv_car_edit = (TextView) v.findViewById(R.id.tv_car_edit);
        }
    }

}
