package com.tordavex.car.authentication.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.authentication.model.ModelBankList;
import com.tordavex.car.base.Quareto;

import java.util.ArrayList;

/**
 * 企业银行卡列表，每行显示开户行、支行、卡号及当前用户的公司名
 */
public class CompanyBankCardAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ModelBankList.BankDetail> list;
    private OnRefreshListener onRefreshListener;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public CompanyBankCardAdapter(Context context, ArrayList<ModelBankList.BankDetail> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setData(ArrayList<ModelBankList.BankDetail> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.activity_stock_bankcard_adapter, null);
        }
        ModelBankList.BankDetail detail = list.get(position);
        ((TextView) convertView.findViewById(R.id.bank_name)).setText(detail.getAccount_bank());
        ((TextView) convertView.findViewById(R.id.bank_zhi)).setText(detail.getAccount_bank_name());
        ((TextView) convertView.findViewById(R.id.bank_card_num)).setText(detail.getAccount_num());
        ((TextView) convertView.findViewById(R.id.company_name)).setText(Quareto.getMy().getCompany_name());
        return convertView;
    }
}
