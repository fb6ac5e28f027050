package com.tordavex.car.login.callback;

public interface OnTextChangedCallBack {
    /**
     * text change callback
     */
    void TextChaned();
}
