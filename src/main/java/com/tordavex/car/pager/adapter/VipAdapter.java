/*
 * Shows a ModelCompanyPowerList as rows of a logo and a power name. setCompanyPowerList swaps the
 * whole model and refreshes every row. getItemCount calls getData on the model without checking
 * the model itself, so the model must not be null, while a null data list gives zero rows.
 */
package com.tordavex.car.pager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tordavex.car.R;
import com.tordavex.car.base.RecBaseViewHolder;
import com.tordavex.car.home.model.ModelCompanyPowerList;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordato.pointslife.commonutils.GlideUtils;

public class VipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ModelCompanyPowerList mLists;

    public VipAdapter(Context context, ModelCompanyPowerList mLists) {
        this.context = context;
        this.mLists = mLists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecBaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.view_vip_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecBaseViewHolder mRecBaseViewHolder = (RecBaseViewHolder) holder;
        ModelCompanyPowerList.DataBean dataBean = mLists.getData().get(position);
        ImageView ivIcon = (ImageView) mRecBaseViewHolder.getView(R.id.iv_icon);
        try {
            // DiskCacheStrategy.SOURCE caches the downloaded original rather than the resized
            // result; load errors are logged and the name is still set.
            GlideUtils.createGlideImpl(dataBean.getLogo_url(), context).placeholder(R.mipmap.wudingdan).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRecBaseViewHolder.setText(R.id.tv_name, dataBean.getPower_name());
    }

    @Override
    public int getItemCount() {
        // Only the inner data list is checked for null.
        return mLists.getData() == null ? 0 : mLists.getData().size();
    }

    public void setCompanyPowerList(ModelCompanyPowerList mLists) {
        this.mLists = mLists;
        notifyDataSetChanged();
    }
}
