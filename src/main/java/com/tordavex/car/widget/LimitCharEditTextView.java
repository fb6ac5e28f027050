/*
 * Wraps a text field with two labels: the character limit and the current character count.
 * setInputMax keeps the limit label and the field's length filter in step. A text watcher rewrites
 * the count label on every change, including changes made through setInputText.
 */
package com.tordavex.car.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.nordato.pointslife.commonutils.DisplayUtil;

public class LimitCharEditTextView extends RelativeLayout {
    private TextView tv_max;
    private TextView tv_input;
    private EditText et_text;

    private int input_max = 100;

    public LimitCharEditTextView(Context context) {
        super(context);
        initView(context);
    }

    public LimitCharEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LimitCharEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.view_limit_char, null);
        et_text = (EditText) view.findViewById(R.id.et_text);
        tv_max = (TextView) view.findViewById(R.id.tv_max);
        tv_input = (TextView) view.findViewById(R.id.tv_input);

        // The field and labels must be found first because setInputMax uses them. The default
        // limit of 100 applies until a caller sets another.
        setInputMax(input_max);

        addView(view);
        // addView gives the child this RelativeLayout's layout params, so the cast holds. The
        // child is then stretched to the full screen width.
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.width = DisplayUtil.getScreenWidth();
        view.setLayoutParams(params);

        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is the length after the change; for example, typing one character into
                // "ab" shows 3.
                tv_input.setText(s.length()+"");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setInputMax(int max){
        tv_max.setText(max+"");
        // setFilters replaces any earlier filters on the field with this single length limit.
        et_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }

    public void setInputHide(String hide){
        et_text.setHint(hide);
    }

    public String getInputText(){
        // Leading and trailing whitespace is removed, so the result can be shorter than the count
        // the label shows.
        return et_text.getText().toString().trim();
    }

    public void setInputText(String str){
        et_text.setText(str);
    }
}
