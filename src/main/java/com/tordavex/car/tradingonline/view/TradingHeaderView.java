/*
 * Builds the trading header from activity_trading_header: a title hint line and an order-status
 * row. initHeaderView stores a type and sets the row's visibility. The two-argument setHeaderView
 * reads that stored type, so initHeaderView must run first for the order row to match. The other
 * setHeaderView picks the title only from a from flag, while the order-based one picks it from the
 * current user's role in the order and its loan type.
 */
package com.tordavex.car.tradingonline.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordavex.car.R;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.tradingonline.model.ModelOnLineHint;
import com.tordavex.car.tradingonline.model.ModelOnlineOrderDetail;

public class TradingHeaderView extends LinearLayout{

    @BindView(R.id.tv_title_info)
    TextView tv_title_info;


    @BindView(R.id.rl_order_status)
    RelativeLayout rl_order_status;

    @BindView(R.id.tv_order_order_status)
    TextView tv_order_order_status;

    @BindView(R.id.tv_order_order_number)
    TextView tv_order_order_number;

    /**
     * The default of 0 means that if initHeaderView is skipped, the order-based setHeaderView
     * treats the order as a normal type and fills in the "订单信息" label.
     */
    private int currentType = 0;

    public TradingHeaderView(Context context) {
        super(context);
        initView();
    }

    public TradingHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TradingHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){

        View v = LayoutInflater.from(getContext()).inflate(R.layout.activity_trading_header, null);

        addView(v);

        ButterKnife.bind(this,v);
    }

    /**
     * Types 1 and 2 hide the order row and every other type shows it. Type 13 also hides the
     * title, so a completed order shows only the order row.
     */
    public void initHeaderView(int type){

        currentType = type;
        if (type == 1 || type == 2){
            rl_order_status.setVisibility(View.GONE);
        } else {
            rl_order_status.setVisibility(View.VISIBLE);
        }

        if (13 == type) //完成
            tv_title_info.setVisibility(View.GONE);
    }

    public void setHeaderView(ModelOnLineHint.OnLineHint hint,int from){

        // A from of 0 picks the plain online text, and any other value, e.g. 1, picks the advance
        // text.
        if (from == 0)
            tv_title_info.setText(hint.getBuy_online());
        else
            tv_title_info.setText(hint.getBuy_advance_online());
    }

    public void setHeaderView(ModelOnLineHint.OnLineHint hint, ModelOnlineOrderDetail.OrderInfo orderInfo){

        // myUid is the receiver of equals, so it must be non-null. A null buyer or seller id
        // simply does not match.
        String myUid = Quareto.getMy().getUid();
        String buyerId = orderInfo.getBuyer_uid();
        String sellerId = orderInfo.getSeller_uid();
        int loan_type = orderInfo.getLoan_type();

        // The buyer gets the buy texts, and the seller and any other user get the seller texts.
        // loan_type 0 picks the plain text and any other value the advance text, e.g. the seller
        // with loan_type 1 gets getSeller_advance_online.
        if (myUid.equals(buyerId)){
            if (loan_type == 0){
                tv_title_info.setText(hint.getBuy_online());
            } else {
                tv_title_info.setText(hint.getBuy_advance_online());
            }
        } else if (myUid.equals(sellerId)){
            if(loan_type == 0){
                tv_title_info.setText(hint.getSeller_online());
            } else {
                tv_title_info.setText(hint.getSeller_advance_online());
            }
        } else {
            if (loan_type == 0){
                tv_title_info.setText(hint.getSeller_online());
            } else {
                tv_title_info.setText(hint.getSeller_advance_online());
            }
        }

        // The row is never made VISIBLE here, so its visibility still comes from initHeaderView.
        // Type 13 adds the finished suffix to the status label, and both other branches write the
        // order number.
        if (currentType == 1 || currentType == 2){
            rl_order_status.setVisibility(View.GONE);
        } else {
            if (13 == currentType){
                tv_order_order_status.setText("订单信息(已完成)");
                tv_order_order_number.setText(orderInfo.getOrder_number());
            } else {
                tv_order_order_status.setText("订单信息");
                tv_order_order_number.setText(orderInfo.getOrder_number());
            }
        }

    }
}
