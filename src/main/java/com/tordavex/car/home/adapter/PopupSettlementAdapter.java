/*
 * Shows a popup list of settlement applicants, each with name, phone and an order total, and lets
 * one be picked. Selection is kept as a flag on each item, where 1 means selected, and the name
 * and phone text use the highlight color only for that item. A tap sets every flag to 0, sets the
 * tapped one to 1 and reports the applicant's user id through OrderApplyUserCallBack, so
 * setOnOptionTagCallBack has to be called before any row is tapped. Rows reuse their views through
 * a ViewHolder kept in the view's tag.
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
import com.tordavex.car.warehouseFinance.model.ModelSettlementApplyPeople;

import java.util.ArrayList;

public class PopupSettlementAdapter extends BaseAdapter {
    private Context myContext;
    /**
     * The caller's list, used as given; taps change the selected flags on these same objects.
     */
    private ArrayList<ModelSettlementApplyPeople.ApplyPeople> myItems;
    private LayoutInflater inflater;
    private OrderApplyUserCallBack callBack;

    public PopupSettlementAdapter(Context context, ArrayList<ModelSettlementApplyPeople.ApplyPeople> myOptions) {
        this.myContext = context;
        this.myItems = myOptions;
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
            view = inflater.inflate(R.layout.layout_pop_settlemnt_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        Object item = getItem(i);
        if (item instanceof ModelSettlementApplyPeople.ApplyPeople) {
            final ModelSettlementApplyPeople.ApplyPeople option = (ModelSettlementApplyPeople.ApplyPeople) item;
            viewHolder.name.setText(option.getName());
            viewHolder.phone.setText(option.getPhone());
            // Puts the count between the two fixed characters; a count of 12 gives "共12单".
            String count="共"+option.getCount()+"单";
            viewHolder.count.setText(count);

            // Only the exact value 1 highlights; 0 or any other value shows the default color for
            // both name and phone.
            if (option.getSelected() == 1) {
                viewHolder.name.setTextColor(myContext.getResources().getColor(R.color.color_ff7200));
                viewHolder.phone.setTextColor(myContext.getResources().getColor(R.color.color_ff7200));
            } else {
                viewHolder.name.setTextColor(myContext.getResources().getColor(R.color.color_222222));
                viewHolder.phone.setTextColor(myContext.getResources().getColor(R.color.color_222222));
            }
            // Replaced on every bind, so a reused view always acts for the item now in that row.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing every flag before setting the tapped one keeps at most one
                    // applicant selected.
                    for (ModelSettlementApplyPeople.ApplyPeople tagName : myItems) {
                        tagName.setSelected(0);
                    }
                    option.setSelected(1);
                    // Sends only the user id; the colors change only when the rows are drawn
                    // again.
                    callBack.orderApplyUser(option.getUser_id());
                }
            });
        }
        return view;
    }

    class ViewHolder {
        TextView  name, phone,count;

        public ViewHolder(View v) {
            name = v.findViewById(R.id.name);
            phone = v.findViewById(R.id.phone);
            count = v.findViewById(R.id.count);
        }
    }
}
