/*
 * Hosts a two-tab extension settlement list. A ViewPager holds two FragmentDExtensionSettlement
 * instances, created with 0 and 1, and a RadioGroup drives their tabs through TabUtils. Page
 * changes keep the tab UI and currentFragment in step. On create, the activity registers a
 * broadcast receiver for INTENT_FILTER_REFRESH_EXTENSION, shows the right-hand filter button only
 * for corporation users, and fetches the bill applicants. That applicant list feeds a popup.
 * Picking an applicant reloads both fragments filtered by that id, and a refresh broadcast or an
 * OK result for request code 1 reloads both unfiltered.
 */
package com.tordavex.car.orderFinance.ui;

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
import com.tordavex.car.home.callback.OrderApplyUserCallBack;
import com.tordavex.car.home.popup.OrderCountListPopup;
import com.tordavex.car.orderFinance.adapter.PopupDSettlementAdapter;
import com.tordavex.car.orderFinance.fragment.FragmentDExtensionSettlement;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.TabUtils;
import com.tordavex.car.warehouseFinance.model.ModelSettlementApplyPeople;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 展期结算单页面
 */
public class DExtensionSettlementList extends BaseActivity implements OrderApplyUserCallBack {

    @BindView(R.id.rg_custody)RadioGroup rg_custody;
    @BindView(R.id.vp_server)ViewPager vp_server;
    @BindView(R.id.tv_back) TextView tv_back;
    @BindView(R.id.tv_title) TextView tv_title;

    @BindView(R.id.view_header_line)View view_header_line;

    private AdapterViewPager adapter_server;
    private TabUtils mTabUtils;
    private FragmentDExtensionSettlement wareAll;
    private FragmentDExtensionSettlement wareRepay;
    private FragmentDExtensionSettlement currentFragment;
    /**
     * Action that a sender broadcasts to make both tabs reload. The receiver for it is registered
     * in initView.
     */
    public static final String INTENT_FILTER_REFRESH_EXTENSION = "intent_filter_refresh_extension";

    /**
     * Applicants loaded by getBillUsers. It stays null until that request succeeds, and the filter
     * button does nothing while it is null.
     */
    ArrayList<ModelSettlementApplyPeople.ApplyPeople> list;

    OrderCountListPopup orderCountListPopup;
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * True while the applicant popup is open. It is set just before show and cleared on dismiss,
     * so a second tap on tv_right closes the popup rather than opening another.
     */
    boolean isShow=false;


    public static void startActivity(Activity activity,int requestCode){
        // Launched for a result, with the request code chosen by the caller.
        activity.startActivityForResult(new Intent(activity,DExtensionSettlementList.class),requestCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_extension_settlement_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy. This pairs with the registration in initView, which
        // onCreate always reaches.
        unregisterReceiver(circleReceiver);
        super.onDestroy();
    }

    /**
     * 点击事件
     * @param v
     */
    @OnClick({R.id.tv_back,R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                // No popup can be built until the applicant list has arrived.
                if (list == null){
                    return;
                }

                // The dismiss listener restores the button look and also clears the flag, however
                // the popup was closed.
                if (orderCountListPopup!=null&&isShow) {
                    isShow=false;
                    orderCountListPopup.dismiss();
                }else {
                    // Highlights the button while the popup is open. A fresh popup and adapter are
                    // built on every open, so the popup shows the current contents of list.
                    tv_right.setTextColor(getResources().getColor(R.color.color_00a2ff));
                    tv_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_shangla_lanse, 0);
                    orderCountListPopup = new OrderCountListPopup(this, R.layout.layout_top_applyuser_popupwindow);
                    orderCountListPopup.setOnOptionTagCallBack(this);
                    orderCountListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            isShow=false;
                            tv_right.setTextColor(getResources().getColor(R.color.color_646464));
                            tv_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_xiala, 0);
                        }
                    });

                    // Both the adapter and the popup get this activity as the option callback, so
                    // a choice made through either one reaches orderApplyUser.
                    PopupDSettlementAdapter adapter = new PopupDSettlementAdapter(this,list);
                    adapter.setOnOptionTagCallBack(this);
                    isShow=true;
                    orderCountListPopup.show(view_header_line, adapter);
                }




                break;
        }

    }



    /**
     * 初始化布局
     */
    private void initView() {
        tv_title.setText("\u5c55\u671f\u7ed3\u7b97\u5355");
        adapter_server = new AdapterViewPager(getSupportFragmentManager());
        mTabUtils = new TabUtils();
        // The order here fixes the page order. onPageSelected relies on that order when it maps
        // position 0 to wareAll and 1 to wareRepay.
        wareAll = FragmentDExtensionSettlement.newInstance(0);
        wareRepay = FragmentDExtensionSettlement.newInstance(1);
        mTabUtils.addFragments(wareAll,wareRepay);
        mTabUtils.addButtons(rg_custody);
        mTabUtils.setButtonOnClickListener(tabOnClickListener);
        currentFragment = wareAll;
        adapter_server.bindData(mTabUtils.getFragments());
        // An offscreen limit equal to the page count (2) keeps both fragments attached, so the
        // receiver and the result handler can refresh both directly.
        vp_server.setOffscreenPageLimit(mTabUtils.getFragments().size());
        vp_server.setAdapter(adapter_server);
        vp_server.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the pager and reapplies the tab highlighting through setDDBUI for the new
                // position.
                setCurrentItem(position);
                switch (position) {
                    case 0:
                        currentFragment = wareAll;
                        break;
                    case 1:
                        currentFragment = wareRepay;
                        break;
                    // Any other position falls back to the first tab.
                    default:
                        currentFragment = wareAll;
                        break;
                }
                if (currentFragment!=null){
                    // Calls the fragment's onResume directly, outside the normal lifecycle,
                    // whenever its page is selected.
                    currentFragment.onResume();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(INTENT_FILTER_REFRESH_EXTENSION);
        registerReceiver(circleReceiver, mIntentFilter);

        // Only users whose is_corporation flag is 1 see the applicant filter button.
        if (Quareto.getMy().getIs_corporation() == 1){
            tv_right.setVisibility(View.VISIBLE);
        }else {
            tv_right.setVisibility(View.GONE);
        }

        // Loads the applicants once per activity creation. If the load fails, list stays null and
        // the filter button stays inactive.
        getBillUsers();
    }

    private BroadcastReceiver circleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Reloads both tabs with no applicant filter whenever the refresh action arrives.
                if (intent.getAction().equals(INTENT_FILTER_REFRESH_EXTENSION)){
                    wareAll.refreshData();
                    wareRepay.refreshData();
                }
            }
        }
    };

    //tab 点击
    private final View.OnClickListener tabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Relies on each tab button carrying its page index as an Integer tag, and the cast
            // fails otherwise. Changing the page fires onPageSelected, which updates the tabs.
            int index = (int) view.getTag();
            vp_server.setCurrentItem(index);

        }
    };


    public void setCurrentItem(int item) {
        vp_server.setCurrentItem(item);
        mTabUtils.setDDBUI(this, item);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from a child activity started with request code 1 reloads both
        // tabs.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            wareAll.refreshData();
            wareRepay.refreshData();
        }
    }

    private void getBillUsers() {
        HashMap<String, String> params = new HashMap<>();
        // These fixed query values select which applicants the server returns for this screen.
        params.put("type", "1");
        params.put("state_type", "2");
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/kapi/Bill/getBillUsers", params,

                new OkCallback(){
                    @Override
                    public Object parseNetworkResponses(String s, int id) throws Exception {
                        // An empty body yields null, which onResponse ignores. A non-empty body is
                        // passed on as the raw string and parsed in onResponse.
                        if (StringUtil.isNotEmpty(s)){
                            return s;
                        }
                        return null;
                    }

                    // Errors are ignored, so list keeps its previous value, which is null on the
                    // first load.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Object o, int id) {
                        if (o!=null){
                            ModelSettlementApplyPeople data = new Gson().fromJson(o.toString(), ModelSettlementApplyPeople.class);
                            list = data.getData();
                            // Marks only the first applicant as selected. For example, with three
                            // applicants, index 0 gets 1 and indexes 1 and 2 keep their parsed
                            // state.
                            if (list!=null && list.size()>0){
                                for (int i=0;i<list.size();i++){
                                    if (i==0){
                                        list.get(i).setSelected(1);
                                    }
                                }
                            }

                        }
                    }
                });
    }

    /**
     * 选中
     * @param applyUserId
     */
    @Override
    public void orderApplyUser(String applyUserId) {

        // Picking an applicant closes the popup and filters both tabs by that applicant's user id.
        orderCountListPopup.dismiss();
        wareAll.refreshData(applyUserId);
        wareRepay.refreshData(applyUserId);
    }

    /**
     * Nothing is done when the popup reports a cancel.
     */
    @Override
    public void canclePopup() {

    }
}
