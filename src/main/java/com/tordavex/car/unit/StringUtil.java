package com.tordavex.car.unit;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * 字符串的判断与格式化
 */
public class StringUtil {

    /**
     * 优惠写法：下 + 金额，如 "下25000"
     */
    private static final Pattern DISCOUNT = Pattern.compile("^下(\\d+(\\.\\d+)?)$");

    /**
     * null、空白串和服务器返回的 "null" 都算空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 保留两位小数(四舍五入)
     */
    public static double formatDoubleNumer(double number) {
        return new BigDecimal(Double.toString(number)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 四舍五入取整
     */
    public static int formatIntegerNumber(double number) {
        return new BigDecimal(Double.toString(number)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /**
     * 数字串四舍五入取整，空串或非数字为0
     */
    public static int formatIntegerNumber(String number) {
        if (isEmpty(number)) {
            return 0;
        }
        try {
            return formatIntegerNumber(Double.parseDouble(number.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 去掉小数部分："650.00" -> "650"，空串为 "0"
     */
    public static String subDecimalPoint(String number) {
        if (isEmpty(number)) {
            return "0";
        }
        String s = number.trim();
        int i = s.indexOf('.');
        if (i == 0) {
            return "0";
        }
        return i < 0 ? s : s.substring(0, i);
    }

    /**
     * 信用分的显示：去掉小数末尾的0，"85.50" -> "85.5"，"85.00" -> "85"
     */
    public static String subCreditScore(String score) {
        if (isEmpty(score)) {
            return "0";
        }
        String s = score.trim();
        if (s.indexOf('.') >= 0) {
            while (s.endsWith("0")) {
                s = s.substring(0, s.length() - 1);
            }
            if (s.endsWith(".")) {
                s = s.substring(0, s.length() - 1);
            }
        }
        return s;
    }

    /**
     * 手机号中间四位隐藏：13812345678 -> 138****5678
     */
    public static String getPhoneEncrypt(String phone) {
        if (isEmpty(phone) || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static int getArrayMax(int[] data) {
        int max = 0;
        if (data != null && data.length > 0) {
            max = data[0];
            for (int value : data) {
                if (value > max) {
                    max = value;
                }
            }
        }
        return max;
    }

    public static String replaceHttpToHttps(String url) {
        if (url != null && url.startsWith("http://")) {
            return "https://" + url.substring("http://".length());
        }
        return url;
    }

    /**
     * 是否以数字开头(车型文本中的年款，如 "17款")
     */
    public static boolean isStartWithNumber(String str) {
        return str != null && str.length() > 0 && Character.isDigit(str.charAt(0));
    }

    /**
     * 是否为优惠写法，如 "下25000"
     */
    public static boolean isDiscountStr(String str) {
        return str != null && DISCOUNT.matcher(str.trim()).matches();
    }

    /**
     * 优惠写法中的金额："下25000" -> "25000"；不是优惠写法时原样返回
     */
    public static String getDiscountNumber(String str) {
        if (!isDiscountStr(str)) {
            return str;
        }
        return str.trim().substring(1);
    }
}
