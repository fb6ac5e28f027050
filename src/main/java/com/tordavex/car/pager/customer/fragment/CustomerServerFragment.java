/*
 * Customer service page with a banner, a FAQ list and buttons for online chat, phone and a request
 * form. initView sets up the banner and starts getBanner, which fetches banner items over HTTP
 * with type 5 and shows them when the reply's status is 1. initData reads kf_list.txt from assets
 * into mLists and shows it through FAQAdapter. Tapping an entry opens BrowerActivity at a fixed
 * base address joined with that entry's getItemIconName value. onClick handles the back button,
 * the two service dialogs and opening CustomerAddInfoActivity.
 */
package com.tordavex.car.pager.customer.fragment;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;
import com.tordavex.car.entity.MenuChildItemInfo;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.model.ModelBanner;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.interfacep.OnMineItemClickLinster;
import com.tordavex.car.pager.adapter.CustomerMsgListAdapter;
import com.tordavex.car.pager.adapter.FAQAdapter;
import com.tordavex.car.pager.customer.activity.CustomerAddInfoActivity;
import com.tordavex.car.pager.dialog.OnLineServerDialog;
import com.tordavex.car.pager.dialog.ServerPhoneDialog;
import com.tordavex.car.unit.AssetsUtils;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.Banner;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.xs.http.json.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CustomerServerFragment extends BaseFragment {

    @BindView(R.id.rv_issue)
    RecyclerView rv_issue;
    private CustomerMsgListAdapter mCustomerMsgListAdapter;
    private FAQAdapter mFAQAdapter;
    /**
     * FAQ entries parsed from assets in initData. The adapter and its click handler both index
     * into this same list.
     */
    private List<MenuChildItemInfo> mLists;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_customer_ser_layout;
    }

    @Override
    public void initIntentData() {

    }


    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // The banner is fully configured before getBanner runs, so the click listener and
        // indicator style are in place when images arrive.
        banner.setDelayTime(5000);
        banner.setBannerStyle(Banner.CIRCLE_INDICATOR);
        banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                // Each banner view carries its ModelBanner.Banner as its tag. A view with no tag,
                // or a banner with an empty URL, does nothing on click.
                ModelBanner.Banner mBanner = (ModelBanner.Banner) view.getTag();
                if (mBanner != null) {
                    if (StringUtil.isNotEmpty(mBanner.getUrl())) {
                        Intent intent = new Intent(getActivity(), BrowerActivity.class);
                        BrowerEntity browerEntity = new BrowerEntity();
                        browerEntity.setUrl(mBanner.getUrl());
                        // The URL is wrapped in a BrowerEntity under the "data" extra, the same
                        // key the FAQ click uses.
                        intent.putExtra("data", browerEntity);
                        startActivity(intent);
                    }
                }
            }
        });
        getBanner();
    }

    @BindView(R.id.rv_issue_wt)
    RecyclerView rv_issue_wt;
    @BindView(R.id.banner)
    com.tordavex.car.widget.Banner banner;


    @OnClick({R.id.tv_back, R.id.ll_onlin_ser, R.id.ll_ser_phone, R.id.bt_sq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                getActivity().onBackPressed();
                break;
            case R.id.ll_onlin_ser:
                // A new dialog is built on every tap; none is kept in a field.
                OnLineServerDialog onLineServerDialog = new OnLineServerDialog(getActivity());
                onLineServerDialog.show();
                break;

            case R.id.ll_ser_phone:
                ServerPhoneDialog serverPhoneDialog = new ServerPhoneDialog(getActivity());
                serverPhoneDialog.show();
                break;
            case R.id.bt_sq:
                // Started with startActivity and no request code, so no result comes back to this
                // fragment.
                CustomerAddInfoActivity.startActvitiy(getContext());
                break;
            default:
                break;
        }

    }

    @Override
    public void initData() {
        String jsonFile = AssetsUtils.getAssetsString("kf_list.txt");
        mLists = JsonUtils.getObjects(jsonFile, MenuChildItemInfo.class);
        mFAQAdapter = new FAQAdapter(getContext(), mLists, new OnMineItemClickLinster() {
            @Override
            public void OnChilckLinster(int index) {
                // If parsing left mLists null, taps do nothing.
                if (mLists != null) {
                    Intent intent = new Intent(getContext(), BrowerActivity.class);
                    // The page opens with FLAG_ACTIVITY_NEW_TASK. Its URL is the fixed base plus
                    // the tapped item's getItemIconName, so a value "abc" gives the base followed
                    // by "abc".
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BrowerEntity browerEntity = new BrowerEntity();
                    browerEntity.setUrl("https://app.autotrade.example/"+mLists.get(index).getItemIconName());
                    intent.putExtra("data", browerEntity);
                    startActivity(intent);
                }
            }
        });
        rv_issue_wt.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_issue_wt.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        rv_issue_wt.setAdapter(mFAQAdapter);

    }

    private void getBanner() {
        HashMap<String, String> param = new HashMap<>();
        // 5 + "" turns the number into the string "5" that the parameter map needs.
        param.put("type", 5 + "");
        String url = "https://app.autotrade.example/index.php/api/Home/banerList";
        OkHttpHelper.getInstance().get(url, param, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                // Empty text or a status other than 1 gives null, which onResponse ignores.
                // Otherwise the banner list from getData is passed on.
                if (StringUtil.isNotEmpty(result)) {
                    ModelBanner modelBanner = new Gson().fromJson(result, ModelBanner.class);
                    if (modelBanner.getStatus() == 1) {
                        return modelBanner.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    // The cast relies on getData returning an ArrayList of ModelBanner.Banner. Any
                    // other list type throws ClassCastException here.
                    List<ModelBanner.Banner> list = (ArrayList<ModelBanner.Banner>) response;
                    banner.setImages(list);
                }
            }
        });
    }

}
