/*
 * Hosts three child fragments for quoted car searches (in progress, succeeded and failed) in
 * ll_content and switches among them with three radio buttons. initView creates all three and
 * shows the in-progress one. Each button's click calls changeFragment and then setButtomUI to
 * recolor the buttons. Children are hidden and shown rather than replaced, so each one keeps its
 * view once it has been added. onResume shows a no-network banner whenever the device reports no
 * connection.
 */
package com.tordavex.car.carlocating.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;
import com.nordato.pointslife.commonutils.NetworkUtils;

/**
 * 已报价
 * 进行中，完成   RadioButton控制
 */
public class FragmentLocatingOffers extends BaseFragment {

    @BindView(R.id.rb_going)
    RadioButton rb_going;   //进行中
    @BindView(R.id.rb_complete)
    RadioButton rb_complete;//已完成
    @BindView(R.id.rb_finish)
    RadioButton rb_finish;
    @BindView(R.id.no_network)
    View no_network;   //没有网络

    private FragmentLocatingOffersGoing locatingMyGoing;  //报价中
    private FragmentLocatingOffersComplete locatingMyComplete; //报价成功
    private FragmentLocatingOffersFinish locatingMyFinish; //报价失败
    /**
     * The child currently visible; it is null until the first changeFragment call adds one.
     */
    private Fragment currentFragment;

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume, so the banner follows connectivity changes made while the
        // screen was away.
        if (!NetworkUtils.isNetwork(getActivity())){
            no_network.setVisibility(View.VISIBLE);
        }else {
            no_network.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        locatingMyGoing = new FragmentLocatingOffersGoing();
        locatingMyFinish = new FragmentLocatingOffersFinish();
        locatingMyComplete = new FragmentLocatingOffersComplete();
        changeFragment(locatingMyGoing);
    }

    @Override
    public void initData() {

    }

    /**
     * 切换 Fragment
     */
    private void changeFragment(Fragment target) {

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // First call: there is nothing to hide, so the target is just added and becomes current.
        if (currentFragment == null) {
            transaction.add(R.id.ll_content, target).commitAllowingStateLoss();
            currentFragment = target;
        } else {
            // Clicking the tab that is already visible commits nothing.
            if (currentFragment != target) {
                transaction.hide(currentFragment);
                // A child is added the first time it is shown and only shown afterwards, so its
                // existing view is reused.
                if (!target.isAdded()) {
                    transaction.add(R.id.ll_content, target);
                } else {
                    transaction.show(target);
                }
                // commitAllowingStateLoss lets the switch commit even after the host's state has
                // been saved, at the cost that such a switch may be lost on restore.
                transaction.commitAllowingStateLoss();
            }
            currentFragment = target;
        }


    }


    @Override
    public void initIntentData() {

    }


    @Override
    public int setLayoutId() {
        return R.layout.fragment_locating_offers;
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
        rb_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeFragment(locatingMyComplete);
                setButtomUI(rb_complete);
            }
        });
    }

    /**
     * 改变RadioButton的UI状态
     */
    private void setButtomUI(RadioButton rb) {
        // The loop bound of 3 matches this array. The clicked button, matched by id, gets the
        // checked state and highlight color; the other two are unchecked and get the default
        // color.
        RadioButton rbs[] = {rb_going, rb_complete, rb_finish};
        for (int pos = 0; pos < 3; pos++) {
            if (rbs[pos].getId() == rb.getId()) {
                rbs[pos].setChecked(true);
                rbs[pos].setTextColor(getResources().getColor(R.color.color_ff7206));
            } else {
                rbs[pos].setChecked(false);
                rbs[pos].setTextColor(getResources().getColor(R.color.color_222222));
            }
        }

    }
}
