/*
 * Shows two swipeable pages of formality records, one built with status 1 and one with status 2,
 * and each page is its own FragmentDFormalities. initView creates both fragments and hands them to
 * TabUtils together with the radio group, so tapping a tab moves the ViewPager. The page-change
 * listener keeps the tab highlight and currentFragment in step with swipes. Any child activity
 * that finishes with RESULT_OK makes both lists refresh, and the clearing button opens
 * DBatchApply.
 */
package com.tordavex.car.orderFinance.ui;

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
import com.tordavex.car.orderFinance.fragment.FragmentDFormalities;
import com.tordavex.car.unit.TabUtils;

public class DFormalitiesListActivity extends BaseActivity {

    /**
     * Status codes passed to FragmentDFormalities.newInstance; the order of addFragments puts the
     * status-1 fragment at page 0 and the status-2 fragment at page 1.
     */
    public static final int TO_FORMALITY_STATUS = 1;
    public static final int ALREADY_FORMALITY_STATUS = 2;

    @BindView(R.id.rg_formalities)
    RadioGroup rg_formalities;
    @BindView(R.id.vp_server)
    ViewPager vp_server;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private AdapterViewPager adapter_server;
    private TabUtils mTabUtils;
    private FragmentDFormalities warePickIng;
    private FragmentDFormalities warePicked;
    /**
     * Tracks the page on screen; it starts as the status-1 fragment because the pager opens on
     * page 0.
     */
    private FragmentDFormalities currentFragment;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, DFormalitiesListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_d_formalities_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.tv_back, R.id.tv_clearing})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_clearing:
                DBatchApply.startActivity(this);
                break;
        }
    }

    private void initView() {
        tv_title.setText("手续钥匙");
        this.adapter_server = new AdapterViewPager(getSupportFragmentManager());
        mTabUtils = new TabUtils();
        warePickIng = FragmentDFormalities.newInstance(TO_FORMALITY_STATUS);
        warePicked = FragmentDFormalities.newInstance(ALREADY_FORMALITY_STATUS);
        // This order fixes the page indices: 0 is warePickIng and 1 is warePicked, and both the
        // tab tags and the switch in onPageSelected rely on them.
        mTabUtils.addFragments(warePickIng, warePicked);
        mTabUtils.addButtons(rg_formalities);
        mTabUtils.setButtonOnClickListener(tabOnClickListener);
        currentFragment = warePickIng;
        adapter_server.bindData(mTabUtils.getFragments());
        // The limit equals the fragment count (2), so both pages stay loaded instead of being
        // rebuilt on each swipe.
        vp_server.setOffscreenPageLimit(mTabUtils.getFragments().size());
        vp_server.setAdapter(adapter_server);

        vp_server.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes also land here, so the tab UI is synced through setCurrentItem; the pager
                // is already on this position, so only the tab state changes.
                setCurrentItem(position);
                switch (position) {
                    case 0:
                        currentFragment = warePickIng;
                        break;
                    case 1:
                        currentFragment = warePicked;
                        break;
                    // Any position beyond 1 falls back to the status-1 fragment.
                    default:
                        currentFragment = warePickIng;
                        break;
                }
                if (currentFragment != null) {
                    // onResume is called directly on the newly selected fragment, so its resume
                    // logic runs on every page change and not only when the activity resumes.
                    currentFragment.onResume();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Moves the pager and redraws the tab state through TabUtils.setDDBUI for the same index.
     */
    public void setCurrentItem(int pos) {
        vp_server.setCurrentItem(pos);
        mTabUtils.setDDBUI(this, pos);
    }

    private final View.OnClickListener tabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tapped button's tag must hold an Integer page index; a null tag fails on
            // unboxing and a non-Integer tag fails on the cast. Only the pager is moved here, and
            // the tab UI then follows through onPageSelected.
            int pos = (int) v.getTag();
            vp_server.setCurrentItem(pos);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any started activity that returns RESULT_OK reloads
        // both lists.
        if (resultCode == RESULT_OK) {
            warePickIng.refreshList();
            warePicked.refreshList();
        }
    }
}
