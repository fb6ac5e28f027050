/*
 * Shows a small menu dialog at the top-right of the window that offers share, edit and report
 * actions for a shop. The status decides which rows stay visible: 3 shows share and edit, 2 shows
 * only share, and any other value shows share and report. Each row starts its action through the
 * stored context, cast to Activity, and then dismisses the menu.
 */
package com.tordavex.car.shop.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.tordavex.car.R;
import com.tordavex.car.function.UmengShareFunction;
import com.tordavex.car.shop.ui.EditShopActivity;
import com.tordavex.car.shop.ui.ReportActivity;
import com.nordato.pointslife.commonutils.DisplayUtil;

public class ShopMorePopup extends Dialog {

    private View myMenuView;
    /**
     * Every click handler casts this to Activity, so the dialog must be created with an Activity
     * context or a click throws ClassCastException.
     */
    private Context context;
    private int status ;
    private String company_id;
    private String source_type;
    /**
     * Share content handed unchanged to UmengShareFunction when the share row is tapped.
     */
    ModelShare model;

    public ShopMorePopup(Context context,int status,String company_id,String source_type,ModelShare model) {
        super(context, R.style.my_dialog);
        this.context=context;
        this.status=status;
        this.company_id=company_id;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.popup_shop_more, null);
        this.model=model;
        setPopup();
        initWidget();
    }

    private void initWidget() {
        RelativeLayout rl_share=myMenuView.findViewById(R.id.rl_share);
        RelativeLayout rl_edit=myMenuView.findViewById(R.id.rl_edit);
        RelativeLayout rl_jubao=myMenuView.findViewById(R.id.rl_jubao);
        // The share row is never hidden; only the edit and report rows depend on status.
        if (status==3){
            rl_jubao.setVisibility(View.GONE);
        }else if (status==2){
            rl_edit.setVisibility(View.GONE);
            rl_jubao.setVisibility(View.GONE);
        }else{
            rl_edit.setVisibility(View.GONE);
        }
        rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs after the share action has been started, so the menu closes whether
                // or not the share completes.
                new UmengShareFunction((Activity) context,model).initShareAction();
                dismiss();
            }
        });
        rl_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shop editor for company_id with mode argument 1.
                EditShopActivity.startActivity((Activity) context,company_id,1);
                dismiss();
            }
        });
        rl_jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the report screen with the fixed type 3 and this shop's company_id.
                ReportActivity.startActivity((Activity) context,3,company_id);
                dismiss();
            }
        });

    }

    private void setPopup() {
        setContentView(myMenuView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is fixed at dip2px(100). With TOP|RIGHT gravity, x is an offset from the right
        // edge and y from the top, so the menu sits dip2px(16) in from the right and dip2px(50)
        // down.
        attributes.width = DisplayUtil.dip2px(100);
        attributes.x=DisplayUtil.dip2px(16);
        attributes.y = DisplayUtil.dip2px(50);
        window.setAttributes(attributes);
        window.setGravity(Gravity.TOP|Gravity.RIGHT);
    }

    public void show(View v){
        show();
    }
}
