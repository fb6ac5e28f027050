/*
 * Hosts two order lists in a ViewPager, a purchase list and a car-sale list, with a RadioGroup as
 * the tab bar. TabUtils holds the fragments and the buttons. A tab click moves the pager using the
 * button's tag, and a page change updates the tab UI and reruns onResume on the shown fragment.
 * The "index" extra picks the opening page. A RESULT_OK result for request code 1 refreshes both
 * lists.
 */
package com.tordavex.car.tradingonline.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.home.adapter.AdapterViewPager;
import com.tordavex.car.tradingonline.fragment.FragmentOrder;
import com.tordavex.car.tradingonline.fragment.FragmentSaleCarOrder;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.TabUtils;

public class OrderListActivity extends BaseActivity {


    @BindView(R.id.rg_custody)
    RadioGroup rg_custody;
    @BindView(R.id.vp_order)
    ViewPager vp_order;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private TabUtils mTabUtils;

    private AdapterViewPager adapter_server;

    private Fragment currentFragment;
    private FragmentOrder purchaseOrder;
    private FragmentSaleCarOrder carSale;
    String index;
    /**
     * The cast expects each button's tag to be an Integer page index. A tag of another type throws
     * ClassCastException.
     */
    private final View.OnClickListener tabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            vp_order.setCurrentItem((Integer) v.getTag());
        }
    };


    public static void startActivity(Activity aty, String index, int code) {
        Intent intent = new Intent(aty, OrderListActivity.class);
        intent.putExtra("index", index);
        aty.startActivityForResult(intent, code);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    private void initView() {
        tv_title.setText("在线交易");
        adapter_server = new AdapterViewPager(getSupportFragmentManager());
        mTabUtils = new TabUtils();
        purchaseOrder = FragmentOrder.newInstance(1);
        carSale = FragmentSaleCarOrder.newInstance(2);
        // Adding purchaseOrder first makes it page 0 and carSale page 1, the same mapping the
        // onPageSelected switch uses.
        mTabUtils.addFragments(purchaseOrder, carSale);
        mTabUtils.addButtons(rg_custody);
        mTabUtils.setButtonOnClickListener(tabOnClickListener);
        currentFragment = purchaseOrder;
        adapter_server.bindData(mTabUtils.getFragments());
        // The limit equals the fragment count (2), so both pages stay alive and are not recreated
        // when the user swipes between them.
        vp_order.setOffscreenPageLimit(mTabUtils.getFragments().size());
        vp_order.setAdapter(adapter_server);
        vp_order.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the radio buttons in step with swipes through setWareHouserUI.
                setCurrentItem(i);
                switch (i) {
                    case 0:
                        currentFragment = purchaseOrder;
                        break;
                    case 1:
                        currentFragment = carSale;
                        break;
                    default:
                        currentFragment = purchaseOrder;
                        break;
                }
                if (currentFragment != null) {
                    // Called directly so the shown fragment reruns its resume logic on every
                    // switch. Both pages stay alive, so the framework would not call it again.
                    currentFragment.onResume();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // With no extra, an empty one or "buy", the pager stays on page 0. Any other non-empty
        // value, for example "sell", opens page 1.
        if (StringUtil.isNotEmpty(getIntent().getStringExtra("index"))){
            if (!getIntent().getStringExtra("index").equals("buy")){
                vp_order.setCurrentItem(1);
            }
        }
    }
    public void setCurrentItem(int index) {
        vp_order.setCurrentItem(index);
        mTabUtils.setWareHouserUI(this, index);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both lists are refreshed because either one may have been changed by the activity that
        // returned.
        if (resultCode==RESULT_OK && requestCode == 1){
            purchaseOrder.refreshData();
            carSale.refreshData();
        }
    }
}
