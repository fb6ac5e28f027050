/*
 * Shows brand icons in a RecyclerView and reports taps on an item to an optional listener. Each
 * item view uses the adapter itself as its click handler. Each bind stores the item's position in
 * the view's tag, and onClick reads that tag back to tell the listener which position was tapped.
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
import com.tordavex.car.entity.netModel.CarinfoBrandListDataResponse;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordato.pointslife.commonutils.GlideUtils;

import java.util.List;

public class CarBannerNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Stays null until setOnItemClickListener is called; while null, taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Replaced outright by setmLists; a null list shows no items.
     */
    private List<CarinfoBrandListDataResponse.BrandsBean> mLists;
    private Context context;

    public CarBannerNewAdapter(Context context) {
        this.context = context;
    }

    public void setmLists(List<CarinfoBrandListDataResponse.BrandsBean> mLists) {
        this.mLists = mLists;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so layout_ attributes on the item's root apply.
        View v = LayoutInflater.from(context).inflate(R.layout.view_car_ban_layout, parent, false);

        //将创建的View注册点击事件
        v.setOnClickListener(this);
        // The click handler is attached once at creation; the position it reports comes from the
        // tag set in each bind.
        return new RecBaseViewHolder(context, v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView img = ((RecBaseViewHolder) holder).getView(R.id.iv_img);
        // Each brand's icon URL is loaded into the shared item layout's image view.
        CarinfoBrandListDataResponse.BrandsBean carBanner = mLists.get(position);
        // Any exception while starting the icon load is printed and swallowed, so the position tag
        // below is still set.
        try {
            GlideUtils.createGlideImpl(carBanner.getIcon(), context)
                    .placeholder(R.mipmap.icon_quesheng)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(img);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mLists == null ? 0 : mLists.size();
    }

    @Override
    public void onClick(View view) {
        // A tap before any listener is set does nothing.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    /**
     * May be called at any time; the listener is read on each tap, not copied at bind time.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Gets the tapped item view and the position stored in its tag at the last bind.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
