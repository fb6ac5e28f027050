/*
 * Supplies TagAdapter with one StringTagView per HotBrandBean. Each tag gets padding, centered
 * 14sp text, and the default and selected drawables and text colors held in the base class fields.
 * The overrides compare a tag with an item by brand id and treat a null item as empty.
 */
package com.tordavex.car.pager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.tordavex.car.entity.netModel.GetBrandListDataResponse;
import com.tordavex.car.widget.flexbox.StringTagView;
import com.tordavex.car.widget.flexbox.TagAdapter;

import java.util.List;

/**
 * 品牌适配器
 */

public class BrandTabAdapter extends TagAdapter<StringTagView, GetBrandListDataResponse.HotBrandBean> {

    public BrandTabAdapter(Context context, List<GetBrandListDataResponse.HotBrandBean> lists) {
        // Passes null for defaultListData.
        this(context, lists, null);
    }
    public BrandTabAdapter(Context context, List<GetBrandListDataResponse.HotBrandBean> lists, List<GetBrandListDataResponse.HotBrandBean> defaultListData) {
        super(context, lists, defaultListData);
    }

    /**
     * 单项标签比较,判断是否是一样选项
     *
     * @param stringTagView
     * @param item
     * @return
     */
    @Override
    protected boolean checkIsItemSame(StringTagView stringTagView, GetBrandListDataResponse.HotBrandBean item) {
        // Concatenating with "" turns each id into text whatever its type, so the comparison is
        // textual. For example, ids 12 and 12 give "12" and "12", which are equal. The tag must
        // already hold an item, or getItem() leaves nothing to compare.
        return TextUtils.equals(stringTagView.getItem().getBrand_id() + "", item.getBrand_id() + "");
    }

    @Override
    protected StringTagView addTag(GetBrandListDataResponse.HotBrandBean item) {
        StringTagView stringTagView = new StringTagView(getContext());
        // setPadding takes raw pixels, so 20 is pixels on every side and the on-screen gap changes
        // with screen density.
        int itemPadding = 20;//简单处理显示间距
        stringTagView.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
        TextView textView = stringTagView.getTextView();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        textView.setGravity(Gravity.CENTER);
        // Each tag receives the drawable and color values the base class fields hold at the moment
        // the tag is created.
        stringTagView.setItemDefaultDrawable(itemDefaultDrawable);
        stringTagView.setItemSelectDrawable(itemSelectDrawable);
        stringTagView.setItemDefaultTextColor(itemDefaultTextColor);
        stringTagView.setItemSelectTextColor(itemSelectTextColor);
        stringTagView.setItem(item);
        return stringTagView;
    }

    /**
     * 判断标签值是否为空
     *
     * @param item
     * @return
     */
    @Override
    protected boolean checkIsItemNull(GetBrandListDataResponse.HotBrandBean item) {
        // Only null counts as empty; an item with empty fields still gets a tag.
        return item == null;
    }
}
