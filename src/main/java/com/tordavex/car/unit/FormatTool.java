package com.tordavex.car.unit;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 金额显示格式
 */
public class FormatTool {

    /**
     * 千分位、两位小数："1234567.5" -> "1,234,567.50"；空串为 "0.00"，不是数字时原样返回
     */
    public static String changeMoneyFormat(String money) {
        return changeMoneyFormat(money, 2);
    }

    /**
     * 千分位、保留 scale 位小数(四舍五入)；空串为 0，不是数字时原样返回
     */
    public static String changeMoneyFormat(String money, int scale) {
        StringBuilder pattern = new StringBuilder("#,##0");
        if (scale > 0) {
            pattern.append('.');
            for (int i = 0; i < scale; i++) {
                pattern.append('0');
            }
        }
        DecimalFormat format = new DecimalFormat(pattern.toString());
        if (StringUtil.isEmpty(money)) {
            return format.format(0);
        }
        try {
            BigDecimal value = new BigDecimal(money.trim().replace(",", "")).setScale(scale, RoundingMode.HALF_UP);
            return format.format(value);
        } catch (NumberFormatException e) {
            return money;
        }
    }
}
