/*
 * Shows the result of a completed payment. The caller passes a serializable ModelPayInfo and an
 * order id; initView fills the amount, order number and company from that object. Submit opens
 * TransactionDetailActivity for the same order.
 */
package com.tordavex.car.tradingonline.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.tradingonline.model.ModelPayInfo;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.order_num)
    TextView order_num;
    @BindView(R.id.account)
    TextView account;

    ModelPayInfo modelPayInfo;
    Activity aty;
    String order_id;
    /**
     * modelPayInfo and its data must be non-null, because initView dereferences getData without
     * checks.
     */
    public static void startActivity(Activity aty, ModelPayInfo modelPayInfo,String order_id) {
        Intent intent=new Intent(aty,PaySuccessActivity.class);
        intent.putExtra("payinfo",modelPayInfo);
        intent.putExtra("order_id",order_id);
        aty.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pay_success;
    }

    private void initView() {
        aty=this;
        // The object is read back from the serializable extra under the same key, "payinfo", that
        // startActivity wrote.
        modelPayInfo= (ModelPayInfo) getIntent().getSerializableExtra("payinfo");
        order_id=getIntent().getStringExtra("order_id");
        tv_title.setText("支付成功");
        money.setText(modelPayInfo.getData().getPay_amount()+"元");
        order_num.setText(modelPayInfo.getData().getOrder_number());
        account.setText(modelPayInfo.getData().getCompany_name());
    }

    @OnClick({R.id.tv_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Opens the transaction detail for the stored order id and leaves this screen
                // open.
                TransactionDetailActivity.startActivity(context,order_id,1);
                break;
        }
    }
}
