package com.tordavex.car.carsource.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.nordato.pointslife.commonutils.DisplayUtil;

/**
 * 筛选“更多”：在菜单下方以标签网格（每行 3 个）显示选项，点外面关闭
 */
public class TagLayoutPopup extends PopupWindow {
    private Activity activity;
    private GridView gridView;

    public TagLayoutPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout layout = new LinearLayout(activity);
        layout.setBackgroundColor(0xffffffff);
        int padding = DisplayUtil.dip2px(10);
        layout.setPadding(padding, padding, padding, padding);
        gridView = new GridView(activity);
        gridView.setNumColumns(3);
        gridView.setHorizontalSpacing(padding);
        gridView.setVerticalSpacing(padding);
        layout.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void show(View anchor, BaseAdapter adapter) {
        gridView.setAdapter(adapter);
        if (!activity.isFinishing()) {
            showAsDropDown(anchor);
        }
    }
}
