/*
 * Shows two lists of the same fragment type in a ViewPager that a RadioGroup drives through
 * TabUtils. One fragment is built with TO_FORMALITY_STATUS and the other with
 * ALREADY_FORMALITY_STATUS. Tapping a radio button moves the pager to the index held in that
 * button's tag. Each page change then restyles the tabs through setCurrentItem and calls onResume
 * on the page's fragment. Any RESULT_OK coming back to this activity refreshes both lists, and the
 * clearing button opens WareBatchApply.
 */
package com.tordavex.car.warehouseFinance.ui;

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
import com.tordavex.car.unit.TabUtils;
import com.tordavex.car.warehouseFinance.fragment.FragmentWareFormalities;

public class WareFormalitiesListActivity extends  BaseActivity {
    @BindView(R.id.rg_formalities)
    RadioGroup rg_formalities;
    @BindView(R.id.vp_server)
    ViewPager vp_server;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private AdapterViewPager adapter_server;
    private TabUtils mTabUtils;
    private FragmentWareFormalities currentFragment;
    private FragmentWareFormalities warePickIng,warePicked;

    /**
     * Status values handed to FragmentWareFormalities.newInstance; each of the two fragments is
     * built with exactly one of them.
     */
    public static final int TO_FORMALITY_STATUS = 1;  //手续领取中
    public static final int ALREADY_FORMALITY_STATUS = 2; //已经领取手续

    /**
     * The Intent carries no extras, so the pager opens on its default page 0, the
     * TO_FORMALITY_STATUS list.
     */
    public static void startActivity(Activity activity){
        Intent intent = new Intent(activity,WareFormalitiesListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ware_formalities_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.tv_back,R.id.tv_clearing})
    public void onClick(View v){
        switch(v.getId()){
            case R.id.tv_back:
                finish();
                break;

            case R.id.tv_clearing:
                WareBatchApply.startActivity(WareFormalitiesListActivity.this);
                break;
        }
    }

    private void initView(){
        tv_title.setText("手续钥匙");
        adapter_server = new AdapterViewPager(getSupportFragmentManager());
        mTabUtils = new TabUtils();
        warePickIng = FragmentWareFormalities.newInstance(TO_FORMALITY_STATUS);
        warePicked = FragmentWareFormalities.newInstance(ALREADY_FORMALITY_STATUS);
        // The order given here fixes the page indices, with warePickIng at 0 and warePicked at 1,
        // which the switch in onPageSelected relies on.
        mTabUtils.addFragments(warePickIng, warePicked);
        mTabUtils.addButtons(rg_formalities);
        mTabUtils.setButtonOnClickListener(tabOnClickListener);
        // Matches the pager's initial page 0 before any page change has fired.
        currentFragment = warePickIng;
        adapter_server.bindData(mTabUtils.getFragments());
        // With the limit equal to the fragment count (2), neither page is dropped when off screen,
        // so both fragments stay attached for refreshList in onActivityResult.
        vp_server.setOffscreenPageLimit(mTabUtils.getFragments().size());
        vp_server.setAdapter(adapter_server);
        vp_server.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Re-applies the selected index to the pager, then lets TabUtils restyle the radio
                // buttons for that index.
                setCurrentItem(position);
                switch (position) {
                    case 0:
                        currentFragment = warePickIng;
                        break;
                    case 1:
                        currentFragment = warePicked;
                        break;
                    // Only indices 0 and 1 exist with two fragments, so this branch just falls
                    // back to the first list.
                    default:
                        currentFragment = warePickIng;
                        break;
                }
                if (currentFragment != null) {
                    // Called by hand on each page selection, so whatever the fragment does in
                    // onResume also runs on every tab switch, not only when the activity resumes.
                    currentFragment.onResume();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setCurrentItem(int item) {
        vp_server.setCurrentItem(item);
        mTabUtils.setWareHouserUI(this,item);
    }

    /**
     * 设置button切换监听器
     */
    private final View.OnClickListener tabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is cast and unboxed, so each button's tag must be a non-null Integer page
            // index.
            vp_server.setCurrentItem((int) v.getTag());
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked: any successful return reloads both lists, and other
        // result codes leave them as they are.
        if(resultCode == RESULT_OK){
            warePickIng.refreshList();
            warePicked.refreshList();
        }
    }
}
