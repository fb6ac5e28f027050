/*
 * Shows a centred dialog listing bank cards and hands the card the user picks to a listener. The
 * constructor inflates the layout, wires the list and the submit button in initView, and then
 * sizes the window in setPopup. It does not show the dialog, so callers still call show. The
 * selection is kept in two places: pos holds the tapped index, and each Data's select flag marks
 * the chosen card for the adapter.
 */
package com.tordavex.car.tradingonline.popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.tradingonline.adapter.BankListAdapter;
import com.tordavex.car.tradingonline.model.ModelBankList;
import com.nordato.pointslife.commonutils.DisplayUtil;

import java.util.ArrayList;

public class AddBankCradPopup extends Dialog {
    private View myMenuView;
    private ListView listview;
    private TextView submit;
    private Activity myContext;
    BankListAdapter adapter;
    /**
     * This is the caller's list itself, not a copy, so the select flags written here change the
     * caller's objects too.
     */
    ArrayList<ModelBankList.Data> list;
    public interface onConfirmclickListener {
        void onConfirmOnclick(ModelBankList.Data bankInfo);
    }
    /**
     * -1 means nothing has been tapped yet, and submit only reports a card once pos is 0 or more.
     */
    int pos=-1;
    public AddBankCradPopup(Activity activity, ArrayList<ModelBankList.Data> list, final onConfirmclickListener mOnConfirmclickListener) {
        super(activity, R.style.my_dialog);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.choose_bankcard_popupwindow, null);
        this.myContext = activity;
        this.list = list;
        initView(mOnConfirmclickListener);
        setPopup();
    }

    void initView(final onConfirmclickListener mOnConfirmclickListener) {
        listview = (ListView) myMenuView.findViewById(R.id.listview);
        submit = (TextView) myMenuView.findViewById(R.id.submit);

        adapter = new BankListAdapter(myContext, list);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every flag first and then sets 1 only on the tapped row, so at most one
                // card is marked. notifyDataSetChanged makes the adapter redraw from the updated
                // list.
                pos = position;
                int i = 0;
                for (i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(0);
                }

                for (i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setSelect(1);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pos>=0){
                    mOnConfirmclickListener.onConfirmOnclick(list.get(pos));
                }
                // Dismisses whether or not a card was chosen, so submitting with nothing selected
                // closes the dialog without calling the listener.
                dismiss();
            }
        });

    }

    private void setPopup() {
        setContentView(myMenuView);
        setCanceledOnTouchOutside(true);
        // 显示窗口
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Leaves a 16dp margin on each side. On a 1080px-wide screen where 16dp is 48px, the width
        // is 1080 - 96 = 984px.
        lp.width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(16) * 2;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * 类似 show的方法
     *
     * @param rootView ：根View
     */
    public void show(View rootView) {
        // rootView is not used, so this behaves the same as calling show().
        show();
    }

    private void initWidget() {

    }

}
