/*
 * Builds the logistics home tab, which has a banner carousel, a list of transport ways and two
 * "ship" buttons. initView measures the first button, sets up the banner and list, and registers
 * for scroll offsets. initData then starts a POST for the banner and a GET for the list. Both
 * responses write into banner_logistics and mLogisticsAdapter, so they rely on initView having run
 * first. sendDistanceY compares each scroll offset with the measured topDistance to show or hide
 * the second button copy. Both buttons send users who are not logged in to the login screen and
 * everyone else to LogisticsQuery.
 */
package com.tordavex.car.home.fragment.homeChild;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.entity.netModel.GetTransportWaysDataResponse;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.adapter.LogisticsAdapter;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.model.ModelBanner;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.home.ui.LogisticsQuery;
import com.tordavex.car.login.ui.LoginActivity;
import com.tordavex.car.pager.dialog.LogisticsServerPhoneDialog;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.Banner;
import com.tordavex.car.widget.FixedHeadScrollView;
import com.tordavex.car.widget.layout.ScrollLinearLayoutManager;
import com.nordato.pointslife.commonutils.Logger;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.xs.http.json.JsonResultHelper;
import com.xs.http.json.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class HomeLogisticsFragment extends BaseFragment implements FixedHeadScrollView.FixedHeadScrollViewListener{


    /**
     * These views are assigned by HomeLogisticsFragment_ViewBinding and are null again after it
     * unbinds.
     */
    @BindView(R.id.rv_ppList)
    RecyclerView rv_ppList;
    @BindView(R.id.banner_logistics)
    Banner banner_logistics;
    @BindView(R.id.scrollView)
    FixedHeadScrollView scrollView;

/******************************悬浮按钮************************************/

    @BindView(R.id.btn_go_verify)
    Button btn_go_verify;
    @BindView(R.id.btn_go_verify_gone)
    Button btn_go_verify_gone;

    /**
     * Bottom edge of btn_go_verify in pixels, as top plus height relative to its parent. It is set
     * once, after the first layout pass.
     */
    private int topDistance;



    /**
     * Scrolling on this manager is switched off in initView.
     */
    private ScrollLinearLayoutManager scrollLinearLayoutManager;


    //保存列表数据
    private LogisticsAdapter mLogisticsAdapter;


    @Override
    public void initView() {


        // getTop and getHeight are 0 until the button has been laid out, so the reading waits for
        // a global layout. For example, a top of 300 and a height of 120 give a topDistance of
        // 420.
        btn_go_verify.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                {
                    topDistance=btn_go_verify.getTop()+btn_go_verify.getHeight();
                }
                // The listener removes itself, so topDistance is computed once and later layouts
                // do not overwrite it.
                btn_go_verify.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });



        btn_go_verify.setText("我要发运");
        // The hidden copy gets the same label because it appears in place of the first button once
        // that button has scrolled past.
        btn_go_verify_gone.setText("我要发运");




        scrollLinearLayoutManager = new ScrollLinearLayoutManager(getContext());
        //设置不可以滑动
        scrollLinearLayoutManager.setScrollEnable(false);




        //轮播图设置
        //设置banner时间
        banner_logistics.setDelayTime(5000);
        //设置banner的样式
        banner_logistics.setBannerStyle(Banner.CIRCLE_INDICATOR);
        //设置点击事件
        banner_logistics.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                // The clicked page's tag is expected to hold its ModelBanner.Banner. A page with
                // no tag or an empty URL does nothing.
                ModelBanner.Banner data = (ModelBanner.Banner) view.getTag();
                if (data != null && StringUtil.isNotEmpty(data.getUrl())) {
                    Intent intent = new Intent(getActivity(), BrowerActivity.class);
                    BrowerEntity entity = new BrowerEntity();
                    entity.setUrl(data.getUrl());
                    // The URL travels to BrowerActivity inside a BrowerEntity under the extra key
                    // "data".
                    intent.putExtra("data", entity);
                    startActivity(intent);
                }
            }
        });


        mLogisticsAdapter = new LogisticsAdapter(getContext());
        rv_ppList.setLayoutManager(scrollLinearLayoutManager);
        rv_ppList.setAdapter(mLogisticsAdapter);

        // Every row opens the same phone dialog, whatever its position.
        mLogisticsAdapter.setOnItemClickListener(new LogisticsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                new LogisticsServerPhoneDialog(getActivity()).show();


            }
        });


        // Routes the scroll view's vertical offsets to sendDistanceY.
        scrollView.setFixedHeadScrollViewListener(this);

    }

    @Override
    public void initListener() {

    }


    @OnClick({R.id.btn_go_verify,R.id.btn_go_verify_gone})
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.btn_go_verify:
            case R.id.btn_go_verify_gone:


                // When no user is logged in, the method opens login and returns, so LogisticsQuery
                // opens only for a logged-in user.
                if (!Quareto.getApplication().HasLoginUser()) {
                    LoginActivity.startActivity(getActivity());
                    return;
                }

                LogisticsQuery.startActivity(getActivity());

                break;


        }

    }



    @Override
    public void initData() {


        // The two requests are independent, so their callbacks can arrive in either order.
        getLogisticsBanner();
        getTransportWaysRequest();


    }


    private void getTransportWaysRequest(){

        OkHttpHelper.getInstance().get("https://app.carservice.example/index.php/api/Carinfo/getTransportWays", null, new OkCallback<String> () {
            @Override
            public String parseNetworkResponses(String result, int id) throws Exception {
                // An empty body becomes null, which onResponse skips without a toast.
                return StringUtil.isNotEmpty(result) ? result : null;
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null)
                {
                    JsonResultHelper jsonResultHelper = new JsonResultHelper(response);
                    if (jsonResultHelper.isSuccessful()) {
                        String data = jsonResultHelper.getData();
                        // The envelope's data string is parsed into a list that replaces the
                        // adapter's rows. A full refresh then redraws them.
                        List<GetTransportWaysDataResponse> dataResponses = JsonUtils.getObjects(data, GetTransportWaysDataResponse.class);

                        mLogisticsAdapter.setListBeans(dataResponses);

                        mLogisticsAdapter.notifyDataSetChanged();
                    } else {
                        // When the envelope reports failure, the toast shows the server's message.
                        ToastUtils.showLongToast(jsonResultHelper.getMessage());
                    }
                }
            }

            @Override
            public void onError(Call request, Exception e, int id) {
                // Network or parse errors show a fixed "failed to get transport ways" toast.
                ToastUtils.showLongToast("获取运输方式失败");
            }
        });
    }

    /**
     * 轮播数据获取
     * */
    private void getLogisticsBanner() {


        HashMap<String, String> params = new HashMap<>();
        params.put("type", "4");

        OkHttpHelper.getInstance().post("https://app.carservice.example/index.php/api/Home/banerList", params, new OkCallback<List<ModelBanner.Banner>>() {
            @Override
            public List<ModelBanner.Banner> parseNetworkResponses(String result, int id) throws Exception {

                if (StringUtil.isNotEmpty(result)) {
                    // Gson maps the whole body to ModelBanner. Only status 1 yields its data list;
                    // any other status, or an empty body, returns null.
                    ModelBanner modelBanner = new Gson().fromJson(result, ModelBanner.class);
                    if (modelBanner.getStatus() == 1){

                        return modelBanner.getData();

                    }
                }

                return null;
            }

            @Override
            public void onResponse(List<ModelBanner.Banner> response, int id) {

                if (response != null)
                {
                    // The cast relies on Gson building List fields as ArrayList.
                    ArrayList<ModelBanner.Banner> images = (ArrayList<ModelBanner.Banner>) response;

                    banner_logistics.setImages(images);

                }


            }

            // Banner errors are silent, and the carousel keeps whatever images it already had.
            @Override
            public void onError(Call request, Exception e, int id) {

            }
        });
    }


    @Override
    public int setLayoutId() {
        return R.layout.fragment_home_logistics_layout;
    }




    @Override
    public void initIntentData() {

    }

    @Override
    public void sendDistanceY(int distance) {

        // With a topDistance of 420, an offset of 419 keeps the copy gone, and 420 or more shows
        // it. It hides again on scrolling back above that point.
        if (distance>=topDistance){

            btn_go_verify_gone.setVisibility(View.VISIBLE);
        }else {

            btn_go_verify_gone.setVisibility(View.GONE);
        }

        // Logs every reported offset under the tag "distance".
        Logger.v("distance", distance + "");
    }
}
