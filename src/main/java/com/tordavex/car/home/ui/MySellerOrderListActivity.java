/*
 * Shows the seller's orders on two tabs, ongoing and finished. Each tab is a
 * SellerOrderListFragment in a ViewPager, and TabUtils keeps the pager and the RadioGroup tab
 * buttons in step. For corporation accounts, an apply-menu row opens a popup listing the company's
 * users, which are fetched from the server at creation. Picking a user calls orderApplyUser, which
 * stores the id in applyUserId and makes both fragments reload. popupIsShow tracks the popup
 * between taps, and the popup and its adapter report back through the two callback interfaces this
 * class implements.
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

public class MySellerOrderListActivity extends BaseActivity implements OrderListRefrshCallBack, OrderApplyUserCallBack {

    @BindView(R.id.rg_message)
    RadioGroup rg_message;
    @BindView(R.id.vp_server)
    ViewPager vp_server;
    @BindView(R.id.ll_apply_menu)
    LinearLayout ll_apply_menu;
    @BindView(R.id.tv_apply)
    TextView tv_apply;
    @BindView(R.id.img_menu_up_dwon_one)
    ImageView img_menu_up_dwon_one;

    @BindView(R.id.view_header_line)
    View mMenuCutLine;

    private TabUtils mTabUtils;
    private SellerOrderListFragment ordering;
    private SellerOrderListFragment orderFinish;

    private Fragment currentFragment;
    private AdapterViewPager adapter_server;

    private OrderCountListPopup mTopListPopup;
    /**
     * Set when the popup is shown. It is cleared by the next menu tap, by a user pick or by
     * canclePopup.
     */
    private boolean popupIsShow = false;

    /**
     * Holds "0" until a user is picked in the popup.
     */
    public String applyUserId = "0";  //需要查询订单的用户Id
    /**
     * Only getCarOrderUsers fills this. An empty body or a status other than 1 stores null, and a
     * network error leaves the previous value.
     */
    private ArrayList<ModelOrderUsers.OrderUsers> orderUsers;  //某个公司管理下的所有用户集合
    private final View.OnClickListener tabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is unboxed to int, so each tab button must carry an Integer page index as
            // its tag; any other tag throws.
            vp_server.setCurrentItem((int) v.getTag());
        }
    };

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MySellerOrderListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        // The request is asynchronous, so orderUsers is filled later in onResponse, not before
        // this method returns.
        getCarOrderUsers();

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_seller_order_list;
    }

    @OnClick({R.id.tv_back, R.id.ll_apply_menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_apply_menu:
                // A tap while the flag is set only clears it and returns; the tap after that
                // builds a new popup and shows it under mMenuCutLine.
                if (mTopListPopup != null && popupIsShow) {
                    popupIsShow = false;
                    return;
                }
                // A fresh OrderCountListPopup is built on every opening, with its dismiss listener
                // and callback attached again.
                initTopListPopup(R.layout.layout_top_applyuser_popupwindow);

                //菜单展开时文字颜色与箭头变化
                tv_apply.setTextColor(getResources().getColor(R.color.color_ff7206));
                img_menu_up_dwon_one.setImageDrawable(getResources().getDrawable(R.mipmap.icon_shangla));

                if (orderUsers == null) getCarOrderUsers();
                // The adapter reports a picked user back through this activity's
                // OrderApplyUserCallBack.
                PopupOrderCountAdapter adapter = new PopupOrderCountAdapter(this, orderUsers);
                adapter.setOnOptionTagCallBack(this);
                mTopListPopup.show(mMenuCutLine, adapter);
                popupIsShow = true;
                break;
        }
    }

    private void initView() {
        adapter_server = new AdapterViewPager(getSupportFragmentManager());
        mTabUtils = new TabUtils();
        // The ongoing list is created with "1" and the finished list with null; the order of
        // addFragments makes them pages 0 and 1.
        ordering = SellerOrderListFragment.newInstance("1");
        orderFinish = SellerOrderListFragment.newInstance(null);
        mTabUtils.addFragments(ordering, orderFinish);
        mTabUtils.addButtons(rg_message);
        mTabUtils.setButtonOnClickListener(tabOnClickListener);
        currentFragment = ordering;

        adapter_server.bindData(mTabUtils.getFragments());
        // The limit equals the page count, two here, so neither fragment is torn down while the
        // user swipes between tabs.
        vp_server.setOffscreenPageLimit(mTabUtils.getFragments().size());
        vp_server.setAdapter(adapter_server);
        vp_server.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // 当viewPager有选中的时:
            @Override
            public void onPageSelected(int position) {
                // Going through setCurrentItem also restyles the tab buttons, so they follow
                // swipes as well as taps.
                setCurrentItem(position);
                switch (position) {
                    case 0:
                        currentFragment = ordering;
                        break;
                    case 1:
                        currentFragment = orderFinish;
                        break;
                    // Any position past the two pages falls back to the ongoing list.
                    default:
                        currentFragment = ordering;
                        break;
                }
                if (currentFragment != null) {
                    // onResume is called by hand so the fragment's resume work runs on each page
                    // switch, not only when the activity resumes.
                    currentFragment.onResume();
                }
            }

            // 正在滑动的时候触动此方法:
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        //是否为公司账号
        if (Quareto.getMy().getIs_corporation() == 1) {
            ll_apply_menu.setVisibility(View.VISIBLE);
        } else {
            ll_apply_menu.setVisibility(View.GONE);
        }

    }

    /**
     * Moves the pager to page curr and restyles the tab buttons through TabUtils.setDefaultUI.
     */
    public void setCurrentItem(int curr) {
        vp_server.setCurrentItem(curr);
        mTabUtils.setDefaultUI(this, curr);

    }

    private void initTopListPopup(int layout) {
        mTopListPopup = new OrderCountListPopup(this, layout);
        mTopListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissal undoes the orange label and up arrow set when the menu opened.
                tv_apply.setTextColor(getResources().getColor(R.color.color_222222));
                img_menu_up_dwon_one.setImageDrawable(getResources().getDrawable(R.mipmap.icon_xiala));
            }
        });

        mTopListPopup.setOnOptionTagCallBack(this);
    }


    //当前列表点击后执行刷新
    @Override
    public void refreshOrderList() {
        // Both lists reload, not only the visible one.
        ordering.refrshData();
        orderFinish.refrshData();
    }

    /**
     * 获取某个公司管理下的所有用户集合
     */
    private void getCarOrderUsers() {
        HashMap<String, String> params = new HashMap();
        params.put("type", "seller");
        OkHttpHelper.getInstance()
                .get("https://app.orderdemo.example/index.php/api/Carorder/getCarOrderUsers", params,
                new OkCallback<ArrayList<ModelOrderUsers.OrderUsers>>() {
                    @Override
                    public ArrayList<ModelOrderUsers.OrderUsers> parseNetworkResponses(String response, int id) throws Exception {
                        // A null return here reaches onResponse and is stored, clearing any list
                        // held before.
                        if (StringUtil.isNotEmpty(response)) {
                            ModelOrderUsers orderUsers = new Gson().fromJson(response, ModelOrderUsers.class);
                            if (orderUsers.getStatus() == 1) {
                                return orderUsers.getData();
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onResponse(ArrayList<ModelOrderUsers.OrderUsers> response, int id) {
                        orderUsers = response;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });

    }

    @Override
    public void orderApplyUser(String applyUserId) {
        if (mTopListPopup != null) mTopListPopup.dismiss();
        // Clearing the flag with the dismissal lets the next menu tap open the popup, instead of
        // only resetting the flag.
        popupIsShow = false;
        //刷新对应的用户订单
        this.applyUserId = applyUserId;
        refreshOrderList();
    }

    @Override
    public void canclePopup() {
        // The popup reports that it closed without a pick, so the next menu tap reopens it.
        popupIsShow = false;
    }
}
