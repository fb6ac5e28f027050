/*
 * Fills a grid with privilege entries, each an icon loaded through Glide and a name. The list
 * passed to the constructor is kept by reference and never replaced, so whoever holds that list
 * must call notifyDataSetChanged after changing it. Rows are recycled through a ViewHolder stored
 * in the view tag.
 */
package com.tordavex.car.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.home.model.ModelHotPrivilege;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordato.pointslife.commonutils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 特权的Adapter
 */
public class HotPrivilegeGridViewAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The constructor overwrites this initial empty list with its argument, which may be null;
     * getCount then reports 0.
     */
    private List<ModelHotPrivilege.DataBean> mBeanList = new ArrayList<>();

    public HotPrivilegeGridViewAdapter(Context mContext, List<ModelHotPrivilege.DataBean> mBeanList) {
        this.mContext = mContext;
        this.mBeanList = mBeanList;
    }

    @Override
    public int getCount() {
        // Null or empty both give 0, so getItem is never called on a missing list.
        if (mBeanList == null || mBeanList.size() <= 0) {
            return 0;
        }
        return mBeanList.size();
    }

    @Override
    public ModelHotPrivilege.DataBean getItem(int position) {
        // No null or range check; positions stay valid only because getCount bounds them.
        return mBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final ModelHotPrivilege.DataBean DataBean = getItem(position);
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent and only when no recycled view exists; the two children
            // are looked up once and cached in the holder.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gridview_hot_privilege_item, null);
            holder.img_icon = (ImageView) convertView.findViewById(R.id.img_hot_privilege_icon);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_hot_privilege_name);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Errors from building the request are printed and ignored so the name still binds; the
        // placeholder shows until the picture arrives.
        try {
            GlideUtils.createGlideImpl(DataBean.getImg_url(), mContext).placeholder(R.mipmap.icon_quesheng).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.img_icon);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set on every call because a recycled row still shows the previous entry's name.
        holder.tv_name.setText(DataBean.getPower_name());

        return convertView;
    }

    class ViewHolder {
        ImageView img_icon;
        TextView tv_name;
    }
}
