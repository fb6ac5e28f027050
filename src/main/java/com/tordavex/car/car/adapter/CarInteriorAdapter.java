package com.tordavex.car.car.adapter;

import android.content.Context;

/**
 * 内饰颜色列表；null 时为空（与外观颜色列表同样显示）
 */
public class CarInteriorAdapter extends CarAppearanceAdapter {

    public CarInteriorAdapter(Context context, String[] colors) {
        super(context, colors);
    }
}
