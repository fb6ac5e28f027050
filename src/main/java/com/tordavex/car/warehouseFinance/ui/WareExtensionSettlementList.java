/*
 * Shows extension settlement lists on two pages of a ViewPager with radio-button tabs, backed by
 * two FragmentWareExtensionSettlement instances created with arguments 0 and 1. On start it
 * registers a broadcast receiver and fetches the list of applicant users from the server in the
 * background. When that list has arrived, the header's right button toggles a popup listing the
 * applicants. Picking one calls back into orderApplyUser, which reloads both pages filtered by
 * that applicant. A broadcast with INTENT_FILTER_REFRESH_EXTENSION, or a successful result for
 * request code 1, makes both pages reload.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.adapter.AdapterViewPager;
import com.tordavex.car.home.adapter.PopupSettlementAdapter;
import com.tordavex.car.home.callback.OrderApplyUserCallBack;
import com.tordavex.car.home.popup.OrderCountListPopup;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.TabUtils;
import com.tordavex.car.warehouseFinance.fragment.FragmentWareExtensionSettlement;
import com.tordavex.car.warehouseFinance.model.ModelSettlementApplyPeople;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 展期结算单列表
 */
public class WareExtensionSettlementList extends BaseActivity implements OrderApplyUserCallBack {
    /**
     * Broadcast action that makes this screen reload both pages; the receiver is registered in
     * initView and unregistered in onDestroy.
     */
    public static final String INTENT_FILTER_REFRESH_EXTENSION = "intent_filter_refresh_extension";
    @BindView(R.id.rg_custody)
    RadioGroup rg_custody;
    @BindView(R.id.vp_server)
    ViewPager vp_server;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.view_header_line)
    View view_header_line;
    private AdapterViewPager adapter_server;
    private TabUtils mTabUtils;
    /**
     * Tracks the visible page and is reassigned in onPageSelected; it starts as wareAll because
     * page 0 is shown first.
     */
    private FragmentWareExtensionSettlement currentFragment;
    private FragmentWareExtensionSettlement wareAll,
            wareRepay;

    OrderCountListPopup orderCountListPopup;
    /**
     * Stays null until getBillUsers gets a non-empty response, and the tv_right handler does
     * nothing while it is null.
     */
    ArrayList<ModelSettlementApplyPeople.ApplyPeople> list;
    /**
     * True while the popup is on screen; the second tap and the dismiss listener both reset it to
     * false.
     */
    boolean isShow = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ware_extension_settlement_list;
    }

    /**
     * Uses startActivityForResult, so the caller's onActivityResult receives the given requestCode
     * when this screen finishes.
     */
    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, WareExtensionSettlementList.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(circleReceiver);
        super.onDestroy();
    }

    @OnClick({R.id.tv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                // A tap before the applicant list has loaded, or after the request failed, is
                // ignored.
                if (list == null) {
                    return;
                }
                // Acts as a toggle: a tap while the popup is open closes it, and the dismiss
                // listener then restores the button's colour and arrow.
                if (orderCountListPopup != null && isShow) {
                    isShow = false;
                    orderCountListPopup.dismiss();
                    return;
                }
                // Highlights the button and switches to the up arrow while the popup is open;
                // onDismiss switches back to the normal colour and down arrow.
                tv_right.setTextColor(getResources().getColor(R.color.color_ff7206));
                tv_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_shangla, 0);
                // A fresh popup is built on every open, so the only selection that carries over is
                // the selected flag stored on the shared list entries.
                orderCountListPopup = new OrderCountListPopup(this, R.layout.layout_top_applyuser_popupwindow);
                orderCountListPopup.setOnOptionTagCallBack(this);

                orderCountListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        isShow = false;
                        tv_right.setTextColor(getResources().getColor(R.color.color_646464));
                        tv_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_xiala, 0);

                    }
                });
                // Both the popup and its adapter report to this activity, so a pick from the list
                // ends up in orderApplyUser.
                PopupSettlementAdapter popupAdapter = new PopupSettlementAdapter(this, list);
                popupAdapter.setOnOptionTagCallBack(this);
                isShow = true;

                orderCountListPopup.show(view_header_line, popupAdapter);


                break;
            default:
                break;
        }

    }

    private void initView() {
        tv_title.setText("展期结算单");
        adapter_server = new AdapterViewPager(getSupportFragmentManager());
        mTabUtils = new TabUtils();
        // Only an account with is_corporation equal to 1 sees the applicant filter button; for any
        // other value it is GONE and takes no space.
        int isCorp = Quareto.getMy().getIs_corporation();
        if (isCorp == 1) {
            //是企业才可以点击去处理。否则不让点击
            tv_right.setVisibility(View.VISIBLE);
        } else {
            tv_right.setVisibility(View.GONE);
        }
        // Page order is fixed here: wareAll is position 0 and wareRepay is position 1, which must
        // match the tab order in rg_custody and the switch in onPageSelected.
        wareAll = FragmentWareExtensionSettlement.newInstance(0);
        wareRepay = FragmentWareExtensionSettlement.newInstance(1);
        mTabUtils.addFragments(wareAll, wareRepay);
        mTabUtils.addButtons(rg_custody);
        mTabUtils.setButtonOnClickListener(tabOnClickListener);

        currentFragment = wareAll;

        adapter_server.bindData(mTabUtils.getFragments());
        // Setting the offscreen limit to the page count keeps both pages alive, so refreshData can
        // run on the page that is not visible.
        vp_server.setOffscreenPageLimit(mTabUtils.getFragments().size());
        vp_server.setAdapter(adapter_server);
        vp_server.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab buttons in step with swipes, because setCurrentItem also updates
                // the tab UI through TabUtils.
                setCurrentItem(position);
                switch (position) {
                    case 0:
                        currentFragment = wareAll;
                        break;
                    case 1:
                        currentFragment = wareRepay;
                        break;
                    default:
                        currentFragment = wareAll;
                        break;
                }
                // The fragment's onResume is called directly so the newly visible page can reload;
                // the ViewPager does not do this on its own.
                if (currentFragment != null) {
                    currentFragment.onResume();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(INTENT_FILTER_REFRESH_EXTENSION);
        registerReceiver(circleReceiver, intentFilter);

        getBillUsers();
    }

    public void setCurrentItem(int position) {
        vp_server.setCurrentItem(position);
        mTabUtils.setWareHouserUI(this, position);
    }


    private final View.OnClickListener tabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Expects each tab button's tag to be its Integer page index; a missing or non-Integer
            // tag makes this cast fail.
            vp_server.setCurrentItem((Integer) view.getTag());
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads the pages; other results pass through to the
        // base class only.
        if (resultCode == RESULT_OK && requestCode == 1) {
            wareAll.refreshData();
            wareRepay.refreshData();
        }
    }


    private BroadcastReceiver circleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored; otherwise only the refresh action triggers a reload of
            // both pages.
            if (intent == null) {
                return;
            }


            String action = intent.getAction();
            if (action.equals(INTENT_FILTER_REFRESH_EXTENSION)) {
                wareAll.refreshData();
                wareRepay.refreshData();
            }

        }
    };

    /**
     * 获取添加结算单的人
     */
    private void getBillUsers() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("state_type", "2");
        OkHttpHelper.getInstance().get("https://app.backend.example/index.php/kapi/Bill/getBillUsers", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                // An empty body is turned into null, so onResponse skips parsing it.
                if (StringUtil.isNotEmpty(response)) {
                    return response;
                } else {
                    return null;
                }
            }

            // Failures are ignored, so list stays null and the filter button remains inert.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    ModelSettlementApplyPeople applyPeople = new Gson().fromJson(response.toString(), ModelSettlementApplyPeople.class);

                    // Replaces any earlier list. Only index 0 is marked selected, so with three
                    // applicants the first one appears chosen by default and the other two stay
                    // unmarked.
                    list = applyPeople.getData();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if(i == 0){
                                list.get(i).setSelected(1);
                            }
                        }
                    }
                }
            }
        });


    }

    @Override
    public void orderApplyUser(String applyUserId) {
        // Runs only after a pick inside the popup, so orderCountListPopup is set; dismissing it
        // also fires the onDismiss reset.
        orderCountListPopup.dismiss();


        // Both pages are filtered by the same applicant id so that their contents stay consistent.
        wareAll.refreshData(applyUserId);
        wareRepay.refreshData(applyUserId);
    }

    @Override
    public void canclePopup() {

    }
}
