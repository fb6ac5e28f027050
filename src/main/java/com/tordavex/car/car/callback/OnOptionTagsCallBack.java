/*
 * Callback through which a tag pick is reported, either as an int type with its text and
 * optionally an id, or as a whole tag object of type T.
 */
package com.tordavex.car.car.callback;

public interface OnOptionTagsCallBack<T> {
    public static final int OPTION_TAG_TYPE_1 = 1;
    public static final int OPTION_TAG_TYPE_2 = 2;
    public static final int OPTION_TAG_TYPE_3 = 3;
    public static final int OPTION_TAG_TYPE_4 = 4;
    public static final int OPTION_TAG_TYPE_5 = 5;
    public static final int OPTION_TAG_TYPE_6 = 6;

    public void onOptionTags(int type, String content);

    public void onOptionTags(int type, String content, String id);

    public void onOptionTags(T tag);
}
