package com.tordavex.car.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.unit.FormatTool;
import com.tordavex.car.wallet.model.ModelRecord;

import java.util.ArrayList;

/**
 * 提现记录，type 0 为提现中，其他为已到账
 */
public class PresentRecordListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ModelRecord.AllData.RecordInfo> list;
    private int type;

    public PresentRecordListAdapter(Context context, ArrayList<ModelRecord.AllData.RecordInfo> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    public void setData(ArrayList<ModelRecord.AllData.RecordInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.wallet_list_item, null);
        }
        ModelRecord.AllData.RecordInfo info = list.get(position);
        ((TextView) convertView.findViewById(R.id.wallet_name)).setText(type == 0 ? "提现中" : "已到账");
        ((TextView) convertView.findViewById(R.id.wallet_time)).setText(info.getCtime());
        ((TextView) convertView.findViewById(R.id.wallet_content)).setText(FormatTool.changeMoneyFormat(info.getAmount(), 1));
        return convertView;
    }
}
