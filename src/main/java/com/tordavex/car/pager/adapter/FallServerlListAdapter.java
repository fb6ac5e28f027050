/*
 * Binds a list of beans to expandable cards, each showing a logo, a name and a description, with a
 * title strip that opens or shuts a content section and a button that opens an AddServerDialog for
 * that bean. The open or shut state is stored per bean in a map. A recycled row therefore restores
 * the state of the bean it now shows, not the state of the bean it showed before. Beans with no
 * saved state fall back to the visibility that the item layout declares. setListBeans only swaps
 * the list reference and does not notify, so the list must be in place before the adapter is next
 * laid out.
 */
package com.tordavex.car.pager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.base.RecBaseViewHolder;
import com.tordavex.car.entity.netModel.ServicecompanyinfoDataResponse;
import com.tordavex.car.pager.dialog.AddServerDialog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordato.pointslife.commonutils.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FallServerlListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<ServicecompanyinfoDataResponse.CoopTypeListBean> listBeans = new ArrayList<>();
    private Context context;
    /**
     * HashMap looks entries up by the bean's equals and hashCode, so beans that compare equal
     * share one saved open or shut state.
     */
    private final Map<ServicecompanyinfoDataResponse.CoopTypeListBean, Integer> contentVisibility = new HashMap<>();
    /**
     * Fallback for beans that were never toggled; it starts as GONE and is replaced by the
     * layout's own value once a row is inflated.
     */
    private int defaultContentVisibility = View.GONE;

    public FallServerlListAdapter(Context context) {
        this.context = context;
    }

    public void setListBeans(List<ServicecompanyinfoDataResponse.CoopTypeListBean> listBeans) {
        this.listBeans = listBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_fall_ser_layout, parent, false);
        // Read from a freshly inflated view before any bind changes it, so this is the visibility
        // declared in view_fall_ser_layout.
        defaultContentVisibility = itemView.findViewById(R.id.ll_content).getVisibility();
        return new RecBaseViewHolder(context, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        RecBaseViewHolder mRecBaseViewHolder = (RecBaseViewHolder) holder;
        final ServicecompanyinfoDataResponse.CoopTypeListBean coopTypeListBean = listBeans.get(position);
        final LinearLayout ll_content = (LinearLayout) mRecBaseViewHolder.getView(R.id.ll_content);
        ImageView ivShowGone = (ImageView) mRecBaseViewHolder.getView(R.id.iv_show_gone);
        ImageView ivIcon = (ImageView) mRecBaseViewHolder.getView(R.id.iv_icon);
        TextView tvTitle = (TextView) mRecBaseViewHolder.getView(R.id.tv_title);
        TextView tvDes = (TextView) mRecBaseViewHolder.getView(R.id.tv_des);
        Integer savedVisibility = contentVisibility.get(coopTypeListBean);
        // Set on every bind because a recycled holder may still be expanded from the bean it
        // showed before.
        ll_content.setVisibility(savedVisibility != null ? savedVisibility : defaultContentVisibility);
        mRecBaseViewHolder.getView(R.id.rl_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles on GONE only, so INVISIBLE is treated as open and the next tap shuts it.
                if (ll_content.getVisibility() == View.GONE) {
                    ll_content.setVisibility(View.VISIBLE);
                } else {
                    ll_content.setVisibility(View.GONE);
                }
                // Saves the state after the toggle so scrolling away and back keeps the row as the
                // user left it.
                contentVisibility.put(coopTypeListBean, ll_content.getVisibility());
            }
        });

        mRecBaseViewHolder.getView(R.id.tv_add_meng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets the bean captured when this row was bound.
                new AddServerDialog(context, coopTypeListBean).show();
            }
        });
        // An image-loading failure is logged and binding carries on, so the title and description
        // are still set.
        try {
            GlideUtils.createGlideImpl(coopTypeListBean.getLogo_url(), context)
                    .placeholder(R.mipmap.icon_quesheng).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(ivIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }


        tvTitle.setText(coopTypeListBean.getName());
        tvDes.setText(coopTypeListBean.getDes());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return listBeans != null ? listBeans.size() : 0;
    }
}
