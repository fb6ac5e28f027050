/*
 * Feeds a RecyclerView of brand banners: setLists swaps in a list of ModelBanner2.Banner2 and
 * refreshes, onCreateViewHolder inflates one item layout into a RecBaseViewHolder, and
 * onBindViewHolder fills the name tag and picture for a position. A single click listener given at
 * construction is shared by every picture; the tapped banner can be read back from the Banner2
 * stored in the image's tag under the R.id.iv_hot_image key.
 */
package com.tordavex.car.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.base.RecBaseViewHolder;
import com.tordavex.car.home.model.ModelBanner2;
import com.tordavex.car.unit.StringUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordato.pointslife.commonutils.GlideUtils;

import java.util.List;

/**
 * 汽车品牌首页adapter
 */
public class CarBrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * 承接的实体集合
     */
    private List<ModelBanner2.Banner2> lists;

    private Context context;


    /**
     * Shared by all rows; the adapter never calls it, it only attaches it to each picture.
     */
    private View.OnClickListener onClickListener;


    public CarBrandAdapter(Context context, View.OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
    }


    /**
     * Replaces the list reference and redraws every row; passing null makes getItemCount return 0.
     */
    public void setLists(List<ModelBanner2.Banner2> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the root's layout params from the item XML are not
        // applied against the RecyclerView.
        return new RecBaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.view_car_barn_layout, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        RecBaseViewHolder holder = (RecBaseViewHolder) viewHolder;
        ModelBanner2.Banner2 listBean= lists.get(i);
        ImageView iv_hot_image = holder.getView(R.id.iv_hot_image);
        TextView tv_brand_tag = holder.getView(R.id.tv_brand_tag);
        // The name goes through the a_000021 format only when it is non-empty; otherwise the tag
        // view is cleared.
        if(StringUtil.isNotEmpty(listBean.getName())) {
            tv_brand_tag.setText(String.format(context.getResources().getString(R.string.a_000021), listBean.getName()));//商户名称
        } else {
            tv_brand_tag.setText("");
        }
        iv_hot_image.setOnClickListener(onClickListener);
        // Errors thrown while building the Glide request are printed and swallowed so the rest of
        // the row still binds; the placeholder shows until a picture arrives.
        try {
            GlideUtils.createGlideImpl(listBean.getPic(), context).placeholder(R.mipmap.icon_quesheng).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_hot_image);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set on every bind because views are recycled; otherwise a reused picture would hand an
        // earlier position's banner to the shared click listener.
        iv_hot_image.setTag(R.id.iv_hot_image, listBean);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return lists == null ? 0 : lists.size();
    }

}
