/*
 * Shows repayment settlement lists in two swipeable tabs, all settlements and unaccounted ones,
 * each held in a FragmentDSettlement, with an optional filter by operator. initView wires up the
 * tabs, the ViewPager and a refresh broadcast receiver, then getBillUsers loads the operator list
 * that tv_right opens as a popup. Both fragments reload in three cases: an operator is picked, the
 * refresh broadcast arrives, or a screen launched with request code 1 returns RESULT_OK. Both
 * fragments stay alive because the pager keeps every page off screen. The receiver registered in
 * initView is released in onDestroy.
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
import com.tordavex.car.orderFinance.fragment.FragmentDSettlement;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.TabUtils;
import com.tordavex.car.warehouseFinance.model.ModelSettlementApplyPeople;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 还款结算单
 */

public class DSettlementList extends BaseActivity implements OrderApplyUserCallBack {
    /**
     * Page 0 of the pager, the fragment created with newInstance(0).
     */
    private FragmentDSettlement wareAll;        //全部结算单
    /**
     * Page 1 of the pager, the fragment created with newInstance(1).
     */
    private FragmentDSettlement wareRepay;      //未核算--去生成手续
    /**
     * Tracks the page last selected; it starts as wareAll and is reassigned in onPageSelected.
     */
    private FragmentDSettlement currentFragment;
    @BindView(R.id.rg_custody) RadioGroup rg_custody;
    @BindView(R.id.vp_server)
    ViewPager vp_server;
    @BindView(R.id.tv_back) TextView tv_back;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.view_header_line) View view_header_line;
    @BindView(R.id.tv_right)
    TextView tv_right;                //操作人
    OrderCountListPopup orderCountListPopup;
    private TabUtils mTabUtils;
    private AdapterViewPager adapter_server;
    /**
     * Stays null until getBillUsers succeeds; while it is null, taps on tv_right do nothing.
     */
    ArrayList<ModelSettlementApplyPeople.ApplyPeople> list;


    //下啦popuwindow是否显示
    boolean isShow = false;

    /**
     * Any sender that broadcasts an Intent with this action makes both tabs reload with no
     * operator filter.
     */
    public static final String INTENT_FILTER_REFRESH = "intent_filter_refresh";

    /**
     * The caller's request code comes back to its onActivityResult when this screen finishes.
     */
    public static void startActivity(Activity activity, int code) {
        Intent intent = new Intent(activity, DSettlementList.class);
        activity.startActivityForResult(intent, code);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_settlement_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy pairs with the registration in initView, so the
        // receiver does not outlive this activity.
        unregisterReceiver(circleReceiver);
        super.onDestroy();
    }

    @OnClick({R.id.tv_back,R.id.tv_right})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:

                // Either the operator list has not arrived yet or the request failed, so there is
                // nothing to show.
                if (list == null)
                    return;
                // A second tap while the popup is open closes it; the dismiss listener below then
                // restores the grey text and the down arrow.
                if (orderCountListPopup != null && isShow) {
                    isShow = false;
                    orderCountListPopup.dismiss();
                } else {
                    tv_right.setTextColor(getResources().getColor(R.color.color_00a2ff));
                    tv_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_shangla_lanse, 0);
                    // Each opening builds a new popup and a new adapter over the current operator
                    // list.
                    orderCountListPopup = new OrderCountListPopup(this, R.layout.layout_top_applyuser_popupwindow);
                    orderCountListPopup.setOnOptionTagCallBack(this);
                    // Runs on every dismissal, whether it comes from the branch above or from
                    // orderApplyUser, so isShow and the header style are reset in one place.
                    orderCountListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            isShow = false;
                            tv_right.setTextColor(getResources().getColor(R.color.color_646464));
                            tv_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_xiala, 0);
                        }
                    });
                    PopupDSettlementAdapter orderCountListAdapter = new PopupDSettlementAdapter(this, list);
                    orderCountListAdapter.setOnOptionTagCallBack(this);
                    // Set before show so that the next tap on tv_right takes the closing branch.
                    isShow = true;
                    orderCountListPopup.show(view_header_line, orderCountListAdapter);
                }

                break;
        }
    }

    private void initView() {
        tv_title.setText("还款结算单");
        adapter_server = new AdapterViewPager(getSupportFragmentManager());
        mTabUtils = new TabUtils();

        // The order of the fragments fixes the page indices: wareAll is page 0 and wareRepay is
        // page 1, matching the switch in onPageSelected.
        wareAll = FragmentDSettlement.newInstance(0);
        wareRepay = FragmentDSettlement.newInstance(1);
        mTabUtils.addFragments(wareAll, wareRepay);

        mTabUtils.addButtons(rg_custody);
        mTabUtils.setButtonOnClickListener(tabOnClickListener);
        currentFragment = wareAll;
        adapter_server.bindData(mTabUtils.getFragments());
        // Keeping as many offscreen pages as there are fragments (two) keeps both fragments alive,
        // so refreshData can be called on either one at any time.
        vp_server.setOffscreenPageLimit(mTabUtils.getFragments().size());
        vp_server.setAdapter(adapter_server);
        vp_server.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Sets the pager to the page it is already on, which does not fire this listener
                // again, and passes the position to mTabUtils so the tab bar follows.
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
                // Calling onResume directly runs the fragment's own resume logic each time its
                // page is selected.
                if (currentFragment != null)
                    currentFragment.onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(INTENT_FILTER_REFRESH);
        registerReceiver(circleReceiver, intentFilter);
        // Only a user whose profile reports is_corporation equal to 1 sees the operator filter
        // button.
        if(Quareto.getMy().getIs_corporation()==1){
            tv_right.setVisibility(View.VISIBLE);
        }  else{
            tv_right.setVisibility(View.GONE);
        }
        // Runs last, after the receiver is registered; the result arrives later and fills list.
        getBillUsers();
    }

    /**
     * Moves the pager and hands the same position to mTabUtils, keeping the pages and the tab
     * buttons in step.
     */
    public void setCurrentItem(int position) {
        vp_server.setCurrentItem(position);
        mTabUtils.setDDBUI(this, position);
    }

    private final View.OnClickListener tabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each tab button's tag must hold its page index as an Integer, or the cast throws
            // ClassCastException; changing the page then fires onPageSelected.
            vp_server.setCurrentItem((Integer) v.getTag());
        }
    };

    private BroadcastReceiver circleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent) {
                return;
            }
            String action = intent.getAction();
            // Only the refresh action is registered, so this match reloads both tabs without an
            // operator filter.
            if (action.equals(INTENT_FILTER_REFRESH)) {
                wareAll.refreshData();
                wareRepay.refreshData();
            }
        }
    };

    private void getBillUsers() {
        HashMap<String, String> map = new HashMap<>();
        // The query parameters type=1 and state_type=1 are sent with every request for the
        // operator list.
        map.put("type", "1");
        map.put("state_type", "1");
        OkHttpHelper.getInstance().get("https://app.service.example/index.php/kapi/Bill/getBillUsers", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                // Passes the raw body through unchanged; an empty body becomes null and is skipped
                // in onResponse.
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    // Example: a response with three operators gives a list of three in which only
                    // the first entry is marked selected.
                    ModelSettlementApplyPeople people = new Gson().fromJson(response.toString(),ModelSettlementApplyPeople.class);
                    list=people.getData();
                    if(list!=null&&list.size()>0){
                        // Only index 0 passes the check in this loop, so exactly one operator, the
                        // first, starts out selected.
                        for (int i = 0; i < list.size(); i++) {
                            if(i==0){
                                list.get(i).setSelected(1);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 1 with RESULT_OK reloads both tabs; other codes and
        // cancelled results change nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            wareAll.refreshData();
            wareRepay.refreshData();
        }
    }

    @Override
    public void orderApplyUser(String applyUserId) {
        // Picking an operator closes the popup and reloads both tabs filtered by that user id.
        orderCountListPopup.dismiss();
        wareAll.refreshData(applyUserId);
        wareRepay.refreshData(applyUserId);
    }

    /**
     * Left empty because the dismiss listener already resets the header state.
     */
    @Override
    public void canclePopup() {

    }
}
