package com.tordavex.car.widget.flexbox;

import java.util.List;

/**
 * 标签选中变化回调，给出当前选中的列表
 */
public interface OnFlexboxSubscribeListener<T> {
    void onSubscribe(List<T> selectedList);
}
