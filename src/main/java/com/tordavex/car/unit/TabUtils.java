package com.tordavex.car.unit;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 顶部选项卡与ViewPager页面的对应：第 i 个按钮(tag 为 i)对应第 i 个页面
 */
public class TabUtils {

    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    /**
     * 选中颜色：通用、库存融资、订单融资
     */
    private static final int COLOR_DEFAULT = Color.parseColor("#FF7200");
    private static final int COLOR_WAREHOUSE = Color.parseColor("#00A2FF");
    private static final int COLOR_DDB = Color.parseColor("#FFA200");

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<View> buttons = new ArrayList<>();

    public void addFragments(Fragment... items) {
        fragments.addAll(Arrays.asList(items));
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    /**
     * 按钮组中的子控件依次作为各页面的按钮，tag 为页面序号
     */
    public void addButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                child.setTag(buttons.size());
                buttons.add(child);
            }
        }
    }

    public void setButtonOnClickListener(View.OnClickListener listener) {
        for (View button : buttons) {
            button.setOnClickListener(listener);
        }
    }

    public void setDefaultUI(Context context, int position) {
        select(position, COLOR_DEFAULT);
    }

    public void setWareHouserUI(Context context, int position) {
        select(position, COLOR_WAREHOUSE);
    }

    public void setDDBUI(Context context, int position) {
        select(position, COLOR_DDB);
    }

    private void select(int position, int selectedColor) {
        for (int i = 0; i < buttons.size(); i++) {
            View button = buttons.get(i);
            boolean selected = i == position;
            if (button instanceof CompoundButton) {
                ((CompoundButton) button).setChecked(selected);
            }
            button.setSelected(selected);
            ((TextView) button).setTextColor(selected ? selectedColor : COLOR_NORMAL);
        }
    }
}
