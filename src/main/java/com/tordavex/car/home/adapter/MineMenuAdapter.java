/*
 * Builds the "mine" screen's menu as sections, each with a title and a nested grid of child
 * entries. Every section row holds its own RecyclerView, filled by a MineMenuChildAdapter that
 * gets the section's child list and the shared click listener. The outer adapter takes its list
 * and listener once in the constructor, and the child adapters pass child clicks on to that
 * listener.
 */
package com.tordavex.car.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tordavex.car.R;
import com.tordavex.car.base.RecBaseViewHolder;
import com.tordavex.car.decoration.MineDecoration;
import com.tordavex.car.entity.MenuItemInfo;
import com.tordavex.car.interfacep.OnMineItemClickLinster;

import java.util.List;

public class MineMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept as given; the outer count and each bind read this list directly.
     */
    private List<MenuItemInfo> mMenuItemInfoLists;
    private OnMineItemClickLinster mOnMineItemClickLinster;

    public MineMenuAdapter(Context context,
                           List<MenuItemInfo> menuItemInfoLists,
                           OnMineItemClickLinster onMineItemClickLinster) {
        this.context = context;
        mMenuItemInfoLists = menuItemInfoLists;
        mOnMineItemClickLinster = onMineItemClickLinster;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecBaseViewHolder(context, LayoutInflater.from(context).inflate(
                R.layout.view_mone_menu_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecBaseViewHolder recBaseViewHolder = (RecBaseViewHolder) holder;
        // The nested grid comes from the row layout, so each outer row owns one inner RecyclerView
        // that stays with it through reuse.
        RecyclerView rvMenuChild = recBaseViewHolder.getView(R.id.rv_menu_child);

        MenuItemInfo menuItemInfo = mMenuItemInfoLists.get(position);
        recBaseViewHolder.setText(R.id.tv_title, menuItemInfo.getTitle());

        // A row view builds its decoration and layout manager only once; when the view is reused,
        // the else branch updates the column count and sets an adapter for this section.
        MineMenuChildAdapter mineMenuChildAdapter = (MineMenuChildAdapter) rvMenuChild.getAdapter();

        // A row with no adapter yet is a fresh view; a reused row already carries the previous
        // section's adapter.
        if (mineMenuChildAdapter == null) {
            MineMenuChildAdapter childAdapter = new MineMenuChildAdapter(context, menuItemInfo.getChildItem(),
                    mOnMineItemClickLinster);

            rvMenuChild.setHasFixedSize(true);
            // addItemDecoration adds to any decoration already present, so calling it again on
            // reuse would stack spacing; this is why only the fresh branch adds it.
            rvMenuChild.addItemDecoration(new MineDecoration(2));
            rvMenuChild.setLayoutManager(new GridLayoutManager(context, menuItemInfo.getChildSpa()));
            rvMenuChild.setAdapter(childAdapter);
        } else {
            ((GridLayoutManager) rvMenuChild.getLayoutManager()).setSpanCount(menuItemInfo.getChildSpa());
            rvMenuChild.setAdapter(new MineMenuChildAdapter(context, menuItemInfo.getChildItem(),
                    mOnMineItemClickLinster));
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives no sections rather than failing.
        return mMenuItemInfoLists == null ? 0 : mMenuItemInfoLists.size();
    }
}
