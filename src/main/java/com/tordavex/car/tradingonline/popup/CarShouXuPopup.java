package com.tordavex.car.tradingonline.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.tradingonline.adapter.CarShouXuTypeAdapter;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.nordato.pointslife.commonutils.DisplayUtil;

/**
 * Centered dialog, 320dp wide, showing a grid built from the given strings. Confirm passes the
 * adapter's current selection to onShouXuSelectedListener.
 */
public class CarShouXuPopup extends Dialog {

    private View myMenuView;
    private Context myContext;
    private TextView tv_sure;

    private final GridView gridview;
    public OnShouXuSelectedListener onShouXuSelectedListener;

    public void setOnConfirmclickListener(OnShouXuSelectedListener onShouXuSelectedListener) {
        this.onShouXuSelectedListener = onShouXuSelectedListener;
    }

    /**
     * strings is handed unchanged to CarShouXuTypeAdapter, which decides how its rows and columns
     * are shown.
     */
    public CarShouXuPopup(final Context context, String[][] strings) {
        super(context, R.style.my_dialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.popup_trading_select_shouxu, null);
        this.myContext = context;
        tv_sure = (TextView) myMenuView.findViewById(R.id.tv_sure);
        gridview = (GridView) myMenuView.findViewById(R.id.gridview);
        setPopup();
        initPopupView(strings);

    }


    private void initPopupView(String[][] strings) {
        final CarShouXuTypeAdapter adapter = new CarShouXuTypeAdapter(myContext, strings);
        gridview.setAdapter(adapter);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    String shouXuSelected = adapter.getShouXuSelected();
                    // An empty selection shows a toast and keeps the dialog open. Otherwise the
                    // dialog is dismissed before the callback runs.
                    if (StringUtil.isEmpty(shouXuSelected)) {
                        ToastUtils.showToastBottom("请选择随车交付手续");
                    } else {
                        dismiss();
                        onShouXuSelectedListener.onShouXuSelected(shouXuSelected);
                    }
                }
            }
        });
    }

    private void setPopup() {
        this.setContentView(myMenuView);
        this.setCanceledOnTouchOutside(true);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Converting 320dp to pixels keeps the same physical width across screen densities.
        lp.width = DisplayUtil.dip2px(320);//设置宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    public void show(View parent) {
        show();
    }

    public interface OnShouXuSelectedListener {
        void onShouXuSelected(String shouxu);
    }
}
