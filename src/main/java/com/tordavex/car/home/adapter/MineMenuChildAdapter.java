/*
 * Fills one section's grid of menu entries, each with an icon looked up by name, a label and a
 * click handler that reports the entry's id. Two entries depend on the current user from
 * Quareto.getMy(): id 7 is hidden when is_sign is 0, and id 11 is hidden when is_corporation is 0.
 * A hidden entry is made INVISIBLE and its bind returns early, so the grid keeps its slot and the
 * other entries do not shift.
 */
package com.tordavex.car.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tordavex.car.R;
import com.tordavex.car.base.RecBaseViewHolder;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.entity.MenuChildItemInfo;
import com.tordavex.car.interfacep.OnMineItemClickLinster;
import com.tordavex.car.unit.AssetsUtils;

import java.util.List;

public class MineMenuChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Read by position in both bind and count, so it must keep its order while the adapter is in
     * use.
     */
    private List<MenuChildItemInfo> childItem;
    private OnMineItemClickLinster mOnMineItemClickLinster;

    public MineMenuChildAdapter(Context context, List<MenuChildItemInfo> childItem,
                                OnMineItemClickLinster onMineItemClickLinster) {
        this.context = context;
        this.childItem = childItem;
        this.mOnMineItemClickLinster = onMineItemClickLinster;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecBaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.view_mine_moun_child_layout,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecBaseViewHolder recBaseViewHolder = (RecBaseViewHolder) holder;

        // Entry id 7 is hidden when the user's is_sign is 0.
        if ((childItem.get(position).getId() == 7) && (Quareto.getMy().getIs_sign() == 0)) {
            // INVISIBLE rather than GONE keeps the cell's space in the grid; the early return
            // skips icon, text and listener setup.
            holder.itemView.setVisibility(View.INVISIBLE);
            return;
        }

        MenuChildItemInfo menuChildItemInfo;
        // Id 11 with is_corporation 0 is hidden; 12 (settings) stays for every user.
        if ((childItem.get(position).getId() == 11) && (Quareto.getMy().getIs_corporation() == 0)) {
            holder.itemView.setVisibility(View.INVISIBLE);
            return;
        } else {
            menuChildItemInfo = childItem.get(position);
        }
        // Reset here because a reused view may have been hidden by an earlier bind for id 7 or 11.
        holder.itemView.setVisibility(View.VISIBLE);

        // Captured as final for the listener. This is the id of the entry shown.
        final int itemId = menuChildItemInfo.getId();

        ImageView iv_icon = recBaseViewHolder.getView(R.id.iv_icon);
        // The icon name is turned into a mipmap resource id by AssetsUtils, so the entry stores a
        // name rather than an id.
        iv_icon.setBackgroundResource(AssetsUtils.getMipmapResourceID(menuChildItemInfo.getItemIconName()));
        // A new listener replaces the old one on every bind, so a reused view reports the id of
        // the entry it now shows; a null menu listener makes clicks do nothing.
        recBaseViewHolder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnMineItemClickLinster != null) {
                    mOnMineItemClickLinster.OnChilckLinster(itemId);
                }
            }
        });

        // Label is set last, after the click wiring, and only for visible entries.
        recBaseViewHolder.setText(R.id.tv_child_name, menuChildItemInfo.getItemName());
    }

    @Override
    public int getItemCount() {
        // The count includes entries that are hidden above.
        return childItem == null ? 0 : childItem.size();
    }
}
