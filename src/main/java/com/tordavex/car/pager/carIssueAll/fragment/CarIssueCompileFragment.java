/*
 * Vehicle edit form. Three rows each open a picker activity with its own request code. When a
 * picker returns, onActivityResult acts only on the formalities result: it reads a
 * TheFormalitiesInfo from the "info" extra and shows its name in tv_sx_select. Results from the
 * address and image screens arrive too, but nothing is read from them.
 */
package com.tordavex.car.pager.carIssueAll.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseTitleAndNotDataFragment;
import com.tordavex.car.entity.TheFormalitiesInfo;
import com.tordavex.car.pager.carIssueAll.activity.AddressSelectActivity;
import com.tordavex.car.pager.carIssueAll.activity.CarImgUpActivity;
import com.tordavex.car.pager.carIssueAll.activity.CarTheFormalitiesActivity;

/**
 * 车辆编辑
 */

public class CarIssueCompileFragment extends BaseTitleAndNotDataFragment {
    @Override
    public boolean isLoadNotDat() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void reauestNetworkData() {

    }

    @Override
    protected void onRequestResutlStates(int loadDataStates) {

    }

    @Override
    protected void onReloadData() {

    }

    /**
     * This field is also one of the click sources, so it is found once and bound both as a field
     * and as a listener.
     */
    @BindView(R.id.tv_sx_select)
    TextView tv_sx_select;

    @Override
    protected void initView() {
        setHeadText("车辆编辑");
    }

    @Override
    protected void initViewListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_issue_com_layout;
    }


    /**
     * Request codes must stay distinct, since onActivityResult uses them alone to decide which
     * result came back.
     */
    private static final int THE_JS = 1;
    private static final int XS_ADDRESS = 2;
    private static final int IMG_UP = 3;

    @OnClick({R.id.tv_sx_select, R.id.tv_xs_address, R.id.tv_img_up})
    public void onClick(View view) {
        switch (view.getId()) {
            //手续选择
            case R.id.tv_sx_select:
                startActivityForResult(new Intent(getContext(), CarTheFormalitiesActivity.class), THE_JS);
                break;
            //地址选择
            case R.id.tv_xs_address:
                startActivityForResult(new Intent(getContext(), AddressSelectActivity.class), XS_ADDRESS);

                break;
            //图片添加
            case R.id.tv_img_up:
                startActivityForResult(new Intent(getContext(), CarImgUpActivity.class), IMG_UP);

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without setting data returns a null Intent, and nothing is read in that
        // case.
        if (data == null) {
            return;
        }
        // Only THE_JS is handled. XS_ADDRESS and IMG_UP results leave the form unchanged.
        switch (requestCode) {
            case THE_JS:
                // Any non-null data is read whatever the resultCode is. A missing "info" extra
                // would make getName throw on null.
                TheFormalitiesInfo theFormalitiesInfo = (TheFormalitiesInfo) data.getSerializableExtra("info");
                tv_sx_select.setText(theFormalitiesInfo.getName());
                break;
        }
    }
}
