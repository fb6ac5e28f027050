/*
 * Shows bank accounts available for repayment. The list is null until setRepaymentBankList is
 * called, so the adapter reports 0 rows until then. getView fetches each row through getItem. It
 * fills bank, account bank name and account number, and shows the status label only for accounts
 * whose is_bind is 0.
 */
package com.tordavex.car.warehouseFinance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.wallet.model.ModelBankList;

import java.util.ArrayList;

public class RepaymentBankListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null until the setter runs. getCount and getItem both guard against that.
     */
    private ArrayList<ModelBankList.BankType.BankInfo> list;

    public RepaymentBankListAdapter(Context context) {
        this.context = context;
    }

    public void setRepaymentBankList(ArrayList<ModelBankList.BankType.BankInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the BankInfo itself. A null list gives null.
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_repayment_bank_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Object obj = getItem(position);
        // When no BankInfo is found, the row is returned without rebinding any of its text.
        if (obj != null && obj instanceof ModelBankList.BankType.BankInfo) {
            ModelBankList.BankType.BankInfo info = (ModelBankList.BankType.BankInfo) obj;
            holder.tv_bank_name.setText(info.getBank());
            holder.tv_bank_type.setText(info.getAccount_bank_name());
            holder.tv_bank_number.setText(info.getAccount_number());

            // is_bind 0 shows the status label and any other value hides it. Both branches set
            // visibility, so a recycled row never keeps the previous account's state.
            if (info.getIs_bind() == 0) {
                holder.tv_status.setVisibility(View.VISIBLE);
            } else {
                holder.tv_status.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * An inner class that finds the four text views once per inflated row. getView keeps it in the
     * view's tag for reuse.
     */
    public class ViewHolder {
        public TextView tv_bank_name;
        public TextView tv_status;
        public TextView tv_bank_type;
        public TextView tv_bank_number;

        public ViewHolder(View view) {
            tv_bank_name = (TextView) view.findViewById(R.id.tv_bank_name);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            tv_bank_type = (TextView) view.findViewById(R.id.tv_bank_type);
            tv_bank_number = (TextView) view.findViewById(R.id.tv_bank_number);
        }
    }
}
