package com.tordavex.car.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tordavex.car.R;
import com.tordavex.car.home.model.ModelBanner2;
import com.nordato.pointslife.commonutils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页热门车型网格：图片和车型名
 */
public class HotCarAdapter extends BaseAdapter {

    private Context context;
    private List<ModelBanner2.Banner2> hotCars = new ArrayList<>();

    public HotCarAdapter(Context context) {
        this.context = context;
    }

    public void setHotCars(List<ModelBanner2.Banner2> hotCars) {
        this.hotCars = hotCars;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return hotCars == null ? 0 : hotCars.size();
    }

    @Override
    public Object getItem(int position) {
        return hotCars.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_car_barn_layout, parent, false);
        }
        ModelBanner2.Banner2 item = hotCars.get(position);
        ImageView iv_hot_image = (ImageView) convertView.findViewById(R.id.iv_hot_image);
        TextView tv_brand_tag = (TextView) convertView.findViewById(R.id.tv_brand_tag);
        tv_brand_tag.setText(item.getName());
        try {
            GlideUtils.createGlideImpl(item.getPic(), context).placeholder(R.mipmap.icon_quesheng).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_hot_image);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
