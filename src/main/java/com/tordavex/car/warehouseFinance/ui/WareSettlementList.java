/*
 * Shows the warehouse-finance settlement list as two tabs, each a FragmentWareSettlement built
 * with index 0 or 1, inside a ViewPager. TabUtils keeps the radio buttons and swipes in step. On
 * creation the screen registers a receiver for the refresh broadcast and fetches the list of apply
 * people. Once that list arrives, the right header view, shown only when getIs_corporation() is 1,
 * opens a popup. Picking a person there reloads both fragments with that person's id. Both
 * fragments also reload on the refresh broadcast, or when a child started with request code 1
 * returns RESULT_OK.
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
import com.tordavex.car.warehouseFinance.fragment.FragmentWareSettlement;
import com.tordavex.car.warehouseFinance.model.ModelSettlementApplyPeople;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 库融结算单
 */

public class WareSettlementList extends BaseActivity implements OrderApplyUserCallBack {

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
    private FragmentWareSettlement wareAll, wareRepay;
    private FragmentWareSettlement currentFragment;
    /**
     * Filled by getBillUsers and null until that request succeeds; while it is null, taps on the
     * right header view are ignored.
     */
    ArrayList<ModelSettlementApplyPeople.ApplyPeople> list;
    OrderCountListPopup orderCountListPopup;
    /**
     * Broadcast action that makes both tabs reload; senders must use exactly this string.
     */
    public final static String INTENT_FILTER_REFRESH = "intent_filter_refresh";
    /**
     * True while the popup is open, so the next tap on the right view closes it instead of opening
     * another.
     */
    boolean isShow = false;

    /**
     * @param activity    打开页面的Activity
     * @param requestCode 回调码
     */
    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, WareSettlementList.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in initView; if onCreate never reached initView, this call
        // throws IllegalArgumentException.
        unregisterReceiver(circleReceiver);
        super.onDestroy();
    }

    @OnClick({R.id.tv_back, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                if (list == null)
                    return;
                if (orderCountListPopup != null) {
                    // A tap while the popup is open only closes it; the dismiss listener below
                    // then restores the colour and the arrow.
                    if (isShow) {
                        isShow = false;
                        orderCountListPopup.dismiss();
                        return;
                    }
                }
                // Highlights the header and flips the arrow while the popup is open; onDismiss
                // sets both back.
                tv_right.setTextColor(getResources().getColor(R.color.color_ff7206));
                tv_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_shangla, 0);
                // A new popup is built on every opening, with this activity as the callback for a
                // pick.
                orderCountListPopup = new OrderCountListPopup(WareSettlementList.this, R.layout.layout_top_applyuser_popupwindow);
                orderCountListPopup.setOnOptionTagCallBack(this);

                orderCountListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        isShow = false;
                        tv_right.setTextColor(getResources().getColor(R.color.color_646464));
                        tv_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_xiala, 0);
                    }
                });

                // The adapter receives the same list instance in which getBillUsers marked the
                // first entry as selected.
                PopupSettlementAdapter popupAdapter = new PopupSettlementAdapter(WareSettlementList.this, list);
                popupAdapter.setOnOptionTagCallBack(this);
                // Set before show, so the next tap on the right view counts as a close.
                isShow = true;
                orderCountListPopup.show(view_header_line, popupAdapter);
                break;
        }
    }

    private void initView() {
        tv_title.setText("库融结算单");
        adapter_server = new AdapterViewPager(getSupportFragmentManager());
        if(Quareto.getMy().getIs_corporation() == 1){
            tv_right.setVisibility(View.VISIBLE);
        }else{
            tv_right.setVisibility(View.GONE);
        }
        mTabUtils = new TabUtils();
        // wareAll sits at tab index 0 and wareRepay at index 1; onPageSelected depends on this
        // order when it maps positions back to fragments.
        wareAll = FragmentWareSettlement.newInstance(0);
        wareRepay = FragmentWareSettlement.newInstance(1);

        mTabUtils.addFragments(wareAll, wareRepay);
        mTabUtils.addButtons(rg_custody);
        mTabUtils.setButtonOnClickListener(tabOnClickListener);

        currentFragment = wareAll;
        adapter_server.bindData(mTabUtils.getFragments());
        // A limit equal to the page count (2 here) means neither fragment's page is dropped when
        // the other one is shown.
        vp_server.setOffscreenPageLimit(mTabUtils.getFragments().size());
        vp_server.setAdapter(adapter_server);

        vp_server.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the radio buttons in step with swipes; the pager is already at this
                // position, so in effect only the tab UI changes.
                setCurrentItem(position);
                switch (position) {
                    case 0:
                        currentFragment = wareAll;
                        break;
                    case 1:
                        currentFragment = wareRepay;
                        break;
                    // Only two pages exist, so any other position falls back to the first tab.
                    default:
                        currentFragment = wareAll;
                        break;
                }

                if (currentFragment != null) {
                    // The selected fragment's onResume is called directly each time its page
                    // becomes current.
                    currentFragment.onResume();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction(INTENT_FILTER_REFRESH);
        // Stays registered until onDestroy unregisters it.
        registerReceiver(circleReceiver, filter);

        // Loads the people list for the popup; until the answer arrives, the right view ignores
        // taps.
        getBillUsers();
    }

    private BroadcastReceiver circleReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Only the refresh action is handled; both tabs reload, whichever one is visible.
                if (intent.getAction().equals(INTENT_FILTER_REFRESH)) {
                    wareAll.refreshData();
                    wareRepay.refreshData();
                }
            }
        }
    };

    /**
     * set select button UI state;
     *
     * @param index i
     */
    public void setCurrentItem(int index) {
        // Called from onPageSelected, so the pager is already at index; the real work is updating
        // the tab look through TabUtils.
        vp_server.setCurrentItem(index);
        mTabUtils.setWareHouserUI(this, index);
    }

    private final View.OnClickListener tabOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Each tab button must carry its page index as an Integer tag, or this cast fails.
            vp_server.setCurrentItem((Integer) v.getTag());
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            // Only request code 1 with RESULT_OK reloads both tabs; other codes and cancelled
            // results are ignored.
            if (requestCode == 1) {// 刷新

                wareAll.refreshData();
                wareRepay.refreshData();
            }
        }
    }


    private void getBillUsers() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("state_type","1");
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/kapi/Bill/getBillUsers", params, new OkCallback() {

            @Override
            public void onResponse(Object response, int requestCode) {

                // parseNetworkResponses returns null for an empty body, and in that case list
                // keeps its previous value.
                if (response != null) {
                    Gson gson = new Gson();

                    ModelSettlementApplyPeople people = gson.fromJson(response.toString(), ModelSettlementApplyPeople.class);
                    list = people.getData();
                    // Only the first person is marked selected. For example, with three people
                    // only index 0 gets setSelected(1), and the loop changes nothing else.
                    if (list != null && list.size() > 0) {

                        for (int i = 0; i < list.size(); i++) {

                            if (i == 0) {
                                list.get(i).setSelected(1);
                            }
                        }
                    }
                }

            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {

            }

            @Override
            public Object parseNetworkResponses(String response, int requestCode) {

                // Passes the raw body through unchanged; it is parsed into
                // ModelSettlementApplyPeople in onResponse.
                if (StringUtil.isNotEmpty(response)) {
                    return response;
                }
                return null;
            }
        });
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_ware_settlement_list;
    }

    @Override
    public void orderApplyUser(String peopleId) {
        orderCountListPopup.dismiss();
        wareAll.refreshData(peopleId);
        wareRepay.refreshData(peopleId);
    }

    @Override
    public void canclePopup() {

    }
}
