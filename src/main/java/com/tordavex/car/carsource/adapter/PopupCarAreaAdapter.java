/*
 * Lists pick-up areas in a popup, with a count beside each one, and lets the user choose one. Each
 * area item keeps its own select value. A row is drawn orange only when that value equals the
 * row's position, and grey otherwise. A click sets every item to -1, stores the clicked position
 * in the clicked item, and passes tag kind 4 with the area id to the callback from
 * setOnOptionTagCallBack. That callback therefore has to be set before the first click.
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

public class PopupCarAreaAdapter extends BaseAdapter {

    /**
     * The caller's list, kept by reference; selection changes are written into these items.
     */
    private ArrayList<ModelSourceListTags.AreaInfo> myItems;
    private LayoutInflater inflater;
    private Context myContext;
    private OnOptionTagsCallBack callBack;

    public PopupCarAreaAdapter(Context context, ArrayList<ModelSourceListTags.AreaInfo> list) {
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
        if (object instanceof ModelSourceListTags.AreaInfo) {
            final ModelSourceListTags.AreaInfo item = (ModelSourceListTags.AreaInfo) object;
            holder.tv_left_context.setText(item.getPick_up_area_name());
            // Areas carry no price, so the shared layout's price field is hidden on every bind.
            holder.tv_price.setVisibility(View.GONE);
            // The count gets the literal suffix appended, for example 3 becomes "3条".
            holder.tv_right_count.setText(item.getCount() + "条");
            // With row 0 clicked, item 0 holds 0 and is highlighted. Every other item holds -1,
            // which never matches a position of 0 or more.
            if (item.getSelect() == position) {
                holder.tv_left_context.setTextColor(myContext.getResources().getColor(R.color.color_ff7200));
            } else {
                holder.tv_left_context.setTextColor(myContext.getResources().getColor(R.color.color_222222));
            }

            // Rebinding replaces the listener, so a reused row reports the area now shown in it
            // rather than the one it first showed.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sets all items to -1 before marking the clicked one, so the earlier choice
                    // in this list is dropped.
                    for (ModelSourceListTags.AreaInfo info : myItems) {
                        info.setSelect(-1);
                    }
                    item.setSelect(position);
                    callBack.onOptionTags(4, item.getPick_up_area_id());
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
