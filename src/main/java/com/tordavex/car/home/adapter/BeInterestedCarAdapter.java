/*
 * Binds car entries to list rows, filling each row's text fields and company icon from one
 * InterestCarInfo. Data arrives through the constructor or setInterestCarInfoList, which also
 * triggers a redraw. Row views are reused through a ViewHolder stored in the view's tag. The click
 * listener passed in is shared by every row, and each row stores its own entry on its clickable
 * layout so the listener can tell which car was tapped.
 */
package com.tordavex.car.home.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.entity.InterestCarInfo;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordato.pointslife.commonutils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆适配器
 */

public class BeInterestedCarAdapter extends BaseAdapter {
    /**
     * Replaced outright by the constructor and the setter, so it may become null; getCount guards
     * against that.
     */
    private List<InterestCarInfo> mInterestCarInfoList = new ArrayList<>();
    private Context context;
    /**
     * Supplied by the caller and attached to every row's root layout; it reads the tapped entry
     * from the tag keyed by R.id.ll_all.
     */
    View.OnClickListener onClickListener;

    public BeInterestedCarAdapter(Context context, List<InterestCarInfo> list, View.OnClickListener onClickListener) {
        this.context = context;
        this.mInterestCarInfoList = list;
        this.onClickListener = onClickListener;
    }

    public void setInterestCarInfoList(List<InterestCarInfo> mInterestCarInfoList) {
        this.mInterestCarInfoList = mInterestCarInfoList;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row in that case.
        return mInterestCarInfoList == null ? 0 : mInterestCarInfoList.size();
    }

    @Override
    public Object getItem(int position) {

        return mInterestCarInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 1, so getView takes the branch that fills the car card fields.
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Read before inflation; position is always below getCount, so the list is non-null and
        // the index is in range here.
        InterestCarInfo interestCarInfo = mInterestCarInfoList.get(position);
        ViewHolder viewHolder = null;
        // A fresh row is inflated without a parent and gets a ViewHolder in its tag; a recycled
        // row reuses the holder already stored there.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.view_be_inter_car_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        int type = getItemViewType(position);
        if (type == 0) {
            RecyclerView rv_child_rv = convertView.findViewById(R.id.rv_child_rv);
            RecyclerView.Adapter adapter = rv_child_rv.getAdapter();
            if (adapter == null) {
                rv_child_rv.setLayoutManager(new LinearLayoutManager(context));
                HomeBeinterestedCarChildAdapter childAdapter = new HomeBeinterestedCarChildAdapter(context);
                rv_child_rv.setAdapter(childAdapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            viewHolder.tv_car_name.setText(interestCarInfo.getCar_name());
            viewHolder.tv_car_money.setText(interestCarInfo.getSale_money_formate());  //售价
            viewHolder.tv_car_type.setText(interestCarInfo.getModel_type());//车信息
            // The guide price is shown with a trailing "/" so it reads as a prefix to the
            // following field.
            viewHolder.tv_zdj_money.setText(interestCarInfo.getModel_price() + "/");
            // Joins three fields with no separator, e.g. parts "A", "3" and "B" give "A3B".
            viewHolder.tv_top_bom.setText(interestCarInfo.getUpdown() + interestCarInfo.getOffer_price_value() + interestCarInfo.getUnit());
            viewHolder.tv_car_st.setText(interestCarInfo.getColor_interior());
            viewHolder.tv_gs_name.setText(interestCarInfo.getCompany_type_name());
            viewHolder.tv_push_time.setText(interestCarInfo.getPublish_time());
            // Every row gets the same listener; the next line tells rows apart.
            viewHolder.ll_all.setOnClickListener(onClickListener);
            // Stores the entry under the key R.id.ll_all so it doesn't collide with the view's
            // default tag and the shared listener can fetch it with getTag(R.id.ll_all).
            viewHolder.ll_all.setTag(R.id.ll_all, interestCarInfo);
            // Any exception while starting the icon load is printed and swallowed, so the text
            // fields stay bound even if the icon fails.
            try {
                GlideUtils.createGlideImpl(interestCarInfo.getCompany_type_icon(), context)
                        .placeholder(R.mipmap.icon_quesheng)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(viewHolder.img_comp_icon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return convertView;
    }

    /**
     * Looks up each row's child views once at inflation so rebinding a recycled row avoids
     * repeated findViewById calls.
     */
    public class ViewHolder {
        ImageView img_comp_icon;
        TextView tv_car_name, tv_car_money, tv_car_type, tv_zdj_money, tv_top_bom, tv_car_st, tv_gs_name, tv_push_time;
        LinearLayout ll_all;

        public ViewHolder(View itemView) {
            img_comp_icon = itemView.findViewById(R.id.img_comp_icon);
            tv_car_name = itemView.findViewById(R.id.tv_car_name);
            tv_car_money = itemView.findViewById(R.id.tv_car_money); //售价
            tv_car_type = itemView.findViewById(R.id.tv_car_type); //车款
            tv_zdj_money = itemView.findViewById(R.id.tv_zdj_money); //指导价

            tv_top_bom = itemView.findViewById(R.id.tv_top_bom);
            tv_car_st = itemView.findViewById(R.id.tv_car_st);
            tv_gs_name = itemView.findViewById(R.id.tv_gs_name);
            tv_push_time = itemView.findViewById(R.id.tv_push_time);
            ll_all = itemView.findViewById(R.id.ll_all);
        }
    }
}
