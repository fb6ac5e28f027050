/*
 * Screen on fragment_new_reg_layout with four check boxes that behave as a single-choice group,
 * plus a tv_user_login view that closes the host activity. initView gathers the boxes into cbList
 * and gives each a listener that calls setCheck with that box's position when it becomes checked.
 */
package com.tordavex.car.pager.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseNotDataFragment;

import java.util.ArrayList;
import java.util.List;

public class NewRegistFragment extends BaseNotDataFragment {

    @BindView(R.id.cb_1)
    CheckBox cb_1;
    @BindView(R.id.cb_2)
    CheckBox cb_2;
    @BindView(R.id.cb_3)
    CheckBox cb_3;
    @BindView(R.id.cb_4)
    CheckBox cb_4;
    /**
     * Positions in this list are the indexes passed to setCheck: cb_1 is 0 through cb_4 at 3,
     * fixed by the add order in initView.
     */
    List<CheckBox> cbList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_reg_layout;
    }

    @Override
    protected void initView() {
        cbList.add(cb_1);
        cbList.add(cb_2);
        cbList.add(cb_3);
        cbList.add(cb_4);

        cb_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a change to checked acts; the false callbacks that setCheck causes when
                // clearing the other boxes are ignored, so they never recurse.
                if (isChecked) {
                    setCheck(0);
                }
            }
        });
        cb_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setCheck(1);
                }
            }
        });
        cb_3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setCheck(2);
                }
            }
        });
        cb_4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setCheck(3);
                }
            }
        });
    }

    /**
     * Checks the box at index and unchecks the rest. Example: with cb_2 checked, tapping cb_4
     * calls setCheck(3), which unchecks cb_2 (its listener sees false and returns) and sets cb_4
     * true again, already its state, so CompoundButton fires no callback. An index outside 0 to 3
     * unchecks all four.
     */
    private void setCheck(int index) {
        for (int i = 0; i < cbList.size(); i++) {
            if (i == index) {
                cbList.get(i).setChecked(true);
            } else {
                cbList.get(i).setChecked(false);

            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onReloadData() {

    }

    @Override
    public boolean isLoadNotDat() {
        return false;
    }

    @Override
    protected void reauestNetworkData() {

    }

    @Override
    protected void onRequestResutlStates(int tag) {

    }

    @Override
    protected void initViewListener() {

    }

    @OnClick(R.id.tv_user_login)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_user_login:
                getActivity().finish();
                break;
        }
    }
}
