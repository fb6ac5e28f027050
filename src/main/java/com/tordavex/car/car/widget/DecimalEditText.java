/*
 * Provides an EditText whose single InputFilter limits how many digits may follow the decimal
 * point, two unless changed. It also turns a leading "." into "0.". The filter checks the text
 * each edit would produce and rejects the edit as a whole when it breaks the limit. mDecimalNumber
 * is read on every edit, so a new limit applies from the next keystroke.
 */
package com.tordavex.car.car.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import com.tordavex.car.R;

public class DecimalEditText extends EditText {
    private static final int DEFAULT_DECIMAL_NUMBER = 2;
    private int mDecimalNumber = DEFAULT_DECIMAL_NUMBER;

    public DecimalEditText(Context context) {
        this(context, null);
    }

    public DecimalEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public DecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from the constructor chain that every constructor ends in, so each instance gets the
     * filter.
     */
    private void init() {
        // 清除焦点
        clearFocus();
        // 限制小数位数，首位输入"."时补全为"0."
        InputFilter spaceFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String oldText = dest.toString();
                // Only a source that is exactly "." typed into an empty field is rewritten. A
                // pasted ".5" gets no leading zero.
                if (source.equals(".") && oldText.length() == 0) {
                    return "0.";
                }
                // Rebuilds the full text as it would look after replacing dest[dstart, dend) with
                // the accepted part of source. This lets insertions in the middle and pasted text
                // be checked like typed ones.
                String newText = oldText.substring(0, dstart) + source.subSequence(start, end)
                        + oldText.substring(dend);
                if (newText.contains(".")) {
                    int index = newText.indexOf(".");
                    // Digits after the dot in the text this edit would produce. Example: limit 2,
                    // text "1.23", typing a digit gives "1.234", index 1, len 3 ≥ 3, so it is
                    // rejected.
                    int len = newText.length() - index - 1;
                    if (len >= mDecimalNumber + 1) {
                        return "";
                    }
                }
                // Returning null keeps the edit unchanged, while the empty string above discards
                // all of it.
                return null;
            }
        };
        // setFilters replaces the whole filter array, so filters such as a maxLength set in XML no
        // longer apply.
        setFilters(new InputFilter[]{spaceFilter});
    }

    public int getDecimalNumber() {
        return mDecimalNumber;
    }

    /**
     * Existing text is not trimmed to a smaller limit. Only later edits are checked against it.
     */
    public void setDecimalNumber(int decimalNumber) {
        mDecimalNumber = decimalNumber;
    }
}
