/*
 * Shows banner images for publishing requests, one row per OpenWindowV2DataResponse.ListBean, with
 * a divider between rows but none after the last. Tapping an image whose entry has a non-empty URL
 * opens BrowerActivity with a BrowerEntity carrying that URL under the "data" extra; entries
 * without a URL do nothing on tap. setIssueBannerList replaces the list and refreshes.
 */
package com.tordavex.car.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tordavex.car.R;
import com.tordavex.car.base.RecBaseViewHolder;
import com.tordavex.car.entity.netModel.OpenWindowV2DataResponse;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.unit.StringUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordato.pointslife.commonutils.GlideUtils;

import java.util.List;

/**
 * 发布需求的banner图
 */
public class IssueBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * 承接的实体集合
     */
    private List<OpenWindowV2DataResponse.ListBean> mListData;

    private Context context;


    public IssueBannerAdapter(Context context) {
        this.context = context;
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the root's layout params from the item XML are not
        // applied against the RecyclerView.
        return new RecBaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.layout_issue_banner_item, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        RecBaseViewHolder holder = (RecBaseViewHolder) viewHolder;
        OpenWindowV2DataResponse.ListBean listBean= mListData.get(i);
        ImageView img_issue_banner = holder.getView(R.id.img_issue_banner);
        View view_cut_line = holder.getView(R.id.view_cut_line);
        // With three banners, positions 0 and 1 show the divider and 2 hides it; a single banner
        // never shows one. Both branches set visibility because rows are recycled.
        if (mListData.size()>=2){
            if (i==mListData.size()-1){
                view_cut_line.setVisibility(View.GONE);
            }else {
                view_cut_line.setVisibility(View.VISIBLE);
            }
        }else {
            view_cut_line.setVisibility(View.GONE);
        }

        try {
            // default_bg shows until the picture loads; errors while building the request are
            // printed and swallowed.
            GlideUtils.createGlideImpl(listBean.getImg(), context).placeholder(R.mipmap.default_bg).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img_issue_banner);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rebuilt on every bind and capturing this row's bean, so a recycled image opens the URL
        // of its current entry.
        img_issue_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listBean!=null){
                    if (StringUtil.isNotEmpty(listBean.getUrl())){
                        Intent intent = new Intent(context, BrowerActivity.class);
                        BrowerEntity mBrowerEntity = new BrowerEntity();
                        mBrowerEntity.setUrl(listBean.getUrl());
                        intent.putExtra("data",mBrowerEntity);
                        context.startActivity(intent);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Null or empty both mean zero rows, so onBindViewHolder never reads a null list.
        if (mListData==null||mListData.size()<=0)
            return 0;
        return mListData.size();
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setIssueBannerList(List<OpenWindowV2DataResponse.ListBean> mListData) {
        this.mListData = mListData;
        notifyDataSetChanged();
    }
}
