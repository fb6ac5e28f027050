package com.tordavex.car.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 输入框：一个 AutoCompleteTextView，有内容时右侧显示清除按钮
 */
public class AutoCompleteEidtView extends LinearLayout {
    private AutoCompleteTextView autoCompleteTextView;
    private TextView tv_clear;

    public AutoCompleteEidtView(Context context) {
        this(context, null);
    }

    public AutoCompleteEidtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        autoCompleteTextView = new AutoCompleteTextView(context);
        autoCompleteTextView.setSingleLine(true);
        addView(autoCompleteTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tv_clear = new TextView(context);
        tv_clear.setText("×");
        tv_clear.setPadding(20, 0, 20, 0);
        tv_clear.setVisibility(GONE);
        addView(tv_clear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tv_clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                autoCompleteTextView.setText("");
            }
        });
        autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_clear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
    }

    public AutoCompleteTextView getAutoCompleteTextView() {
        return autoCompleteTextView;
    }

    public void setInputType(int type) {
        autoCompleteTextView.setInputType(type);
    }
}
