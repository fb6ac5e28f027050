/*
 * Shows withdrawal records in two FragmentPresentRecord pages, type 0 and type 1, inside a
 * ViewPager with a RadioGroup of tabs managed by TabUtils. A tab click moves the pager. A page
 * change updates the tab look, switches `currentFragment` and calls that fragment's onResume. Both
 * pages refresh when an INTENT_FILTER_WAYBILL broadcast arrives or when request code 1 returns
 * RESULT_OK. The receiver is registered in initView and unregistered in onDestroy.
 */
package com.tordavex.car.wallet.ui;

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
import com.tordavex.car.wallet.fragment.FragmentPresentRecord;

public class PresentRecordActivity extends BaseActivity {
    /**
     * The caller picks the request code, and the result is delivered to the caller, not to this
     * screen.
     */
    public static void startActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(
                new Intent(activity, PresentRecordActivity.class),
                requestCode);
    }

    /**
     * Broadcast action this screen listens for; receiving it refreshes both record lists.
     */
    public static final String INTENT_FILTER_WAYBILL = "intent_filter_waybill";

    @BindView(R.id.rg_custody)
    RadioGroup rg_custody;
    @BindView(R.id.vp_server)
    ViewPager vp_server;
    private AdapterViewPager adapter_server;
    private TabUtils mTabUtils;

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * wareing is the type-0 page at index 0, and warefinish is the type-1 page at index 1.
     */
    private FragmentPresentRecord wareing, warefinish;
    private FragmentPresentRecord currentFragment;

    /** 监听选项卡点击事件 */
    private final View.OnClickListener tabOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Reads the clicked button's tag as an Integer page index; a non-Integer tag would
            // throw ClassCastException.
            vp_server.setCurrentItem((Integer) v.getTag());
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super, matching the registration made in initView.
        unregisterReceiver(circleReceiver);
        super.onDestroy();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_present_record;
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }

    private void initView() {
        tv_title.setText("提现记录");

        adapter_server = new AdapterViewPager(getSupportFragmentManager());
        mTabUtils = new TabUtils();
        // The order of the fragments given to TabUtils fixes the page indexes 0 and 1 that
        // onPageSelected switches on.
        wareing = FragmentPresentRecord.newInstance(0);
        warefinish = FragmentPresentRecord.newInstance(1);
        mTabUtils.addFragments(wareing, warefinish);
        mTabUtils.addButtons(rg_custody);
        mTabUtils.setButtonOnClickListener(tabOnClickListener);
        currentFragment = wareing;
        adapter_server.bindData(mTabUtils.getFragments());
        // The offscreen limit equals the fragment count, 2, so both pages stay alive and both can
        // be refreshed together.
        vp_server.setOffscreenPageLimit(mTabUtils.getFragments().size());
        vp_server.setAdapter(adapter_server);

        vp_server.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Keeps the pager and the tab appearance in step with the selected page.
                setCurrentItem(position);
                switch (position) {

                    case 0:
                        currentFragment = wareing;
                        break;
                    case 1:
                        currentFragment = warefinish;
                        break;
                    // Any unexpected index falls back to the first page.
                    default:
                        currentFragment = wareing;
                        break;
                }
                if (currentFragment != null) {
                    // onResume is called by hand on each page selection, so the newly shown
                    // fragment can run its resume work.
                    currentFragment.onResume();
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {}

            @Override
            public void onPageScrollStateChanged(int arg0) {}
        });

        IntentFilter filter = new IntentFilter();
        filter.addAction(INTENT_FILTER_WAYBILL);
        // The receiver stays registered until onDestroy.
        registerReceiver(circleReceiver, filter);
    }

    public void setCurrentItem(int i) {
        vp_server.setCurrentItem(i);
        // TabUtils restyles the tabs for index i using this activity.
        mTabUtils.setWareHouserUI(this, i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Refreshes both lists regardless of which page is showing.
            if (requestCode == 1) {
                wareing.refreshData();
                warefinish.refreshData();
            }
        }
    }

    // 广播接收
    private BroadcastReceiver circleReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the waybill action triggers a refresh, and it refreshes both pages.
            if (intent != null && intent.getAction().equals(INTENT_FILTER_WAYBILL)) {
                wareing.refreshData();
                warefinish.refreshData();

            }
        }
    };
}
