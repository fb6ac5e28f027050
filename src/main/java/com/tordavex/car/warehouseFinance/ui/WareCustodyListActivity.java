/*
 * Hosts two FragmentWareCustody pages in a ViewPager, built with CUSTODYING_STATUS and
 * CUSTODYED_STATUS, together with radio-group tabs that TabUtils links to the pager. A tab click
 * moves the pager using the tapped view's tag. The pager's onPageSelected then updates the tab UI
 * through setCurrentItem, records currentFragment and calls that fragment's onResume directly.
 * When a screen started for a result returns RESULT_OK, both lists are refreshed.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.app.Activity;
import android.content.Intent;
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
import com.tordavex.car.warehouseFinance.fragment.FragmentWareCustody;

public class WareCustodyListActivity extends BaseActivity {

    @BindView(R.id.rg_custody)
    RadioGroup rg_custody;
    @BindView(R.id.vp_server)
    ViewPager vp_server;

    @BindView(R.id.tv_clearing)
    TextView tv_clearing;

    private TabUtils mTabUtils;
    private AdapterViewPager adapter_server;

    /**
     * Starts as the first page, because the pager opens at position 0.
     */
    private FragmentWareCustody currentFragment;   //当前fragment
    private FragmentWareCustody warePickIng;
    private FragmentWareCustody warePicked;

    public final static int CUSTODYING_STATUS = 1;    //委托中
    public final static int CUSTODYED_STATUS = 2; //已委托



    public static void startActivity(Activity context, int requestCode) {
        Intent mIntent = new Intent(context, WareCustodyListActivity.class);
        context.startActivityForResult(mIntent, requestCode);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_ware_custody_list;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.tv_back, R.id.tv_clearing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_clearing:
                // Started with request code 1; a RESULT_OK from that screen also triggers the
                // refresh in onActivityResult.
                WareCarHouseActivity.startActivity(this, 1);
                break;
        }
    }



    private void initView() {
        adapter_server = new AdapterViewPager(getSupportFragmentManager());
        mTabUtils = new TabUtils();

        // The fragments are added in this order, so position 0 is status 1 and position 1 is
        // status 2, matching the switch in onPageSelected.
        warePickIng = FragmentWareCustody.newInstance(CUSTODYING_STATUS);
        warePicked = FragmentWareCustody.newInstance(CUSTODYED_STATUS);

        mTabUtils.addFragments(warePickIng, warePicked);
        mTabUtils.addButtons(rg_custody);
        mTabUtils.setButtonOnClickListener(tabOnClickListener);

        currentFragment =warePickIng; //当前Fragment初始化

        adapter_server.bindData(mTabUtils.getFragments());

        // The limit equals the fragment count (2 here), so the pager keeps both pages alive rather
        // than rebuilding the one off screen.
        vp_server.setOffscreenPageLimit(mTabUtils.getFragments().size()); //缓存多少数量
        vp_server.setAdapter(adapter_server);

        vp_server.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurrentItem(position);

                switch (position) {
                    case 0:
                        currentFragment = warePickIng;
                        break;
                    case 1:
                        currentFragment = warePicked;
                        break;
                    // Any position beyond 1 falls back to the first page.
                    default:
                        currentFragment = warePickIng;
                        break;
                }

                if (null != currentFragment) {
                    // Called directly so the newly shown fragment runs its resume logic on every
                    // page change, on top of its normal lifecycle calls.
                    currentFragment.onResume();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }



    /**
     * When onPageSelected calls this, the pager is already at that position; setWareHouserUI then
     * updates the tabs for the index.
     */
    public void setCurrentItem(int id) {
        vp_server.setCurrentItem(id);
        mTabUtils.setWareHouserUI(this, id);
    }

    private final View.OnClickListener tabOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag must be an Integer page index, or the cast and unboxing throw. Only the
            // pager moves here, and the tab UI follows through onPageSelected.
            final int index = ((Integer) v.getTag()).intValue();
            vp_server.setCurrentItem(index);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is not checked, so RESULT_OK from any request refreshes both pages.
        if (resultCode == RESULT_OK) {
            warePickIng.onListRefresh();
            warePicked.onListRefresh();
        }

    }
}
