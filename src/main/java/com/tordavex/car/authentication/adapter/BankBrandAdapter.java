package com.tordavex.car.authentication.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.authentication.model.BankBrandCar;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 按首字母分组的银行列表，每组第一行显示字母
 */
public class BankBrandAdapter extends BaseAdapter {
    private ArrayList<BankBrandCar.BankName.BankNameDetail> mBrandList;
    private Context context;

    public BankBrandAdapter(Context context) {
        this.context = context;
    }

    public void setBrandList(ArrayList<BankBrandCar.BankName.BankNameDetail> mBrandList) {
        this.mBrandList = mBrandList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mBrandList == null ? 0 : mBrandList.size();
    }

    @Override
    public Object getItem(int position) {
        return mBrandList == null ? null : mBrandList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.car_module_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BankBrandCar.BankName.BankNameDetail bank = mBrandList.get(position);
        // 每个字母组的第一行显示字母
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.tv_catalog.setVisibility(View.VISIBLE);
            holder.tv_catalog.setText(bank.getLetter().toUpperCase(Locale.getDefault()).subSequence(0, 1));
        } else {
            holder.tv_catalog.setVisibility(View.GONE);
        }
        holder.tv_name.setText(bank.getName());
        return convertView;
    }

    public int getSectionForPosition(int position) {
        return mBrandList.get(position).getLetter().toUpperCase(Locale.getDefault()).charAt(0);
    }

    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortString = mBrandList.get(i).getLetter().toUpperCase(Locale.getDefault());
            if (sortString.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    static class ViewHolder {
        TextView tv_catalog;
        TextView tv_name;

        ViewHolder(View view) {
            tv_catalog = (TextView) view.findViewById(R.id.catalog_car);
            tv_name = (TextView) view.findViewById(R.id.tv_car_name);
        }
    }
}
