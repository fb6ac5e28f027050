/*
 * Shows a paged list of car-finding items from the find-car list endpoint (type 2), with a row of
 * brand labels from a second endpoint above it. initData and onResume both request the list and
 * the brand row. Pull-to-refresh and a touch on the empty view reload page 1, while load-more
 * increments pageIndex and appends. Page-1 responses replace clueCarList and later pages are
 * appended to it, and the whole list is handed back to the adapter each time. Item clicks open
 * BrowerActivity on a detail path built from the item id.
 */
package com.tordavex.car.carlocating.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;
import com.tordavex.car.carlocating.adapter.CarLocatingAllAdapter;
import com.tordavex.car.carlocating.model.ModelLocatingCarList;
import com.tordavex.car.carlocating.model.ModelLocatingClue;
import com.tordavex.car.carlocating.ui.CarLocatingClueSetActivity;
import com.tordavex.car.carsource.ui.CarSourceIsHavePermission;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.unit.StringUtil;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.nordato.pointslife.commonutils.NetworkUtils;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 车源拓展界面
 */

public class FragmentLocatingClue extends BaseFragment {
    @BindView(R.id.rl_cule_setting)
    RelativeLayout rl_cule_setting;
    @BindView(R.id.listview)
    SwipeRefreshListView listview;
    @BindView(R.id.ll_rules)
    LinearLayout ll_rules;
    @BindView(R.id.ly_empty)
    LinearLayout ly_empty;
    @BindView(R.id.tv_fabu)
    TextView tv_fabu;
    @BindView(R.id.no_network)
    View no_network;
    /**
     * Always receives the complete list through setAllLocatingCarList, never just the newly loaded
     * rows.
     */
    private CarLocatingAllAdapter adapter;
    /**
     * Items currently shown. The page-1 response list itself becomes this list and later pages are
     * added to it, so after a refresh, appends go into the list object that response returned.
     */
    private ArrayList<ModelLocatingCarList.LocatingCarItem> clueCarList;
    /**
     * Last non-null brand data from getMuClue; only its brands are used, by initClue.
     */
    private ModelLocatingClue.LocatingClue locatingClue;
    /**
     * 1-based page of the latest list request. Refresh, resume and the empty view reset it to 1,
     * load-more raises it, and a failed later-page request steps it back.
     */
    private int pageIndex = 1;

    /**
     * Every resume re-requests both the list and the brand row, in addition to the requests made
     * from initData. The list request starts again from page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The banner only reflects connectivity at resume time; the requests below are sent
        // whether or not a network is present.
        if (!NetworkUtils.isNetwork(getActivity())) {
            no_network.setVisibility(View.VISIBLE);
        }
        else no_network.setVisibility(View.GONE);
        pageIndex = 1;
        getClueLocatingCars();
        getMuClue();
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {
        listview.setLoadAnimator(true);
        adapter = new CarLocatingAllAdapter(getActivity());
        listview.setAdapter(adapter);
        // Starts empty rather than null so a page-1 response with no items has a list to clear and
        // hand to the adapter.
        clueCarList = new ArrayList<>();
        listview.getScrollView().setDividerHeight(DisplayUtil.dip2px(0.5f));
    }

    @Override
    public void initListener() {
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over at page 1, and the page-1 branch in onResponse then replaces
                // the rows instead of appending.
                pageIndex = 1;
                getClueLocatingCars();
            }
        });

        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // The page is advanced before the request so the request carries it; onError steps
                // it back if this page fails.
                pageIndex++;
                getClueLocatingCars();

            }
        });

        rl_cule_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 1 is passed to CarLocatingClueSetActivity.startActivity as given; when the
                // host resumes afterwards, onResume reloads both the list and the brand row.
                CarLocatingClueSetActivity.startActivity(getActivity(), 1);
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // Only rows backed by a LocatingCarItem open a detail page; any other object
               // returned for the position, including null, fails instanceof and the click does
               // nothing.
               Object object= parent.getItemAtPosition(position);
                if (object instanceof  ModelLocatingCarList.LocatingCarItem){
                    ModelLocatingCarList.LocatingCarItem mLocatingCar= (ModelLocatingCarList.LocatingCarItem) object;
                    //跳转找车详情
                    Intent intent=new Intent(getActivity(),BrowerActivity.class);
                    BrowerEntity entity=new BrowerEntity();
                    // The item id goes both into the detail path and into the separate "id" extra;
                    // type 1, display true and "source" 2 are passed through as given.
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
                // Delegates entirely to CarSourceIsHavePermission.isHavePermission with the host
                // activity; this fragment does nothing more on the click.
                CarSourceIsHavePermission.isHavePermission(getActivity());
            }
        });
        ly_empty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the empty placeholder retries page 1. Returning false leaves the event
                // unconsumed, so the view's normal touch handling still runs.
                pageIndex = 1;
                getClueLocatingCars();
                return false;
            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_locating_clue;
    }

    @Override
    public void initData() {
        getClueLocatingCars();
        getMuClue();
    }

    /**
     * Requests the page held in pageIndex for type 2 and feeds the result into clueCarList and the
     * adapter.
     */
    private void getClueLocatingCars() {
        String url = "https://app.carlocating.example/index.php/api/Find/findCarList_v2";
        HashMap<String, String> param = new HashMap<String, String>();
        // Freezes the page this call is for, so the callbacks act on the right page even if
        // pageIndex moves before the response arrives.
        final int requestPage = pageIndex;
        param.put("page", pageIndex + "");
        param.put("type", "2");
        OkHttpHelper.getInstance().get(url, param, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                ArrayList<ModelLocatingCarList.LocatingCarItem> allCar = null;
                // A blank body, a status other than 1 or null data all yield null, which
                // onResponse treats the same as an empty page.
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
                // Both the refresh and the load-more indicators are stopped, whichever of them
                // started this request.
                listview.setRefreshing(false);
                listview.setLoading(false);
                // Step back only for a failed later page that is still current. If page 3 fails,
                // pageIndex returns to 2 and the next load-more asks for 3 again. If a refresh has
                // already reset pageIndex to 1, it is left alone.
                if (requestPage > 1 && pageIndex == requestPage) {
                    pageIndex--;
                }
            }

            @Override
            public void onResponse(Object response, int i) {
                listview.setRefreshing(false);
                listview.setLoading(false);
                ArrayList<ModelLocatingCarList.LocatingCarItem> allCarList = null;
                if (response != null) {
                    allCarList = (ArrayList<ModelLocatingCarList.LocatingCarItem>) response;
                }
                // Branches on the page this response was requested for, not on the current
                // pageIndex.
                if (requestPage == 1) {
                    if (allCarList != null && allCarList.size() > 0) {
                        // The response list becomes the shown list, so later pages append into it.
                        clueCarList = allCarList;
                        adapter.setAllLocatingCarList(clueCarList);
                        ly_empty.setVisibility(View.GONE);
                    } else {
                        // An empty first page clears the rows already shown and reveals the
                        // placeholder.
                        if (clueCarList != null) {
                            clueCarList.clear();
                            adapter.setAllLocatingCarList(clueCarList);
                        }
                        ly_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (allCarList != null && allCarList.size() > 0) {
                        clueCarList.addAll(allCarList);
                        adapter.setAllLocatingCarList(clueCarList);
                    } else {
                        // An empty later page tells the list that loading is complete; pageIndex
                        // stays at the empty page's number.
                        listview.setLoadCompleted(true);
                    }
                }
            }
        });
    }

    /**
     * Fetches the brand data without parameters. A non-null result rebuilds the brand row and a
     * null result empties it. The empty onError leaves the row as it was when the request fails.
     */
    private void getMuClue() {
        String url = "https://app.carlocating.example/index.php/api/Find/myClue";
        OkHttpHelper.getInstance().get(url, null, new OkCallback<ModelLocatingClue.LocatingClue>() {
            @Override
            public ModelLocatingClue.LocatingClue parseNetworkResponses(String s, int i) throws Exception {
                ModelLocatingClue.LocatingClue locatingClue = null;
                if (StringUtil.isNotEmpty(s)) {
                    ModelLocatingClue clue = new Gson().fromJson(s, ModelLocatingClue.class);
                    if (clue.getStatus() == 1) {
                        locatingClue = clue.getData();
                        return locatingClue;
                    }
                }
                return null;
            }

            @Override
            public void onResponse(ModelLocatingClue.LocatingClue response, int id) {
                if (response != null) {
                    locatingClue = response;
                    initClue(locatingClue.getBrands());
                } else ll_rules.removeAllViews();
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Lays out brand labels in ll_rules in order, adding each only while the running estimated
     * width still fits the row's current width.
     */
    private void initClue(ArrayList<ModelLocatingClue.Brands> brands) {
        ll_rules.removeAllViews();
        if (brands == null || brands.size() == 0) {
            return;
        }
        // getWidth is 0 before the row has been laid out, and in that case no label is added.
        int width = ll_rules.getWidth();
        int count = 0;
        for (int i = 0; i < brands.size(); i++) {
            ModelLocatingClue.Brands brand = brands.get(i);
            View ly_item= View.inflate(getActivity(),R.layout.fragment_locating_clue_item,null);
            TextView text= (TextView) ly_item.findViewById(R.id.text);
            text.setBackgroundResource(R.drawable.et_roundcorner_gray);
            text.setText(brand.getBrand_name());
            //计算文字的宽度
            Paint mPaint=new Paint();
            Rect rect=new Rect();
            // Text width is measured with a default Paint, not with the label TextView's own text
            // settings.
            mPaint.getTextBounds(brand.getBrand_name(), 0, brand.getBrand_name().length(), rect);
            // Each label adds its text width, plus 8dp padding on both sides, plus an 8dp gap. The
            // total only grows, so once one label overflows, no later label is added. With a 400px
            // row and labels costing 150px each, the first two fit (150, 300), and the third (450)
            // and all after it are skipped.
            count += DisplayUtil.dip2px(rect.width())+DisplayUtil.dip2px(8f)*2+DisplayUtil.dip2px(8f);
            if (count < width ) {
                ll_rules.addView(ly_item);
            }

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
