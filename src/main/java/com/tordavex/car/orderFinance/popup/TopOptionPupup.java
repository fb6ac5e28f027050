package com.tordavex.car.orderFinance.popup;

import android.app.Activity;
import android.view.View;

import com.tordavex.car.R;
import com.tordavex.car.orderFinance.ui.DExtensionSettlementList;
import com.tordavex.car.orderFinance.ui.DSettlementList;

/**
 * 订单融结算单菜单：结算单、展期结算单 (no co-repayment entry).
 */
public class TopOptionPupup extends com.tordavex.car.warehouseFinance.popup.TopOptionPupup {

    public TopOptionPupup(final Activity context) {
        super(context, 0);
        getContentView().findViewById(R.id.item_popupwindows_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                DSettlementList.startActivity(context, 0);
            }
        });
        getContentView().findViewById(R.id.item_popupwindows_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                DExtensionSettlementList.startActivity(context, 0);
            }
        });
    }
}
