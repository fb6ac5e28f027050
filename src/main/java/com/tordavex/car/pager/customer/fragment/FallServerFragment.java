/*
 * Shows a titled screen with an auto-rotating image banner above a vertical list of cooperation
 * types, filled by two separate GET requests. initView sets up the banner and starts the banner
 * request. initData then attaches the list adapter and starts the list request. The list callback
 * writes into listBeans and the adapter, so the adapter must exist before that request is sent.
 * Tapping a banner that carries a non-empty URL opens BrowerActivity on that URL.
 */
package com.tordavex.car.pager.customer.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseTitleAndNotDataFragment;
import com.tordavex.car.entity.netModel.ServicecompanyinfoDataResponse;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.model.ModelBanner;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.pager.adapter.FallServerlListAdapter;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.Banner;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.xs.http.json.JsonResultHelper;
import com.xs.http.json.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 落地服务商
 */
public class FallServerFragment extends BaseTitleAndNotDataFragment {

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.rv_menu)
    RecyclerView rv_menu;
    /**
     * Created in initData; the callback in requestListData pushes each successful result into it.
     */
    private FallServerlListAdapter mFallServerlListAdapter;
    /**
     * Starts empty and is replaced as a whole by each successful list response, never appended to.
     */
    List<ServicecompanyinfoDataResponse.CoopTypeListBean> listBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fall_serv_layout;
    }

    @Override
    protected void initView() {
        setHeadText("落地服务商");
        // Each banner image stays for 5000 ms, that is five seconds, before the next one shows.
        banner.setDelayTime(5000);
        banner.setBannerStyle(Banner.CIRCLE_INDICATOR);
        banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                // The tapped item is read back from the view's tag; a missing tag or an empty URL
                // makes the tap do nothing.
                ModelBanner.Banner banner = (ModelBanner.Banner) view.getTag();
                if (banner != null && StringUtil.isNotEmpty(banner.getUrl())) {
                    Intent intent = new Intent(getActivity(), BrowerActivity.class);
                    BrowerEntity browerEntity = new BrowerEntity();
                    browerEntity.setUrl(banner.getUrl());
                    // The browser screen receives its target wrapped in a BrowerEntity under the
                    // "data" extra key.
                    intent.putExtra("data", browerEntity);
                    startActivity(intent);
                }
            }
        });
        getBanner();
    }

    @Override
    protected void initData() {
        // Built before requestListData runs, so the response callback always has an adapter to
        // update.
        mFallServerlListAdapter = new FallServerlListAdapter(getContext());
        rv_menu.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_menu.setAdapter(mFallServerlListAdapter);

        requestListData();
    }

    private void requestListData() {
        HashMap<String, String> map = null;
        OkHttpHelper.getInstance().get("https://app.autodealer.example/index.php/api/Home/servicecompanyinfo", map, new OkCallback<String>() {
            @Override
            public String parseNetworkResponses(String result, int id) throws Exception {
                // An empty body is turned into null here before the response is handled.
                if (StringUtil.isNotEmpty(result))
                    return result;
                return null;
            }

            @Override
            public void onResponse(String result, int id) {
                JsonResultHelper helper = new JsonResultHelper(result);
                if (helper.isSuccessful()) {
                    // The entries come from the "coop_type_list" key inside the response's data
                    // object; a null result leaves the adapter showing its previous rows.
                    listBeans = JsonUtils.getObjects(helper.getChileKey(helper.getData(), "coop_type_list"), ServicecompanyinfoDataResponse.CoopTypeListBean.class);
                    if (listBeans != null) {
                        mFallServerlListAdapter.setListBeans(listBeans);
                        // A full refresh is used because the whole list is swapped out.
                        mFallServerlListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A non-success status shows the server's own message; network errors reach
                    // the empty onError and give no feedback.
                    ToastUtils.showLongToast(helper.getMessage());
                }
            }

            @Override
            public void onError(Call request, Exception e, int id) {

            }
        });
    }

    /**
     * 获取轮播图
     */
    private void getBanner() {
        HashMap<String, String> map = new HashMap<>();
        // Type "6" selects which banner set the endpoint returns.
        map.put("type", "6");
        OkHttpHelper.getInstance().get("https://app.autodealer.example/index.php/api/Home/banerList", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    Gson gson = new Gson();
                    // The whole body is parsed with Gson; only status 1 yields the banner list,
                    // and any other status or an empty body yields null, so the banner keeps its
                    // current images.
                    ModelBanner mb = gson.fromJson(result, ModelBanner.class);
                    if (mb.getStatus() == 1) {
                        return mb.getData();
                    }
                }
                return null;
            }

            @Override
            public void onResponse(Object result, int id) {
                if (result != null) {
                    // The cast relies on parseNetworkResponses having returned ModelBanner's data
                    // list.
                    ArrayList<ModelBanner.Banner> mArrayBanner = (ArrayList<ModelBanner.Banner>) result;
                    banner.setImages(mArrayBanner);
                }
            }

            @Override
            public void onError(Call request, Exception e, int id) {

            }
        });
    }

    @Override
    protected void initViewListener() {

    }

    @Override
    protected void onReloadData() {

    }

    /**
     * Returns false; the other base-class hooks below have empty bodies, so all loading happens in
     * initView and initData.
     */
    @Override
    public boolean isLoadNotDat() {
        return false;
    }

    @Override
    protected void reauestNetworkData() {

    }

    @Override
    protected void onRequestResutlStates(int resultStatus) {

    }
}
