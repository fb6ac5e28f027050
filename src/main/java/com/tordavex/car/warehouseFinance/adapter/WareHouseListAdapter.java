/*
 * Presents a single-choice list of warehouses with name, address, service fee and storage fee,
 * plus a phone icon and a radio button per row. Selection state lives on the items themselves as a
 * select flag, where 1 means chosen; tapping a radio button clears every item's flag, marks the
 * tapped one, redraws the list and reports the choice to an optional listener. The phone icon
 * opens a dialog showing the number with a button that hands it to the dialer. setHouserList does
 * not redraw, so callers must notify after changing data.
 */
package com.tordavex.car.warehouseFinance.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.warehouseFinance.callback.OnWareHouseSelectedListener;
import com.tordavex.car.warehouseFinance.model.ModelHouserList;

import java.util.ArrayList;

public class WareHouseListAdapter extends BaseAdapter {

    /**
     * Each item carries its own select flag, so selection survives rebinding and is shared with
     * whoever else holds these objects.
     */
    private ArrayList<ModelHouserList.Houser> list;
    private Context context;
    private OnWareHouseSelectedListener callback;
    public WareHouseListAdapter(Context context){
        this.context = context;
    }

    /**
     * Stores the list without notifying; a caller must trigger a redraw for new data to appear.
     */
    public void setHouserList(ArrayList<ModelHouserList.Houser> list){
        this.list = list;
    }

    /**
     * Optional; clicks still update selection when no listener is set.
     */
    public void setOnWareHouseSelectedListener(OnWareHouseSelectedListener callback){
        this.callback = callback;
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
        ViewHolder vh;
        if (convertView == null){
            convertView = View.inflate(context,R.layout.adapter_warehouse_list_item,null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }else {
            vh = (ViewHolder)convertView.getTag();
        }

        Object object = getItem(position);
        if (object instanceof ModelHouserList.Houser){
            final ModelHouserList.Houser item = (ModelHouserList.Houser)object;
            // The radio state is always set from the flag, so a recycled row never keeps the
            // previous item's check mark.
            if (item.getSelect() == 1){
                vh.radiobutton.setChecked(true);
            }else {
                vh.radiobutton.setChecked(false);
            }
            vh.tv_warehouse_name.setText(item.getWarehouse_name());
            vh.tv_warehouse_address.setText(item.getWarehouse_address());
            vh.tv_warehouse_service.setText("服务费：" + item.getService_fee());
            vh.tv_warehouse_look.setText("监管费：" + item.getStorage_fee());

            if (position == list.size()-1){
                convertView.setPadding(0,0,0,(int) context.getResources().getDimension(R.dimen.list_bottom_padding));
            }else {
                convertView.setPadding(0,0,0,0);
            }

            // Listeners are reattached per bind so they capture the item now shown in this row.
            vh.tv_warehouse_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new AlertDialog.Builder(context).setMessage(item.getPhone()).setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_DIAL with a tel: URI opens the dialer prefilled with the
                            // number rather than placing the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+item.getPhone()));
                            // NEW_TASK lets the call start from a context that is not an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }).setNegativeButton("取消",null).show();
                }
            });

            // Enforces one selection: every item is set to -1, the tapped one to 1, then the list
            // redraws. With three warehouses and the second tapped, flags become -1, 1, -1 and
            // only that radio shows checked.
            vh.radiobutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (ModelHouserList.Houser houser : list){
                        houser.setSelect(-1);
                    }
                    item.setSelect(1);
                    notifyDataSetChanged();
                    // The listener is told after the flags change, so it sees the new selection
                    // already stored on the items.
                    if (callback != null){
                        callback.onWareHouseSelected(item);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Holds the radio button, phone icon and text views found by id on first inflate.
     */
    static class ViewHolder{
        public RadioButton radiobutton;
        public TextView tv_warehouse_name;
        public ImageView tv_warehouse_phone;
        public TextView tv_warehouse_address,tv_warehouse_service,tv_warehouse_look;

        public ViewHolder(View view){
            radiobutton = (RadioButton)view.findViewById(R.id.radiobutton);
            tv_warehouse_name = (TextView)view.findViewById(R.id.tv_warehouse_name);
            tv_warehouse_phone = (ImageView) view.findViewById(R.id.tv_warehouse_phone);
            tv_warehouse_address = (TextView)view.findViewById(R.id.tv_warehouse_address);
            tv_warehouse_service = (TextView)view.findViewById(R.id.tv_warehouse_service);
            tv_warehouse_look = (TextView) view.findViewById(R.id.tv_warehouse_look);
        }
    }
}
