/*
 * Shows the user's in-progress car-search posts as a paged, pull-to-refresh list. initData and
 * both list listeners call getMyGoingLocatingCars, which sends the shared pageIndex with fixed
 * status and type filters. Its callback either replaces the rows on page 1 or appends them on
 * later pages, and switches either the empty layout or the list's load-completed flag. pageIndex
 * is the state every path shares: pull-to-refresh and refresh() reset it to 1, load-more
 * increments it, and a failed later page decrements it back. Tapping a row opens that item's
 * detail page in BrowerActivity, and the publish button hands off to a permission check.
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
import java.util.Map;

import okhttp3.Call;

/**
 * 我的寻车 进行中
 */
public class FragmentLocatingMyGoing extends BaseFragment {


    @BindView(R.id.listview)
    SwipeRefreshListView listview;
    @BindView(R.id.ly_empty)
    LinearLayout ly_empty;
    @BindView(R.id.tv_fabu)
    TextView tv_fabu;
    /**
     * Page to request next; page 1 replaces the list rather than appending to it.
     */
    private int pageIndex = 1;
    private CarLocatingAllAdapter adapter;
    /**
     * Dismissed in the parse and error callbacks of every fetch.
     */
    private SmallDialog smallDialog;
    /**
     * Rows currently shown; page 1 swaps in the response list itself, and later pages append to it
     * before it is passed to the adapter again.
     */
    private ArrayList<LocatingCarItem> myGoingCarList ; //我的寻车列表

    @Override
    public void initIntentData() {
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_locating_my_going;
    }

    @Override
    public void initView() {
        smallDialog = new SmallDialog(getActivity());
        listview.setLoadAnimator(true);
        adapter = new CarLocatingAllAdapter(getActivity());
        listview.setAdapter(adapter);
        myGoingCarList = new ArrayList<>();
        tv_fabu.setText("发布寻车");

        // Divider height is 0.5dp converted to pixels for the device density.
        listview.getScrollView().setDividerHeight(DisplayUtil.dip2px(0.5f));

    }

    /**
     * Public reload from page 1; unlike pull-to-refresh, it leaves the list's load-completed flag
     * as it is.
     */
    public void refresh(){
        pageIndex = 1;
        getMyGoingLocatingCars();
    }
    @Override
    public void initListener() {
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                // Re-enables load-more, which an earlier empty later page may have switched off
                // through setLoadCompleted(true).
                listview.setLoadCompleted(false);
                getMyGoingLocatingCars();
            }
        });
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // Advances before fetching; if that page fails, onError steps pageIndex back so
                // the next load-more asks for the same page again.
                pageIndex++;
                getMyGoingLocatingCars();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The instanceof check skips any position whose item is not a LocatingCarItem, so
                // no intent is built for it.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof LocatingCarItem){
                    LocatingCarItem carItem= (LocatingCarItem)item;
                    Intent intent=new Intent(getActivity(),BrowerActivity.class);
                    BrowerEntity entity=new BrowerEntity();
                    // The detail path carries the item id as a query parameter; the id is also
                    // passed as its own extra, alongside the entity and a fixed source value.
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
                // Publishing is delegated entirely to CarLocatHavePermission, which receives the
                // host activity.
                CarLocatHavePermission.isHavePermission(getActivity());
            }
        });

        ly_empty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch event unconsumed.
                refresh();//点击空数据界面刷新
                return false;
            }
        });


    }

    @Override
    public void initData() {
        getMyGoingLocatingCars();
    }


    /**
     * 获取我的 进行中 的寻车
     */
    private void getMyGoingLocatingCars(){
        Map<String, String> params = new HashMap<>();
        // Captured so the callbacks can tell whether pageIndex changed while this request was in
        // flight.
        final int requestPage = pageIndex;
        // The page is sent as a decimal string, together with fixed status and type filters.
        params.put("page", pageIndex + "");
        params.put("status", "1");
        params.put("type","3");

        OkHttpHelper.getInstance().get("https://api.carapp.example/index.php/api/Find/findCarList_v2", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                // Dismissed before parsing, so the dialog closes even when the body is empty or
                // the status is not 1.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(response)) {
                    Gson gson = new Gson();
                    ModelLocatingCarList modelLocatingCarList = gson.fromJson(response, ModelLocatingCarList.class);
                    // Only status 1 yields the data list; anything else returns null, which
                    // onResponse treats like an empty page.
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
                // Rolls back a failed load-more only if no refresh or further load has moved
                // pageIndex in the meantime. For example, if page 3 fails while pageIndex is still
                // 3, it becomes 2 and the next load-more asks for 3 again; page 1 is never
                // decremented.
                if (requestPage > 1 && requestPage == pageIndex) {
                    pageIndex--;
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                // Drops stale responses. If load-more asked for page 2 and a pull-to-refresh reset
                // pageIndex to 1 before it returned, 2 != 1, so the result is ignored and the
                // newer request stops the spinners.
                if (requestPage != pageIndex) {
                    return;
                }
                listview.setRefreshing(false);
                listview.setLoading(false);
                ArrayList<LocatingCarItem> entities = null;
                if(response!=null){
                    entities= (ArrayList<LocatingCarItem>) response;
                }
                // Page 1 replaces the rows and decides whether the empty layout shows; later pages
                // only append.
                if (pageIndex == 1) {
                    if (entities != null && entities.size() > 0) {
                        myGoingCarList = entities;
                        adapter.setAllLocatingCarList(myGoingCarList);
                        ly_empty.setVisibility(View.GONE);
                    } else {
                        // An empty or unsuccessful first page clears the old rows from the adapter
                        // and shows the empty layout in their place.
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
                        // An empty later page marks the end and stops further load-more until
                        // pull-to-refresh resets the flag; pageIndex keeps that empty page's
                        // number.
                        listview.setLoadCompleted(true);
                    }
                }


            }


        });
    }



}
