/*
 * Lists the user's car searches whose quotes did not succeed, as a paged pull-to-refresh list
 * built like the in-progress list and reusing its layout. initData, pull-to-refresh, load-more and
 * a touch on the empty layout all call getMyOfferLocatingCars. That method sends the shared
 * pageIndex with fixed type and price_status filters. Its callbacks replace the rows on page 1,
 * append them on later pages, and switch either the empty layout or the load-completed flag.
 * Tapping a row opens its detail page in BrowerActivity, and the publish button hands off to
 * CarSourceIsHavePermission.
 */
package com.tordavex.car.carlocating.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;
import com.tordavex.car.carlocating.adapter.CarLocatingAllAdapter;
import com.tordavex.car.carlocating.model.ModelLocatingCarList;
import com.tordavex.car.carlocating.model.ModelLocatingCarList.LocatingCarItem;
import com.tordavex.car.carsource.ui.CarSourceIsHavePermission;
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
import java.util.Map;

import okhttp3.Call;

/**
 * 未报价成功
 */
public class FragmentLocatingOffersFinish extends BaseFragment {

    @BindView(R.id.listview)
    SwipeRefreshListView listview;
    @BindView(R.id.ly_empty)
    LinearLayout ly_empty;
    @BindView(R.id.tv_fabu)
    TextView tv_fabu;
    /**
     * Next page to request. Pull-to-refresh and the empty-layout touch reset it to 1, load-more
     * increments it, and a failed later page decrements it.
     */
    private int pageIndex = 1;
    private CarLocatingAllAdapter adapter;
    private SmallDialog smallDialog;
    /**
     * Rows on screen; page 1 swaps in the response list itself, and later pages append to it
     * before it is passed to the adapter again.
     */
    private ArrayList<LocatingCarItem> myGoingCarList ; //寻车列表

    @Override
    public void initIntentData() {
    }

    @Override
    public int setLayoutId() {
        // Shares the in-progress list's layout, which supplies listview, ly_empty and tv_fabu.
        return R.layout.fragment_locating_my_going;
    }

    @Override
    public void initView() {
        smallDialog = new SmallDialog(getActivity());
        listview.setLoadAnimator(true);
        adapter = new CarLocatingAllAdapter(getActivity());
        listview.setAdapter(adapter);
        myGoingCarList = new ArrayList<>();

        listview.getScrollView().setDividerHeight(DisplayUtil.dip2px(0.5f));

    }

    @Override
    public void initListener() {
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Unlike the in-progress list, refresh here does not call setLoadCompleted(false),
                // so a flag set when an earlier load reached the end stays as it was.
                pageIndex = 1;
                getMyOfferLocatingCars();
            }
        });
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // Advances before fetching; onError steps it back if this page fails.
                pageIndex++;
                getMyOfferLocatingCars();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only LocatingCarItem rows open a detail page; any other item is ignored.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof LocatingCarItem){
                    LocatingCarItem carItem= (LocatingCarItem)item;
                    Intent intent=new Intent(getActivity(),BrowerActivity.class);
                    BrowerEntity entity=new BrowerEntity();
                    // The item id goes into the detail path and again as its own extra, alongside
                    // a fixed source value.
                    entity.setUrl("findcar/findcardetail?id="+ carItem.getId());

                    entity.setDisplay(true);
                    entity.setType(1);
                    intent.putExtra("data", entity);
                    intent.putExtra("id", carItem.getId());
                    intent.putExtra("source", 2);
                    startActivity(intent);
                }
            }
        });
        tv_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarSourceIsHavePermission.isHavePermission(getActivity());
            }
        });

        ly_empty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching the empty layout reloads from page 1; returning false leaves the event
                // unconsumed.
                pageIndex = 1; //重置
                getMyOfferLocatingCars();
                return false;
            }
        });


    }

    @Override
    public void initData() {
        getMyOfferLocatingCars();
    }

    /**
     * 获取我报价的寻车
     */
    private void getMyOfferLocatingCars(){

        // Captured per request, so the callbacks work with the page this request asked for even if
        // pageIndex moves before it returns.
        final int page = pageIndex;
        Map<String, String> params = new HashMap<>();
        // The page goes as a decimal string, together with fixed type and price_status filters.
        params.put("page", page + "");
        params.put("type","4");
        params.put("price_status","0");

        OkHttpHelper.getInstance().get("https://api.carapp.example/index.php/api/Find/findCarList_v2", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                // Dismissed before parsing, so the dialog closes even when the body is empty or
                // the status is not 1.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(response)) {
                    Gson gson = new Gson();
                    ModelLocatingCarList modelLocatingCarList = gson.fromJson(response, ModelLocatingCarList.class);
                    // Only status 1 returns the data list; otherwise null reaches onResponse and
                    // counts as an empty page.
                    if (modelLocatingCarList.getStatus() == 1) {
                        return modelLocatingCarList.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                listview.setRefreshing(false);
                listview.setLoading(false);
                smallDialog.dismiss();
                // Rolls back only a failed later page that is still current. For example, page 3
                // failing while pageIndex is 3 leaves it at 2, so the next load-more asks for 3
                // again.
                if (page > 1 && pageIndex == page) {
                    pageIndex--;
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                // Branches on the captured page, so a page-1 response replaces the rows and a
                // later one appends, whatever pageIndex holds now.
                listview.setRefreshing(false);
                listview.setLoading(false);
                ArrayList<LocatingCarItem> entities = null;
                if(response!=null){
                    entities= (ArrayList<LocatingCarItem>) response;
                }

                if (page == 1) {
                    if (entities != null && entities.size() > 0) {
                        myGoingCarList = entities;
                        adapter.setAllLocatingCarList(myGoingCarList);
                        ly_empty.setVisibility(View.GONE);
                    } else {
                        // An empty or unsuccessful first page clears the old rows and shows the
                        // empty layout.
                        if (myGoingCarList != null) {
                            myGoingCarList.clear();
                            adapter.setAllLocatingCarList(myGoingCarList);
                        }
                        ly_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (entities != null && entities.size() > 0) {
                        myGoingCarList.addAll(entities);
                        adapter.setAllLocatingCarList(myGoingCarList);
                    } else {
                        // An empty later page marks the end of the list and stops further
                        // load-more; pageIndex keeps that page's number.
                        listview.setLoadCompleted(true);
                    }
                }

            }

        });
    }

}
