/*
 * Hosts a four-page message screen. A ViewPager holds three MessageFragment pages at positions 0
 * to 2 and a FragmentFollow page at 3, with the RadioGroup buttons acting as tabs. Tab clicks move
 * the pager through each button's Integer tag, and the page listener keeps the tab look and
 * currentFragment in step with the pager. The tv_clearing button sends a mark-all-read request
 * and, when the reply has status 1, refreshes the three message pages. initView runs after
 * super.onCreate and uses the bound rg_message and vp_server.
 */
package com.tordavex.car.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.adapter.AdapterViewPager;
import com.tordavex.car.home.fragment.MessageFragment;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.shop.fragment.FragmentFollow;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.TabUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import okhttp3.Call;

/**
 * 我的消息
 */

public class MessageActivity extends BaseActivity {


    @Override
    protected int setLayoutId() {
        return R.layout.activity_message;
    }

    /**
     * Launches with no extras, so the screen opens on position 0.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MessageActivity.class));
    }


    @BindView(R.id.rg_message)
    RadioGroup rg_message;

    @BindView(R.id.vp_server)
    ViewPager vp_server;


    private TabUtils mTabUtils;
    private AdapterViewPager adapter_server;

    /**
     * Tracks the page last selected; it starts as allMsg before any swipe.
     */
    private Fragment currentFragment;

    private MessageFragment allMsg;
    private MessageFragment sysMsg;
    private MessageFragment cheMsg;
    private FragmentFollow follow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.tv_back, R.id.tv_clearing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_clearing:
                allReadMessage();
                break;
        }
    }

    private void initView() {
        adapter_server = new AdapterViewPager(getSupportFragmentManager());
        mTabUtils = new TabUtils();

        // The index passed to each newInstance equals that page's pager position.
        allMsg = MessageFragment.newInstance(0);
        sysMsg = MessageFragment.newInstance(1);
        cheMsg = MessageFragment.newInstance(2);
        follow = FragmentFollow.newInstance(3);

        // The order given here sets the pager positions, which must match the switch in
        // onPageSelected.
        mTabUtils.addFragments(allMsg, sysMsg, cheMsg, follow);
        mTabUtils.addButtons(rg_message);
        mTabUtils.setButtonOnClickListener(tabOnClickListener);

        currentFragment = allMsg;
        adapter_server.bindData(mTabUtils.getFragments());
        // The limit equals the page count of 4, so the pager keeps every page alive instead of
        // destroying pages out of view.
        vp_server.setOffscreenPageLimit(mTabUtils.getFragments().size());
        vp_server.setAdapter(adapter_server);
        vp_server.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Re-syncs the pager and the tab look for the new position through setCurrentItem.
                setCurrentItem(position);
                // Positions 0, 1 and 2 map to allMsg, sysMsg and cheMsg. Every other position,
                // including 3, maps to follow.
                switch (position) {
                    case 0:
                        currentFragment = allMsg;
                        break;
                    case 1:
                        currentFragment = sysMsg;
                        break;
                    case 2:
                        currentFragment = cheMsg;
                        break;
                    default:
                        currentFragment = follow;
                        break;
                }

                // onResume is called by hand so the newly shown page runs its resume logic on
                // every switch, not only on lifecycle changes.
                if (currentFragment != null)
                    currentFragment.onResume();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

        });
    }

    private final View.OnClickListener tabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tab button's tag must be an Integer position; a missing or differently typed tag
            // throws here.
            vp_server.setCurrentItem((Integer) v.getTag());
        }
    };

    public void setCurrentItem(int position) {
        vp_server.setCurrentItem(position);
        // Hands the position to TabUtils so it can update the button look.
        mTabUtils.setDefaultUI(this, position);
    }


    //全部标记已读
    private void allReadMessage() {
        // No query parameters are sent, and the callback does all its work in
        // parseNetworkResponses.
        OkHttpHelper.getInstance().get("https://api.example/index.php/api/message/allRead", null, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    ModelBasic basic = new Gson().fromJson(response, ModelBasic.class);
                    // Only status 1 triggers the refresh, and the follow page is not refreshed.
                    // Any other status, an empty body or a request error changes nothing on
                    // screen.
                    if (basic.getStatus() == 1) {
                        allMsg.refresh();
                        sysMsg.refresh();
                        cheMsg.refresh();
                    }
                }
                // Always returns null, so onResponse has no result to use.
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {

            }
        });
    }
}
