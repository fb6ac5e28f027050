/*
 * Middle level of the nested address lists. Each of five rows hosts a nested RecyclerView with a
 * new AddressThreeAdapter, passing the same click listener down. Tapping rl_conten expands or
 * collapses that nested list and swaps the iv_close arrow icon. Rows at this level report no
 * clicks themselves.
 */
package com.tordavex.car.pager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tordavex.car.R;
import com.tordavex.car.base.RecBaseViewHolder;
import com.tordavex.car.interfacep.RecItemClickLinster;

/**
 * ClassName:AddressTwoAdapter
 */
public class AddressTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * Only forwarded to AddressThreeAdapter; nothing at this level calls it.
     */
    private  RecItemClickLinster mRecItemClickLinster;
    public AddressTwoAdapter(Context context, RecItemClickLinster mRecItemClickLinster){
        this.context = context;
        this.mRecItemClickLinster = mRecItemClickLinster;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecBaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.view_address_two_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecBaseViewHolder baseViewHolder = (RecBaseViewHolder) holder;
        //Rec_three
        RecyclerView rec_three = (RecyclerView) baseViewHolder.getView(R.id.rec_three);
        // A new child adapter and LinearLayoutManager are attached on each bind, replacing what a
        // recycled holder had.
        AddressThreeAdapter threeAdapter =new AddressThreeAdapter(context,mRecItemClickLinster);
        rec_three.setLayoutManager(new LinearLayoutManager(context));
        rec_three.setAdapter(threeAdapter);
        ImageView iv_close = (ImageView) baseViewHolder.getView(R.id.iv_close);
        baseViewHolder.getView(R.id.rl_conten).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility is read from the view, so the expanded state lives in the view and
                // not in the adapter. Bind never resets it, so a recycled holder keeps the
                // previous row's state; de_top shows while expanded and de_bom while collapsed.
                if(rec_three.getVisibility() == View.GONE){
                    rec_three.setVisibility(View.VISIBLE);
                    iv_close.setImageResource(R.mipmap.de_top);
                }
                else{
                    rec_three.setVisibility(View.GONE);
                    iv_close.setImageResource(R.mipmap.de_bom);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Always five rows; no data is bound to them.
        return 5;
    }
}
