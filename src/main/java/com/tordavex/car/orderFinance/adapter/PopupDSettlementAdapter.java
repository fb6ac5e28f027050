/*
 * Binds a list of ApplyPeople into popup rows showing name, phone and an order count, and lets the
 * user pick one of them. The selection lives on the items themselves through their selected flag.
 * The row click handler rewrites that flag across the whole list, then hands the picked user id to
 * the OrderApplyUserCallBack registered through setOnOptionTagCallBack.
 */
package com.tordavex.car.orderFinance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.home.callback.OrderApplyUserCallBack;
import com.tordavex.car.warehouseFinance.model.ModelSettlementApplyPeople.ApplyPeople;

import java.util.ArrayList;

public class PopupDSettlementAdapter extends BaseAdapter {

    /**
     * Receives the user id of the tapped row. It has to be set before the first click, because the
     * click handler calls it without a null check.
     */
    private OrderApplyUserCallBack callBack;
    private LayoutInflater inflater;
    private Context myContext;
    /**
     * The same list object the caller passed in, so selection flags written by clicks are visible
     * to the caller too.
     */
    private ArrayList<ApplyPeople> myItems;


    public PopupDSettlementAdapter(Context myContext, ArrayList<ApplyPeople> myItems) {
        this.myContext = myContext;
        this.myItems = myItems;
        inflater = LayoutInflater.from(this.myContext);
    }

    /**
     * 接口回调
     * @param callBack
     */
    public void setOnOptionTagCallBack(OrderApplyUserCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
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
            // A row is inflated only when no recycled view is offered, and the holder kept in the
            // tag saves repeated findViewById lookups.
            convertView = inflater.inflate(R.layout.layout_pop_settlemnt_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Object item = getItem(position);
        if (item instanceof ApplyPeople) {
            final ApplyPeople dict = (ApplyPeople) item;
            holder.name.setText(dict.getName());
            holder.phone.setText(dict.getPhone());
            holder.count.setText("共"+dict.getCount()+"单");
            // Both branches set a colour because a recycled view keeps the colour of the row it
            // showed before. Selected 1 gets the blue colour and any other value gets the dark
            // one.
            if (dict.getSelected() == 1) {
                holder.name.setTextColor(myContext.getResources().getColor(R.color.color_00a2ff));
                holder.phone.setTextColor(myContext.getResources().getColor(R.color.color_00a2ff));
            } else {
                holder.name.setTextColor(myContext.getResources().getColor(R.color.color_222222));
                holder.phone.setTextColor(myContext.getResources().getColor(R.color.color_222222));
            }
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Clearing every item first leaves only one item at selected 1. For example,
                    // tapping the third row after the first leaves only the third flagged. This
                    // listener does not call notifyDataSetChanged, so the colours change only when
                    // rows are next rebound.
                    for (ApplyPeople p : myItems) {
                        p.setSelected(0);
                    }
                    dict.setSelected(1);
                    callBack.orderApplyUser(dict.getUser_id());

                }
            });
        }
        return convertView;
    }

    class ViewHolder {

        TextView name;
        TextView phone;
        TextView count;
        public ViewHolder(View convertView) {
            name = (TextView) convertView.findViewById(R.id.name);
            phone = (TextView) convertView.findViewById(R.id.phone);
            count=(TextView)convertView.findViewById(R.id.count);
        }

    }
}
