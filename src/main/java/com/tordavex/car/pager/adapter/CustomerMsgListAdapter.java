/*
 * Sizes the list to the given MenuChildItemInfo entries and inflates view_customer_msg_layout for
 * each one. onBindViewHolder writes nothing into the rows, so they show only their layout's
 * content.
 */
package com.tordavex.car.pager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tordavex.car.R;
import com.tordavex.car.base.RecBaseViewHolder;
import com.tordavex.car.entity.MenuChildItemInfo;

import java.util.List;

/**
 * 客户个人信息适配器
 */

public class CustomerMsgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    /**
     * Package-visible and held by reference. Changes to this list alter the row count only after
     * the caller notifies the adapter.
     */
    List<MenuChildItemInfo> mLists;
    public CustomerMsgListAdapter(Context context,List<MenuChildItemInfo> mLists){
        this.context = context;
        this.mLists = mLists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecBaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.view_customer_msg_layout,parent,false));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mLists==null?0:mLists.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }
}
