/*
 * Wraps a password EditText and a show/hide CheckBox in one RelativeLayout inflated from a layout
 * resource. init finds both children, turns off long-press on the field and wires two listeners:
 * the CheckBox switches between masked and plain text while keeping the cursor, and a TextWatcher
 * swaps the left icon and then calls the OnTextChangedCallBack if one is set. No icon is applied
 * in init, so the layout's own drawable shows until the first text change or icon setter.
 */
package com.tordavex.car.login.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.tordavex.car.R;
import com.tordavex.car.login.callback.OnTextChangedCallBack;

public class CustomPasswordView extends RelativeLayout{

    private EditText et_login_pwd;
    private Context mContext;
    private CheckBox ck_change_pwd_visibility;

    /**
     * Left icons: mNormalIcon while the field is empty, mInputIcon once it holds text.
     */
    private int mNormalIcon = R.mipmap.shape;
    private int mInputIcon = R.mipmap.shape13_yishuru;

    private OnTextChangedCallBack callBack;


    public CustomPasswordView(Context context) {
        this(context, null);
    }

    public CustomPasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPasswordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);
        init();
    }

    @TargetApi(21)
    public CustomPasswordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        mContext = getContext();
        inflate(mContext, R.layout.layoutsheet_visiable_password,this);
        ck_change_pwd_visibility = (CheckBox) findViewById(R.id.ck_change_pwd_visibility);
        et_login_pwd = (EditText) findViewById(R.id.et_login_pwd);
        // Long-press is what opens text selection and the copy and paste actions, so turning it
        // off keeps them from being reached that way on this field.
        et_login_pwd.setLongClickable(false);

        //设置点击图标的监听器
        initListener();

    }

    public void setNormalIcon(int normalIcon) {
        mNormalIcon = normalIcon;
        // Applied at once regardless of the current text; the next text change chooses between the
        // two icons again.
        et_login_pwd.setCompoundDrawablesWithIntrinsicBounds(mNormalIcon,0,0,0);
    }

    public void setmInputIcon(int mInputIcon) {
        // Only stored; it shows from the next text change that leaves the field non-empty.
        this.mInputIcon = mInputIcon;
    }


    public void setTextHint(String hint){
        et_login_pwd.setHint(hint);
    }
    /**
     * 设置输入框前面的图标
     * @param normalIcon
     * @param inputIcon
     */
    public void setDrawableLeftICon(int normalIcon,int inputIcon){
        mNormalIcon = normalIcon;
        et_login_pwd.setCompoundDrawablesWithIntrinsicBounds(mNormalIcon,0,0,0);
        mInputIcon = inputIcon;
    }

    public void setOnTextChangedCallBack(OnTextChangedCallBack callBack) {
        this.callBack = callBack;
    }

    public EditText getEditView(){
        return et_login_pwd;
    }


    private void initListener() {
        ck_change_pwd_visibility.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Checked shows the characters, unchecked masks them with
            // PasswordTransformationMethod.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int index = et_login_pwd.getSelectionStart(); //获取光标所在位置 ,注意要在setTransformationMethod前面否则索引改变
                // 如果选中，显示密码
                if (!isChecked) {
                    et_login_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    et_login_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Puts the cursor back at the saved index, e.g. 4 in a 6-character password,
                // instead of where the new transformation leaves it.
                et_login_pwd.setSelection(index);
            }
        });

        // No outside TextWatcher is forwarded here; only onTextChanged does anything, updating the
        // icon and then calling the callback.
        et_login_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 正在编辑修改调用该方法
                setClearIconVisible(s.length() > 0);
                if(callBack != null){
                    callBack.TextChaned();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setClearIconVisible(boolean clearIconVisible) {
        // This widget has no clear button, so only the left icon follows the text, e.g. length 3
        // gives mInputIcon and length 0 gives mNormalIcon.
        et_login_pwd.setCompoundDrawablesWithIntrinsicBounds(clearIconVisible ? mInputIcon : mNormalIcon,0,0,0);
    }


}
