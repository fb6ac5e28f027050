/*
 * Lists car sources as rows showing name, color, price, status, sale area and paperwork, with a
 * single title row in place of an empty list. It uses the same placeholder scheme as
 * MyShopAdapter. An empty list counts as one Integer item, which getView draws as a title view
 * tagged "1", and car rows reuse a recycled view only when its tag is a holder.
 */
package com.tordavex.car.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.shop.model.ModelSourceList;

import java.util.ArrayList;

public class SourceListAdapter extends BaseAdapter {

    private ArrayList<ModelSourceList.Source>list=new ArrayList<>();
    private Context context;

    public SourceListAdapter(Context context){
        this.context=context;
    }

    public void setSourceList(ArrayList<ModelSourceList.Source>list){
        this.list.clear();
        // Null clears the list, which then shows only the title row.
        if (list!=null)
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size()==0?1:list.size();
    }

    @Override
    public Object getItem(int i) {
        // For an empty list every position maps to the placeholder 1, and getCount limits it to
        // position 0.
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
            view= View.inflate(context,R.layout.adapter_source_list_item_title,null);
            // The "1" tag marks this view as a title so the branch below will not cast its tag to
            // a holder.
            view.setTag("1");   //类型
        }else if (object instanceof ModelSourceList.Source){
            // Without the tag check, a recycled title view would reach the ViewHolder cast and
            // fail.
            if (view==null ||"1".equals(view.getTag()) ){
                view= View.inflate(context, R.layout.adapter_source_list_item,null);
                holder=new ViewHolder(view);
                view.setTag(holder);
            }else {
                holder= (ViewHolder) view.getTag();
            }

            ModelSourceList.Source source= (ModelSourceList.Source) object;

            holder.tv_car_module.setText(source.getCar_name());
            holder.tv_car_color.setText(source.getCar_color());
            holder.tv_car_price.setText(source.getSale_money());
            holder.tv_car_status.setText(source.getCar_status());
            // The sale address and the paperwork are each shown after a fixed label.
            holder.tv_des.setText("所在城市和销售地区："+source.getSale_address());
            holder.tv_formaty.setText("手续："+source.getProcedures());
        }



        return view;
    }

    static class ViewHolder{
        public TextView tv_car_module,tv_car_color,tv_car_price,tv_car_status,tv_des,tv_formaty;

        public ViewHolder(View view) {
            tv_car_module= (TextView) view.findViewById(R.id.tv_car_module);
            tv_car_color= (TextView) view.findViewById(R.id.tv_car_color);
            tv_car_price= (TextView) view.findViewById(R.id.tv_car_price);
            tv_car_status= (TextView) view.findViewById(R.id.tv_car_status);
            tv_des= (TextView) view.findViewById(R.id.tv_des);
            tv_formaty= (TextView) view.findViewById(R.id.tv_formaty);
        }
    }
}
