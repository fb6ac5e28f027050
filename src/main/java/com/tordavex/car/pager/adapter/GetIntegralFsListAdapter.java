/*
 * Fills a list with a fixed two rows of one static layout; nothing is bound, so both rows look
 * exactly as inflated and the adapter holds no data.
 */
package com.tordavex.car.pager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tordavex.car.R;
import com.tordavex.car.base.RecBaseViewHolder;

public class GetIntegralFsListAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;

    public GetIntegralFsListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        return new RecBaseViewHolder(context,LayoutInflater.from(context).inflate(R.layout.view_get_jf_fs_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is constant and does not depend on any data.
        return 2;
    }
}
