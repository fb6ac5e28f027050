/*
 * Shows the user's lease contracts in two ViewPager pages, each a ContractFragment built with type
 * 1 or type 2, switched through the buttons of a radio group. TabUtils ties the buttons to the
 * pages: a tapped button's tag gives the page index, and a page change updates the button look.
 * The right-hand action first asks the server for contract info and opens ApplyContractActivity
 * only when the status is 1. A RESULT_OK result arriving back here refreshes both lists.
 */
package com.tordavex.car.chartered.ui;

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
import com.tordavex.car.chartered.fragment.ContractFragment;
import com.tordavex.car.chartered.model.ModelGetContractInfo;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.adapter.AdapterViewPager;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.TabUtils;
import com.tordavex.car.unit.ToastUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 租赁合同
 */
public class MyContractActivity extends BaseActivity {

    @BindView(R.id.rg_contract)
    RadioGroup rg_contract;
    @BindView(R.id.vp_server)
    ViewPager vp_server;
    @BindView(R.id.tv_right)
    TextView tv_right;
    private AdapterViewPager adapter_server;
    private TabUtils mTabUtils;
    /**
     * Public so that other code holding this activity can reach the two lists directly;
     * onActivityResult refreshes both.
     */
    public ContractFragment contracting;
    public ContractFragment contractEd;
    private ContractFragment currentFragment;

    public static void startActivity(Activity aty) {
        Intent intent = new Intent(aty, MyContractActivity.class);
        aty.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_contract;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private final View.OnClickListener tabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag must be an Integer; a null or non-Integer tag makes this cast throw.
            int index = (int) v.getTag();
            vp_server.setCurrentItem(index);

        }
    };

    /**
     * 初始化页面控件
     */
    private void initView() {
        adapter_server = new AdapterViewPager(getSupportFragmentManager());
        mTabUtils = new TabUtils();
        contracting = ContractFragment.newInstance(1);
        contractEd = ContractFragment.newInstance(2);
        mTabUtils.addFragments(contracting, contractEd);
        mTabUtils.addButtons(rg_contract);
        mTabUtils.setButtonOnClickListener(tabOnClickListener);
        currentFragment = contracting;
        adapter_server.bindData(mTabUtils.getFragments());
        // The limit equals the number of pages (two), so neither fragment is destroyed when the
        // user swipes away from it.
        vp_server.setOffscreenPageLimit(mTabUtils.getFragments().size());
        vp_server.setAdapter(adapter_server);
        vp_server.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Moves the pager to the page that is already selected and updates the tab buttons
                // to match it.
                setCurrentItem(i);
                switch (i) {
                    case 0:
                        currentFragment = contracting;
                        break;
                    case 1:
                        currentFragment = contractEd;
                        break;
                    default:
                        currentFragment = contracting;
                        break;
                }
                if (null != currentFragment) {
                    // onResume is called directly so the page that just came into view can run its
                    // resume logic; the fragment manager does not call it on a swipe.
                    currentFragment.onResume();
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


    }

    @OnClick({R.id.tv_back, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                requestService();
                break;
        }
    }

    public void requestService() {
        HashMap<String, String> p = new HashMap<>();
        // The button stays disabled while a request is running, which blocks repeat taps; each
        // exit path of the callbacks below enables it again.
        tv_right.setEnabled(false);
        OkHttpHelper.getInstance().get("https://api.example/index.php/api/Contractcar/getContractInfo", p, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                return StringUtil.isNotEmpty(s) ? s : null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                tv_right.setEnabled(true);
            }

            @Override
            public void onResponse(Object o, int i) {
                if (null == o) {
                    tv_right.setEnabled(true);
                    return;
                }
                ModelGetContractInfo model = new Gson().fromJson(o.toString(), ModelGetContractInfo.class);
                // Any status other than 1 shows the server's message and does not open the apply
                // screen.
                if (1 != model.getStatus()) {
                    ToastUtils.showToast(model.getMsg());
                    tv_right.setEnabled(true);
                    return;
                }
                // The apply screen is opened only after the server has answered with status 1.
                ApplyContractActivity.startActivity(MyContractActivity.this, null, 1);
                tv_right.setEnabled(true);
            }
        });
    }


    public void setCurrentItem(int i) {
        vp_server.setCurrentItem(i);
        mTabUtils.setDefaultUI(this, i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK result of any request code reloads both lists, so both tabs show the change.
        if (resultCode == RESULT_OK) {
            contracting.refreshList();
            contractEd.refreshList();
        }
    }
}
