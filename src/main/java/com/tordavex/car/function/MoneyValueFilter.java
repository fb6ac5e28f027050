package com.tordavex.car.function;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * 金额输入框过滤器
 * 1. 金额只能是数字 2. 首位输入小数点时补为"0."，首位为0时只能接小数点 3. 只有一个小数点 4. 可以手动定制小数位数，默认两位
 */

public class MoneyValueFilter extends DigitsKeyListener {

    private static final String TAG = "MoneyValueFilter";

    // 小数位数
    private int digits = 2;

    /**
     * 不允许符号，允许小数点
     */
    public MoneyValueFilter() {
        super(false, true);
    }

    /**
     * 设置小数位数，默认为2位小数
     *
     * @param digits
     * @return
     */
    public MoneyValueFilter setDigits(int digits) {
        // Returns this, so the setting can be chained onto the constructor.
        this.digits = digits;
        return this;
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // The parent filter removes anything that is not a digit or a second dot. When it changes
        // the input, its result is checked from here on.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        // if changed, replace the source
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }

        int len = end - start;

        // if deleting, source is empty
        // and deleting can't break anything
        if (len == 0) {
            return source;
        }

        // a leading dot becomes "0.", and a leading 0 may only be followed by a dot
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }
        // Once the field holds exactly "0", any input other than a dot is dropped, wherever the
        // cursor is.
        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            return "";
        }


        // 判断新输入的字符. 或者 删除了.
        int dlen = dest.length();

        // Find the position of the decimal .
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // being here means, that a number has
                // been inserted after the dot
                // check if the amount of digits is right
                return (dlen - (i + 1) + len > digits) ? "" : new SpannableStringBuilder(source, start, end);
            }
        }

        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                // being here means, dot has been inserted
                // check if the amount of digits is right
                if ((dlen - dend + (end - (i + 1))) > digits)
                    return "";
                else
                    break;
            }
        }

        // keep original
        return new SpannableStringBuilder(source, start, end);
    }
}
