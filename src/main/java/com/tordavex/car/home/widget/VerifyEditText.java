/*
 * Shows three separate edit boxes as one code entry. Once a box gets text, focus moves forward
 * from text1 to text2 and from text2 to text3. After each text or focus change every box is
 * redrawn: pink when focused, gray otherwise. getText joins the three boxes in order and setText
 * clears them.
 */
package com.tordavex.car.home.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tordavex.car.R;
import com.tordavex.car.unit.StringUtil;

public class VerifyEditText extends LinearLayout implements View.OnFocusChangeListener {

    private EditText text1, text2, text3;

    public VerifyEditText(Context context) {
        super(context);
        initView(context);
    }

    public VerifyEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VerifyEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with a null parent and then added, so layout attributes on the inflated root
        // view are not applied by this inflate call.
        View view = View.inflate(context, R.layout.edittext_verify, null);
        addView(view);
        text1 = view.findViewById(R.id.text1);
        text2 = view.findViewById(R.id.text2);
        text3 = view.findViewById(R.id.text3);
        text1.setOnFocusChangeListener(this);
        text2.setOnFocusChangeListener(this);
        text3.setOnFocusChangeListener(this);

        text1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Focus moves only on non-empty text, so deleting a character or calling setText()
                // leaves focus where it is and only refreshes the backgrounds.
                if (StringUtil.isNotEmpty(s.toString())) {
                    text2.requestFocus();
                    text2.setFocusable(true);
                }
                setEtBackground();
            }
        });
        text2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isNotEmpty(s.toString())) {
                    text3.requestFocus();
                    text3.setFocusable(true);
                }
                setEtBackground();
            }
        });

        // Replaces the listener set on text1 above; both only refresh the backgrounds.
        text1.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setEtBackground();
            }
        });

    }

    private void setEtBackground() {
        text1.setBackgroundResource(text1.isFocused() ? R.drawable.et_bg_pink : R.drawable.et_bg_gray);
        text2.setBackgroundResource(text2.isFocused() ? R.drawable.et_bg_pink : R.drawable.et_bg_gray);
        text3.setBackgroundResource(text3.isFocused() ? R.drawable.et_bg_pink : R.drawable.et_bg_gray);
    }

    public String getText() {
        // Boxes holding "4", "7" and "" give "47", so a partly filled code comes back shorter
        // rather than padded.
        return text1.getText().toString() + text2.getText().toString() + text3.getText().toString();
    }

    /**
     * Each cleared box fires its watcher, which refreshes the backgrounds without moving focus.
     */
    public void setText() {
        text1.setText("");
        text2.setText("");
        text3.setText("");
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        setEtBackground();

    }
}
