/*
 * Shows two pager tabs, purchase orders and seller orders, and for corporate accounts a popup that
 * filters orders by creator. onCreate builds the pages and tab buttons through TabUtils and starts
 * an asynchronous fetch of the "buyer" creator list into orderUsers. Each menu click builds a new
 * popup whose adapter lists orderUsers. Picking a creator stores applyUserId and refreshes both
 * fragments. popupIsShow carries the popup's open state between menu clicks, orderApplyUser and
 * canclePopup.
 */
package com.tordavex.car.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.tordavex.car.home.adapter.PopupOrderCountAdapter;
import com.tordavex.car.home.callback.OrderApplyUserCallBack;
import com.tordavex.car.home.callback.OrderListRefrshCallBack;
import com.tordavex.car.home.fragment.BuyOrderListFragment;
import com.tordavex.car.home.fragment.SellerOrderListFragment;
import com.tordavex.car.home.model.ModelOrderUsers;
import com.tordavex.car.home.popup.OrderCountListPopup;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.TabUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 我的采购单
 */

public class MyBuyOrderListActivity extends BaseActivity implements OrderListRefrshCallBack, OrderApplyUserCallBack {

    @BindView(R.id.vp_server)
    ViewPager vp_server;
    @BindView(R.id.rg_message)
    RadioGroup rg_message;
    @BindView(R.id.ll_apply_menu)
    LinearLayout ll_apply_menu;
    @BindView(R.id.tv_apply)
    TextView tv_apply;
    @BindView(R.id.view_header_line)
    View mMenuCutLine;
    /**
     * Arrow icon that switches between the up and down images as the popup opens and is dismissed.
     */
    @BindView(R.id.img_menu_up_dwon_one)
    ImageView img_menu_up_dwon_one;//箭头
    private AdapterViewPager adapter_server;
    private TabUtils mTabUtils;
    private OrderCountListPopup mTopListPopup;//弹窗
    private SellerOrderListFragment sellOrderFinish;
    private BuyOrderListFragment buyOrderFinish;
    private Fragment currentFragment;
    /**
     * Null until the creator fetch returns; then it holds whatever the response delivered.
     */
    private ArrayList<ModelOrderUsers.OrderUsers> orderUsers;
    private boolean popupIsShow = false;
    /**
     * "0" until a creator is picked in the popup; orderApplyUser updates it before both lists are
     * refreshed.
     */
    public String applyUserId = "0";//筛选创建人

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_buyer_order_list;
    }

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, MyBuyOrderListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        //获取创建人列表
        getCarOrderUsers();
    }


    /**
     * Each tab button's tag must be its Integer page index, or the cast fails.
     */
    private final View.OnClickListener tabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            vp_server.setCurrentItem((Integer) v.getTag());
        }
    };

    @OnClick({R.id.tv_back, R.id.ll_apply_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_apply_menu://筛选创建人
                // While the flag is set, a click only clears it and shows nothing; the next click
                // builds and shows a new popup.
                if (mTopListPopup != null && popupIsShow) {
                    popupIsShow = false;
                    return;
                }
                initTopListPopup(R.layout.layout_top_applyuser_popupwindow);
                //popuWindow打开状态
                tv_apply.setTextColor(getResources().getColor(R.color.color_ff7206));
                img_menu_up_dwon_one.setImageDrawable(getResources().getDrawable(R.mipmap.icon_shangla));
                // The fetch is asynchronous, so on this open the adapter still gets the current,
                // possibly null, list; the fetched list reaches the adapter only on a later open.
                if (orderUsers == null) getCarOrderUsers();
                PopupOrderCountAdapter addAdapter = new PopupOrderCountAdapter(this, orderUsers);
                addAdapter.setOnOptionTagCallBack(this);
                mTopListPopup.show(mMenuCutLine, addAdapter);
                popupIsShow = true;
                break;
        }
    }

    private void initView() {
        adapter_server = new AdapterViewPager(getSupportFragmentManager());
        mTabUtils = new TabUtils();

        buyOrderFinish = BuyOrderListFragment.newInstance("1");
        sellOrderFinish = SellerOrderListFragment.newInstance(null);
        //将页面加入到控制器中，同时创建相应的按钮
        mTabUtils.addFragments(buyOrderFinish, sellOrderFinish);
        mTabUtils.addButtons(rg_message);
        mTabUtils.setButtonOnClickListener(tabOnClickListener);

        currentFragment = buyOrderFinish;

        adapter_server.bindData(mTabUtils.getFragments());
        // The limit equals the page count (2), so neither fragment's view is dropped when the
        // other tab is shown.
        vp_server.setOffscreenPageLimit(mTabUtils.getFragments().size());
        vp_server.setAdapter(adapter_server);
        vp_server.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Also updates the tab button UI through TabUtils.setDefaultUI.
                setCurrentItem(position);
                switch (position) {
                    case 0:
                        currentFragment = buyOrderFinish;
                        break;
                    case 1:
                        currentFragment = sellOrderFinish;
                        break;
                    default:
                        currentFragment = buyOrderFinish;
                        break;
                }
                // Calls onResume on the fragment directly, so each page refreshes whenever its tab
                // is selected.
                if (currentFragment != null)
                    currentFragment.onResume();
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // The creator filter is shown only when the logged-in account's is_corporation is 1.
        if (Quareto.getMy().getIs_corporation() == 1) {
            ll_apply_menu.setVisibility(View.VISIBLE);
        } else {
            ll_apply_menu.setVisibility(View.GONE);
        }
    }

    public void setCurrentItem(int position) {
        vp_server.setCurrentItem(position);
        mTabUtils.setDefaultUI(this, position);
    }

    /**
     * 初始化不同分类的弹窗
     */
    private void initTopListPopup(int id) {
        mTopListPopup = new OrderCountListPopup(this, id);
        // Puts the menu text colour and arrow back to their closed state on each dismissal,
        // whatever caused it.
        mTopListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //popuWindow关闭状态
                tv_apply.setTextColor(getResources().getColor(R.color.color_222222));
                img_menu_up_dwon_one.setImageDrawable(getResources().getDrawable(R.mipmap.icon_xiala));
            }
        });
        mTopListPopup.setOnOptionTagCallBack(this);
    }

    @Override
    public void refreshOrderList() {
        buyOrderFinish.refrshData();
        sellOrderFinish.refrshData();
    }


    //获取采购单的创建人列表
    private void getCarOrderUsers() {
        String url = "https://app.carservice.example/index.php/api/Carorder/getCarOrderUsers";
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "buyer");
        // GET with type=buyer; the result is stored in orderUsers for the next time the popup
        // opens.
        OkHttpHelper.getInstance().get(url, map, new OkCallback<ArrayList<ModelOrderUsers.OrderUsers>>() {
            @Override
            public ArrayList<ModelOrderUsers.OrderUsers> parseNetworkResponses(String s, int i) throws Exception {
                if (StringUtil.isNotEmpty(s)) {
                    ModelOrderUsers modelOrderUsers = new Gson().fromJson(s, ModelOrderUsers.class);
                    // Only status 1 yields the creator list; an empty body or any other status
                    // returns null.
                    if (modelOrderUsers.getStatus() == 1) {
                        //解析数据
                        return modelOrderUsers.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(ArrayList<ModelOrderUsers.OrderUsers> modelOrderUsers, int i) {
                orderUsers = modelOrderUsers;
            }
        });
    }

    @Override
    public void orderApplyUser(String applyUserId) {
        // Closes the popup, clears the flag, stores the chosen id and reloads both order lists.
        if (mTopListPopup != null)
            mTopListPopup.dismiss();
        popupIsShow = false;
        this.applyUserId = applyUserId;
        refreshOrderList();
    }

    @Override
    public void canclePopup() {
        // Called when the popup is closed without a choice, so that the next menu click opens it
        // again.
        this.popupIsShow = false;
    }
}
