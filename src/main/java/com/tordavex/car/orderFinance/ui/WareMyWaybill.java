/*
 * Shows two waybill lists in a ViewPager, with a RadioGroup of tab buttons kept in step through
 * TabUtils. The lists are two FragmentMyWaybilling instances, created with arguments 1 and 2. A
 * tab click moves the pager to the tag of the clicked button. A page change updates the tab UI and
 * calls the chosen fragment's onResume. Both lists refresh when a broadcast with
 * INTENT_FILTER_WAYBILL arrives or when request code 1 returns RESULT_OK. The receiver is
 * registered in initView and unregistered in onDestroy.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.home.adapter.AdapterViewPager;
import com.tordavex.car.orderFinance.fragment.FragmentMyWaybilling;
import com.tordavex.car.unit.TabUtils;

public class WareMyWaybill extends BaseActivity {
    @BindView(R.id.rg_custody)
    RadioGroup rg_custody;
    @BindView(R.id.vp_server)
    ViewPager vp_server;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private AdapterViewPager adapter_server;
    private FragmentMyWaybilling wareing;
    private FragmentMyWaybilling warefinish;
    private FragmentMyWaybilling currentFragment;

    /**
     * Broadcast action that makes both lists refresh; senders must use exactly this string.
     */
    public static final String INTENT_FILTER_WAYBILL = "intent_filter_waybill";

    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, WareMyWaybill.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }

    private TabUtils mTabUtils;

    private void initView(){
        tv_title.setText("我的运单");
        adapter_server = new AdapterViewPager(getSupportFragmentManager());

        //只作为用来切换更新RadioGroup界面
        mTabUtils = new TabUtils();
        // The order of addFragments fixes the page indexes: wareing is page 0 and warefinish is
        // page 1. The switch in onPageSelected relies on this order.
        wareing = FragmentMyWaybilling.newInstance(1);
        warefinish = FragmentMyWaybilling.newInstance(2);
        mTabUtils.addFragments(wareing, warefinish);
        // tabOnClickListener casts each button's tag to Integer, so every button in this group
        // must carry its page index as an Integer tag.
        mTabUtils.addButtons(rg_custody);
        mTabUtils.setButtonOnClickListener(tabOnClickListener);
        currentFragment = wareing;

        adapter_server.bindData(mTabUtils.getFragments());
        // The limit equals the page count (2), so neither fragment is dropped while off screen,
        // and both can be refreshed at any time.
        vp_server.setOffscreenPageLimit(mTabUtils.getFragments().size());
        vp_server.setAdapter(adapter_server);
        vp_server.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This passes the same position back to the pager and also updates the tab buttons
                // for it.
                setCurrentItem(position);
                switch (position){
                    case 0:
                        currentFragment = wareing;
                        break;
                    case 1:
                        currentFragment = warefinish;
                        break;
                    default:
                        currentFragment = wareing;
                        break;
                }
                if (currentFragment != null) {
                    // Calling onResume directly runs the fragment's resume logic on every page
                    // switch, not only on lifecycle changes.
                    currentFragment.onResume();
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(INTENT_FILTER_WAYBILL);
        // Registered once per activity; onDestroy holds the matching unregisterReceiver.
        registerReceiver(circleReceiver, intentFilter);
    }


    /**
     * 当顶部的按钮被点击
     */
    private final View.OnClickListener tabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This only moves the pager; the tab UI is then updated by onPageSelected through
            // setCurrentItem.
            vp_server.setCurrentItem((Integer) v.getTag());
        }
    };

    public void setCurrentItem(int position){
        vp_server.setCurrentItem(position);
        mTabUtils.setWareHouserUI(this, position);
    }

    /**
     * 接收刷新运单列表的广播
     */
    private BroadcastReceiver circleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null) {
                if(intent.getAction().equals(INTENT_FILTER_WAYBILL)) {
                    // Both lists refresh whichever page is showing.
                    wareing.refreshData();
                    warefinish.refreshData();
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Only request code 1 with RESULT_OK refreshes; any other code or result does
                // nothing.
                if(resultCode == RESULT_OK){
                    wareing.refreshData();
                    warefinish.refreshData();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the registration in initView, so the receiver does not
        // outlive the activity.
        unregisterReceiver(circleReceiver);
        super.onDestroy();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_my_waybill;
    }
}
