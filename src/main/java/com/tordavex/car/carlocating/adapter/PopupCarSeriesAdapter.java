/*
 * Lists brands in a popup as rows of brand name and count, and shows the chosen brand in
 * color_ff7200. Each BrandInfo's record carries the choice. A tap resets every item's record to
 * "ok" and select to -1, stores the tapped brand's name in its own record, and sends code 6 with
 * the brand id and name through OnOptionTagsCallBack. getView marks a row as chosen when its
 * record equals its brand name. Nothing here calls notifyDataSetChanged after a tap, so the
 * highlight moves only when the list is bound again.
 */
package com.tordavex.car.carlocating.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.car.callback.OnOptionTagsCallBack;
import com.tordavex.car.carlocating.model.ModelLocatingListTags;
import com.tordavex.car.unit.StringUtil;

import java.util.ArrayList;

public class PopupCarSeriesAdapter extends BaseAdapter {

    private Context myContext;
    private LayoutInflater inflater;
    private ArrayList<ModelLocatingListTags.BrandInfo> myItems = null;
    private OnOptionTagsCallBack callBack;

    public PopupCarSeriesAdapter(Context context, ArrayList<ModelLocatingListTags.BrandInfo> list) {
        this.myContext = context;
        this.myItems = list;
        this.inflater = LayoutInflater.from(this.myContext);
    }
    /**
     * Must be supplied before a row can be tapped, because the click handler calls it without a
     * null check.
     */
    public void setOnOptionTagCallBack(OnOptionTagsCallBack callBack){
        this.callBack = callBack;
    }
    @Override
    public int getCount() {
        return myItems == null ? 0 : myItems.size();
    }

    @Override
    public Object getItem(int position) {
        return myItems.get(position);
    }

    /**
     * Every row has id 0.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (contentView == null){
            contentView = inflater.inflate(R.layout.layout_top_popup_car_style_item,null);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        }else {
            holder = (ViewHolder) contentView.getTag();
        }
        Object obj = getItem(position);
        if(obj instanceof ModelLocatingListTags.BrandInfo) {
            final ModelLocatingListTags.BrandInfo item = (ModelLocatingListTags.BrandInfo) obj;

            holder.tv_left_context
                    .setText(item.getBrand_name());
            holder.tv_price.setVisibility(View.GONE);
            holder.tv_right_count.setText(item.getCount()+"条");

            // Rows whose record is empty keep whatever colour their recycled view last had.
            if(StringUtil.isNotEmpty(item.getRecord())){
                if(item.getRecord().equals(item.getBrand_name())){
                    holder.tv_left_context
                            .setTextColor(myContext.getResources().getColor(
                                    R.color.color_ff7200));
                }else{
                    holder.tv_left_context
                            .setTextColor(myContext.getResources().getColor(
                                    R.color.color_222222));
                }
            }

            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The reset is written into the caller's BrandInfo objects, so the choice
                    // survives as long as the caller keeps that list.
                    for(ModelLocatingListTags.BrandInfo info:myItems){
                        info.setSelect(-1);
                        info.setRecord("ok");
                    }
                    item.setRecord(item.getBrand_name());
                    callBack.onOptionTags(6,item.getBrand_id(),item.getBrand_name());
                }
            });
        }

        return contentView;
    }

    /**
     * Keeps the row's text views in the view's tag so that inflation and lookup happen once per
     * row view.
     */
    class ViewHolder {
        TextView tv_cart_type_name;

        TextView tv_left_context;

        TextView tv_price;

        TextView tv_right_count;

        public ViewHolder(View view) {
            tv_cart_type_name = (TextView) view.findViewById(R.id.tv_cart_type_name);
            tv_left_context = (TextView) view.findViewById(R.id.tv_left_context);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_right_count = (TextView) view.findViewById(R.id.tv_right_count);
        }
    }
}
