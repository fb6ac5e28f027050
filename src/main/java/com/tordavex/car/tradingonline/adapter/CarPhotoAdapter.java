package com.tordavex.car.tradingonline.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tordavex.car.R;
import com.tordavex.car.tradingonline.model.ModelOnlineOrderDetail;
import com.nordato.pointslife.commonutils.GlideUtils;

import java.util.ArrayList;

/**
 * 订单图片(车辆、VIN、凭证)展示，只看不改
 */
public class CarPhotoAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ModelOnlineOrderDetail.ModelImage> list;

    public CarPhotoAdapter(Context context, ArrayList<ModelOnlineOrderDetail.ModelImage> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_car_photo, null);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.iv_car_photo);
        try {
            GlideUtils.createGlideImpl(list.get(position).getImgurl(), context).into(image);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
