/*
 * Lists FAQ entries from a MenuChildItemInfo list and shows each item's name in tv_faq_name. A
 * tapped row passes only its position to OnMineItemClickLinster.OnChilckLinster, leaving the
 * caller to map that index back to its list.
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
import com.tordavex.car.entity.MenuChildItemInfo;
import com.tordavex.car.interfacep.OnMineItemClickLinster;

import java.util.List;

/**
 * ClassName:FAQAdapter
 */
public class FAQAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference and must not be null, since getItemCount calls size on it directly.
     */
    private List<MenuChildItemInfo> mList;
    private OnMineItemClickLinster mOnMineItemClickLinster;
    public FAQAdapter(Context context, List<MenuChildItemInfo> mList, OnMineItemClickLinster mOnMineItemClickLinster){
        this.context = context;
        this.mList = mList;
        this.mOnMineItemClickLinster = mOnMineItemClickLinster;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecBaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.view_faq_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {
        RecBaseViewHolder baseViewHolder = (RecBaseViewHolder) holder;
        // The index i comes from RecyclerView and lies in 0..size-1, so get(i) stays in range
        // while the list is unchanged.
        baseViewHolder.setText(R.id.tv_faq_name,mList.get(i).getItemName());
        baseViewHolder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener turns off the tap callback.
                if(mOnMineItemClickLinster!=null)
                    mOnMineItemClickLinster.OnChilckLinster(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size; an empty list gives no rows.
        return mList.size();
    }
}
