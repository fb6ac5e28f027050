/*
 * Renders each BankDetail into a recycled row showing bank, branch name and account number.
 * getItem returns null and getItemId returns 0 for every position, so a row's data is reachable
 * only through the list held here. refresh stores a type and redraws. setData swaps the list and
 * redraws. Only the last row gets extra bottom padding.
 */
package com.tordavex.car.warehouseFinance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.authentication.model.ModelBankList;
import com.tordavex.car.authentication.popup.OnlyContentPopup;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.DisplayUtil;

import java.util.ArrayList;

/**
 * Lists company bank cards. Every row shows the logged-in user's company name from
 * Quareto.getMy(), not a value from the card.
 */
public class CompanyStockBankCardAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference. setData replaces it and getCount treats null as empty.
     */
    private ArrayList<ModelBankList.BankDetail > list;

    OnlyContentPopup onlyContentPopup;
    int type;
    SmallDialog smallDialog;
    /**
     * The SmallDialog is built from the same context at construction, so it is created even if no
     * row is ever shown.
     */
    public CompanyStockBankCardAdapter(Context context, ArrayList<ModelBankList.BankDetail > list) {
        this.context = context;
        this.list = list;
        smallDialog = new SmallDialog(context);
    }
    /**
     * Records the type and forces every visible row to rebind.
     */
    public void refresh(int type){
        this.type = type;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }
    public void setData(ArrayList<ModelBankList.BankDetail > list) {
        this.list = list;
        notifyDataSetChanged();
    }
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.activity_stock_bankcard_adapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Visibility is set explicitly on each bind, so the card container is shown whatever state
        // a recycled row carried.
        holder.rl_bankcard.setVisibility(View.VISIBLE);
        holder.bank_name.setText(list.get(position).getAccount_bank());
        holder.bank_zhi.setText(list.get(position).getAccount_bank_name());
        holder.bank_card_num.setText(list.get(position).getAccount_num());
        holder.company_name.setText(Quareto.getMy().getCompany_name());
        // With three cards, position 2 gets a bottom padding of dip2px(24) and positions 0 and 1
        // get 0. The else branch matters because a view that once held the last row can be
        // recycled into a middle row.
        if (position == list.size()-1){
            convertView.setPadding(0,0,0, DisplayUtil.dip2px(24));
        }else {
            convertView.setPadding(0,0,0,0);
        }
        return convertView;
    }

    /**
     * Looks up the five child views once per inflated row. getView then reuses them through the
     * view's tag.
     */
    static class ViewHolder {
        RelativeLayout rl_bankcard;
        TextView bank_name;
        TextView bank_zhi;
        TextView bank_card_num;
        TextView company_name;
        public ViewHolder(View convertView) {
            rl_bankcard = (RelativeLayout) convertView.findViewById(R.id.rl_bankcard);
            bank_name = (TextView) convertView.findViewById(R.id.bank_name);
            bank_zhi = (TextView) convertView.findViewById(R.id.bank_zhi);
            bank_card_num = (TextView) convertView.findViewById(R.id.bank_card_num);
            company_name = (TextView) convertView.findViewById(R.id.company_name);
        }
    }
}
