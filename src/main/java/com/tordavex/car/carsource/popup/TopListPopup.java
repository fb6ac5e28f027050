package com.tordavex.car.carsource.popup;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.car.callback.OnOptionTagsCallBack;

/**
 * 筛选菜单下方弹出的选项列表（排序、车型、颜色、地区……）：列表下方是半透明的空白，点它或点弹窗外关闭。
 * 选中一项由列表的 adapter 回调页面，页面再关闭弹窗。
 */
public class TopListPopup extends PopupWindow {

    private Activity context;
    private View menuView;
    private ListView listView;
    private View header;
    private TextView tv_total_count;
    /**
     * 打开它的菜单序号，由页面定义（如 0 排序 1 车型 2 颜色 3 地区）
     */
    private int menuIndex;
    /**
     * 页面的筛选回调；选项的点击由 adapter 自己回调，弹窗只保存它
     */
    private OnOptionTagsCallBack callBack;

    public TopListPopup(Activity context, int layoutId, int menuIndex) {
        super(context);
        this.context = context;
        this.menuIndex = menuIndex;
        LayoutInflater inflater = LayoutInflater.from(context);
        menuView = inflater.inflate(layoutId, null);
        listView = (ListView) menuView.findViewById(R.id.popup_lv);
        header = inflater.inflate(R.layout.layout_top_popup_car_style_head, listView, false);
        tv_total_count = (TextView) header.findViewById(R.id.tv_total_count);
        menuView.findViewById(R.id.popup_bottom_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(menuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 不抢焦点：点到弹窗外（如菜单栏）时弹窗关闭，点击照常传给下面的菜单
        setFocusable(false);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x33000000));
    }

    public void setOnOptionTagCallBack(OnOptionTagsCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 列表顶部显示总条数，如 "8条"
     */
    public void setTotalCount(String totalCount) {
        tv_total_count.setText(totalCount + "条");
        if (listView.getHeaderViewsCount() == 0) {
            listView.addHeaderView(header, null, false);
        }
    }

    /**
     * 在 anchor 下方显示 adapter 的选项
     */
    public void show(View anchor, BaseAdapter adapter) {
        listView.setAdapter(adapter);
        if (!context.isFinishing()) {
            showAsDropDown(anchor);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // 7.0 起 MATCH_PARENT 的弹窗会盖住 anchor，改为 anchor 以下的高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        super.showAsDropDown(anchor);
    }
}
