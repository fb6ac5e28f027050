/*
 * Shows six rows from view_car__pr_item with no bound data. Tapping a row's ll_content reports its
 * position to RecItemClickLinster, with null for the other two arguments.
 */
package com.tordavex.car.pager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordavex.car.R;
import com.tordavex.car.base.RecBaseViewHolder;
import com.tordavex.car.interfacep.RecItemClickLinster;

/**
 * ClassName:CarIssuePreviewAdapter
 */
public class CarIssuePreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private RecItemClickLinster mRecItemClickLinster;

    public CarIssuePreviewAdapter(Context context, RecItemClickLinster mRecItemClickLinster) {
        this.context = context;
        this.mRecItemClickLinster = mRecItemClickLinster;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecBaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.view_car__pr_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        RecBaseViewHolder baseViewHolder = (RecBaseViewHolder) holder;

        // A new listener replaces the old one on every bind, so a recycled view reports the
        // position it was last bound to.
        baseViewHolder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps do nothing.
                if(mRecItemClickLinster!=null)
                    mRecItemClickLinster.OnClickLinster(i,null,null);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at six rows; the count does not depend on any data.
        return 6;
    }
}
