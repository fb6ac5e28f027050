package com.tordavex.car;

/**
 * Common/open_window_v2 的 type：LOADING 为启动广告与引导页的图片
 */
public enum OpenWindowV2Enum {
    LOADING(3);

    private final int value;

    OpenWindowV2Enum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
