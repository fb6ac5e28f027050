/*
 * Bottom-anchored, full-screen PopupWindow that lists company types and reports the one the user
 * taps. The main constructor inflates a layout, then initWidget builds one tappable row per list
 * entry, then setPopup sets size, focus and the dim background. Tapping a row passes that entry's
 * type text and id to the registered listener and closes the popup. Tapping cancel, or lifting a
 * finger outside the inner panel, closes it without a callback.
 */
package com.tordavex.car.authentication.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.authentication.ui.CAuthenticationActivity;

import java.util.List;

/**
 * 公司类型的弹出框
 */
public class ConpanyTypePupup extends PopupWindow {

    /**
     * Overwritten on every loop pass in initWidget, so after construction it points at the last
     * row's text view.
     */
    private TextView item_popupwindows_2;
    private TextView item_popupwindows_cancel;
    private View view;
    List<CAuthenticationActivity.CompanyType> list;
    /**
     * Kept as a field because the constructor creates it and initWidget reuses it to inflate each
     * row.
     */
    LayoutInflater inflater;
    private TextView mTitle;
    String title;

    private LinearLayout lyadd;
    private View myMenuView;
    private Activity myContext;
    private LinearLayout popupLL;
    //回调函数
    public  interface onConfirmclickListener {
        void onSaleOnclick(String type, int typeId);
    }
    /**
     * Called without a null check when a row is tapped, so it must be set before the popup is
     * shown.
     */
    public  onConfirmclickListener mOnConfirmclickListener;
    public void setOnConfirmclickListener(ConpanyTypePupup.onConfirmclickListener mOnConfirmclickListener) {
        this.mOnConfirmclickListener = mOnConfirmclickListener;
    }
    /**
     * Only passes the view and size to PopupWindow. It runs neither initWidget nor setPopup, so
     * none of the list, title or touch handling is set up.
     */
    public ConpanyTypePupup(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /**
     * Order matters here: list and title must be stored before initWidget runs, because it reads
     * both. setPopup comes last because it installs the view that initWidget has filled.
     */
    public ConpanyTypePupup(final Activity context, List<CAuthenticationActivity.CompanyType> list, String title ) {
        //加载布局资源
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.people_layout_bottom_select_popupwindow,null);
        this.myContext = context;
        this.list = list;
        this.title = title;
        initWidget();
        setPopup();
    }

    //初始化
    private void initWidget() {
        lyadd = (LinearLayout) myMenuView.findViewById(R.id.add_job);
        item_popupwindows_cancel = (TextView) myMenuView.findViewById(R.id.item_popupwindows_cancel);
        popupLL = (LinearLayout) myMenuView.findViewById(R.id.ll_popup);
        mTitle = (TextView) myMenuView.findViewById(R.id.title);
        mTitle.setText(title);
        // Clears any children defined in the layout so that the only rows are the ones added
        // below. With an empty list, only the title and the cancel button remain.
        lyadd.removeAllViews();
        for (int i=0;i<list.size();i++){
            view = inflater.inflate(R.layout.activity_add_job_item, null);
            item_popupwindows_2 = (TextView) view.findViewById(R.id.item_popupwindows_2);
            final View view1 =  view.findViewById(R.id.view1);
            item_popupwindows_2.setText(list.get(i).getType());
             // Copies the loop index into a final local so each click handler reads its own entry,
             // not the loop's last value.
             final int position = i;
            item_popupwindows_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the entry at tap time, so the type and id come from the list as it is
                    // then, not as it was when the row was built.
                    mOnConfirmclickListener.onSaleOnclick(list.get(position).getType(),list.get(position).getTypeId());
                     dismiss();
                }
            });

            // Hides the divider under the last row only. For example, with three entries only the
            // row at i == 2 loses its divider.
            if (i == list.size()-1){
                view1.setVisibility(View.GONE);
            }
            lyadd.addView(view);
        }
        item_popupwindows_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              dismiss();
            }
        });


    }

    /**
     * 设置属性
     */
    private void setPopup() {
        //设置弹出窗体的View
        this.setContentView(myMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体外部可点击
        this.setOutsideTouchable(true);

        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x33000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        myMenuView.setOnTouchListener(new View.OnTouchListener() {

            // Only the finger-up event can close the popup. Every touch is consumed by returning
            // true, so touches never pass through the full-screen popup to the views beneath it.
            public boolean onTouch(View v, MotionEvent event) {

                int height = popupLL.getBottom();
                int left = popupLL.getLeft();
                int right = popupLL.getRight();
                System.out.println("--popupLL.getBottom()--:"+popupLL.getBottom());
                int y=(int) event.getY();
                int x=(int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The bounds are popupLL's top, bottom, left and right. A release at any
                    // coordinate outside that rectangle counts as outside and dismisses.
                    if (y<popupLL.getTop()||y>height||x<left||x>right){
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    /** 弹出显示*/
    public void show(View view) {
        // Zero offsets with BOTTOM gravity anchor the popup to the bottom of the window that holds
        // the given view.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

}
