/*
 * Builds five expandable rows. Each row holds its own nested RecyclerView driven by a new
 * AddressTwoAdapter, which nests AddressThreeAdapter in turn. The same click listener is passed
 * down both levels, so taps on the innermost rows reach the caller. Tapping a row's rl_conent area
 * shows or hides its nested list and swaps the iv_close arrow icon.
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
 * ClassName:AddressListAdapter
 */
public class AddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * This adapter's own rows never call it; it is only handed to each AddressTwoAdapter.
     */
    private RecItemClickLinster mRecItemClickLinster;
    public AddressListAdapter(Context context, RecItemClickLinster mRecItemClickLinster){
        this.context = context;
        this.mRecItemClickLinster = mRecItemClickLinster;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecBaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.view_address_liser,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecBaseViewHolder baseViewHolder = (RecBaseViewHolder) holder;
        RecyclerView recv_list = (RecyclerView) baseViewHolder.getView(R.id.recv_list);
        ImageView iv_close = (ImageView)baseViewHolder.getView(R.id.iv_close);
        // A fresh child adapter and layout manager are attached on every bind, replacing whatever
        // a recycled holder's nested list had before.
        AddressTwoAdapter addressTwoAdapter = new AddressTwoAdapter(context,mRecItemClickLinster);
        recv_list.setLayoutManager(new LinearLayoutManager(context));
        recv_list.setAdapter(addressTwoAdapter);
        baseViewHolder.getView(R.id.rl_conent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expanded state is read from the nested view itself, so its starting value
                // comes from the layout. Bind never resets it, so a recycled holder keeps its last
                // state; de_top marks expanded and de_bom marks collapsed.
                if(recv_list.getVisibility() == View.GONE){
                    recv_list.setVisibility(View.VISIBLE);
                    iv_close.setImageResource(R.mipmap.de_top);
                }
                else{
                    recv_list.setVisibility(View.GONE);
                    iv_close.setImageResource(R.mipmap.de_bom);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at five and no data list is held, so the rows carry no content of
        // their own.
        return 5;
    }
}
