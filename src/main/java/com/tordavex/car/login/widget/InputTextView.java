/*
 * Builds an input row from a layout resource: a separate left ImageView as icon, an
 * AutoCompleteTextView, a clear button and a right-hand container with a clickable text view. Text
 * changes set the clear button's visibility and the left image, then go to one outside TextWatcher
 * and an OnTextChangedCallBack; a click on the right text view goes to an
 * OnInputViewRightCallBack. All three listeners are read when the event fires, so they can be set
 * any time after construction, and a null one is skipped.
 */
package com.tordavex.car.login.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.login.callback.OnInputViewRightCallBack;
import com.tordavex.car.login.callback.OnTextChangedCallBack;

public class InputTextView extends RelativeLayout {

    private AutoCompleteTextView et_clearview;
    private ImageView iv_clear_btn;
    private ImageView iv_left;
    private TextView tv_send_verfity;
    private Context mContext;
    private LinearLayout ll_right;

    /**
     * Image resources for iv_left: mNormalIcon while the field is empty, mInputIcon while it holds
     * text.
     */
    private int mNormalIcon = R.mipmap.phone;
    private int mInputIcon = R.mipmap.phone_yishuru;

    /**
     * Holds a single watcher; addTextChangedListener overwrites it.
     */
    private TextWatcher outerWatcher;


    public InputTextView(Context context) {
        this(context,null);
    }

    public InputTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);
        init();
    }

    @TargetApi(21)
    public InputTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void init(){
        mContext = getContext();
        inflate(mContext, R.layout.layoutsheet_input_editview,this);
        et_clearview = (AutoCompleteTextView) findViewById(R.id.et_clearview);
        iv_clear_btn = (ImageView) findViewById(R.id.iv_clear_btn);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        ll_right = (LinearLayout) findViewById(R.id.ll_right);
        tv_send_verfity  = (TextView) findViewById(R.id.tv_send_verfity);
        initListener();
        // Starts in the empty state, with the clear button GONE and iv_left showing mNormalIcon.
        setClearIconVisible(false);
    }

    public void setNormalIcon(int normalIcon) {
        mNormalIcon = normalIcon;
        // Changes the image at once, even when the field holds text; the next text change picks
        // between the two icons again.
        iv_left.setImageResource(mNormalIcon);
    }

    public void setmInputIcon(int mInputIcon) {
        // Only stored; iv_left shows it from the next text change that leaves the field non-empty.
        this.mInputIcon = mInputIcon;
    }

    /**
     * 设置输入框前面的图标
     * @param normalIcon
     * @param inputIcon
     */
    public void setDrawableLeftICon(int normalIcon,int inputIcon){
        mNormalIcon = normalIcon;
        iv_left.setImageResource(mNormalIcon);
        mInputIcon = inputIcon;
    }

    private OnTextChangedCallBack callBack;

    public void setOnTextChangedCallBack(OnTextChangedCallBack callBack) {
        this.callBack = callBack;
    }

    public void setInputType(int inputType) {
        et_clearview.setInputType(inputType);
    }

    /**
     * 添加内部TextWatch
     * @param watcher
     */
    public void addTextChangedListener(TextWatcher watcher) {
        outerWatcher = watcher;
    }

    private void initListener() {
        iv_clear_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires onTextChanged with length 0, which hides this button and notifies
                // the watcher and callback like a typed deletion.
                et_clearview.setText("");
                iv_left.setImageResource(mNormalIcon);
             }
        });

        et_clearview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if(outerWatcher!=null){
                    outerWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            // Icon state is updated before the listeners run; e.g. pasting "138" into an empty
            // field gives length 3, so the button turns VISIBLE and iv_left shows mInputIcon,
            // while deleting all of it gives length 0 and the reverse.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 正在编辑修改调用该方法
                setClearIconVisible(s.length() > 0);
                if(outerWatcher!=null){
                    outerWatcher.onTextChanged(s, start, before, count);
                }
                if(callBack != null){
                    callBack.TextChaned();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(outerWatcher != null){
                    outerWatcher.afterTextChanged(s);
                }
            }
        });
        // The click does nothing but forward to rightCallBack, which is looked up at click time
        // and skipped while null.
        tv_send_verfity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if(rightCallBack != null){
                    rightCallBack.onInputViewCallBack();
                }

            }
        });
    }

    public AutoCompleteTextView getAutoCompleteTextView(){
        return et_clearview;
    }

    private void setClearIconVisible(boolean clearIconVisible) {
        iv_clear_btn.setVisibility(clearIconVisible ? VISIBLE : GONE);
        // Sets the image on the separate ImageView instead of a compound drawable, so the field's
        // own drawables are left alone.
        iv_left.setImageResource(clearIconVisible ? mInputIcon : mNormalIcon);
    }

    /**
     * 设置提示语
     * @param hintText
     */
    public void setAutoCompletehintText(String hintText){
        et_clearview.setHint(hintText);
    }

    public void setPhoneInputType(int inputType){
        et_clearview.setInputType(inputType);
    }

    public void setRightVisiby(boolean visiby){
        // Shows or hides the whole right container, tv_send_verfity included; GONE means it takes
        // no space in the layout.
        ll_right.setVisibility(visiby ? VISIBLE :GONE);
    }

    private OnInputViewRightCallBack rightCallBack;

    public void setRightClickCallBack(OnInputViewRightCallBack callBack){
        rightCallBack = callBack;
    }


}
