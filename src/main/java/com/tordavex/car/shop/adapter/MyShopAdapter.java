/*
 * Lists a shop's car sources and shows a single title row in their place when the list is empty.
 * For an empty list, getCount and getItem report one placeholder item, the Integer 1. getView
 * tells the two row kinds apart by the item's class and by a "1" tag on the title view, so a title
 * view is never treated as a car row's holder.
 */
package com.tordavex.car.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.carsource.model.ModelSourceCar;

import java.util.ArrayList;

public class MyShopAdapter extends BaseAdapter {

    private ArrayList<ModelSourceCar.SourceCarItem>list=new ArrayList<>();
    private Context context;


    public MyShopAdapter(Context context){
        this.context=context;
    }

    public void setCarSourceList(ArrayList<ModelSourceCar.SourceCarItem> list){
        this.list.clear();
        // The items are copied into the adapter's own list.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // An empty list still counts as 1 so the placeholder title row is drawn; otherwise there
        // is one row per car.
        return list.size()==0?1:list.size();
    }

    @Override
    public Object getItem(int i) {
        // The autoboxed 1 marks the placeholder; getView checks only that it is an Integer, not
        // its value.
        return list.size()==0?1:list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        Object object=getItem(i);

        if (object instanceof Integer){
            // The title row is inflated fresh on every call and ignores the recycled view.
            view= View.inflate(context, R.layout.adapter_source_list_item_title,null);
            view.setTag("1");   //类型
        }else if (object instanceof ModelSourceCar.SourceCarItem){
            // A recycled title view carries the String tag "1" instead of a holder, so it is
            // replaced before the tag would be cast.
            if (view==null || "1".equals(view.getTag())){
                view= View.inflate(context, R.layout.adapter_my_shop_source_item,null);
                holder=new ViewHolder(view);
                view.setTag(holder);
            }else {
                holder= (ViewHolder) view.getTag();
            }

            ModelSourceCar.SourceCarItem item= (ModelSourceCar.SourceCarItem) object;
            holder.tv_car_name.setText(item.getCar_name());
            holder.tv_price.setText(item.getSale_money_formate());
            // Joins the guide price with the signed offer, e.g. model_price 20.5, updown "-",
            // offer value 1.2 and unit "万" give the label followed by "20.5万/-1.2万".
            holder.tv_zhidao_price.setText("指导价："+item.getModel_price()+"万/"+item.getUpdown()+item.getOffer_price_value()+item.getUnit());
            // Renders exterior/interior|type, e.g. "white/black|SUV".
            holder.tv_appearce.setText(item.getColor_appearance()+"/"+item.getColor_interior()+"|"+item.getCar_type_name());

            holder.tv_car_rule_type.setText(item.getModel_type());
        }

        return view;
    }


    public class ViewHolder{
        public TextView tv_car_name,tv_price,tv_zhidao_price,tv_appearce,tv_car_rule_type;
        public RelativeLayout rl_modelname;
        public LinearLayout ll_divider;

        public ViewHolder(View view) {
            tv_car_name = (TextView) view.findViewById(R.id.tv_car_name);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_zhidao_price = (TextView) view.findViewById(R.id.tv_zhidao_price);
            tv_appearce = (TextView) view.findViewById(R.id.tv_appearce);
            rl_modelname = (RelativeLayout) view.findViewById(R.id.rl_modelname);
            tv_car_rule_type = (TextView) view.findViewById(R.id.tv_car_rule_type);
            ll_divider = (LinearLayout) view.findViewById(R.id.ll_divider);
        }
    }

}
