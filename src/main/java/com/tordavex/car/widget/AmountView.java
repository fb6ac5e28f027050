package com.tordavex.car.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量加减控件：“-” 数量 “+”，最小为 1，数量变化时回调
 */
public class AmountView extends LinearLayout implements View.OnClickListener {
    private int amount = 1;
    private TextView btnDecrease;
    private TextView btnIncrease;
    private EditText etAmount;
    private OnAmountChangeListener mListener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        btnDecrease = new TextView(context);
        btnDecrease.setText("-");
        btnDecrease.setPadding(24, 8, 24, 8);
        etAmount = new EditText(context);
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAmount.setMinEms(2);
        etAmount.setGravity(Gravity.CENTER);
        etAmount.setText(String.valueOf(amount));
        btnIncrease = new TextView(context);
        btnIncrease.setText("+");
        btnIncrease.setPadding(24, 8, 24, 8);
        addView(btnDecrease);
        addView(etAmount);
        addView(btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty()) {
                    return;
                }
                int value;
                try {
                    value = Integer.valueOf(s.toString());
                } catch (NumberFormatException e) {
                    etAmount.setText(String.valueOf(amount));
                    return;
                }
                amount = value;
                if (amount < 1) {
                    etAmount.setText("1");
                    return;
                }
                if (mListener != null) {
                    mListener.onAmountChange(AmountView.this, amount);
                }
            }
        });
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    public void setAmountCount(String count) {
        etAmount.setText(count);
    }

    @Override
    public void onClick(View v) {
        if (v == btnDecrease) {
            if (amount > 1) {
                etAmount.setText(String.valueOf(amount - 1));
            }
        } else if (v == btnIncrease) {
            etAmount.setText(String.valueOf(amount + 1));
        }
        etAmount.setSelection(etAmount.length());
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
