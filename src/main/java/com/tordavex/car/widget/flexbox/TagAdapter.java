package com.tordavex.car.widget.flexbox;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.tordavex.car.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签适配器：为TagFlowLayout生成标签，点击切换选中；多组共用上限时由调用方设置totalSelected
 */
public abstract class TagAdapter<V extends View, T> {
    private Context context;
    private List<T> source;
    private List<T> selectedList = new ArrayList<>();
    private int MAX_SELECTED = Integer.MAX_VALUE;
    private int totalSelected;
    private OnFlexboxSubscribeListener<T> onSubscribeListener;
    private TagFlowLayout tagFlowLayout;

    protected int itemDefaultDrawable = R.drawable.btn_roundcorner_gray;
    protected int itemSelectDrawable = R.drawable.btn_roundcorner_pink;
    protected int itemDefaultTextColor;
    protected int itemSelectTextColor;

    public TagAdapter(Context context, List<T> source, List<T> selectItems) {
        this.context = context;
        this.source = source;
        itemDefaultTextColor = ContextCompat.getColor(context, R.color.color_333333);
        itemSelectTextColor = ContextCompat.getColor(context, R.color.white);
        setSelectItems(selectItems);
    }

    protected abstract boolean checkIsItemSame(V view, T item);

    protected abstract V addTag(T item);

    protected abstract boolean checkIsItemNull(T item);

    public Context getContext() {
        return context;
    }

    public void setMAX_SELECTED(int max) {
        MAX_SELECTED = max;
    }

    public void setTotalSelected(int totalSelected) {
        this.totalSelected = totalSelected;
    }

    public void setSource(List<T> source) {
        this.source = source;
    }

    public void setSelectItems(List<T> selectItems) {
        selectedList = new ArrayList<>();
        if (selectItems != null) {
            selectedList.addAll(selectItems);
        }
    }

    public List<T> getSelectedList() {
        return selectedList;
    }

    public void setOnSubscribeListener(OnFlexboxSubscribeListener<T> onSubscribeListener) {
        this.onSubscribeListener = onSubscribeListener;
    }

    void attach(TagFlowLayout tagFlowLayout) {
        this.tagFlowLayout = tagFlowLayout;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (tagFlowLayout == null) {
            return;
        }
        tagFlowLayout.removeAllViews();
        if (source == null) {
            return;
        }
        List<T> keep = new ArrayList<>();
        for (final T item : source) {
            if (checkIsItemNull(item)) {
                continue;
            }
            final V view = addTag(item);
            // 已保存的选中项按checkIsItemSame对应到本组标签
            for (T selected : selectedList) {
                if (checkIsItemSame(view, selected)) {
                    view.setSelected(true);
                    keep.add(item);
                    break;
                }
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(view, item);
                }
            });
            tagFlowLayout.addView(view);
        }
        selectedList = keep;
    }

    private void onTagClick(V view, T item) {
        if (view.isSelected()) {
            view.setSelected(false);
            for (int i = 0; i < selectedList.size(); i++) {
                if (checkIsItemSame(view, selectedList.get(i))) {
                    selectedList.remove(i);
                    break;
                }
            }
        } else {
            if (totalSelected >= MAX_SELECTED) {
                return;
            }
            view.setSelected(true);
            selectedList.add(item);
        }
        if (onSubscribeListener != null) {
            onSubscribeListener.onSubscribe(selectedList);
        }
    }
}
