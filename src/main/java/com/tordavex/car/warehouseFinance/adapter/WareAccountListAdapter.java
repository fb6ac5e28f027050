/*
 * Lists bank accounts from a caller-supplied list as radio-button rows showing the account number,
 * bank, holder name and account type. The selection lives in each Account's selected flag. Tapping
 * a row's radio button clears the flag on every account, sets it on the tapped one, redraws, and
 * passes that account to the listener if one is set. The list is held by reference, so the caller
 * sees the flag changes.
 */
package com.tordavex.car.warehouseFinance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.warehouseFinance.callback.OnAccountSelectedListener;
import com.tordavex.car.warehouseFinance.model.ModelAccount;

import java.util.ArrayList;

public class WareAccountListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ModelAccount.Account> list;
    private OnAccountSelectedListener callback;

    public WareAccountListAdapter(Context context, ArrayList<ModelAccount.Account> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnAccountSelectedListener(OnAccountSelectedListener listener) {
        this.callback = listener;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated without a parent; the holder is stored in the tag so recycled rows skip the
            // lookups.
            convertView = View.inflate(context, R.layout.adapter_account_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Object obj = getItem(position);
        if (obj instanceof ModelAccount.Account) {
            final ModelAccount.Account item = (ModelAccount.Account) obj;
            holder.tv_account_name.setText(item.getAccount_number());
            holder.tv_bank_name.setText("开户行：" + item.getBank());
            holder.tv_user_name.setText("户名：" + item.getAccount_name());
            // Only a value of 1 checks the button. Any other value, including the -1 written when
            // another account is picked, leaves it unchecked.
            if (item.getSelected() == 1) {
                holder.radiobutton.setChecked(true);
            } else {
                holder.radiobutton.setChecked(false);
            }
            // A pay type of 1 shows the personal-account label, and every other value shows the
            // corporate-account label.
            if (item.getPay_type() == 1) {
                holder.tv_account_type.setText("个人账户");
            } else {
                holder.tv_account_type.setText("对公账户");
            }
            holder.radiobutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag before setting the tapped one keeps at most one account
                    // selected, and the redraw then unchecks the other rows.
                    for (ModelAccount.Account account : list) {
                        account.setSelected(-1);
                    }
                    item.setSelected(1);
                    notifyDataSetChanged();
                    // The listener is optional; without it, the selection only changes the flags.
                    if (callback != null) {
                        callback.onAccountSelected(item);
                    }
                }
            });
        }
        return convertView;
    }

    public static class ViewHolder {

        RadioButton radiobutton;
        TextView tv_account_name;// 银行账号
        TextView tv_bank_name;   // 开户行
        TextView tv_user_name;   // 户名
        TextView tv_account_type;// 账户类型

        public ViewHolder(View view) {
            radiobutton = view.findViewById(R.id.radiobutton);
            tv_account_name = view.findViewById(R.id.tv_account_name);
            tv_account_type = view.findViewById(R.id.tv_account_type);
            tv_bank_name = view.findViewById(R.id.tv_bank_name);
            tv_user_name = view.findViewById(R.id.tv_user_name);
        }
    }
}
