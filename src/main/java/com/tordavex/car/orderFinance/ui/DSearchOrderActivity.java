/*
 * Shows a search screen with three tabs, each an order financing web list inside a
 * WebViewFragment, held in a ViewPager. Tab buttons and pager swipes are kept in step: a button
 * click moves the pager, and each page change runs setCurrentItem to update the tab buttons, then
 * calls onResume on the newly current fragment. When the keyboard search action fires, the keyword
 * is URL-encoded twice and loaded into the current page's list as a frame number, car name or
 * supplier filter, depending on the page showing.
 */
package com.tordavex.car.orderFinance.ui;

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

public class DSearchOrderActivity extends BaseActivity {
    @BindView(R.id.et_keyward_input)
    EditText et_keyward_input;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rg_search)
    RadioGroup rg_search;
    @BindView(R.id.vp_server)
    ViewPager vp_server;

    private AdapterViewPager adapter_server;

    /**
     * One fragment per tab in pager order: 0 filters by frame number, 1 by car name, 2 by
     * supplier.
     */
    private WebViewFragment wareOrder,wareModel,wareCompany;
    /**
     * Page last selected; starts at the first tab.
     */
    private Fragment currentFragment;
    private TabUtils mTabUtils;

    public static void startActivity(Activity contex){
        contex.startActivity(new Intent(contex,DSearchOrderActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_d_search_order;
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
                // Only the search action runs a query, but the listener returns true for every
                // action, so all editor actions are consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    int currentItem=vp_server.getCurrentItem();
                    String content = et_keyward_input.getText().toString();
                    try {
                        // Encoded twice: a space becomes + after the first pass and %2B after the
                        // second, so the value still reads as encoded after one decoding step.
                        content= URLEncoder.encode(content, "utf-8");
                        content=URLEncoder.encode(content,"utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Any index other than 0 or 1 falls through to the supplier page.
                    if(currentItem==0){

                        wareOrder.setWebViewUrl("ordertreasure/ordertreasurelist?freme_number="+content);
                        wareOrder.initData();
                    }else if(currentItem==1){
                        wareModel.setWebViewUrl("ordertreasure/ordertreasurelist?car_name="+content);
                        wareModel.initData();
                    }else{
                        wareCompany.setWebViewUrl("ordertreasure/ordertreasurelist?supplier="+content);
                        wareCompany.initData();
                    }
                }
                return true;
            }
        });
    }

    private void initView() {
        tv_title.setText("订单融");
        adapter_server = new AdapterViewPager(getSupportFragmentManager());
        mTabUtils =new TabUtils();
        BrowerEntity entity=new BrowerEntity();
        entity.setUrl("ordertreasure/ordertreasurelist");
        entity.setHtmlTitle(false);
        // All three fragments are built from the same entity object, so each starts on the same
        // unfiltered list until a search sets its own address.
        wareOrder = WebViewFragment.newInstance(entity);
        wareModel = WebViewFragment.newInstance(entity);
        wareCompany = WebViewFragment.newInstance(entity);
        mTabUtils.addFragments(wareOrder, wareModel,wareCompany);
        mTabUtils.addButtons(rg_search);
        mTabUtils.setButtonOnClickListener(tabOnClickListener);
        currentFragment = wareOrder;
        adapter_server.bindData(mTabUtils.getFragments());
        // The offscreen limit equals the page count, so the pager keeps every tab's page alive
        // along with its last search.
        vp_server.setOffscreenPageLimit(mTabUtils.getFragments().size());
        vp_server.setAdapter(adapter_server);
        vp_server.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}
            @Override
            public void onPageSelected(int i) {
                // Moving the pager to the page it just reached changes nothing there; the call is
                // used so the tab buttons are updated for this position.
                setCurrentItem(i);
                switch (i) {
                    case 0:
                        currentFragment = wareOrder;
                        break;
                    case 1:
                        currentFragment = wareModel;
                        break;
                    case 2:
                        currentFragment = wareCompany;
                        break;
                    default:
                        currentFragment = wareOrder;
                        break;
                }
                if (currentFragment != null) {
                    // Calls onResume on the selected fragment on every page change.
                    currentFragment.onResume();
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {}
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    private final View.OnClickListener tabOnClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Expects each tab button's tag to hold its page index as an Integer; the page change
            // then runs onPageSelected, which updates the buttons.
            Integer position = (Integer)v.getTag();
            vp_server.setCurrentItem(position);
        }
    };

    /**
     * Used from onPageSelected; besides moving the pager, it updates the tab buttons through
     * mTabUtils for the given position.
     */
    public void setCurrentItem(int position ) {
        vp_server.setCurrentItem(position);
        mTabUtils.setDDBUI(this, position);
    }
}
