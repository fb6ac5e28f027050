package com.tordavex.car.unit;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 提现金额输入限制：金额在 min 与 max 之间，最多两位小数
 */
public class InputFilterMinMaxPresent implements InputFilter {

    private double min, max;

    public InputFilterMinMaxPresent(String min, String max) {
        this.min = Double.parseDouble(min);
        this.max = Double.parseDouble(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.length() == 0) {
            return null;
        }
        int dot = result.indexOf(".");
        if (dot >= 0 && result.length() - dot - 1 > 2) {
            return "";
        }
        try {
            double input = Double.parseDouble(result);
            if (input >= min && input <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
        }
        return "";
    }
}
