package com.nordato.pointslife.commonutils;

import java.util.Arrays;

/**
 * 数组工具类
 */
public class ArrayUtil {
    /**
     * 合并两个相同类型的数组
     *
     * @param first  一个数组
     * @param second 另一个数组
     * @return 合并后的新数组
     */
    public static <T> T[] concat(T[] first, T[] second) {
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

}
