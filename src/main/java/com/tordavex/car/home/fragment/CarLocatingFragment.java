/*
 * Hosts four car-locating pages in a ViewPager, switched by a RadioGroup of tab buttons, plus a
 * button that starts a new locating request. Tapping a tab moves the pager. A page change then
 * restyles the tabs and records and resumes the matching child fragment. A receiver for
 * INTENT_FILTER_REFRESH_FRAGMENT is registered on the host activity in initView and unregistered
 * in onDestroy, and each matching broadcast reloads the all and my pages.
 */
package com.tordavex.car.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;
import com.tordavex.car.carlocating.fragment.FragmentLocatingAll;
import com.tordavex.car.carlocating.fragment.FragmentLocatingClue;
import com.tordavex.car.carlocating.fragment.FragmentLocatingMy;
import com.tordavex.car.carlocating.fragment.FragmentLocatingOffers;
import com.tordavex.car.carlocating.ui.CarLocatHavePermission;
import com.tordavex.car.home.adapter.AdapterViewPager;
import com.tordavex.car.unit.TabUtils;

public class CarLocatingFragment extends BaseFragment {

    /**
     * Action that other components broadcast to make this screen reload its all and my pages.
     */
    public static final String INTENT_FILTER_REFRESH_FRAGMENT = "intent_filter_refresh_fragment";
    private AdapterViewPager adapter_server;

    private TabUtils mTabUtils;
    @BindView(R.id.rg_xunche)
    RadioGroup rg_xunche;
    @BindView(R.id.vp_server)
    ViewPager vp_server;
    @BindView(R.id.tv_publis_car)
    TextView tv_publis_car;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_car_locating;
    }

    @Override
    public void initIntentData() {

    }

    private FragmentLocatingAll locatingAll;
    private FragmentLocatingClue locatingClue;
    private FragmentLocatingMy locatingMy;
    private FragmentLocatingOffers locatingOffers;

    @Override
    public void initView() {
        // Uses the child fragment manager so that the pages belong to this fragment and not to the
        // activity.
        adapter_server = new AdapterViewPager(getChildFragmentManager());
        mTabUtils = new TabUtils();
        locatingAll = new FragmentLocatingAll();
        locatingClue = new FragmentLocatingClue();
        locatingMy = new FragmentLocatingMy();
        locatingOffers = new FragmentLocatingOffers();
        // This order fixes page indices 0 to 3, which onPageSelected maps back to the same four
        // fragments.
        mTabUtils.addFragments(locatingAll, locatingClue, locatingMy, locatingOffers);
        mTabUtils.addButtons(rg_xunche);
        mTabUtils.setButtonOnClickListener(tabOnClickListener);

        IntentFilter filter = new IntentFilter();
        filter.addAction(INTENT_FILTER_REFRESH_FRAGMENT);
        // Registered on the activity and not the fragment, so onDestroy has to unregister it
        // there.
        getActivity().registerReceiver(circleReceiver, filter);

        currentFragment = locatingAll;
        adapter_server.bindData(mTabUtils.getFragments());
        // If getFragments holds the four pages added above, the limit is 3, so the pager keeps
        // every page alive rather than recreating pages on swipe.
        vp_server.setOffscreenPageLimit(mTabUtils.getFragments().size() - 1);
        vp_server.setAdapter(adapter_server);

        vp_server.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab buttons in step with swipes; the pager is already at position, so
                // setting it again does not change the page.
                setCurrentItem(position);
                switch (position) {
                    case 0:
                        currentFragment = locatingAll;

                        break;
                    case 1:
                        currentFragment = locatingClue;


                        break;
                    case 2:
                        currentFragment = locatingMy;
                        break;
                    case 3:
                        currentFragment = locatingOffers;
                        break;
                    default:
                        currentFragment = locatingAll;
                        break;
                }
                if (currentFragment != null) {
                    currentFragment.onResume();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

    }

    /**
     * 切换ViewPager 条目
     *
     * @param position
     */
    public void setCurrentItem(int position) {
        vp_server.setCurrentItem(position);
        // setDefaultUI restyles the tab buttons for position, so external callers get the pager
        // and the tabs moved together.
        mTabUtils.setDefaultUI(getActivity(), position);
    }

    @Override
    public void initListener() {

    }

    private final View.OnClickListener tabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tab button's tag is cast to an int page index, so a tag that is not an Integer
            // fails the cast; the page change listener then updates the tabs.
            int index = (int) v.getTag();
            CarLocatingFragment.this.vp_server.setCurrentItem(index);
        }
    };

    private BroadcastReceiver circleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the all and my pages reload here, and the clue and offers pages keep their
            // current data.
            if (null != intent) {
                if (intent.getAction().equals(INTENT_FILTER_REFRESH_FRAGMENT)) {
                    locatingAll.refresh();
                    locatingMy.refresh();
                }

            }
        }
    };
    /**
     * Page selected last, which starts as locatingAll and changes only in onPageSelected.
     */
    private Fragment currentFragment;

    @Override
    public void initData() {

    }


    @OnClick({R.id.tv_publis_car})
    public void onClick(View view) {
        switch (view.getId()) {
            // Starting a locating request is handed to CarLocatHavePermission with the host
            // activity.
            case R.id.tv_publis_car:
                //发布寻车申请
                CarLocatHavePermission.isHavePermission(getActivity());

                break;
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A "Receiver not registered" error is swallowed so that an already unregistered receiver
        // does not crash onDestroy, and any other IllegalArgumentException is rethrown.
        try {
            getActivity().unregisterReceiver(circleReceiver);
        } catch (IllegalArgumentException e) {
            if (e.getMessage().contains("Receiver not registered")){
                // already unregistered, nothing to do
            }else {
                throw e;

            }

        }
    }
}
