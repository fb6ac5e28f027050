/*
 * Supplies a RecyclerView with exactly four rows of one inflated layout; binding sets no data, so
 * each row shows the layout as inflated.
 */
package com.tordavex.car.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tordavex.car.R;
import com.tordavex.car.base.RecBaseViewHolder;

/**
 * 兴趣车汽车首页adapter
 */
public class HomeBeinterestedCarChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;


    public HomeBeinterestedCarChildAdapter(Context context) {
        this.context = context;


    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the root's layout params from the item XML are not
        // applied against the RecyclerView.
        return new RecBaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.view_home_bel_child_layout, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        // Fixed count, independent of any data.
        return  4;
    }

}
