/*
 * Shows one full-screen image page whose picture URL and page index come from the fragment
 * arguments. initData reads both, loads the image through Glide, and shows the tv_go button only
 * when the index is 2. Tapping that button opens MainActivity and finishes the host activity. The
 * other base-class hooks are empty, and isLoadNotDat returns false.
 */
package com.tordavex.car.pager.Lanuger.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseNotDataFragment;
import com.tordavex.car.home.ui.MainActivity;
import com.tordavex.car.unit.StringUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordato.pointslife.commonutils.GlideUtils;

public class FragmentFuideItem extends BaseNotDataFragment {

    @BindView(R.id.img_loading)
    ImageView img_loading;
    @BindView(R.id.tv_go)
    TextView tv_go;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment__gud_item_layout;
    }

    @Override
    protected void initData() {
        // The arguments bundle must have been set by whoever created this fragment, because it is
        // read without a null check.
        Bundle bundle = getArguments();
        String urlStr = bundle.getString("urlStr", "");
        // A missing fragmentIndex reads as 0, so the button stays hidden; only index 2 shows it.
        int fragmentIndex = bundle.getInt("fragmentIndex");
        if (fragmentIndex ==2) {
            tv_go.setVisibility(View.VISIBLE);
        } else {
            tv_go.setVisibility(View.GONE);
        }

        // An empty or absent URL skips loading, so img_loading keeps what its layout gives it.
        if (StringUtil.isNotEmpty(urlStr)) {
            try {
                // White shows as a placeholder until the image arrives, and
                // DiskCacheStrategy.SOURCE keeps the downloaded source data in the disk cache.
                GlideUtils.createGlideImpl(urlStr, getContext()).placeholder(R.color.white).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img_loading);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    @OnClick({R.id.tv_go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_go:
                //开始体验
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
                // Finishing the host activity removes it from the back stack, so Back from
                // MainActivity does not return to this page.
                getActivity().finish();
                break;
            default:
        }
    }


    @Override
    protected void initViewListener() {

    }

    @Override
    protected void onReloadData() {

    }

    @Override
    protected void reauestNetworkData() {

    }

    @Override
    protected void onRequestResutlStates(int resultcode) {

    }

    @Override
    protected void initView() {

    }

    @Override
    public boolean isLoadNotDat() {
        return false;
    }
}
