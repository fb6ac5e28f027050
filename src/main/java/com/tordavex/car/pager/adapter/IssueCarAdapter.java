/*
 * Renders MenuChildItemInfo entries as tiles with an icon and a name, and forwards a tap on a tile
 * to the OnMineItemClickLinster with that entry's id. Each entry carries an icon name, which
 * AssetsUtils turns into a mipmap resource id at bind time. The list is held by the reference
 * given to the constructor.
 */
package com.tordavex.car.pager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tordavex.car.R;
import com.tordavex.car.base.RecBaseViewHolder;
import com.tordavex.car.entity.MenuChildItemInfo;
import com.tordavex.car.interfacep.OnMineItemClickLinster;
import com.tordavex.car.unit.AssetsUtils;

import java.util.List;

public class IssueCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnMineItemClickLinster mOnMineItemClickLinster;
    private List<MenuChildItemInfo> mMenuItemInfoLists;

    public IssueCarAdapter(Context context, List<MenuChildItemInfo> mMenuItemInfoLists, OnMineItemClickLinster mOnMineItemClickLinster) {
        this.context = context;
        this.mMenuItemInfoLists = mMenuItemInfoLists;
        this.mOnMineItemClickLinster = mOnMineItemClickLinster;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecBaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.view_issue_car_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecBaseViewHolder mRecBaseViewHolder = (RecBaseViewHolder) holder;
        final MenuChildItemInfo menuChildItemInfo = mMenuItemInfoLists.get(position);
        ImageView ivIcon = (ImageView) mRecBaseViewHolder.getView(R.id.iv_icon);
        // The icon is set as the view's background, not as its image source.
        ivIcon.setBackgroundResource(AssetsUtils.getMipmapResourceID(menuChildItemInfo.getItemIconName()));
        mRecBaseViewHolder.setText(R.id.tv_child_name, menuChildItemInfo.getItemName());
        mRecBaseViewHolder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, a tap does nothing.
                if (mOnMineItemClickLinster != null) {
                    // The entry is final and captured at bind time, so the tap reports the id of
                    // the entry this row was last bound to.
                    mOnMineItemClickLinster.OnChilckLinster(menuChildItemInfo.getId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        return mMenuItemInfoLists == null ? 0 : mMenuItemInfoLists.size();
    }
}
