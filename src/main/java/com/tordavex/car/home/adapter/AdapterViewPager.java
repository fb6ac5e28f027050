/*
 * Shows a list of fragments as ViewPager pages, with the list handed in through bindData, which
 * must run before the pager asks for a count because getCount and getItem read the list directly.
 * getItemPosition always answers POSITION_NONE, so each notifyDataSetChanged makes the pager drop
 * and rebuild every page. saveState returns null, so no page state is written out for later
 * restore.
 */
package com.tordavex.car.home.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Fragment viewPager 适配器
 */
public class AdapterViewPager extends FragmentStatePagerAdapter {
    private List<Fragment> list;

    public AdapterViewPager(FragmentManager fm) {
        super(fm);
    }

    public void bindData(List<Fragment> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class creates or re-attaches the fragment; if the fragment already has a view,
        // it is added to the container here.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        View view = fragment.getView();
        if (view != null) {
            container.addView(view);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Finds the fragment by position in the current list, not through the passed object, and
        // only removes its view from the container.
        View view = list.get(position).getView();
        if (view != null) {
            container.removeView(view);
        }
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
