/*
 * Shows a list of CarBanner entries in a RecyclerView, loading each entry's logo URL into one
 * image per item. The list is set through setmLists, which also redraws, and a null list shows
 * nothing.
 */
package com.tordavex.car.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tordavex.car.R;
import com.tordavex.car.base.RecBaseViewHolder;
import com.tordavex.car.entity.CarBanner;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordato.pointslife.commonutils.GlideUtils;

import java.util.List;

public class CarBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced outright by setmLists; null until the first call.
     */
    private List<CarBanner> mLists;
    private Context context;

    public CarBannerAdapter(Context context) {
        this.context = context;
    }

    public void setmLists(List<CarBanner> mLists) {
        this.mLists = mLists;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it; RecBaseViewHolder is then used to look
        // up the image view.
        return new RecBaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.view_car_ban_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView img = ((RecBaseViewHolder) holder).getView(R.id.iv_img);
        // Safe to index because onBindViewHolder runs only for positions below getItemCount.
        CarBanner carBanner = mLists.get(position);
        // Logs each logo URL as it is bound.
        Log.i("keey", "src:" + carBanner.getLogo_url());
        // Any exception while starting the image load is printed and swallowed, so one bad URL
        // doesn't stop the list from binding.
        try {
            GlideUtils.createGlideImpl(carBanner.getLogo_url(), context)
                    .placeholder(R.mipmap.icon_quesheng)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(img);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mLists == null ? 0 : mLists.size();
    }
}
