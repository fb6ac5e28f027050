/*
 * DBatchApplyAdapter lists batch-settlement cars with settlement number, name, frame number,
 * appearance and count, plus a select toggle on each row. The selection flag lives on each CarData
 * item, with 0 meaning unselected and 1 selected. Tapping the toggle flips that flag, swaps the
 * icon, and then rebuilds entitys by scanning all of AllData for flag 1. getData returns entitys,
 * so it reflects the selections as of the last tap.
 */
package com.tordavex.car.orderFinance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.warehouseFinance.model.ModelBatchApply;

import java.util.ArrayList;

public class DBatchApplyAdapter extends BaseAdapter {
    private Context context;

    /**
     * Holds all rows shown in the list. Selection taps change its items in place.
     */
    ArrayList<ModelBatchApply.CarData> AllData;
    /**
     * The selected subset. It starts empty, so getData returns an empty list rather than null
     * before any tap.
     */
    ArrayList<ModelBatchApply.CarData> entitys;
    /**
     * Replaces the rows and redraws, but leaves entitys as computed from the previous data until
     * the next tap.
     */
    public void setData(ArrayList<ModelBatchApply.CarData> AllData) {
        this.AllData = AllData;
        notifyDataSetChanged();
    }
    public ArrayList<ModelBatchApply.CarData> getData() {
        return entitys;
    }
    public DBatchApplyAdapter(Context context, ArrayList<ModelBatchApply.CarData> AllData) {
        this.context = context;
        this.AllData = AllData;
        entitys= new ArrayList<>();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give a count of 0.
        if (AllData != null && AllData.size() > 0) {
            return AllData.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position itself, not the CarData at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int positionNew, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            view = View.inflate(
                    context,
                    R.layout.activity_d_batch_apply_item_order,
                    null);// 用来导入布局
            holder = new ViewHolder();
            holder.mSettlementNum=view.findViewById(R.id.batch_settlement_num);
            holder.mCarName=view.findViewById(R.id.batch_car_name);
            holder.mCarJiaNum=view.findViewById(R.id.batch_car_jia_num);
            holder.mCarDecorate=view.findViewById(R.id.batch_car_zhuangshi);
            holder.mIsSelect=view.findViewById(R.id.batch_is_select);
            holder.mCarNum=view.findViewById(R.id.batch_car_num);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.mSettlementNum.setText("\u7ed3\u7b97\u5355\u53f7\uff1a"+AllData.get(positionNew).getStatements_number());
        holder.mCarName.setText(AllData.get(positionNew).getCar_name());
        holder.mCarJiaNum.setText("\u8f66\u67b6\u53f7\uff1a"+AllData.get(positionNew).getVin_number());
        holder.mCarDecorate.setText("\u5916\u89c2\u5185\u9970\uff1a"+AllData.get(positionNew).getColor_appearance());
        holder.mCarNum.setText("\u5171"+AllData.get(positionNew).getNum()+"\u8f86");
        // The icon is set from the item's flag on every bind, so a recycled row shows its current
        // item's state.
        if (AllData.get(positionNew).getSelect()==0){
            /**
             * 0是没选中
             * 1是选中了
             */
            holder.mIsSelect.setImageResource(R.mipmap.icon_duoxuan_weixuan);
        }else {
            holder.mIsSelect.setImageResource(R.mipmap.icon_duoxuan_xuanze_lanse);
        }
        holder.mIsSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // entitys is cleared and refilled from a full scan, which keeps it free of
                // duplicates and in list order. For example, with flags [1,0,1], tapping row 1
                // gives [1,1,1], and entitys then holds rows 0, 1 and 2.
                entitys.clear();
              if (AllData.get(positionNew).getSelect()==0){
                  /**
                   * 0是没选中
                   * 1是选中了
                   */
              holder.mIsSelect.setImageResource(R.mipmap.icon_duoxuan_xuanze_lanse);
              AllData.get(positionNew).setSelect(1);

              }else{
                  holder.mIsSelect.setImageResource(R.mipmap.icon_duoxuan_weixuan);
                  AllData.get(positionNew).setSelect(0);
              }
                for (int i=0;i<AllData.size();i++) {
                    if (AllData.get(i).getSelect()==1) {
                        entitys.add(AllData.get(i));
                    }
                }
            }
        });
        return view;
    }

    public static class ViewHolder {
        TextView mSettlementNum;
        TextView mCarName;
        TextView mCarJiaNum;
        TextView mCarDecorate;
        TextView mCarNum;
        ImageView mIsSelect;
    }
}
