/*
 * Lists signatures across four tabs. initView creates a FragmentSign for each of arguments 1 to 4,
 * registers them and the RadioGroup buttons with TabUtils, and shows them in a ViewPager. A tab
 * tap moves the pager to the index in the button's tag. A page change updates the tab UI and calls
 * onResume on the newly shown fragment. A successful result for request 1 refreshes all four
 * lists.
 */
package com.tordavex.car.tradingonline.ui;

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
import com.tordavex.car.tradingonline.fragment.FragmentSign;
import com.tordavex.car.unit.TabUtils;

public class SignatureActivity extends BaseActivity {
    @BindView(R.id.rg_custody)
    RadioGroup rg_custody;
    @BindView(R.id.vp_signature)
    ViewPager vp_signature;

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private AdapterViewPager adapter_server;
    private TabUtils mTabUtils;
    /**
     * Points at the fragment for the current page and is reassigned on every page selection.
     */
    private FragmentSign currentFragment;
    private FragmentSign purchaseOrder;
    private FragmentSign carSale;
    private FragmentSign finish;
    private FragmentSign refuse;

    /**
     * Each tab button's tag is cast to Integer and used directly as the page index.
     */
    private final View.OnClickListener tabOnClickListener = new View
            .OnClickListener() {
        @Override
        public void onClick(View v) {
            vp_signature.setCurrentItem((Integer) v.getTag());
        }
    };

    public static void startActivity(Activity aty, int request) {
        Intent intent = new Intent(aty, SignatureActivity.class);
        aty.startActivityForResult(intent, request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_signature_list;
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
        tv_title.setText("签章列表");
        adapter_server = new AdapterViewPager(getSupportFragmentManager());
        mTabUtils = new TabUtils();
        purchaseOrder = FragmentSign.newInstance(1);
        carSale = FragmentSign.newInstance(2);
        finish = FragmentSign.newInstance(3);
        refuse = FragmentSign.newInstance(4);
        mTabUtils.addFragments(purchaseOrder,carSale,finish,refuse);
        mTabUtils.addButtons(rg_custody);
        mTabUtils.setButtonOnClickListener(tabOnClickListener);
        // Starts on the first tab, matching the pager's initial page.
        currentFragment = purchaseOrder;
        adapter_server.bindData(mTabUtils.getFragments());
        // The offscreen limit equals the fragment count, so no page is destroyed and refreshData
        // in onActivityResult reaches a live fragment on every tab.
        vp_signature.setOffscreenPageLimit(mTabUtils.getFragments().size());
        vp_signature.setAdapter(adapter_server);
        vp_signature.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // Keeps the tab buttons in step with swipes as well as with tab taps.
                setCurrentItem(arg0);

                // Page indexes 0 to 3 map to the four fragments in the order they were added; any
                // other index falls back to the first.
                switch (arg0) {
                    case 0:
                        currentFragment = purchaseOrder;
                        break;
                    case 1:
                        currentFragment = carSale;
                        break;
                    case 2:
                        currentFragment = finish;
                        break;
                    case 3:
                        currentFragment = refuse;
                        break;
                    default:
                        currentFragment = purchaseOrder;
                        break;
                }
                if (currentFragment != null) {
                    // onResume is called directly on each page selection, on top of the normal
                    // lifecycle calls.
                    currentFragment.onResume();
                }
            }
        });
    }
    /**
     * Moves the pager and updates the tab UI for the given position.
     */
    public void setCurrentItem(int position) {
        vp_signature.setCurrentItem(position);
        mTabUtils.setWareHouserUI(this, position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result with request code 1 refreshes all four lists, not only the visible
        // one.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            purchaseOrder.refreshData();
            carSale.refreshData();
            finish.refreshData();
            refuse.refreshData();
        }
    }


}
