/*
 * Wraps an AutoCompleteTextView and a clear button in one RelativeLayout inflated from a layout
 * resource, and keeps the left icon and the button's visibility in step with whether the field
 * holds text. Every constructor ends in init, which finds both children, wires the listeners and
 * then applies the empty state. Each text change updates the icon first, then goes to one outside
 * TextWatcher and last to an OnTextChangedCallBack, each only if set.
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
import android.widget.RelativeLayout;

import com.tordavex.car.R;
import com.tordavex.car.login.callback.OnTextChangedCallBack;

public class ClearAutoCompleteTextView extends RelativeLayout{

    private AutoCompleteTextView et_clearview;
    private ImageView iv_clear_btn;
    private Context mContext;

    /**
     * Left icons: mNormalIcon while the field is empty, mInputIcon once it holds at least one
     * character.
     */
    private int mNormalIcon = R.mipmap.phone;
    private int mInputIcon = R.mipmap.phone_yishuru;

    /**
     * Only one outside watcher is held, and addTextChangedListener replaces it rather than adding
     * a second.
     */
    private TextWatcher outerWatcher;


    public ClearAutoCompleteTextView(Context context) {
        this(context,null);
    }

    public ClearAutoCompleteTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClearAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);
        init();
    }

    @TargetApi(21)
    public ClearAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        mContext = getContext();
        inflate(mContext, R.layout.layoutsheet_clear_editview,this);
        et_clearview = (AutoCompleteTextView) findViewById(R.id.et_clearview);
        iv_clear_btn = (ImageView) findViewById(R.id.iv_clear_btn);
        initListener();
        // Starts in the empty state, with the button GONE and the normal icon replacing whatever
        // left drawable the layout gave the field.
        setClearIconVisible(false);

    }

    public void setNormalIcon(int normalIcon) {
        mNormalIcon = normalIcon;
        // Shown at once even if the field holds text; the next text change picks between the two
        // icons again.
        et_clearview.setCompoundDrawablesWithIntrinsicBounds(mNormalIcon,0,0,0);
    }

    public void setmInputIcon(int mInputIcon) {
        // Only stored, so the shown icon stays until the next text change leaves the field
        // non-empty.
        this.mInputIcon = mInputIcon;
    }

    /**
     * 设置输入框前面的图标
     * @param normalIcon
     * @param inputIcon
     */
    public void setDrawableLeftICon(int normalIcon,int inputIcon){
        mNormalIcon = normalIcon;
        et_clearview.setCompoundDrawablesWithIntrinsicBounds(mNormalIcon,0,0,0);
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
                // setText("") fires onTextChanged with an empty string, which hides this button
                // and notifies the outside watcher and callback just as typed input does.
                et_clearview.setText("");
                et_clearview.setCompoundDrawablesWithIntrinsicBounds(mNormalIcon,0,0,0);
            }
        });

        et_clearview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if(outerWatcher!=null){
                    outerWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            // The icon state is updated before any listener runs; e.g. typing "5" into an empty
            // field gives length 1, so the button turns VISIBLE and the icon becomes mInputIcon,
            // while deleting it gives length 0 and the reverse.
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
    }

    /**
     * Gives callers the inner field itself, for reading its text or using AutoCompleteTextView
     * options such as an adapter that are not wrapped here.
     */
    public AutoCompleteTextView getAutoCompleteTextView(){
        return et_clearview;
    }

    private void setClearIconVisible(boolean clearIconVisible) {
        // GONE rather than INVISIBLE, so the button takes no space while the field is empty.
        iv_clear_btn.setVisibility(clearIconVisible ? VISIBLE : GONE);
        et_clearview.setCompoundDrawablesWithIntrinsicBounds(clearIconVisible ? mInputIcon : mNormalIcon,0,0,0);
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
}
