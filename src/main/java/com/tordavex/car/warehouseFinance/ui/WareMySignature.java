/*
 * Shows a three-tab contract-signature screen. initView builds one fragment per tab and hands them
 * to TabUtils and a ViewPager adapter. A shared tab click listener and a page-change listener keep
 * the radio-group tabs and the pager in step. The optional "type" extra picks the opening page,
 * and a RESULT_OK from a child activity reloads all three fragments. Callers launch it for a
 * result through either static startActivity.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.home.adapter.AdapterViewPager;
import com.tordavex.car.tradingonline.fragment.FragmentSign;
import com.tordavex.car.unit.TabUtils;
import com.tordavex.car.warehouseFinance.fragment.FragmentMyCarSignature;
import com.tordavex.car.warehouseFinance.fragment.FragmentMyOrderSignature;

public class WareMySignature extends BaseActivity{
    @BindView(R.id.rg_custody)
    RadioGroup rg_custody;
    @BindView(R.id.vp_server)
    ViewPager vp_server;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private AdapterViewPager adapter_server;
    private Fragment currentFragment;
    private TabUtils mTabUtils;
    private FragmentSign orderFragment;
    private FragmentMyOrderSignature wareAll;
    private FragmentMyCarSignature wareRepay;

    /**
     * Selects the opening page, read from the "type" extra. It becomes -1 when the extra is
     * absent.
     */
    int type=0;


    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, WareMySignature.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Stores type as an int extra, which initView reads back with a default of -1.
     */
    public static void startActivity(Activity activity,int requestCode,int type) {
        Intent intent = new Intent(activity, WareMySignature.class);
        intent.putExtra("type",type);
        activity.startActivityForResult(intent, requestCode);
    }




    @Override
    protected int setLayoutId() {
        return R.layout.activity_ware_my_signature;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }
    @OnClick(R.id.tv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    private void initView() {
        tv_title.setText("合同签章");
        adapter_server = new AdapterViewPager(getSupportFragmentManager());
        mTabUtils = new TabUtils();
        orderFragment =FragmentSign.newInstance(0);
        wareAll =FragmentMyOrderSignature.newInstance(1);
        wareRepay =FragmentMyCarSignature.newInstance(2);
        // This order fixes the page indices: 0 is FragmentSign, 1 is FragmentMyOrderSignature and
        // 2 is FragmentMyCarSignature. The onPageSelected switch relies on the same order.
        mTabUtils.addFragments(orderFragment, wareAll, wareRepay);
        mTabUtils.addButtons(rg_custody);
        mTabUtils.setButtonOnClickListener(tabOnClickListener);
        currentFragment = wareAll;
        adapter_server.bindData(mTabUtils.getFragments());
        // The limit equals the fragment count, here 3, so no page is destroyed when it scrolls off
        // screen.
        vp_server.setOffscreenPageLimit(mTabUtils.getFragments().size());
        vp_server.setAdapter(adapter_server);
        vp_server.setOnPageChangeListener(new ViewPager.OnPageChangeListener()

        {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int index) {
                // Goes through setCurrentItem so that TabUtils also updates the tab styling for
                // the selected position.
                setCurrentItem(index);
                switch (index) {
                    case 0:
                        currentFragment = orderFragment;
                        break;
                    case 1:
                        currentFragment = wareAll;
                        break;
                    case 2:
                        currentFragment = wareRepay;
                        break;
                    // Any index outside 0 to 2 falls back to the first page's fragment.
                    default:
                        currentFragment = orderFragment;
                }
                // Calls onResume directly on the fragment that matches the newly selected page.
                if (currentFragment != null) {
                    currentFragment.onResume();
                }
            }

        });
       type =  getIntent().getIntExtra("type",-1);
        // Only type values above 1 change the start page. For example, type 2 jumps to page 1,
        // while type 1, 0 or the missing-extra default -1 leave the pager on page 0.
        if(type>0&&type!=1){
            vp_server.setCurrentItem(1);
        }

    }

    /**
     * Moves the pager and tells TabUtils which position is now active, so the pages and tabs stay
     * matched.
     */
    public void setCurrentItem(int position) {
        vp_server.setCurrentItem(position);
        mTabUtils.setWareHouserUI(WareMySignature.this, position);
    }

    /**
     * Each tab's tag must be an Integer page index, because the cast below fails on a missing or
     * non-Integer tag.
     */
    private final View.OnClickListener tabOnClickListener = new View.OnClickListener()

    {
        @Override
        public void onClick(View v) {
            vp_server.setCurrentItem((Integer) v.getTag());
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads all three pages.
        if(RESULT_OK==resultCode){
            wareAll.refreshData();
            wareRepay.refreshData();
            orderFragment.refreshData();
        }


    }



}
