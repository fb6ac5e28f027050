package com.tordavex.car.orderFinance.popup;

import android.app.Activity;
import android.widget.AdapterView;

import com.tordavex.car.warehouseFinance.model.ModelApplyPeople;
import com.tordavex.car.warehouseFinance.popup.WareStatusPopupForApply;

import java.util.ArrayList;

/**
 * 订单融订单状态/申请人筛选：the same popup as inventory finance.
 */
public class DStatusPopupForApply extends WareStatusPopupForApply {

    public DStatusPopupForApply(Activity context,
            AdapterView.OnItemClickListener myOnItemClickListener,
            ArrayList<ModelApplyPeople.Status> statusList, int isDisplay,
            AdapterView.OnItemClickListener myOnItemClickListenerApply,
            ArrayList<ModelApplyPeople.ApplyPeople> applyList) {
        super(context, myOnItemClickListener, statusList, isDisplay, myOnItemClickListenerApply, applyList);
    }
}
