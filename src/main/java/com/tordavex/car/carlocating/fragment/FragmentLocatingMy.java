/*
 * Hosts two child fragments, a FragmentLocatingMyGoing and a FragmentLocatingMyFinish, inside
 * ll_content and switches between them with two radio buttons. Both children are created in
 * initView, and the Going child is shown first. Later switches hide the current child and add or
 * show the chosen one, so a hidden child keeps its state. currentFragment records which child is
 * visible, and setButtomUI keeps the buttons' checked state and colours in step.
 */
package com.tordavex.car.carlocating.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;
import com.nordato.pointslife.commonutils.NetworkUtils;

/**
 * 我的找车容器
 */

public class FragmentLocatingMy extends BaseFragment {
    @BindView(R.id.rb_going)
    RadioButton rb_going;
    @BindView(R.id.rb_finish)
    RadioButton rb_finish;
    @BindView(R.id.no_network)
    View no_network;
    private FragmentLocatingMyGoing locatingMyGoing;
    private FragmentLocatingMyFinish locatingMyFinish;
    /**
     * Child currently visible; null only before the first changeFragment call.
     */
    private Fragment currentFragment;

    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {
        locatingMyGoing = new FragmentLocatingMyGoing();
        locatingMyFinish = new FragmentLocatingMyFinish();
        changeFragment(locatingMyGoing);
    }

    /**
     * The first call adds the fragment. Later calls with a different fragment hide the current
     * one, then add the new one if it is not yet attached or show it otherwise. Passing the
     * current fragment again commits nothing. commitAllowingStateLoss lets the switch go through
     * even after state has been saved, but such a switch may not be restored.
     */
    private void changeFragment(Fragment fragment) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (currentFragment == null) {
            ft.add(R.id.ll_content, fragment).commitAllowingStateLoss();
            currentFragment = fragment;
        } else {
            if (currentFragment != fragment) {
                ft.hide(currentFragment);
                if (!fragment.isAdded()) {
                    ft.add(R.id.ll_content, fragment);
                } else {
                    ft.show(fragment);
                }
                ft.commitAllowingStateLoss();
            }
            currentFragment = fragment;
        }
    }

    @Override
    public void initListener() {
        rb_going.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFragment(locatingMyGoing);
                setButtomUI(rb_going);
            }
        });

        rb_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFragment(locatingMyFinish);
                setButtomUI(rb_finish);
            }
        });
    }
    private void setButtomUI(RadioButton rb_target) {
        RadioButton[] radioButtons = new RadioButton[]{rb_going, rb_finish};
        for (int i = 0; i < radioButtons.length; i++) {
            // Buttons are matched by view id. The chosen one is checked and coloured with
            // color_ff7206, and every other is unchecked and given color_222222.
            if (radioButtons[i].getId() != rb_target.getId()) {
                radioButtons[i].setChecked(false);
                radioButtons[i].setTextColor(getResources().getColor(R.color.color_222222));
            } else {
                radioButtons[i].setChecked(true);
                radioButtons[i].setTextColor(getResources().getColor(R.color.color_ff7206));
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_locating_my;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!NetworkUtils.isNetwork(getActivity())) {
            no_network.setVisibility(View.VISIBLE);
        }else no_network.setVisibility(View.GONE);
    }

    /**
     * Only the Going child is asked to refresh; the Finish child is left as it is.
     */
    public void refresh() {
        locatingMyGoing.refresh();
    }
}
