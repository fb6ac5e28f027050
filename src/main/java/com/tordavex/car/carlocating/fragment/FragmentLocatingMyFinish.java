/*
 * Shows a paged list of items requested from the find-car list endpoint with status 2 and type 3.
 * initData loads the current page, which is page 1 at start. Pull-to-refresh resets to page 1 and
 * re-enables loading more, and load-more increments pageIndex and appends. Page 1 replaces
 * finishCarList and later pages are added to it, with the whole list handed back to the adapter
 * each time. Item clicks open BrowerActivity on a detail path built from the item id.
 */
package com.tordavex.car.carlocating.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;
import com.tordavex.car.carlocating.adapter.CarLocatingFinishAdapter;
import com.tordavex.car.carlocating.model.ModelLocatingCarList;
import com.tordavex.car.carlocating.ui.CarLocatHavePermission;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 找车界面
 */

public class FragmentLocatingMyFinish extends BaseFragment {
    @BindView(R.id.listview)
    SwipeRefreshListView listview;
    @BindView(R.id.ly_empty)
    LinearLayout ly_empty;
    @BindView(R.id.tv_fabu)
    TextView tv_fabu;
    private CarLocatingFinishAdapter adapter;
    /**
     * 1-based page of the latest request; the callbacks read it again when they run.
     */
    private int pageIndex = 1;
    private ArrayList<ModelLocatingCarList.LocatingCarItem> finishCarList;
    /**
     * Created in initView and dismissed after each parse and on error.
     */
    private SmallDialog smallDialog;

    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {
        smallDialog = new SmallDialog(getActivity());
        listview.setLoadAnimator(true);
        adapter = new CarLocatingFinishAdapter(getActivity());
        listview.setAdapter(adapter);
        finishCarList = new ArrayList<>();
        // The publish button's label is set in code rather than taken from the layout.
        tv_fabu.setText("发布寻车");
        listview.getScrollView().setDividerHeight(DisplayUtil.dip2px(0.5f));
    }

    @Override
    public void initListener() {
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                // Clears the end-of-list flag set by an empty later page, so load-more works again
                // after a refresh.
                listview.setLoadCompleted(false);
                getMyFinishLocatingCars();
            }
        });

        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // The page is advanced before the request; onError steps it back if this page
                // fails.
                pageIndex++;
                getMyFinishLocatingCars();

            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object object = parent.getItemAtPosition(position);
                if (object instanceof ModelLocatingCarList.LocatingCarItem) {
                    ModelLocatingCarList.LocatingCarItem mLocatingCar = (ModelLocatingCarList.LocatingCarItem) object;
                    //跳转找车详情
                    Intent intent=new Intent(getActivity(),BrowerActivity.class);
                    BrowerEntity entity=new BrowerEntity();
                    entity.setUrl("findcar/findcardetail?id="+mLocatingCar.getId());
                    entity.setDisplay(true);
                    entity.setType(1);
                    intent.putExtra("data",entity);
                    intent.putExtra("id",mLocatingCar.getId());
                    intent.putExtra("source",2);
                    startActivity(intent);
                }
            }
        });
        tv_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to CarLocatHavePermission.isHavePermission with the host activity.
                CarLocatHavePermission.isHavePermission(getActivity());
            }
        });
    }

    @Override
    public int setLayoutId() {
        // The layout must contain listview, ly_empty and tv_fabu, or binding fails.
        return R.layout.fragment_locating_my_going;
    }

    @Override
    public void initData() {
        getMyFinishLocatingCars();
    }

    /**
     * Requests the page in pageIndex. No copy of the page is kept, so both callbacks use whatever
     * pageIndex holds when they run.
     */
    private void getMyFinishLocatingCars() {
        String url = "https://app.carlocating.example/index.php/api/Find/findCarList_v2";
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("page", pageIndex + "");
        param.put("status","2");
        param.put("type", "3");
        OkHttpHelper.getInstance().get(url, param, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                // Dismissed for every response that reaches parsing, before the body is checked.
                smallDialog.dismiss();
                ArrayList<ModelLocatingCarList.LocatingCarItem> allCar = null;
                // A blank body, a status other than 1 or null data all give null, which is handled
                // like an empty page.
                if (StringUtil.isNotEmpty(s)) {
                    ModelLocatingCarList mAllCarList = new Gson().fromJson(s, ModelLocatingCarList.class);
                    if (mAllCarList.getStatus() == 1) {
                        allCar = mAllCarList.getData();
                        return allCar;
                    }
                }
                return allCar;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                // A failed later page steps pageIndex back one, so the next load-more requests it
                // again: a failure on page 3 leaves pageIndex at 2.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                listview.setRefreshing(false);
                listview.setLoading(false);
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int i) {
                listview.setRefreshing(false);
                listview.setLoading(false);
                ArrayList<ModelLocatingCarList.LocatingCarItem> allCarList = null;
                if (response != null) {
                    allCarList = (ArrayList<ModelLocatingCarList.LocatingCarItem>) response;
                }
                // With pageIndex at 1 the response replaces the list; any higher value appends.
                if (pageIndex == 1) {
                    if (allCarList != null && allCarList.size() > 0) {
                        // The response list itself becomes finishCarList, so later pages append
                        // into it.
                        finishCarList = allCarList;
                        adapter.setAllLocatingCarList(finishCarList);
                        ly_empty.setVisibility(View.GONE);
                    } else {
                        // An empty first page clears the rows already shown and reveals the
                        // placeholder.
                        if (finishCarList != null) {
                            finishCarList.clear();
                            adapter.setAllLocatingCarList(finishCarList);
                        }
                        ly_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (allCarList != null && allCarList.size() > 0) {
                        finishCarList.addAll(allCarList);
                        adapter.setAllLocatingCarList(finishCarList);
                    } else {
                        // An empty later page marks loading as complete until the next refresh
                        // clears the flag.
                        listview.setLoadCompleted(true);
                    }
                }
            }
        });
    }
}
