/*
 * Shows a full-width drop-down list under an anchor view, with a header row that displays a total
 * count. The Activity constructors inflate the menu layout and the header, find the list, the
 * container and the bottom area, then install touch and click handlers in setPopup. A release
 * outside the list container reports canclePopup to the callback and dismisses. show attaches the
 * adapter only on its first call.
 */
package com.tordavex.car.home.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.home.callback.OrderApplyUserCallBack;

public class OrderCountListPopup extends PopupWindow {

    private View myMenuView;
    /**
     * Starts true and is cleared by the first show, which is the only call that sets an adapter.
     */
    private boolean myIsDirty = true;
    private LayoutInflater inflater = null;
    private AdapterView.OnItemClickListener myOnItemClickListener;
    private Context myContext;

    private ListView myLv;
    private LinearLayout popupLL;//这里要设置成自己popup的容器。
    private OrderApplyUserCallBack callBack;
    private TextView tv_total_count;
    private RelativeLayout mBottomLayout;
    private View header;

    /**
     * Appends the 条 unit, so "12" shows as "12条". The header is added only while the list has no
     * headers, so repeated calls update the text without stacking headers. initWidget must already
     * have found tv_total_count.
     */
    public void setTotalCount(String totalCount) {
        tv_total_count.setText(totalCount + "条");
        if (myLv.getHeaderViewsCount() == 0) {
            myLv.addHeaderView(header, null, false);
        }
    }

    public void setOnOptionTagCallBack(OrderApplyUserCallBack callback) {
        this.callBack = callback;
    }

    /**
     * Inflates the given layout instead of the default one and sets no item listener, so taps on
     * list items are not reported.
     */
    public OrderCountListPopup(Activity context, int resId) {
        inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(resId, null);
        header = inflater.inflate(R.layout.layout_top_popup_car_style_head, null);
        this.myContext = context;
        initWidget();
        setPopup();
    }

    public OrderCountListPopup(Activity context, AdapterView.OnItemClickListener listener) {
        inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.layout_top_popupwindow, null);
        header = inflater.inflate(R.layout.layout_top_popup_car_style_head, null);
        this.myContext = context;
        myOnItemClickListener = listener;
        initWidget();
        setPopup();
    }

    public OrderCountListPopup(Context context) {
    }

    public OrderCountListPopup(View contentView, int width, int height) {
        super(contentView, width, height);
    }


    private void initWidget() {
        myLv = (ListView) myMenuView.findViewById(R.id.popup_lv);
        popupLL = (LinearLayout) myMenuView.findViewById(R.id.popup_layout);//这里要设置成自己popup的容器。
        mBottomLayout = (RelativeLayout) myMenuView.findViewById(R.id.popup_bottom_rl);
        tv_total_count = (TextView) header.findViewById(R.id.tv_total_count);

        myLv.setOnItemClickListener(myOnItemClickListener);
    }



    /**
     * 设置popup
     */
    private void setPopup() {
        this.setContentView(myMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(false);
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x33000000);
        this.setBackgroundDrawable(dw);
        // 抬起位置在列表区域之外时关闭弹窗
        myMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int bottom = popupLL.getBottom();
                int left = popupLL.getLeft();
                int right = popupLL.getRight();
                System.out.println("--popupLL.getBottom()--:" + popupLL.getBottom());
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only a release below the container, or to its left or right, closes the
                    // popup; a release above its top does not. For example, with a container
                    // spanning 0 to 1080 and a bottom at 800, a release at y=900 dismisses, while
                    // one at y=500 keeps the popup open.
                    if (y > bottom || x < left || x > right) {
                        System.out.println("---点击位置在列表下方--");
                        // Requires setOnOptionTagCallBack to have been called. The callback hears
                        // of the close before dismiss runs.
                        callBack.canclePopup();
                        dismiss();
                    }
                }
                // Touches that reach this root view are consumed.
                return true;
            }
        });
        // The bottom area dismisses directly, without notifying the callback.
        mBottomLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 首次设置适配器并显示
     */
    public void show(View view, BaseAdapter adapter) {
        // Later calls skip setAdapter, so passing a different adapter after the first show has no
        // effect.
        if (myIsDirty) {
            myIsDirty = false;
            myLv.setAdapter(adapter);
        }
        showAsDropDown(view);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24, the height is set to the space between the anchor's visible bottom and the
        // bottom of the screen. With a 2000-pixel display and an anchor bottom at 400, the popup
        // is 1600 pixels tall. Earlier versions keep MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
