package com.tordavex.car.pager.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tordavex.car.pager.adapter.DeafaultPopupAdapter;
import com.tordavex.car.interfacep.RecItemClickLinster;

/**
 * 选择问题类型的下拉列表，点选一项回调RecItemClickLinster
 */
public class CustomerServerPopup extends PopupWindow {

    public CustomerServerPopup(Context context, RecItemClickLinster linster) {
        super(context);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new DeafaultPopupAdapter(context, linster));
        setContentView(recyclerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    public void showDown(View view) {
        showAsDropDown(view);
    }
}
