/*
 * Shows a fixed count of nine rows from one static layout with no backing data; the only change
 * between rows is that the location icon appears on row 0 alone.
 */
package com.tordavex.car.pager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tordavex.car.R;
import com.tordavex.car.base.RecBaseViewHolder;
import com.tordavex.car.interfacep.RecItemClickLinster;

public class ICommoneAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private RecItemClickLinster mRecItemClickLinster;

    public ICommoneAddressAdapter(Context context, RecItemClickLinster mRecItemClickLinster) {
        this.context = context;
        this.mRecItemClickLinster = mRecItemClickLinster;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecBaseViewHolder(context,LayoutInflater.from(context).inflate(R.layout.view_icomadd, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecBaseViewHolder mRecBaseViewHolder = (RecBaseViewHolder) holder;
        ImageView ivLoc=  (ImageView)mRecBaseViewHolder.getView(R.id.iv_loc);
        // Both branches are needed because a holder first bound at row 0 can be reused for row 5
        // and would otherwise keep its icon.
        if (position == 0){
            ivLoc.setVisibility(View.VISIBLE);
        }else {
            ivLoc.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed and does not depend on any data.
        return 9;
    }
}
