/*
 * Shows the vehicle-type options in a popup, each drawn as a text chip, and records the one the
 * user taps. Selection is stored on each item: a chip is styled as chosen when the item's select
 * value equals its position. Tapping sets every item back to -1, marks the tapped item, and sends
 * tag kind 5 with the item's type to the callback from setOnOptionTagCallBack. Unlike the other
 * popup adapters, getItem returns null for a null list.
 */
package com.tordavex.car.carsource.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.car.callback.OnOptionTagsCallBack;
import com.tordavex.car.carsource.model.ModelSourceListTags;

import java.util.ArrayList;

public class PopupCarCarAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ModelSourceListTags.CarType> list;
    private OnOptionTagsCallBack callBack;

    public PopupCarCarAdapter(Context context, ArrayList<ModelSourceListTags.CarType> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnOptionTagCallBack(OnOptionTagsCallBack callback) {
        this.callBack = callback;
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // A null list returns null here, and the instanceof check in getView then leaves the
        // recycled row as it is.
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.popup_car_type_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Object object = getItem(position);
        if (object instanceof ModelSourceListTags.CarType) {
            final ModelSourceListTags.CarType item = (ModelSourceListTags.CarType) object;
            holder.text_title.setText(item.getVal());
            // The chosen chip gets white text on a pink rounded background and the others get dark
            // text on grey. Both branches set the text colour and the background, so recycled
            // chips never mix the two styles.
            if (item.getSelect() == position) {
                holder.text_title.setTextColor(context.getResources().getColor(R.color.white));
                holder.text_title.setBackgroundResource(R.drawable.btn_roundcorner_pink);
            } else {
                holder.text_title.setTextColor(context.getResources().getColor(R.color.color_333333));
                holder.text_title.setBackgroundResource(R.drawable.tv_background_gray);
            }

            // The listener captures this call's item and position and is replaced on each bind.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing every item leaves only the tapped type marked in this list.
                    for (ModelSourceListTags.CarType info : list) {
                        info.setSelect(-1);
                    }
                    item.setSelect(position);
                    callBack.onOptionTags(5, item.getType());
                }
            });
        }

        return convertView;
    }

    static class ViewHolder {
        TextView text_title;

        public ViewHolder(View convertView) {
            text_title = (TextView) convertView.findViewById(R.id.text_title);
        }
    }
}
