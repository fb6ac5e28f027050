/*
 * Search screen with two tabs, each a WebViewFragment on the same base list page: the first
 * searches by frame number, the second by car model. TabUtils ties the two fragments to the radio
 * buttons in rg_search. Tapping a button moves the ViewPager, and a page change updates the
 * buttons and resumes the chosen fragment. The keyboard's search action builds a query URL for
 * whichever tab is current and reloads that fragment.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.WebViewFragment;
import com.tordavex.car.home.adapter.AdapterViewPager;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.unit.TabUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 库存融搜索页面
 */
public class WareSearchOrderActivity extends BaseActivity {
    /**
     * 标题
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * 搜索栏
     */
    @BindView(R.id.et_keyward_input)
    EditText et_keyward_input;

    @BindView(R.id.vp_server)
    ViewPager vp_server;
    @BindView(R.id.rg_search)
    RadioGroup rg_search;
    /**
     * Tracks the page last selected; it is used only to call onResume on that fragment when the
     * page changes.
     */
    private Fragment currentFragment;
    /**
     * Both start on the same unfiltered URL and get their own query once a search runs on their
     * tab.
     */
    private WebViewFragment wareOrder,wareModel;//库存融，车型
    private AdapterViewPager adapter_server;
    private TabUtils mTabUtils;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, WareSearchOrderActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    private void initListener() {

        et_keyward_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action reloads a page, yet true is returned for every action, so
                // the editor's own handling of any action is skipped.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    int current = vp_server.getCurrentItem();
                    String keywards = et_keyward_input.getText().toString();
                    try {
                        // Encodes twice, e.g. "a b" becomes "a+b" on the first pass and "a%2Bb" on
                        // the second; a failure is only logged and leaves whatever encoding
                        // already happened.
                        keywards = URLEncoder.encode(keywards, "utf-8");
                        keywards = URLEncoder.encode(keywards, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Tab 0 searches by freme_number in wareOrder; any other tab searches by
                    // car_name in wareModel.
                    if (current==0){//车架号
                        wareOrder.setWebViewUrl("bankfinancial/bankfinanciallist?freme_number="+keywards);
                        wareOrder.initData();
                    }else {//车型
                        wareModel.setWebViewUrl("bankfinancial/bankfinanciallist?car_name="+keywards);
                        wareModel.initData();
                    }

                }
                return true;
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ware_search_order;
    }

    private void initView() {
        tv_title.setText("库存融");
        adapter_server = new AdapterViewPager(getSupportFragmentManager());
        mTabUtils = new TabUtils();

        BrowerEntity entity = new BrowerEntity();
        entity.setUrl("bankfinancial/bankfinanciallist");
        entity.setHtmlTitle(false);
        // Both fragments are built from one entity, so they open on the same URL.
        wareOrder = WebViewFragment.newInstance(entity);
        wareModel = WebViewFragment.newInstance(entity);
        mTabUtils.addFragments(wareOrder,wareModel);
        mTabUtils.addButtons(rg_search);
        mTabUtils.setButtonOnClickListener(tabOnClickListener);
        currentFragment = wareOrder;
        adapter_server.bindData(mTabUtils.getFragments());
        // Keeps every tab's page alive off screen, so each fragment keeps its loaded results when
        // the user switches tabs.
        vp_server.setOffscreenPageLimit(mTabUtils.getFragments().size());
        vp_server.setAdapter(adapter_server);
        vp_server.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updates the buttons for the new page before resuming its fragment; positions
                // other than 0 and 1 fall back to wareOrder.
                setCurrentItem(position);
                switch (position) {
                    case 0:
                        currentFragment = wareOrder;
                        break;
                    case 1:
                        currentFragment = wareModel;
                        break;

                    default:
                        currentFragment = wareOrder;
                        break;
                }
                // The fragment's onResume is called directly each time its page is selected.
                if (currentFragment != null)
                    currentFragment.onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * viewpager改变按钮框
     *
     * @param position
     */
    public void setCurrentItem(int position) {
        vp_server.setCurrentItem(position);
        // Updates the tab buttons' look for this position through TabUtils.
        mTabUtils.setWareHouserUI(this, position);

    }

    private final View.OnClickListener tabOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The cast needs the button's tag to be an Integer page index; moving the pager then
            // fires onPageSelected, which updates the buttons.
            int position = (int) v.getTag();
            vp_server.setCurrentItem(position);
        }
    };

    @OnClick({R.id.tv_back,R.id.tv_cancel})
    public void onClick(View v) {
        // Back and cancel both just close the screen.
        switch (v.getId()) {
            case R.id.tv_back:
            case R.id.tv_cancel:
                finish();
                break;
        }
    }
}
