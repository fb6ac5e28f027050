/*
 * Shows six rows inflated from viewcon_get_jf_item_layout. onBindViewHolder sets nothing, so each
 * row displays only what its layout defines.
 */
package com.tordavex.car.pager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tordavex.car.R;
import com.tordavex.car.base.RecBaseViewHolder;

/**
 * 兑换积分列表的适配器
 */

public class ConversionIntegralListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * Only the context is kept; it inflates each row.
     */
    public ConversionIntegralListAdapter(Context context){
        this.context = context;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecBaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.viewcon_get_jf_item_layout,parent,false));
    }

    @Override
    public int getItemCount() {
        // The count is fixed at six and does not come from any data.
        return 6;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        
    }
}
