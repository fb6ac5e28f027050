/*
 * Keeps a ViewPager and a SegmentTabLayout on the same index in both directions. A swipe that
 * settles on a page selects the matching tab, and a tab tap moves the pager. Nothing is connected
 * until init runs.
 */
package com.tordavex.car.customView.tab;

import android.support.v4.view.ViewPager;

public class TabHelp {
    private ViewPager mViewPager;
    private SegmentTabLayout mSegmentTabLayout;

    public TabHelp(ViewPager mViewPager, SegmentTabLayout mSegmentTabLayout) {
        this.mViewPager = mViewPager;
        this.mSegmentTabLayout = mSegmentTabLayout;
    }

    /**
     * Registers both listeners first and then jumps to page 0, so the tab strip can follow the
     * pager from the start.
     */
    public void init() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tab indices and page indices are treated as the same; the position is passed
                // through unchanged.
                mSegmentTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mSegmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // 点击
                mViewPager.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // 初始位置
        mViewPager.setCurrentItem(0);
    }
}
