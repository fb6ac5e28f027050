/*
 * Lists car models in a popup with each model's price and a count, and lets the user select one.
 * The selected state is stored on the model items: a row's name turns orange when the item's
 * select value equals the row position. A click sets all items to -1, stores the clicked position
 * in the clicked item, and reports tag kind 2 with the model id. The report goes to the callback
 * given through setOnOptionTagCallBack, which has to be in place before a row is clicked.
 */
package com.tordavex.car.carsource.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.car.callback.OnOptionTagsCallBack;
import com.tordavex.car.carsource.model.ModelSourceListTags;

import java.util.ArrayList;

public class PopupCarModelAdapter extends BaseAdapter {

    /**
     * The caller's list, kept by reference; clicks write selection into these items.
     */
    private ArrayList<ModelSourceListTags.ModelInfo> myItems;
    private LayoutInflater inflater;
    private Context myContext;
    private OnOptionTagsCallBack callBack;

    public PopupCarModelAdapter(Context context, ArrayList<ModelSourceListTags.ModelInfo> list) {
        myContext = context;
        myItems = list;
        inflater = LayoutInflater.from(myContext);
    }

    public void setOnOptionTagCallBack(OnOptionTagsCallBack callback) {
        this.callBack = callback;
    }

    @Override
    public int getCount() {
        return myItems == null ? 0 : myItems.size();
    }

    @Override
    public Object getItem(int position) {
        return myItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_top_popup_car_style_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Object object = getItem(position);
        if (object instanceof ModelSourceListTags.ModelInfo) {
            final ModelSourceListTags.ModelInfo item = (ModelSourceListTags.ModelInfo) object;
            holder.tv_left_context.setText(item.getCar_name());
            // Unlike the colour and area popups, this one fills the shared layout's price field.
            // It is set on every bind, so recycled rows never keep an old price.
            holder.tv_price.setText(item.getModel_price());
            // The count has the literal suffix appended, for example 5 shows as "5条".
            holder.tv_right_count.setText(item.getCount() + "条");
            // Example: once row 4 is clicked, item 4 holds 4 and matches, while every other item
            // holds -1 and cannot match any position.
            if (item.getSelect() == position) {
                holder.tv_left_context.setTextColor(myContext.getResources().getColor(R.color.color_ff7200));
            } else {
                holder.tv_left_context.setTextColor(myContext.getResources().getColor(R.color.color_222222));
            }

            // A new listener on each bind ties the row to the model shown now, not the one from
            // when the row was inflated.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every item is reset before the clicked one is marked, so only that model
                    // stays selected in this list.
                    for (ModelSourceListTags.ModelInfo info : myItems) {
                        info.setSelect(-1);
                    }
                    item.setSelect(position);
                    callBack.onOptionTags(2, item.getModel_id());
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_cart_type_name;
        TextView tv_left_context;
        TextView tv_price;
        TextView tv_right_count;

        public ViewHolder(View convertView) {
            tv_cart_type_name = (TextView) convertView.findViewById(R.id.tv_cart_type_name);
            tv_left_context = (TextView) convertView.findViewById(R.id.tv_left_context);
            tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            tv_right_count = (TextView) convertView.findViewById(R.id.tv_right_count);
        }
    }
}
