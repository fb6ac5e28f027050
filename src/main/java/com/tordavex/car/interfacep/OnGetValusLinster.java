/*
 * Single-method contract returning a map of string keys to string values.
 */
package com.tordavex.car.interfacep;

import java.util.HashMap;

public interface OnGetValusLinster {

    /**
     * 获取当前输入框的值
     */
    HashMap<String ,String> getValus();
}
