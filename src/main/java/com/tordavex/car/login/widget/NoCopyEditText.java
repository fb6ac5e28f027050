/*
 * An EditText that empties the system clipboard whenever its Paste menu item is chosen, before the
 * normal menu handling runs.
 */
package com.tordavex.car.login.widget;

import android.content.Context;
import android.text.ClipboardManager;
import android.util.AttributeSet;
import android.widget.EditText;

public class NoCopyEditText extends EditText {
    private static final int ID_PASTE = android.R.id.paste;//粘贴的id

    public NoCopyEditText(Context context) {
        super(context);
    }
    public NoCopyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public NoCopyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public boolean onTextContextMenuItem(int id) {
        // The clipboard is emptied first, so the paste that super then performs finds nothing to
        // insert; every other item, copy and cut included, reaches super unchanged.
        if (id == ID_PASTE ) {
            ClipboardManager cbm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // 将剪贴板的内容置为空
            cbm.setText("");
        }
        //这里代表无论点击粘贴之后都调用父类的方法 当然 你也可以分开处理
        return super.onTextContextMenuItem(id);
    }
}
