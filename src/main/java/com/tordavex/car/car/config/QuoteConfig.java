/*
 * Holds the int codes 1 to 6 for quote entry kinds; the comments below name the meaning of codes
 * 1, 4, 5 and 6.
 */
package com.tordavex.car.car.config;

public class QuoteConfig {
    //新车裸车价格
    public static final int QUOTE_CONFIG_TYPE_1 = 1;
    public static final int QUOTE_CONFIG_TYPE_2 = 2;
    public static final int QUOTE_CONFIG_TYPE_3 = 3;
    //改装加价
    public static final int QUOTE_CONFIG_TYPE_4 = 4;
    //装饰件
    public static final int QUOTE_CONFIG_TYPE_5 = 5;
    //拖挂
    public static final int QUOTE_CONFIG_TYPE_6 = 6;
}
