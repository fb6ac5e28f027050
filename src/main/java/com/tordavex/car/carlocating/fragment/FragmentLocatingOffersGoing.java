/*
 * Shows one page after another of find-car offers in a pull-to-refresh list, fetched over HTTP
 * with fixed filters and parsed with Gson. initView creates the dialog, adapter and backing list
 * that the listeners and callbacks use later. initListener wires the refresh, load-more and
 * empty-view touch to the single fetch method, a row tap to a detail screen, and the publish
 * button to a permission check. The field pageIndex is the shared cursor: the listeners move it
 * before a fetch, and the callbacks compare it with the page each request captured. That
 * comparison lets them undo a failed step and ignore late results.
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

import okhttp3.Call;

/**
 * 进行中
 */

public class FragmentLocatingOffersGoing extends BaseFragment {
    /**
     * Filled by FragmentLocatingOffersGoing_ViewBinding, which assigns these package-visible
     * fields directly, so they cannot be private.
     */
    @BindView(R.id.listview)
    SwipeRefreshListView listview;
    @BindView(R.id.ly_empty)
    LinearLayout ly_empty;
    @BindView(R.id.tv_fabu)
    TextView tv_fabu;

    /**
     * Gets the whole backing list again through setAllLocatingCarList after every successful page.
     */
    private CarLocatingAllAdapter adapter;
    /**
     * 1-based page number of the next or current request: reset to 1 by refresh and by touching
     * the empty view, increased by load-more, and stepped back in onError when a later page fails.
     */
    private int pageIndex = 1;
    /**
     * Rows shown so far; a non-empty first page replaces it with the parsed list object itself,
     * and later pages are appended to that same object.
     */
    private ArrayList<ModelLocatingCarList.LocatingCarItem> myGoingCarList;
    /**
     * Dismissed as soon as any response body or error comes back.
     */
    private SmallDialog smallDialog;

    @Override
    public void initView() {
        smallDialog = new SmallDialog(getActivity());
        listview.setLoadAnimator(true);
        adapter = new CarLocatingAllAdapter(getActivity());
        listview.setAdapter(adapter);
        myGoingCarList = new ArrayList<>();
        // Divider height of half a density-independent pixel, converted to pixels by DisplayUtil.
        listview.getScrollView().setDividerHeight(DisplayUtil.dip2px(0.5f));

    }

    @Override
    public void initListener() {
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the response replace the rows instead of appending to
                // them.
                pageIndex = 1;
                getMyOfferLocatingCars();
            }
        });
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // Moves forward before fetching; if that page fails, onError moves it back, e.g. 3
                // back to 2, so the next load-more asks for page 3 again.
                pageIndex++;
                getMyOfferLocatingCars();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                // Only rows whose item is a LocatingCarItem open details; any other item,
                // including null, is ignored.
                if (item instanceof ModelLocatingCarList.LocatingCarItem) {
                    ModelLocatingCarList.LocatingCarItem carItem = (ModelLocatingCarList.LocatingCarItem) item;
                    Intent intent = new Intent(getActivity(), BrowerActivity.class);
                    BrowerEntity browerEntity = new BrowerEntity();
                    // Relative detail path built from the row id, e.g. id "2" gives
                    // findcar/findcardetail?id=2.
                    browerEntity.setUrl("findcar/findcardetail?id=" + carItem.getId());
                    browerEntity.setDisplay(true);
                    browerEntity.setType(1);
                    intent.putExtra("data", browerEntity);
                    intent.putExtra("id", carItem.getId());
                    // The id is also passed on its own under "id", with a fixed source value of 2.
                    intent.putExtra("source", 2);
                    startActivity(intent);
                }
            }
        });

        tv_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves every check and any navigation for publishing to
                // CarSourceIsHavePermission, with the host activity as context.
                CarSourceIsHavePermission.isHavePermission(getActivity());
            }
        });
        ly_empty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs on every touch event this view receives, not only on a tap, and returns
                // false so the event is not consumed.
                pageIndex = 1;
                getMyOfferLocatingCars();
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // First load uses the starting pageIndex of 1, so the result fills the list or shows the
        // empty view.
        getMyOfferLocatingCars();
    }

    @Override
    public void initIntentData() {

    }

    /**
     * Sends one GET with page, type 4 and price_status 1. Whatever parseNetworkResponses returns
     * is what onResponse casts to the row list.
     */
    private void getMyOfferLocatingCars() {
        HashMap<String, String> map = new HashMap<>();
        // Holds the page this request was sent for, because pageIndex may be changed by refresh or
        // load-more before the callback runs.
        final int requestPage = pageIndex;
        map.put("page", "" + requestPage);
        map.put("type", "4");
        map.put("price_status", "1");
        OkHttpHelper.getInstance().get("https://app.findcar.example/index.php/api/Find/findCarList_v2", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String body, int id) throws Exception {
                // Dismissed before parsing, so it also closes when the body is empty or the status
                // is not 1.
                smallDialog.dismiss();
                // An empty body or a status other than 1 returns null, which onResponse treats
                // like an empty page.
                if (StringUtil.isNotEmpty(body)) {
                    ModelLocatingCarList carList = new Gson().fromJson(body, ModelLocatingCarList.class);
                    if (carList.getStatus() == 1) {
                        return carList.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Clears both the refresh and the load-more indicators, whichever one started this
                // request.
                listview.setRefreshing(false);
                listview.setLoading(false);
                smallDialog.dismiss();
                // Steps back only for a failed later page when nothing has moved the cursor since,
                // e.g. page 3 fails while pageIndex is still 3, so it becomes 2. A failed page 1
                // never decrements, which keeps pageIndex at 1 or more.
                if (requestPage > 1 && requestPage == pageIndex) {
                    pageIndex--;
                }

            }

            @Override
            public void onResponse(Object response, int id) {
                // Drops a later-page result that arrives after a refresh has reset pageIndex to 1,
                // so old rows are not appended to the fresh list; the indicators are left
                // unchanged in that case.
                if (requestPage > 1 && pageIndex == 1) {
                    return;
                }
                listview.setRefreshing(false);
                listview.setLoading(false);
                ArrayList<ModelLocatingCarList.LocatingCarItem> locatingCarList = null;
                if (response != null) {
                    locatingCarList = (ArrayList<ModelLocatingCarList.LocatingCarItem>) response;
                }
                // Page 1 replaces the rows; any other page appends to them.
                if (requestPage == 1) {
                    if (locatingCarList != null && locatingCarList.size() > 0) {
                        myGoingCarList = locatingCarList;
                        adapter.setAllLocatingCarList(myGoingCarList);
                        ly_empty.setVisibility(View.GONE);
                    } else {
                        // An empty or failed first page clears the existing rows and shows the
                        // empty view.
                        if (myGoingCarList != null) {
                            myGoingCarList.clear();
                            adapter.setAllLocatingCarList(myGoingCarList);
                        }
                        ly_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A later page that is empty or null leaves the rows as they are and calls
                    // setLoadCompleted(true); pageIndex stays on that empty page number.
                    if (locatingCarList != null && locatingCarList.size() > 0) {
                        myGoingCarList.addAll(locatingCarList);
                        adapter.setAllLocatingCarList(myGoingCarList);
                    } else {
                        listview.setLoadCompleted(true);
                    }
                }
            }
        });
    }

    @Override
    public int setLayoutId() {
        // The layout must contain listview, ly_empty and tv_fabu, because the binding requires all
        // three.
        return R.layout.fragment_locating_my_going;
    }
}
