/*
 * Static screen for succeeded quotes whose only behaviour is a button that opens the seller's
 * order list through MySellerOrderListActivity.startActivity.
 */
package com.tordavex.car.carlocating.fragment;

import android.view.View;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;
import com.tordavex.car.home.ui.MySellerOrderListActivity;

/**
 * 报价成功
 */
public class FragmentLocatingOffersComplete extends BaseFragment {
    @Override
    public void initIntentData() {

    }

    @Override
    public int setLayoutId() {
        return  R.layout.fragment_locating_offer_finish;
    }

    @Override
    public void initView() {
        // The button is looked up by id here instead of through a binding, and it is wired in
        // initView because initListener is empty.
        TextView tv_fabu = (TextView) findViewById(R.id.tv_fabu);
        tv_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MySellerOrderListActivity.startActivity(getActivity());
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
