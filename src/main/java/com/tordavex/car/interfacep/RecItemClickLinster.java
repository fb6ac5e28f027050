/*
 * One callback passing a position, an untyped data object and a View.
 */
package com.tordavex.car.interfacep;

import android.view.View;

public interface RecItemClickLinster {

    /**
     * 当点击了RecycleView的子项 返回位置可以获取的对象
     */
    void OnClickLinster(int p , Object obj , View view);
}
