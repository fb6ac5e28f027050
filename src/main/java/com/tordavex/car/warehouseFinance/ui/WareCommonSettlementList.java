/*
 * Shows five settlement lists in a ViewPager with a RadioGroup as its tab bar, each list being a
 * FragmentWareCommonSettlement created with its index 0 to 4. TabUtils holds the fragments and
 * buttons. A tab click moves the pager to the index stored in the button's tag. A page change
 * updates the tab state, records the visible fragment and calls its onResume. A broadcast with
 * INTENT_FILTER_REFRESH, or a RESULT_OK result for request code 1, calls refreshData on all five
 * fragments. The receiver is registered from onCreate and unregistered in onDestroy.
 */
package com.tordavex.car.warehouseFinance.ui;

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
import com.tordavex.car.unit.TabUtils;
import com.tordavex.car.warehouseFinance.fragment.FragmentWareCommonSettlement;

/**
 * 仓融代还结算单
 */

public class WareCommonSettlementList extends BaseActivity {

    /**
     * Any broadcast with this action, sent while the activity exists, makes every tab reload.
     */
    public static final String INTENT_FILTER_REFRESH = "intent_filter_refresh";

    @BindView(R.id.rg_custody)
    RadioGroup rg_custody;
    @BindView(R.id.vp_server)
    ViewPager vp_server;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Starts as wareAll and is reassigned in onPageSelected, so it always names the fragment at
     * the selected pager position.
     */
    private FragmentWareCommonSettlement currentFragment;

    private AdapterViewPager adapter_server;
    private TabUtils mTabUtils;
    /**
     * The five fragments are kept in fields so the refresh paths can reach each one directly, not
     * only the visible page.
     */
    private FragmentWareCommonSettlement wareAll;
    private FragmentWareCommonSettlement wareRepay;
    private FragmentWareCommonSettlement wareShenpi;
    private FragmentWareCommonSettlement wareFinish;
    private FragmentWareCommonSettlement wareClose;

    /**
     * Opens for result. onActivityResult reloads only for request code 1 with RESULT_OK, so other
     * request codes get no reload from that path.
     */
    public static void startActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, WareCommonSettlementList.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in initView. Unregistering a receiver that was
        // never registered throws, so both calls must stay on the onCreate/onDestroy path.
        unregisterReceiver(circleReceiver);
        super.onDestroy();
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }


    private void initView() {
        tv_title.setText("代还结算单");
        adapter_server = new AdapterViewPager(getSupportFragmentManager());
        mTabUtils = new TabUtils();

        // The argument is the tab index, and addFragments below uses the same order, so pager
        // position n holds the fragment created with n.
        wareAll = FragmentWareCommonSettlement.newInstance(0);
        wareRepay = FragmentWareCommonSettlement.newInstance(1);
        wareShenpi = FragmentWareCommonSettlement.newInstance(2);
        wareFinish = FragmentWareCommonSettlement.newInstance(3);
        wareClose = FragmentWareCommonSettlement.newInstance(4);

        mTabUtils.addFragments(wareAll, wareRepay, wareShenpi, wareFinish, wareClose);
        // Buttons come from rg_custody and clicks go to tabOnClickListener, which reads each
        // button's tag as its page index.
        mTabUtils.addButtons(rg_custody);
        mTabUtils.setButtonOnClickListener(tabOnClickListener);

        // The pager opens at position 0, which is wareAll.
        currentFragment = wareAll;
        adapter_server.bindData(mTabUtils.getFragments());
        // Sets the offscreen limit to the fragment count (5), so every page stays alive while the
        // user swipes and the refresh calls reach existing fragments.
        vp_server.setOffscreenPageLimit(mTabUtils.getFragments().size());
        vp_server.setAdapter(adapter_server);
        vp_server.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager is already at this position, so in effect this call updates the tab
                // row through mTabUtils.
                setCurrentItem(position);
                switch (position) {
                    case 0:
                        currentFragment = wareAll;
                        break;
                    case 1:
                        currentFragment = wareRepay;
                        break;
                    case 2:
                        currentFragment = wareShenpi;
                        break;
                    case 3:
                        currentFragment = wareFinish;
                        break;
                    case 4:
                        currentFragment = wareClose;
                        break;
                    // Any position outside 0 to 4 falls back to the first tab.
                    default:
                        currentFragment = wareAll;
                }
                // Calls onResume directly because kept-alive pages do not get a lifecycle resume
                // when they become visible by swiping.
                if (currentFragment != null) {
                    currentFragment.onResume();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(INTENT_FILTER_REFRESH);
        registerReceiver(circleReceiver, intentFilter);
    }

    private final View.OnClickListener tabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag must be an Integer holding the page index. Any other tag, including a
            // missing one, fails here.
            int index = (int) v.getTag();
            vp_server.setCurrentItem(index);
        }
    };

    /**
     * Keeps the pager and the tab row in step for the given position.
     */
    public void setCurrentItem(int position) {
        vp_server.setCurrentItem(position);
        mTabUtils.setWareHouserUI(this, position);
    }

    private BroadcastReceiver circleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // The filter registers only this action, so the check repeats it.
                if (intent.getAction().equals(INTENT_FILTER_REFRESH)) {
                    wareAll.refreshData();
                    wareRepay.refreshData();
                    wareShenpi.refreshData();
                    wareFinish.refreshData();
                    wareClose.refreshData();
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and results fall through with only the super call.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                wareAll.refreshData();
                wareRepay.refreshData();
                wareShenpi.refreshData();
                wareFinish.refreshData();
                wareClose.refreshData();
            }
        }
    }

    @Override
    protected int setLayoutId() {
        // The layout must contain rg_custody, vp_server, tv_back and tv_title, because the binding
        // class requires all of them.
        return R.layout.activity_ware_common_settlement_list;
    }
}
