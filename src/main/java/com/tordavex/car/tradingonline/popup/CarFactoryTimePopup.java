package com.tordavex.car.tradingonline.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.tradingonline.adapter.CarFactoryTimeAdapter;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.nordato.pointslife.commonutils.DisplayUtil;

/**
 * Dialog anchored to the bottom of the screen. The user either picks a preset time span from the
 * grid or switches to "other" and types a number of months. The chosen text goes to
 * onTiemSelectedListener.
 */
public class CarFactoryTimePopup extends Dialog {


    private View myMenuView;
    private Context myContext;
    private TextView tv_cancle;
    private TextView tv_sure;

    private final GridView gridview;
    private final TextView tv_other;
    private final LinearLayout ll_other;
    private final EditText et_other_input;
    public OnTiemSelectedListener onTiemSelectedListener;

    public void setOnConfirmclickListener(OnTiemSelectedListener onTiemSelectedListener) {
        this.onTiemSelectedListener = onTiemSelectedListener;
    }

    public CarFactoryTimePopup(final Context context) {
        super(context, R.style.my_dialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.layout_car_factory_time_popupwindow, null);
        this.myContext = context;
        tv_cancle = (TextView) myMenuView.findViewById(R.id.tv_cancle);
        tv_sure = (TextView) myMenuView.findViewById(R.id.tv_sure);
        gridview = (GridView) myMenuView.findViewById(R.id.gridview);
        tv_other = (TextView) myMenuView.findViewById(R.id.tv_other);
        ll_other = (LinearLayout) myMenuView.findViewById(R.id.ll_other);
        et_other_input = (EditText) myMenuView.findViewById(R.id.et_other_input);
        // Both calls use the views looked up above, so they must come after the lookups. setPopup
        // sets the content view before the listeners are attached.
        setPopup();
        initPopupView();
    }


    private void initPopupView() {
        final CarFactoryTimeAdapter adapter = new CarFactoryTimeAdapter(myContext);
        gridview.setAdapter(adapter);

        // A grid item and the "other" option exclude each other. Tapping an item hides the custom
        // input and resets tv_other to its inactive style and colour before marking the item
        // selected.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ll_other.setVisibility(View.GONE);
                tv_other.setBackgroundResource(R.drawable.btn_roundcorner_gray_holo5);
                tv_other.setTextColor(myContext.getResources().getColor(R.color
                        .color_323232));
                tv_other.setActivated(false);
                adapter.setItemSelected(position);
            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_other's activated state is the flag the confirm button reads. Turning it off
                // also clears any grid selection. Turning it on clears the grid selection too.
                if (tv_other.isActivated()) {
                    tv_other.setActivated(false);
                    ll_other.setVisibility(View.GONE);
                    tv_other.setBackgroundResource(R.drawable.btn_roundcorner_gray_holo5);
                    tv_other.setTextColor(myContext.getResources().getColor(R.color
                            .color_323232));
                    adapter.setAllUnSelected();
                } else {
                    adapter.setAllUnSelected();
                    tv_other.setActivated(true);
                    ll_other.setVisibility(View.VISIBLE);
                    tv_other.setBackgroundResource(R.drawable.btn_roundcorner_pink_holo2);
                    tv_other.setTextColor(myContext.getResources().getColor(R.color
                            .color_ff7200));
                }
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A grid selection always wins over typed text. Typed text is used only when the
                // grid has no selection and "other" is active. The suffix "个月内" is appended, so
                // "3" becomes "3个月内". Empty or whitespace-only input shows a toast and keeps the
                // dialog open.
                String selectedTime = adapter.getSelectedTime();
                if (StringUtil.isNotEmpty(selectedTime)) {
                    dismiss();
                    onTiemSelectedListener.onTimeSelected(selectedTime);
                } else {
                    if (tv_other.isActivated()){
                        String other_time = et_other_input.getText().toString().trim();
                        if(StringUtil.isNotEmpty(other_time)){
                            dismiss();
                            onTiemSelectedListener.onTimeSelected(other_time + "个月内");
                        }else {
                            ToastUtils.showToastBottom("请输入时间段");
                        }
                    }else {
                        ToastUtils.showToastBottom("请选择时间段");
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
        // Full screen width combined with bottom gravity makes the dialog span the screen's bottom
        // edge.
        lp.width = DisplayUtil.getScreenWidth();
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    /**
     * parent is ignored; this behaves exactly like show().
     */
    public void show(View parent) {
        show();
    }

    /**
     * month is either a preset item's text or the typed number followed by "个月内".
     */
    public interface OnTiemSelectedListener {
        void onTimeSelected(String month);
    }
}
