/*
 * Lists appearance colours in a popup, with a count beside each one, and lets the user pick one.
 * The selection lives in the items themselves: an item counts as chosen when its select value
 * equals its own row position. A click sets every item's select to -1, marks the clicked item, and
 * reports tag kind 3 with the colour value. The report goes to the callback given through
 * setOnOptionTagCallBack, so that must be set before any row is clicked.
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

public class PopupCarAppearAdapter extends BaseAdapter {

    /**
     * The caller's list, kept by reference; click handling writes selection state straight into
     * these items.
     */
    private ArrayList<ModelSourceListTags.ColorInfo> myItems;
    private LayoutInflater inflater;
    private Context myContext;
    private OnOptionTagsCallBack callBack;

    public PopupCarAppearAdapter(Context context, ArrayList<ModelSourceListTags.ColorInfo> list) {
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
        if (object instanceof ModelSourceListTags.ColorInfo) {
            final ModelSourceListTags.ColorInfo item = (ModelSourceListTags.ColorInfo) object;
            holder.tv_left_context.setText(item.getColor_appearance());
            // The shared row layout has a price field that colours do not use, so it is hidden on
            // every bind.
            holder.tv_price.setVisibility(View.GONE);
            // Appends the literal count suffix, so a count of 12 shows as "12条".
            holder.tv_right_count.setText(item.getCount() + "条");
            // Example: after row 2 is clicked, item 2 holds 2 and matches its position. The others
            // hold -1, which no position can equal, so only row 2 is orange.
            if (item.getSelect() == position) {
                holder.tv_left_context.setTextColor(myContext.getResources().getColor(R.color.color_ff7200));
            } else {
                holder.tv_left_context.setTextColor(myContext.getResources().getColor(R.color.color_222222));
            }

            // A new listener is attached on every bind, so a recycled row always acts on the item
            // and position from this call.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing every item first leaves only the clicked item marked in this list.
                    for (ModelSourceListTags.ColorInfo info : myItems) {
                        info.setSelect(-1);
                    }
                    item.setSelect(position);
                    callBack.onOptionTags(3, item.getColor_val());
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
