/*
 * Five popup rows from popup_item_layout. Tapping the ll_contetn view reports the row position to
 * RecItemClickLinster, with null for the other two arguments.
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
 * ClassName:DeafaultPopupAdapter
 */
public class DeafaultPopupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private RecItemClickLinster mRecItemClickLinster;

    public DeafaultPopupAdapter(Context context,RecItemClickLinster mRecItemClickLinster){
        this.context = context;
        this.mRecItemClickLinster = mRecItemClickLinster;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecBaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.popup_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {
        RecBaseViewHolder baseViewHolder = (RecBaseViewHolder) holder;
        baseViewHolder.setOnClickListener(R.id.ll_contetn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps are ignored.
                if(mRecItemClickLinster!=null)
                    mRecItemClickLinster.OnClickLinster(i,null,null);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always five rows, whatever the data.
        return 5;
    }
}
