/*
 * Innermost level of the nested address lists. Five rows whose rl_content tap reports the row
 * position to the shared RecItemClickLinster, with null for its other two arguments.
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
 * ClassName:AddressThreeAdapter
 */
public class AddressThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private RecItemClickLinster mRecItemClickLinster;
    public AddressThreeAdapter(Context context,RecItemClickLinster mRecItemClickLinster){
        this.context = context;
        this.mRecItemClickLinster = mRecItemClickLinster;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecBaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.view_address_three_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        RecBaseViewHolder baseViewHolder = (RecBaseViewHolder) holder;
        baseViewHolder.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when no listener was given. The reported index is the row's
                // place within its own nested list only, so it does not say which outer rows the
                // tapped row sits under.
                if(mRecItemClickLinster!=null)
                    mRecItemClickLinster.OnClickLinster(i,null,null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return 5;
    }
}
