/*
 * Shows a popup list of applying users, each with name, phone and an order total, and lets one be
 * picked. Selection lives in the items themselves: an item counts as selected when its select
 * field equals its own position. A tap clears select on every item, writes the tapped position
 * into the tapped one and then reports that user's id through OrderApplyUserCallBack, so
 * setOnOptionTagCallBack has to be called before any row is tapped.
 */
package com.tordavex.car.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.home.callback.OrderApplyUserCallBack;
import com.tordavex.car.home.model.ModelOrderUsers;

import java.util.ArrayList;

public class PopupOrderCountAdapter extends BaseAdapter {
    private Context myContext;
    /**
     * The caller's list, used as given; the tap handler changes select values on these same
     * objects.
     */
    private ArrayList<ModelOrderUsers.OrderUsers> myItems;
    private LayoutInflater inflater;
    private OrderApplyUserCallBack callBack;

    public PopupOrderCountAdapter(Context context, ArrayList<ModelOrderUsers.OrderUsers> myOptions) {
        this.myContext = context;
        this.myItems = myOptions;
        // Created once from the context and reused for every row.
        this.inflater = LayoutInflater.from(myContext);
    }

    public void setOnOptionTagCallBack(OrderApplyUserCallBack orderTagCallBack) {
        this.callBack = orderTagCallBack;
    }
    @Override
    public int getCount() {
        return myItems == null ? 0 : myItems.size();
    }

    @Override
    public Object getItem(int i) {
        // Index access with no null check; it is reached only for positions below getCount.
        return myItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.layout_top_popup_apply_user_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        Object item = getItem(i);
        if (item instanceof ModelOrderUsers.OrderUsers) {
            final ModelOrderUsers.OrderUsers option = (ModelOrderUsers.OrderUsers) item;
            viewHolder.tv_left_context.setText(option.getName());
            viewHolder.tv_price.setText(option.getPhone());
            // Puts the count between the two fixed characters; a count of 5 gives "共5单".
            String count="共"+option.getCount()+"单";
            viewHolder.tv_right_count.setText(count);

            // Position 3 is highlighted only if its select value is 3; after a tap every other
            // item holds -1 and so can never match.
            if (option.getSelect() == i) {
                viewHolder.tv_left_context.setTextColor(myContext.getResources().getColor(R.color.color_ff7200));
            } else {
                viewHolder.tv_left_context.setTextColor(myContext.getResources().getColor(R.color.color_222222));
            }
            // Set on every bind, so the handler always holds this row's current item and position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resetting all items first keeps at most one item selected after each tap.
                    for (ModelOrderUsers.OrderUsers tagName : myItems) {
                        tagName.setSelect(-1);
                    }
                    option.setSelect(i);
                    // The colors change only when the rows are drawn again.
                    callBack.orderApplyUser(option.getUser_id());
                }
            });
        }
        return view;
    }

    class ViewHolder {
        TextView tv_cart_type_name,tv_left_context,tv_price,tv_right_count;

        public ViewHolder(View v) {
            tv_cart_type_name = (TextView) v.findViewById(R.id.tv_cart_type_name);
            tv_left_context = v.findViewById(R.id.tv_left_context);
            tv_price = v.findViewById(R.id.tv_price);
            tv_right_count = v.findViewById(R.id.tv_right_count);
        }
    }
}
