package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.home.adapter.AdapterViewPager;
import com.tordavex.car.orderFinance.fragment.FragmentDCustody;
import com.tordavex.car.unit.TabUtils;

/**
 * 订单融提车委托函：two FragmentDCustody tabs, 1 委托中 and 2 已委托 (as WareCustodyListActivity).
 */
public class DCustodyListActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager vp_server;
    private TabUtils mTabUtils;

    private FragmentDCustody pickIng;
    private FragmentDCustody picked;

    public final static int CUSTODYING_STATUS = 1;    //委托中
    public final static int CUSTODYED_STATUS = 2; //已委托

    public static void startActivity(Activity context, int requestCode) {
        Intent mIntent = new Intent(context, DCustodyListActivity.class);
        context.startActivityForResult(mIntent, requestCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ware_custody_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.tv_clearing).setOnClickListener(this);
        vp_server = (ViewPager) findViewById(R.id.vp_server);
        AdapterViewPager adapter_server = new AdapterViewPager(getSupportFragmentManager());
        mTabUtils = new TabUtils();
        pickIng = FragmentDCustody.newInstance(CUSTODYING_STATUS);
        picked = FragmentDCustody.newInstance(CUSTODYED_STATUS);
        mTabUtils.addFragments(pickIng, picked);
        mTabUtils.addButtons((RadioGroup) findViewById(R.id.rg_custody));
        mTabUtils.setButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vp_server.setCurrentItem(((Integer) v.getTag()).intValue());
            }
        });
        adapter_server.bindData(mTabUtils.getFragments());
        vp_server.setOffscreenPageLimit(mTabUtils.getFragments().size());
        vp_server.setAdapter(adapter_server);
        vp_server.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTabUtils.setDDBUI(DCustodyListActivity.this, position);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_clearing:
                DCarHouseActivity.startActivity(this, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            pickIng.onListRefresh();
            picked.onListRefresh();
        }
    }
}
