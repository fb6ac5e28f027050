/*
 * Runs the member points screen. It shows the user's points with a title that depends on whether
 * the user is a corporation, a list of ways to earn points, and a line chart of point growth.
 * initView fills the header from cached CRM info and attaches the list adapter. initData fires two
 * independent posts: one feeds the chart and the other feeds the adapter, so the adapter must
 * already exist when that reply arrives. The click handler opens the record list, or, for
 * signed-in users only, opens authentication or starts sharing an invite link.
 */
package com.tordavex.car.pager.member.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.authentication.ui.InfoAuthenticationActivity;
import com.tordavex.car.base.BaseNotDataFragment;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.function.UmengShareFunction;
import com.tordavex.car.home.model.ModelIntegrGet;
import com.tordavex.car.home.model.ModelIntegrGrow;
import com.tordavex.car.home.model.ModelUser;
import com.tordavex.car.home.ui.IntegrRecordListActivity;
import com.tordavex.car.login.ui.LoginActivity;
import com.tordavex.car.pager.adapter.GetIntegralListAdapter;
import com.tordavex.car.shop.popup.ModelShare;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.BrokenLineView;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import okhttp3.Call;

import org.json.JSONObject;

public class MineMemberPointsFragment extends BaseNotDataFragment {
    @BindView(R.id.rv_menu)
    RecyclerView rv_menu;
    @BindView(R.id.tv_my_integral)
    TextView tv_my_integral;
    @BindView(R.id.bv_integr_grow)
    BrokenLineView bv_integr_grow;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Created in initView and filled only by the crmInsiderScore reply.
     */
    private GetIntegralListAdapter mGetIntegralListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_menber_points;
    }

    @Override
    protected void reauestNetworkData() {

    }

    @Override
    public boolean isLoadNotDat() {
        return false;
    }

    @Override
    protected void onReloadData() {

    }

    @Override
    protected void initView() {

        ModelUser.CrmInfoBean crm_info = Quareto.getMy().getCrm_info();
        if (crm_info != null) {
            // Any value other than exactly 1, including 0, shows the personal integral with its
            // title; only 1 shows the company integral.
            if (Quareto.getMy().getIs_corporation() != 1) {
                tv_my_integral.setText(crm_info.getUser_integral());
                tv_title.setText("我贡献的积分");
            } else {
                // The empty-string prefix passes text to setText; if the value were a plain int,
                // setText(int) would treat it as a string resource id.
                tv_my_integral.setText("" + crm_info.getCompany_integral());
                tv_title.setText("我的积分");
            }
        }
        // The adapter and layout manager are attached even when crm_info is null, so the list can
        // still be filled by the network reply.
        mGetIntegralListAdapter = new GetIntegralListAdapter(getContext());
        rv_menu.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_menu.setAdapter(mGetIntegralListAdapter);
    }

    @Override
    protected void initViewListener() {

    }

    @Override
    protected void initData() {
        // The two requests update different widgets, so their replies can arrive in either order.
        getScoreChangeInfo();
        getCrmInsiderScore();
    }

    private void getScoreChangeInfo() {
        OkHttpHelper.getInstance().post("https://app.carclub.example/index.php/api/User/scoreChangeLogData", null, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    JSONObject jsonObject = new JSONObject(result);
                    RequestDataCache.addRequestCacheNoTime("https://app.carclub.example/index.php/api/User/scoreChangeLogData", result);
                    if (jsonObject.has("status") && jsonObject.getInt("status") == 1) {
                        return new Gson().fromJson(jsonObject.toString(), ModelIntegrGrow.class);
                    }
                }
                return null;
            }

            @SuppressLint("StringFormatMatches")
            @Override
            public void onResponse(Object datas, int id) {
                // The user may have left the screen before the reply came.
                if (!isAdded()) {
                    return;
                }
                if (datas != null) {
                    ModelIntegrGrow modelIntegrGrow = (ModelIntegrGrow) datas;
                    // A reply with no data list leaves the chart as it was.
                    if (modelIntegrGrow.getData() == null) {
                        return;
                    }
                    //积分增长数据
                    int[] intgerGrowValue = new int[modelIntegrGrow.getData().size()];
                    final String[] intgerGrowTitle = new String[intgerGrowValue.length];
                    for (int i = 0; i < modelIntegrGrow.getData().size(); i++) {
                        intgerGrowValue[i] = modelIntegrGrow.getData().get(i).getVal();
                        intgerGrowTitle[i] = String.format(getResources().getString(R.string.a_000012, modelIntegrGrow.getData().get(i).getNum()));
                    }
                    // Both arrays are handed over together, so the chart always receives one title
                    // per value.
                    bv_integr_grow.setIntgerGrowValueAndTitle(intgerGrowValue, intgerGrowTitle);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    private void getCrmInsiderScore() {
        OkHttpHelper.getInstance().post("https://app.carclub.example/index.php/api/User/crmInsiderScore", null, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    JSONObject jsonObject = new JSONObject(result);
                    RequestDataCache.addRequestCacheNoTime("https://app.carclub.example/index.php/api/User/crmInsiderScore", result);
                    if (jsonObject.has("status") && jsonObject.getInt("status") == 1) {
                        return new Gson().fromJson(jsonObject.toString(), ModelIntegrGet.class);
                    }
                }
                return null;
            }

            @Override
            public void onResponse(Object datas, int id) {
                // The data list is passed to the adapter as-is; a null model leaves the list
                // unchanged.
                if (datas != null) {
                    ModelIntegrGet modelIntegrGet = (ModelIntegrGet) datas;
                    mGetIntegralListAdapter.setIntegrGetList(modelIntegrGet.getData());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    protected void onRequestResutlStates(int resultStates) {

    }

    @OnClick({R.id.iv_back, R.id.tv_vip, R.id.tv_more, R.id.ll_consummate_info, R.id.ll_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                getActivity().onBackPressed();
                break;
            case R.id.tv_vip:
            case R.id.tv_more:
                startActivity(new Intent(getContext(), IntegrRecordListActivity.class));
                break;
            case R.id.ll_consummate_info:
                if (!Quareto.getApplication().HasLoginUser()) {
                    LoginActivity.startActivity(getActivity());
                    return;
                }
                startActivity(new Intent(getActivity(), InfoAuthenticationActivity.class));
                break;
            case R.id.ll_share:
                if (!Quareto.getApplication().HasLoginUser()) {
                    LoginActivity.startActivity(getActivity());
                    return;
                }
                String uid = Quareto.getMy().getUid();
                ModelShare modelShare = new ModelShare();
                modelShare.setShareID(1);
                // The invite path carries the current user's uid as the inviter_id query value; it
                // is read only after the login check above.
                modelShare.setUrl("mobile/share/invitefriends?inviter_id=" + uid);
                modelShare.setTitle("分享");
                modelShare.setContent("注册即送价值100元现金等值积分，还等什么！？");
                UmengShareFunction function = new UmengShareFunction(getActivity(), modelShare);
                function.initShareAction();
                break;
        }
    }
}
