/*
 * Lists finished car-locating entries with the same row binding as the all-entries list, plus a
 * button that starts a new search from an existing entry. setAllLocatingCarList swaps in the data
 * and refreshes, and getView fills a recycled or newly inflated row through a ViewHolder. Tapping
 * the again button first runs a permission check, and only its carSkip callback opens the publish
 * screen with the entry's id.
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
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.carlocating.model.ModelLocatingCarList;
import com.tordavex.car.carlocating.ui.CarLocatHavePermission;
import com.tordavex.car.carlocating.ui.PublishCarLocatingActivity;
import com.tordavex.car.unit.StringUtil;

import java.util.ArrayList;

public class CarLocatingFinishAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setAllLocatingCarList is called; getCount and getItem treat null as an empty
     * list.
     */
    private ArrayList<ModelLocatingCarList.LocatingCarItem> list;

    public CarLocatingFinishAdapter(Context context) {
        this.context = context;
    }

    public void setAllLocatingCarList(ArrayList<ModelLocatingCarList.LocatingCarItem> list) {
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_car_locating_finish_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Object objData = getItem(position);
        if (objData instanceof ModelLocatingCarList.LocatingCarItem) {
            // Final so the click listener below captures the item bound to this row now; the
            // listener is replaced on every bind, so a recycled row never launches with an older
            // item.
            final ModelLocatingCarList.LocatingCarItem item = (ModelLocatingCarList.LocatingCarItem) objData;
            holder.tv_locating_name.setText(item.getTitle_name());
            holder.tv_locating_sub.setText(item.getDeposit_price()+"元");
            holder.tv_locating_price.setText(item.getModel_price());
            holder.tv_locating_address.setText("卖 "+item.getRegister_area_name());
            holder.tv_locating_wai.setText("外观/内饰："+item.getColor_appearance()+"/"+item.getColor_interior());
            holder.tv_locating_time.setText(item.getPublish_time());
            holder.tv_locating_status.setText(item.getStatus_name());

            holder.tv_xunche_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is cast to BaseActivity both here and in the callback, so this
                    // adapter must be built with a BaseActivity context. On success the publish
                    // screen receives null as its second argument and the item id as its third.
                    CarLocatHavePermission.isHavePermission((BaseActivity) context, new CarLocatHavePermission.CallBack() {
                        @Override
                        public void carSkip() {
                            //重新寻车
                            PublishCarLocatingActivity.startActivity((BaseActivity) context,null,item.getId());
                        }
                    });
                }
            });
            holder.tv_locating_name_sub.setText(item.getModel_name());
            // An is_deposit of 0 hides the deposit section and uses the ordinary icon; any other
            // value shows both deposit markers.
            if (item.getIs_deposit() == 0){
                holder.iv_locating_status.setImageResource(R.mipmap.icon_putongxunche);
                holder.ll_location_deposit.setVisibility(View.GONE);
            }else{
                holder.iv_locating_status.setImageResource(R.mipmap.icon_dingjinbiaozhi);
                holder.ll_location_deposit.setVisibility(View.VISIBLE);
            }

            // Only emptiness of the company id is checked here, so a company id of "0" shows the
            // enterprise icon in this list, unlike the all-entries adapter.
            if (StringUtil.isEmpty(item.getCompany_id())) {
                holder.iv_location_v_status.setImageResource(R.mipmap.icon_geren);
            } else {
                holder.iv_location_v_status.setImageResource(R.mipmap.icon_qiye);
            }
        }

        return convertView;
    }

    /**
     * The same view cache as the all-entries list, with the extra again button.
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
        TextView tv_xunche_again;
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
            tv_xunche_again = (TextView)view.findViewById(R.id.tv_xunche_again);
            ll_location_deposit = (LinearLayout)view.findViewById(R.id.ll_location_deposit);
            iv_location_v_status = (ImageView)view.findViewById(R.id.iv_location_v_status);
            tv_locating_name_sub = (TextView)view.findViewById(R.id.tv_locating_name_sub);
        }
    }
}
