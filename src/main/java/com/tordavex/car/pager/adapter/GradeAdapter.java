/*
 * Lists ModelCapitalAmount.DataBean entries from the list passed at construction. Each row shows a
 * money-position text and a level logo, with row backgrounds alternating by position and the
 * divider hidden under the last row. There is no setter, so the adapter shows whatever that list
 * reference holds when it is next bound.
 */
package com.tordavex.car.pager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.base.RecBaseViewHolder;
import com.tordavex.car.home.model.ModelCapitalAmount;
import com.nordato.pointslife.commonutils.GlideUtils;

import java.util.List;

public class GradeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ModelCapitalAmount.DataBean> mListData;

    public GradeAdapter(Context context, List<ModelCapitalAmount.DataBean> mListData) {
        this.context = context;
        this.mListData = mListData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecBaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.view_grade_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecBaseViewHolder mRecBaseViewHolder = (RecBaseViewHolder) holder;
        ModelCapitalAmount.DataBean dataBean = mListData.get(position);
        RelativeLayout rlConent = (RelativeLayout) mRecBaseViewHolder.getView(R.id.rl_conent);
        ImageView ivIcon = (ImageView) mRecBaseViewHolder.getView(R.id.iv_icon);
        TextView tvLevel = (TextView) mRecBaseViewHolder.getView(R.id.tv_money);
        tvLevel.setText(dataBean.getMoney_position());

        try {
            // Any exception from image loading is dropped without logging, and the row keeps its
            // text.
            GlideUtils.createGlideImpl(dataBean.getLevel_logo(), context).placeholder(R.mipmap.ch_icon).crossFade().into(ivIcon);
        } catch (Exception e) {
        }

        // Even positions are white and odd positions use home_item_color, so rows 0, 1, 2, 3 go
        // white, tint, white, tint.
        if (position % 2 == 0) {
            rlConent.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            rlConent.setBackgroundColor(context.getResources().getColor(R.color.home_item_color));
        }
        View view_line = mRecBaseViewHolder.getView(R.id.view_line);
        // With 4 items only position 3 hides its line; both branches are set because recycled
        // holders may carry the other state.
        if (position == getItemCount() - 1) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows.
        if (mListData != null && mListData != null && mListData.size() > 0) {
            return mListData.size();
        } else {
            return 0;
        }
    }
}
