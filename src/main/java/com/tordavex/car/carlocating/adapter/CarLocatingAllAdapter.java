/*
 * Shows car-locating entries in a plain list adapter, reusing row views through a ViewHolder that
 * caches each row's child views. Data is supplied from outside with setAllLocatingCarList, which
 * replaces the list and triggers a redraw; before that call, or after passing null, the list shows
 * no rows. Each row is filled only from the item's fields, with no click handling here.
 */
package com.tordavex.car.carlocating.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.carlocating.model.ModelLocatingCarList;
import com.tordavex.car.unit.StringUtil;

import java.util.ArrayList;

public class CarLocatingAllAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setAllLocatingCarList is called; getCount and getItem treat null as an empty
     * list.
     */
    private ArrayList<ModelLocatingCarList.LocatingCarItem> list;

    public CarLocatingAllAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, so later changes to it appear on the next redraw.
     */
    public void setAllLocatingCarList(ArrayList<ModelLocatingCarList.LocatingCarItem> datas) {
        this.list = datas;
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
        ViewHolder holder;
        // A row is inflated only when no recycled view is given; otherwise the holder stored in
        // the tag is reused, so every field below must be set on each bind or a previous item's
        // data would stay visible.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_car_locating_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Object objData = getItem(position);
        if (objData instanceof ModelLocatingCarList.LocatingCarItem) {
            ModelLocatingCarList.LocatingCarItem car = (ModelLocatingCarList.LocatingCarItem) objData;
            holder.tv_locating_name.setText(car.getTitle_name());
            // The deposit amount gets the 元 suffix; the other texts are shown as the item returns
            // them.
            holder.tv_locating_sub.setText(car.getDeposit_price()+"元");
            holder.tv_locating_price.setText(car.getModel_price());
            holder.tv_locating_address.setText("卖 "+car.getRegister_area_name());
            holder.tv_locating_wai.setText("外观/内饰："+car.getColor_appearance()+"/"+car.getColor_interior());
            holder.tv_locating_time.setText(car.getPublish_time());
            holder.tv_locating_num.setText(car.getPrice_num());
            holder.tv_locating_status.setText(car.getStatus_name());
            holder.tv_locating_name_sub.setText(car.getModel_name());

            // An is_deposit of 0 shows the ordinary icon and hides the deposit section; any other
            // value shows the deposit icon and the section.
            if (car.getIs_deposit() == 0){
                holder.iv_locating_status.setImageResource(R.mipmap.icon_putongxunche);
                holder.ll_location_deposit.setVisibility(View.GONE);
            }else{
                holder.iv_locating_status.setImageResource(R.mipmap.icon_dingjinbiaozhi);
                holder.ll_location_deposit.setVisibility(View.VISIBLE);
            }
            // Company ids that are empty or exactly "0" count as personal publishers; any other
            // value gets the enterprise icon.
            if (!StringUtil.isEmpty(car.getCompany_id()) && !car.getCompany_id().equals("0")) {
                holder.iv_location_v_status.setImageResource(R.mipmap.icon_qiye);
            } else {
                holder.iv_location_v_status.setImageResource(R.mipmap.icon_geren);
            }
        }

        return convertView;
    }

    /**
     * Looks up the row's views once per inflated row so that getView avoids repeated findViewById
     * calls on reuse.
     */
    public class ViewHolder {
        ImageView iv_locating_status;
        TextView tv_locating_status;
        TextView tv_locating_name;
        TextView tv_locating_sub;
        TextView tv_locating_price;
        TextView tv_locating_address;
        TextView tv_locating_wai;
        TextView tv_locating_time;
        TextView tv_locating_num;
        LinearLayout ll_location_deposit;
        ImageView iv_location_v_status;
        TextView tv_locating_name_sub;

        public ViewHolder(View view) {
            iv_locating_status = (ImageView)view.findViewById(R.id.iv_locating_status);
            tv_locating_status = (TextView)view.findViewById(R.id.tv_locating_status);
            tv_locating_name = (TextView)view.findViewById(R.id.tv_locating_name);
            tv_locating_sub = (TextView) view.findViewById(R.id.tv_locating_sub);
            tv_locating_price = (TextView)view.findViewById(R.id.tv_locating_price);
            tv_locating_address = (TextView)view.findViewById(R.id.tv_locating_address);
            tv_locating_wai = (TextView)view.findViewById(R.id.tv_locating_wai);
            tv_locating_time = (TextView)view.findViewById(R.id.tv_locating_time);
            tv_locating_num = (TextView)view.findViewById(R.id.tv_locating_num);
            ll_location_deposit = (LinearLayout)view.findViewById(R.id.ll_location_deposit);
            iv_location_v_status = (ImageView)view.findViewById(R.id.iv_location_v_status);
            tv_locating_name_sub = (TextView)view.findViewById(R.id.tv_locating_name_sub);
        }
    }

}
