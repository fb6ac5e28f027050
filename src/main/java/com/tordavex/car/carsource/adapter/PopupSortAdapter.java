/*
 * Lists sort rules in a popup and reports the one the user picks. Each rule stores its own select
 * value, and a row's text turns orange when that value equals the row position. A click resets
 * every rule to -1, marks the clicked rule, and sends tag kind 1 with the rule value to the
 * callback from setOnOptionTagCallBack. Row views are bound by ButterKnife through the holder's
 * annotated field.
 */
package com.tordavex.car.carsource.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordavex.car.R;
import com.tordavex.car.car.callback.OnOptionTagsCallBack;
import com.tordavex.car.carsource.model.ModelSourceListTags;

import java.util.List;

public class PopupSortAdapter extends BaseAdapter {
    private List<ModelSourceListTags.OrderRule> myItems;
    private LayoutInflater inflater;
    private Context myContext;
    private OnOptionTagsCallBack callBack;

    public PopupSortAdapter(Context context, List<ModelSourceListTags.OrderRule> list) {
        myContext = context;
        myItems = list;
        inflater = LayoutInflater.from(myContext);
    }

    public void setOnOptionTagCallBack(OnOptionTagsCallBack callback) {
        this.callBack = callback;
    }

    @Override
    public int getCount() {
        // Reads the size straight from the list, so the list passed to the constructor has to be
        // non-null.
        return myItems.size();
    }

    @Override
    public Object getItem(int position) {
        return myItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_top_popupwindow_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Object object = getItem(position);
        if (object instanceof ModelSourceListTags.OrderRule) {
            final ModelSourceListTags.OrderRule item = (ModelSourceListTags.OrderRule) object;
            // Example: after row 1 is clicked, rule 1 holds 1 and is highlighted. The other rules
            // hold -1, which matches no position.
            if (position == item.getSelect()) {
                holder.mLeftTv.setTextColor(convertView.getResources().getColor(R.color.color_ff7206));
            } else {
                holder.mLeftTv.setTextColor(convertView.getResources().getColor(R.color.color_222222));
            }
            holder.mLeftTv.setText(myItems.get(position).getName());
            // Replaced on every bind, so a recycled row reports the rule it currently shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing all rules first leaves only the clicked rule marked in this list.
                    for (ModelSourceListTags.OrderRule rule : myItems) {
                        rule.setSelect(-1);
                    }
                    item.setSelect(position);
                    callBack.onOptionTags(1, item.getRule());
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.popup_left_tv)
        TextView mLeftTv;

        public ViewHolder(View view) {
            // Fills mLeftTv from the row view through the generated binding class.
            ButterKnife.bind(this, view);
        }
    }
}
