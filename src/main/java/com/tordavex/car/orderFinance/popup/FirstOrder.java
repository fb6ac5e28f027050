package com.tordavex.car.orderFinance.popup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tordavex.car.R;
import com.tordavex.car.config.H5UrlConfig;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.warehouseFinance.popup.FirstKurongbao;

/**
 * 订单融提示弹窗，可跳转到订单融的帮助页面
 */
public class FirstOrder extends FirstKurongbao {

    public FirstOrder(final Activity context) {
        super(context);
        findViewById(R.id.detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BrowerActivity.class);
                BrowerEntity entity = new BrowerEntity();
                entity.setUrl(H5UrlConfig.DFINANCE);
                intent.putExtra("data", entity);
                context.startActivity(intent);
                dismiss();
            }
        });
    }
}
