/*
 * Shows a two-page screen where a radio-group tab bar and a ViewPager stay in step, with an order
 * fragment on page 0 and a stock fragment on page 1. onCreate calls initView, which needs the
 * bound views. initView sets up TabUtils with the fragments, buttons and tab listener, then hands
 * the same fragment list to the pager adapter. A tab click moves the pager. The pager's page
 * listener then updates the tab UI and refreshes the fragment now shown.
 */
package com.tordavex.car.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.home.adapter.AdapterViewPager;
import com.tordavex.car.home.fragment.capital.OrderMeltCapitalFragment;
import com.tordavex.car.home.fragment.capital.StockMeltCapitalFragment;
import com.tordavex.car.unit.TabUtils;

public class CapitalOrderActivity extends BaseActivity {

    @BindView(R.id.rg_tab_title)
    RadioGroup rg_tab_title;
    @BindView(R.id.view_page)
    ViewPager view_page;
    private TabUtils mTabUtils;
    private AdapterViewPager adapter_server;
    private OrderMeltCapitalFragment mOrderMeltFragment;
    private StockMeltCapitalFragment mStockMeltFragment;
    private Fragment currentFragment;
    /**
     * Takes no extras, so any Context can open the screen.
     */
    public static void startActvitiy(Context context) {
        Intent intent = new Intent(context, CapitalOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.layout_fragmnet_and_title;
    }

    @OnClick(R.id.tv_back)
    public void onClick(View view) {
        // Only the back view is wired to this handler.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * 初始化视图界面
     */
    private void initView() {
        mTabUtils = new TabUtils();
        adapter_server = new AdapterViewPager(getSupportFragmentManager());

        // The index passed to each fragment matches its page position.
        mOrderMeltFragment = OrderMeltCapitalFragment.newInstance(0);
        mStockMeltFragment=StockMeltCapitalFragment.newInstance(1);
        mTabUtils.addFragments(mOrderMeltFragment,mStockMeltFragment);
        mTabUtils.addButtons(rg_tab_title);
        mTabUtils.setButtonOnClickListener(tabOnClickListener);
        // Page 0 shows first, so the order fragment starts as current.
        currentFragment = mOrderMeltFragment;

        adapter_server.bindData(mTabUtils.getFragments());
        // Two fragments give a limit of 2, so neither page is ever destroyed. Because of this,
        // their lifecycle onResume does not fire again on swipe.
        view_page.setOffscreenPageLimit(mTabUtils.getFragments().size());
        view_page.setAdapter(adapter_server);
        //给viewpager设置滑动事件监听
        view_page.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and for tab clicks, which reach here through the pager, so the
                // tab UI follows either way.
                setCurrentItem(position);
                switch (position) {
                    case 0:
                        currentFragment = mOrderMeltFragment;
                        break;
                    case 1:
                        currentFragment = mStockMeltFragment;
                        break;
                    // Any position other than 1 falls back to the order fragment.
                    default:
                        currentFragment = mOrderMeltFragment;
                        break;
                }
                if (currentFragment != null) {
                    // Called by hand so the newly shown page can refresh, since the kept-alive
                    // pages are not resumed by the pager.
                    currentFragment.onResume();
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void setCurrentItem(int position) {
        view_page.setCurrentItem(position);
        // Passes this activity and the page index to TabUtils so it can restyle the tab bar.
        mTabUtils.setDDBUI(this, position);
    }

    private final View.OnClickListener tabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each tab button's tag must be an Integer page index, or this cast fails.
            view_page.setCurrentItem((int) view.getTag());
        }
    };

}
