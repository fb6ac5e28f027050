/*
 * Builds a centred warning dialog in one of three layouts, chosen by which constructor is called.
 * Each constructor inflates its layout, finds the title, content and button views, fills them and
 * wires the buttons. It then calls setPopup, which installs the inflated view and sizes the
 * window, and show(View) displays it. Two of the variants build a styled body text: a message, an
 * optional red customer-service prompt, and a tappable phone number that opens the dialer. The
 * content-and-count variant closes on confirm after calling mOnConfirmclickListener if one is set,
 * while the address variant hands its join tap to the caller's listener.
 */
package com.tordavex.car.authentication.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.home.model.ModelLauncher;
import com.tordavex.car.home.widget.VerifyEditText;
import com.tordavex.car.unit.StringUtil;
import com.nordato.pointslife.commonutils.DisplayUtil;

import java.util.List;

public class IsHaveCompany extends Dialog {

    Button cancle_btn;

    ImageView imageView2;
    private View myMenuView;

    TextView txtConfirm, txtCancle;
    private Activity myContext;
    /**
     * Public so callers can assign it after construction. Only the button of the content-and-count
     * constructor reads it, and a null value just skips the callback before the dialog is
     * dismissed.
     */
    public onConfirmclickListener mOnConfirmclickListener;
    TextView after_photo;
    TextView before_photo;
    ImageView img_close;
    int positionPhoto = 0;
    TextView num_photo;
    RelativeLayout rl;
    TextView abnormal_info;
    VerifyEditText yanzheng;
    List<Integer> list;
    Button mConfirm, mCancle;
    TextView mTitle;
    private TextView item_popupwindows_cancel;
    TextView mContent;

    /**
     * A single-method callback for the confirm action, nested in this class, so it is a different
     * type from the same-named interfaces in the other popups of this package.
     */
    public  interface onConfirmclickListener {
        void onConfirmOnclick();

    }

    //重载构造方法
    public IsHaveCompany(final Activity context, String tishi, onConfirmclickListener onConfirmclickListener) {
        // Bank-card mismatch variant: the title comes from tishi, the body is a fixed left-aligned
        // message, and a single relabelled button only dismisses the dialog.
        super(context, R.style.my_dialog);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root view's layout params are dropped; setPopup later
        // sets the window width explicitly instead.
        myMenuView = inflater.inflate(R.layout.layout_apply_success_popupwindow, null);
        this.myContext = context;


        mCancle = (Button) myMenuView.findViewById(R.id.item_popupwindows_cancel);

        mTitle = (TextView) myMenuView.findViewById(R.id.title);

        mContent = (TextView) myMenuView.findViewById(R.id.content);

        // The button found by the cancel id is relabelled and recoloured so it serves as the only
        // confirm button; its click just closes the dialog.
        mCancle.setText("确认");
        mCancle.setTextColor(0xFFFFA200);
        mCancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        mTitle.setText(tishi);
        mContent.setText("您输入的银行卡信息与银行卡不匹配，请您输入正确的银行卡信息，谢谢。");
        mContent.setTextColor(0xFF969696);
        mContent.setGravity(Gravity.LEFT);

        // The contact lines appear only when the launcher model exists and its service number is
        // non-empty; otherwise the body is just the fixed message.
        if (ModelLauncher.instance!=null && StringUtil.isNotEmpty(ModelLauncher.instance.getCustom_server_tel())){
            SpannableString text_one = new SpannableString("\n" + "若有疑问请联系客服：");
            // The prompt gets a ClickableSpan with an empty onClick so that updateDrawState can
            // paint it red without an underline; tapping it does nothing.
            text_one.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(0xFFFF6666);
                    ds.setUnderlineText(false);
                }
            }, 0, text_one.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The prompt text begins with a newline, so after appending it starts on its own line
            // under the message, followed directly by the number.
            mContent.append(text_one);

            // When tapped, the number span reads the number again rather than using the text
            // shown. ACTION_DIAL only opens the dialer with the number filled in; it does not
            // place the call.
            SpannableString text_two = new SpannableString(ModelLauncher.instance.getCustom_server_tel());
            text_two.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    //跳到拨打电话界面
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ModelLauncher.instance.getCustom_server_tel()));
                    myContext.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(0xFFFF6666);
                    ds.setUnderlineText(false);
                }
            }, 0, text_two.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mContent.append(text_two);
        }

        // LinkMovementMethod is what routes taps on the text to the ClickableSpan handlers;
        // without it the number would not react to a tap.
        mContent.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps the pressed span from flashing a selection colour.
        mContent.setHighlightColor(myContext.getResources().getColor(android.R.color.transparent));
        //消费长按事件，屏蔽长按
        mContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // Runs after the views are filled, because setPopup attaches myMenuView as the dialog
        // content and sizes the window.
        setPopup();

    }

    //重载构造方法
    public IsHaveCompany(final Activity context, String tishi,String content, int count) {
        // Generic variant: the caller supplies both the title and the body text. The view found by
        // the cancel id is held in a local TextView, so the mCancle field stays null in this
        // variant.
        super(context, R.style.my_dialog);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.layout_apply_success_popupwindow1, null);
        this.myContext = context;


        TextView mCancle = (TextView) myMenuView.findViewById(R.id.item_popupwindows_cancel);

        mTitle = (TextView) myMenuView.findViewById(R.id.title);

        mContent = (TextView) myMenuView.findViewById(R.id.content);

        // The callback runs first and dismiss follows, so the listener runs while the dialog is
        // still showing.
        mCancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mOnConfirmclickListener!=null){
                    mOnConfirmclickListener.onConfirmOnclick();
                }
                dismiss();
            }
        });
        mTitle.setText(tishi);
        // The body is set exactly as given; no colour, gravity or contact lines are added here.
        mContent.setText(content);

        setPopup();

    }

    // 重载构造方法
    public IsHaveCompany(final Activity context, String tishi, String adressUse, onConfirmclickListener onConfirmclickListener1) {
        // Variant for an address that is already certified: cancel closes the dialog, and the
        // join-company button passes control to onConfirmclickListener1.
        super(context, R.style.my_dialog);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.layout_apply_two_popupwindow, null);
        this.myContext = context;


        mCancle = (Button) myMenuView.findViewById(R.id.item_popupwindows_cancel);
        mConfirm = (Button) myMenuView.findViewById(R.id.item_popupwindows_confirm);

        mTitle = (TextView) myMenuView.findViewById(R.id.title);

        mContent = (TextView) myMenuView.findViewById(R.id.content);

        mCancle.setText("取消");
        mCancle.setTextColor(0xFF969696);

        mConfirm.setText("加入公司");
        mConfirm.setTextColor(0xFFFFA200);
        // This tap does not dismiss the dialog, so the listener has to close it or navigate away.
        // A null listener is only dereferenced here, at tap time.
        mConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onConfirmclickListener1.onConfirmOnclick();
            }
        });
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IsHaveCompany.this.dismiss();
            }
        });
        mTitle.setText(tishi);
        // The body is built in pieces: a lead-in, then the quoted address in its own darker span,
        // then the fixed advice sentence. For example, adressUse "ABC" shows the lead-in, then
        // “ABC” in the darker colour, then the advice.
        mContent.setText("您输入的");
        mContent.setTextColor(0xFF969696);
        mContent.setGravity(Gravity.LEFT);

        // The quote marks are inside the span, so they take the same colour as the address; the
        // empty onClick leaves the span inert.
        SpannableString text_one = new SpannableString("“" + adressUse + "”");
        text_one.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFF5A5A5A);
                ds.setUnderlineText(false);
            }
        }, 0, text_one.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mContent.append(text_one);
        // Appended with no span, so it keeps the grey text colour set on the view.
        SpannableString text_1 = new SpannableString("已在平台认证完成请勿重复添加，可点击下方“加入公司”按钮进入申请加入公司认证。");
        mContent.append(text_1);

        // The same optional customer-service lines as the first constructor, shown under the same
        // condition.
        if(ModelLauncher.instance!=null && StringUtil.isNotEmpty((ModelLauncher.instance.getCustom_server_tel()))){
            SpannableString text_t = new SpannableString("\n" + "若有疑问请联系客服：");
            text_t.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(0xFFFF6666);
                    ds.setUnderlineText(false);
                }
            }, 0, text_t.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mContent.append(text_t);

            SpannableString text_two = new SpannableString(ModelLauncher.instance.getCustom_server_tel() );
            text_two.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    //跳到拨打电话界面
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ModelLauncher.instance.getCustom_server_tel()));
                    myContext.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(0xFFFF6666);
                    ds.setUnderlineText(false);
                }
            }, 0, text_two.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mContent.append(text_two);
        }

        // Needed here too for the number span to respond to taps, with the highlight hidden as
        // before.
        mContent.setMovementMethod(LinkMovementMethod.getInstance());
        mContent.setHighlightColor(myContext.getResources().getColor(android.R.color.transparent));
        //消费长按事件，屏蔽长按
        mContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        setPopup();

    }

    /**
     * Installs myMenuView as the content, lets an outside tap close the dialog, and centres the
     * window with a width of the screen width minus two 30 dp margins. For example, if
     * getScreenWidth returns 1080 and dip2px(30) returns 90, the width is 1080 - 180 = 900 px.
     */
    private void setPopup() {
        // 设置弹窗的View
        this.setContentView(myMenuView);
        this.setCanceledOnTouchOutside(true);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams amLP = dialogWindow.getAttributes();
        amLP.width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(30) * 2;
        dialogWindow.setAttributes(amLP);
        dialogWindow.setGravity(Gravity.CENTER);

    }

    private void initWidget() {

    }

    public void show(View v) {
        initWidget();
        show();
    }
}
