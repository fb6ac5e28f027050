/*
 * One-method contract returning a boolean whenever its holder polls it.
 */
package com.tordavex.car.interfacep;

public interface FragmetnIsShowLinstener {

    /**
     * 判断当前页面是否显示
     */
    boolean onCurrIsShow();
}
