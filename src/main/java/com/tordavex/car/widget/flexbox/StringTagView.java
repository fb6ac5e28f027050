package com.tordavex.car.widget.flexbox;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tordavex.car.entity.netModel.GetBrandListDataResponse;

/**
 * 品牌文字标签：选中与未选中用不同的背景和字色
 */
public class StringTagView extends FrameLayout {
    private TextView textView;
    private GetBrandListDataResponse.HotBrandBean item;
    private int itemDefaultDrawable;
    private int itemSelectDrawable;
    private int itemDefaultTextColor;
    private int itemSelectTextColor;

    public StringTagView(Context context) {
        super(context);
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getTextView() {
        return textView;
    }

    public GetBrandListDataResponse.HotBrandBean getItem() {
        return item;
    }

    public void setItem(GetBrandListDataResponse.HotBrandBean item) {
        this.item = item;
        textView.setText(item.getBrand_name());
        setSelected(isSelected());
    }

    public void setItemDefaultDrawable(int itemDefaultDrawable) {
        this.itemDefaultDrawable = itemDefaultDrawable;
    }

    public void setItemSelectDrawable(int itemSelectDrawable) {
        this.itemSelectDrawable = itemSelectDrawable;
    }

    public void setItemDefaultTextColor(int itemDefaultTextColor) {
        this.itemDefaultTextColor = itemDefaultTextColor;
    }

    public void setItemSelectTextColor(int itemSelectTextColor) {
        this.itemSelectTextColor = itemSelectTextColor;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        int drawable = selected ? itemSelectDrawable : itemDefaultDrawable;
        if (drawable != 0) {
            setBackgroundResource(drawable);
        }
        textView.setTextColor(selected ? itemSelectTextColor : itemDefaultTextColor);
    }
}
