package com.tordavex.car.carlocating.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.carlocating.model.ModelLocatingClue;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordato.pointslife.commonutils.GlideUtils;

import java.util.ArrayList;

/**
 * 线索设置里已订阅的品牌：车标、品牌名、车规
 */
public class CarLocatingClueSetAdapter extends BaseAdapter {
    private ArrayList<ModelLocatingClue.Brands> list;
    private Context context;

    public CarLocatingClueSetAdapter(Context context) {
        this.context = context;
    }

    public void setLocatingClue(ArrayList<ModelLocatingClue.Brands> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_clue_set_brand_item, null);
        }
        ModelLocatingClue.Brands brands = list.get(position);
        ImageView iv_logo = (ImageView) convertView.findViewById(R.id.iv_logo);
        try {
            GlideUtils.createGlideImpl(brands.getLogo_url(), context).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_logo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(brands.getBrand_name());
        ((TextView) convertView.findViewById(R.id.tv_type)).setText(brands.getModel_type());
        return convertView;
    }
}
