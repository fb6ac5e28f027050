/*
 * Single-choice list of TheFormalitiesInfo entries. Each row shows the item's name, plus a check
 * mark when its isCheck flag is set. The check flags in the caller's list hold the selection. A
 * tap moves the flag from the remembered index to the tapped row, redraws all rows, and then
 * reports the position to the listener; getCurrSelectIndex exposes the remembered index.
 */
package com.tordavex.car.pager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tordavex.car.R;
import com.tordavex.car.base.RecBaseViewHolder;
import com.tordavex.car.entity.TheFormalitiesInfo;
import com.tordavex.car.interfacep.RecItemClickLinster;

import java.util.List;

/**
 * ClassName:CarTheFormAdapter
 */
public class CarTheFormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * -1 means nothing is selected. The value is set only while a checked row is being bound,
     * never by the tap itself, and catches up once notifyDataSetChanged rebinds the newly checked
     * row.
     */
    private int currSelectIndex = -1;
    /**
     * Held by reference, so the setCheck calls below change the caller's own objects.
     */
    private List<TheFormalitiesInfo> mLists;
    private  RecItemClickLinster mRecItemClickLinster;

    public CarTheFormAdapter(Context context, List<TheFormalitiesInfo> mLists, RecItemClickLinster mRecItemClickLinster){
        this.context = context;
        this.mLists = mLists;
        this.mRecItemClickLinster = mRecItemClickLinster;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecBaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.view_car_the_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        RecBaseViewHolder viewHolder = (RecBaseViewHolder) holder;
        final TheFormalitiesInfo info = mLists.get(position);
        ImageView iv_select = (ImageView)viewHolder.getView(R.id.iv_select);
        viewHolder.setText(R.id.tv_show_name,info.getName());
        // Rows bind in display order, so when several items start checked, the index ends at the
        // last one bound while each shows the mark.
        if(info.isCheck()){
            currSelectIndex = position;
            iv_select.setVisibility(View.VISIBLE);
        }
        else{
            iv_select.setVisibility(View.GONE);
        }
        viewHolder.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("keey","i:"+position);
                // Tapping the already selected row changes nothing, but the listener is still
                // notified. Example: with the selection at 1, tapping 3 unchecks item 1, checks
                // item 3, redraws, and sends 3 to the listener.
                if(currSelectIndex!=position){
                    // Skipped while nothing is selected (-1), so there is no lookup at a negative
                    // index.
                    if(currSelectIndex>=0){
                        mLists.get(currSelectIndex).setCheck(false);
                    }
                    mLists.get(position).setCheck(true);
                    // A full redraw is used because both the old row and the new row change their
                    // mark.
                    notifyDataSetChanged();
                }
                if(mRecItemClickLinster!=null)
                    mRecItemClickLinster.OnClickLinster(position, null, null);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mLists == null?0:mLists.size();
    }

    public int getCurrSelectIndex(){
        return currSelectIndex;
    }
}
