/*
 * Shows a centered dialog for adding a new contact or editing an existing one, and chooses the
 * mode by whether a non-empty id was passed. The constructor stores the id and the starting name
 * and phone, inflates the layout, sizes the window, and then fills and wires the widgets from
 * those stored values. On confirm it trims both fields and shows a field's hint as a toast when
 * that field is empty. Otherwise it passes the values to the callback's add or edit method and
 * stays open; ContactsActivity dismisses it once the server reports success.
 */
package com.tordavex.car.shop.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.shop.callback.ContactOptionCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.nordato.pointslife.commonutils.DisplayUtil;

public class ContactAddEditPopup extends Dialog{

    /**
     * Inflated root of the dialog; setPopup makes it the content view and initWidget finds every
     * widget inside it.
     */
    private View myMenuView;
    private TextView tv_title;
    private EditText et_linkname;
    private EditText et_linkphone;
    /**
     * A non-empty id means edit mode, and null or empty means add mode, both for the title and for
     * which callback method confirm calls.
     */
    private String id;
    /**
     * Holds the prefill value until initWidget runs; the confirm handler then overwrites it with
     * the trimmed input.
     */
    private String link_uname;
    private String link_phone;
    private ContactOptionCallback callback;

    /**
     * The id and prefill fields are assigned before initWidget, because initWidget reads them to
     * pick the title and fill the inputs.
     */
    public ContactAddEditPopup(Context context,String id,String link_uname,String link_phone,ContactOptionCallback callback) {
        super(context, R.style.my_dialog);
        this.id=id;
        this.link_uname=link_uname;
        this.link_phone=link_phone;
        this.callback=callback;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.popup_add_edit_contact, null);
        setPopup();
        initWidget();

    }

    private void initWidget() {
        tv_title=myMenuView.findViewById(R.id.tv_title);
        et_linkname=myMenuView.findViewById(R.id.et_linkname);
        et_linkphone=myMenuView.findViewById(R.id.et_linkphone);
        TextView tv_cancel=myMenuView.findViewById(R.id.tv_cancel);
        TextView tv_sure=myMenuView.findViewById(R.id.tv_sure);
        // Only the title differs between the two modes; both branches set the same button labels.
        if (StringUtil.isNotEmpty(id)){
            tv_title.setText("编辑联系人");
            tv_cancel.setText("取消");
            tv_sure.setText("确定");
        }else{
            tv_title.setText("添加联系人");
            tv_cancel.setText("取消");
            tv_sure.setText("确定");
        }
        // Only non-empty prefill values are written, so a null name or phone leaves the field
        // blank with its hint showing.
        if(StringUtil.isNotEmpty(link_uname)){
            et_linkname.setText(link_uname);
        }
        if (StringUtil.isNotEmpty(link_phone)){
            et_linkphone.setText(link_phone);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty, so "   " becomes "" and
                // triggers the hint toast below.
                link_uname=et_linkname.getText().toString().trim();
                link_phone=et_linkphone.getText().toString().trim();
                if (StringUtil.isEmpty(link_uname)){
                    // The field's hint text doubles as the validation message, so each field's
                    // hint must be set in the layout or getHint() returns null.
                    ToastUtils.showToastBottom(et_linkname.getHint().toString());
                    return;
                }
                if (StringUtil.isEmpty(link_phone)){
                    ToastUtils.showToastBottom(et_linkphone.getHint().toString());
                    return;
                }
                // With no callback, confirm validates the input and then does nothing.
                if (callback==null)return;
                if (StringUtil.isEmpty(id)){
                    callback.addContact(link_uname,link_phone);
                }else{
                    callback.editContacts(id,link_uname,link_phone);
                }

            }
        });

    }

    private void setPopup() {
        setContentView(myMenuView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is the screen width minus dip2px(32); with CENTER gravity, half of that gap is
        // left on each side.
        attributes.width=DisplayUtil.getScreenWidth()- DisplayUtil.dip2px(32);
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Shows the dialog at the position fixed in setPopup; the passed view does not affect
     * placement.
     */
    public void show(View v){
        show();
    }
}
