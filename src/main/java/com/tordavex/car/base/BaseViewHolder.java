/*
 * Binds a subclass's ButterKnife-annotated fields to views found under the given view.
 */
package com.tordavex.car.base;

import android.view.View;

import butterknife.ButterKnife;

/**
 * 继承ButterKnife注入
 *
 */

public class BaseViewHolder {

    public BaseViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
