/*
 * Runs a car-listing search screen that shows the saved search history and the server's hot
 * keywords until a search runs, then shows the results in a pull-to-refresh list that can load
 * more pages. A search can start from the keyboard search action, from a tap on a history or hot
 * row, or from a keyword passed in the start intent. Each of these puts the keyword in et_view and
 * calls getCarSourceList, which reads that text and the shared pageIndex. History is kept as a
 * ModelHotSearch serialized with Gson under the cache key "search_history", with the newest entry
 * at index 0. It is loaded in initView and written back after every change. Clearing the edit
 * field shows the suggestion panel again.
 */
package com.tordavex.car.carsource.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.carlocating.ui.CarLocatHavePermission;
import com.tordavex.car.carsource.adapter.CarSourceListAdapter;
import com.tordavex.car.carsource.adapter.SearchSourceAdapter;
import com.tordavex.car.carsource.model.ModelSourceCar;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.unit.IsSignatureTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.wallet.adapter.SearchHotAdapter;
import com.tordavex.car.wallet.model.ModelHotSearch;
import com.tordavex.car.warehouseFinance.popup.ApplySuccessPopup;
import com.tordavex.car.widget.SmallDialog;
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
 * @Describe:车源搜索界面
 */

public class CarSourceSearchActivity extends BaseActivity {
    @BindView(R.id.listview)
    SwipeRefreshListView listview;
    @BindView(R.id.et_view)
    EditText et_view;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.search)
    ScrollView search;
    @BindView(R.id.history)
    LinearLayout history;
    @BindView(R.id.ly_hot)
    LinearLayout ly_hot;
    @BindView(R.id.clear_history)
    TextView clear_history;
    @BindView(R.id.search_report)
    RelativeLayout search_report;
    @BindView(R.id.search_list)
    ListView search_list;
    @BindView(R.id.no_network)
    View no_network;

    /**
     * Scratch reference reused by addHistoryView and addHotView; after a rebuild it points at the
     * text view of the last inflated row.
     */
    TextView report_item_txt;
    ApplySuccessPopup applySuccessPopup;
    /**
     * In-memory search history mirrored to the "search_history" cache. It stays null until the
     * cache holds data or the first keyword is saved, and is set back to null when the user
     * confirms clearing.
     */
    ModelHotSearch modelHistory;
    ImageView delete;
    private TextView tv_fabu;
    private ArrayList<ModelSourceCar.SourceCarItem> mSourceCarList;
    private CarSourceListAdapter adapter;
    private SmallDialog smallDialog;
    /**
     * Page number for the next list request. Refresh and new searches set it to 1, which replaces
     * the results; each load-more adds one, which appends.
     */
    private int pageIndex = 1;
    /**
     * Count of list requests still in flight. It goes up before each post and down in either
     * callback, so getHotSearch can tell whether a list request will reset the indicators.
     */
    private int pendingListRequests = 0;
    private View emptyView;
    View HistoryView;
    View HotView;
    /**
     * Last parsed hot-keyword response; hot row clicks read their key from it by position.
     */
    ModelHotSearch model;
    /**
     * Copy of the list last passed to addHistoryView; history row clicks read keys from it by
     * position.
     */
    ArrayList<ModelHotSearch.HotSearch> entitys = new ArrayList<>();
    SearchSourceAdapter searchSourceAdapter;
    SearchHotAdapter hotAdapter;
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CarSourceSearchActivity.class));
    }

    /**
     * The "keward" extra makes initView run a search for that keyword as soon as the screen opens.
     */
    public static void startActivity(Activity activity, String keward) {
        Intent intent = new Intent(activity, CarSourceSearchActivity.class);
        intent.putExtra("keward", keward);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        // The network check runs once at startup, and nothing in this class hides the banner
        // again.
        if (!NetworkUtils.isNetwork(this)){
            no_network.setVisibility(View.VISIBLE);
        }
        searchSourceAdapter=new SearchSourceAdapter(this);
       search_list.setAdapter(searchSourceAdapter);
        // The history is read with no expiry; when it is present its rows, the clear button and
        // the history panel are shown.
        String historyCache = RequestDataCache.getRequestCacheNoTime("search_history");
        if (StringUtil.isNotEmpty(historyCache)){
            modelHistory = new Gson().fromJson(historyCache, ModelHotSearch.class);
            addHistoryView(modelHistory.getData());
            clear_history.setVisibility(View.VISIBLE);
            search_report.setVisibility(View.VISIBLE);
        }else {
            search_report.setVisibility(View.GONE);
        }
        smallDialog = new SmallDialog(this);
        // Inflated once and attached to the list only when a first page comes back empty;
        // afterTextChanged detaches it again.
        emptyView = View.inflate(this, R.layout.emptyview_source, null);
        tv_fabu = (TextView) emptyView.findViewById(R.id.tv_fabu);
        et_view.addTextChangedListener(mAddressTextWatcher);
        listview.setLoadAnimator(true);
        adapter = new CarSourceListAdapter(this);
        mSourceCarList = new ArrayList<>();
        listview.setAdapter(adapter);
        listview.getScrollView().setDividerHeight(DisplayUtil.dip2px(0.5f));
        // With a keyword from the intent, the suggestion panel is hidden and page 1 is fetched at
        // once. This keyword is not added to the history.
        String keward = getIntent().getStringExtra("keward");
        if (StringUtil.isNotEmpty(keward)){
            search.setVisibility(View.GONE);
            et_view.setText(keward);
            smallDialog.shows();
            getCarSourceList();
        }
        getHotSearch();
        // On confirm, the cache entry, the row views and the in-memory model are all dropped, so
        // the next saved search starts a new history.
        applySuccessPopup = new ApplySuccessPopup(this,"温馨提示","确定清空搜索记录吗？");
        applySuccessPopup.setOnConfirmclickListener(new ApplySuccessPopup.onConfirmclickListener() {
            @Override
            public void onConfirmOnclick() {
               RequestDataCache.deleteRequestCache("search_history");
               history.removeAllViews();
                clear_history.setVisibility(View.GONE);
                search_report.setVisibility(View.GONE);
                modelHistory=null;
            }
        });
    }
    CharSequence reportTemp;
    /**
     * onTextChanged keeps the current text in reportTemp, and afterTextChanged acts on it once the
     * edit is applied.
     */
    TextWatcher mAddressTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            reportTemp = s;

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only a blank or whitespace-only field triggers this. It reshows the suggestions,
            // rebuilds the history rows, detaches the empty view, and clears the results with
            // pageIndex back at 1.
            if (StringUtil.isEmpty(reportTemp.toString().trim())){
                search.setVisibility(View.VISIBLE);
               if (modelHistory!=null && modelHistory.getData()!=null && modelHistory.getData().size()>0){
                   addHistoryView( modelHistory.getData());
               }
                listview.setEmptyView(null);
                if (mSourceCarList!=null){
                    mSourceCarList.clear();
                    pageIndex=1;
                }
            }

        }
    };
    private void initListener() {
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always fetches page 1 again, and that response replaces the
                // list.
                pageIndex = 1;
                getCarSourceList();

            }
        });
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // The page is raised before the request. If that request fails, onError lowers it
                // again so the same page is requested next time.
                pageIndex++;
                getCarSourceList();
            }
        });
        tv_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty view's publish button hands the permission check to
                // CarLocatHavePermission.
                CarLocatHavePermission.isHavePermission(CarSourceSearchActivity.this);

            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        et_view.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled and consumed; other actions return false
                // so default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The history is updated only for non-empty text, but the search below runs
                    // either way.
                    if (StringUtil.isNotEmpty(et_view.getText().toString())){
                        if (modelHistory!=null){
                            ModelHotSearch.HotSearch entity= new ModelHotSearch.HotSearch();
                            // isAdd first removes any existing entry with the same key, so the
                            // entry goes to the top without a duplicate. For example, [a, b, c]
                            // searched with b becomes [b, a, c].
                            if (isAdd(et_view.getText().toString())){
                                entity.setKey(et_view.getText().toString());
                                modelHistory.getData().add(0,entity);
                                RequestDataCache.addRequestCacheNoTime("search_history", new Gson().toJson(modelHistory));
                            }
                        }else {
                            // No history yet, so a new model is built with this keyword as its
                            // only entry and saved.
                            modelHistory= new ModelHotSearch();
                            ModelHotSearch.HotSearch entity= new ModelHotSearch.HotSearch();
                            entity.setKey(et_view.getText().toString());
                            ArrayList<ModelHotSearch.HotSearch> list = new ArrayList<>();
                            list.add(0,entity);
                            modelHistory.setData(list);
                            RequestDataCache.addRequestCacheNoTime("search_history", new Gson().toJson(modelHistory));
                        }
                    }

                    ( (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Resetting to page 1 and emptying the list makes the response replace the old
                    // results instead of adding to them.
                    pageIndex = 1;
                    mSourceCarList.clear();
                    smallDialog.shows();
                  getCarSourceList();
                    search.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Object itemAtPosition = adapterView.getItemAtPosition(i);
                // Only rows that hold a SourceCarItem open details; any other item at the position
                // is ignored.
                if (itemAtPosition instanceof ModelSourceCar.SourceCarItem) {
                    ModelSourceCar.SourceCarItem item = (ModelSourceCar.SourceCarItem) itemAtPosition;
                    Intent intent_tar = new Intent(CarSourceSearchActivity.this, BrowerActivity.class);
                    BrowerEntity entity= new BrowerEntity();
                    // The detail page is opened in BrowerActivity through a relative path carrying
                    // the item id, together with the id and a source value of 1.
                    entity.setUrl("carsource/carsourcedetail?id="+item.getId());
                    entity.setDisplay(true);
                    entity.setType(1);

                    intent_tar.putExtra("data",entity);
                    intent_tar.putExtra("id",item.getId());
                    intent_tar.putExtra("source",1);
                    startActivity(intent_tar);
                }
            }
        });
        clear_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applySuccessPopup.show();
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_car_source_search;
    }

    /**
     * Sends the keyword in et_view with the current pageIndex to the search endpoint, then either
     * replaces the list (page 1) or appends to it.
     */
    private void getCarSourceList() {
        String s = et_view.getText().toString();
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + pageIndex);
        map.put("page", "" + pageIndex);
        map.put("key",s);
        // Captured so the callbacks act on the page that was actually sent, even if a refresh or
        // load-more changes pageIndex before the reply arrives.
        final int requestPage = pageIndex;
        pendingListRequests++;
        OkHttpHelper.getInstance().post("https://app.host.example/index.php/api/Search/carsource", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                // The data list is returned only when the status is 1. An empty body or any other
                // status gives null, which onResponse handles like an empty page.
                if (StringUtil.isNotEmpty(result)) {
                    Gson gson = new Gson();
                    ModelSourceCar modelSourceCar = gson.fromJson(result, ModelSourceCar.class);
                    if (modelSourceCar.getStatus()==1) {
                        return modelSourceCar.getData();
                    }

                }

                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                pendingListRequests--;
                // The rollback applies only to a load-more page and only if no other request has
                // changed pageIndex since. For example, page 3 fails while pageIndex is still 3,
                // so it goes back to 2.
                if (requestPage > 1 && pageIndex == requestPage) {
                    pageIndex--;
                }
                listview.setRefreshing(false);
                listview.setLoading(false);
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                pendingListRequests--;
                listview.setRefreshing(false);
                listview.setLoading(false);
                smallDialog.dismiss();
                ArrayList<ModelSourceCar.SourceCarItem> list = null;
                if (response != null) {
                    list = (ArrayList<ModelSourceCar.SourceCarItem>) response;
                }
                // The page is the one captured when the request was sent. Page
                // 1 replaces the whole list, later pages append, and an empty later page marks
                // loading as finished so the list stops asking for more.
                if (requestPage == 1) {
                    if (list != null && list.size() > 0) {
                        mSourceCarList = list;
                        adapter.setCarSourceList(mSourceCarList);
                    } else {
                        // An empty first page clears the results, shows the history rows again
                        // (addHistoryView also makes the history panel visible) and attaches the
                        // empty view.
                        mSourceCarList.clear();
                        adapter.setCarSourceList(mSourceCarList);
                        if (modelHistory!=null && modelHistory.getData()!=null){
                            addHistoryView(modelHistory.getData());
                        }
                        listview.setEmptyView(emptyView);
                        // The publish button in the empty view is hidden when IsSignatureTool
                        // calls onGone.
                        IsSignatureTool.isSignature(false, new IsSignatureTool.OnSkipListener() {
                            @Override
                            public void onSkip() {

                            }

                            @Override
                            public void onGone() {
                                tv_fabu .setVisibility(View.GONE);
                            }
                        });
                    }
                } else {
                    if (list != null && list.size() > 0) {
                        mSourceCarList.addAll(list);
                        adapter.setCarSourceList(mSourceCarList);

                    } else {
                        // An empty later page tells the list that there is nothing more to load.
                        listview.setLoadCompleted(true);
                    }
                }
            }
        });

    }
    /**
     * Fetches the hot keywords (type "1") and turns them into the rows of ly_hot.
     */
    public void getHotSearch(){
        smallDialog.shows();
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");

        OkHttpHelper.getInstance().get("https://app.host.example/index.php/api/Search/gethotkey", map, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                // The loading dialog is closed here, when the body is parsed, rather than in
                // onResponse. The raw string is returned and parsed with Gson later.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }

                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                // The refresh and load indicators are reset here too, but only while no list
                // request is pending, since a pending list request resets them itself.
                if (pendingListRequests == 0) {
                    listview.setRefreshing(false);
                    listview.setLoading(false);
                }
                if (response == null) {
                    return;
                }
                // The response is the raw JSON string returned by parseNetworkResponses; rows are
                // built only when the status is 1.
                model = new Gson().fromJson(response.toString(), ModelHotSearch.class);
                if(model.getStatus()==1){
                   addHotView(model.getData());
                }
            }
        });
    }
    /**
     * Removes and re-inflates one row per history entry, each with a click that searches and a
     * delete icon that removes the entry. Row positions are fixed when a row is built, so every
     * deletion rebuilds all rows to renumber them.
     */
    public void addHistoryView(ArrayList<ModelHotSearch.HotSearch> list){
        history.removeAllViews();
        entitys.clear();
        search_report.setVisibility(View.VISIBLE);
        for (ModelHotSearch.HotSearch  item:list) {
            entitys.add(item);

        }
        for (int i = 0; i < list.size(); i++) {
                HistoryView = View.inflate(this, R.layout.history_search_list_item,null);
                report_item_txt = (TextView) HistoryView.findViewById(R.id.report_item_txt);
                delete = (ImageView) HistoryView.findViewById(R.id.delete);
                report_item_txt.setText(list.get(i).getKey());
            final int position =i;
            // Tapping a row hides the suggestions, puts its key in the field, moves the key to the
            // front of the saved history and fetches page 1 of the results.
            HistoryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    search.setVisibility(View.GONE);
                    et_view.setText(list.get(position).getKey());
                    if (modelHistory!=null){
                        ModelHotSearch.HotSearch entity = new ModelHotSearch.HotSearch();
                        if (isAdd(list.get(position).getKey())){
                            entity.setKey(entitys.get(position).getKey());
                            modelHistory.getData().add(0,entity);
                          RequestDataCache.addRequestCacheNoTime("search_history", new Gson().toJson(modelHistory));

                        }
                    }else {
                        modelHistory = new ModelHotSearch();
                        ModelHotSearch.HotSearch entity = new ModelHotSearch.HotSearch();
                        entity.setKey(list.get(position).getKey());
                        ArrayList<ModelHotSearch.HotSearch> list = new ArrayList<>();
                        list.add(0,entity);
                        modelHistory.setData(list);
                        RequestDataCache.addRequestCacheNoTime("search_history", new Gson().toJson(modelHistory));
                    }
                    smallDialog.shows();
                    getCarSourceList();
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With more than one entry, the entry is removed, the cache is rewritten
                        // and the rows are rebuilt. Removing the last entry instead clears the
                        // rows, hides the panel and deletes the cache entry.
                        if (list.size()>1){
                            list.remove(position);
                            modelHistory.setData(list);
                            RequestDataCache.addRequestCacheNoTime("search_history", new Gson().toJson(modelHistory));
                            addHistoryView(list);
                        }else {
                            list.remove(position);
                            modelHistory.setData(list);
                            history.removeAllViews();
                            search_report.setVisibility(View.GONE);
                            RequestDataCache.deleteRequestCache("search_history");
                        }

                    }
                });
            history.addView(HistoryView);
        }

    }
    /**
     * Rebuilds the hot-keyword rows. A tap saves the key to the front of the history the same way
     * a typed search does, fills the field and fetches results.
     */
    public void addHotView(ArrayList<ModelHotSearch.HotSearch> mList){
        ly_hot.removeAllViews();
            for (int i = 0; i < mList.size(); i++) {
                HotView = View.inflate(this, R.layout.hot_search_list_item,null);
                report_item_txt = (TextView) HotView.findViewById(R.id.report_item_txt);
                report_item_txt.setText(mList.get(i).getKey());
                final int position =i;
                HotView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (modelHistory!=null){
                            ModelHotSearch.HotSearch entity= new ModelHotSearch.HotSearch();

                            if (isAdd(mList.get(position).getKey())){
                                entity.setKey(mList.get(position).getKey());
                                modelHistory.getData().add(0,entity);
                                RequestDataCache.addRequestCacheNoTime("search_history", new Gson().toJson(modelHistory));
                            }
                        }else {
                            modelHistory= new ModelHotSearch();
                            ModelHotSearch.HotSearch entity= new ModelHotSearch.HotSearch();
                            entity.setKey(mList.get(position).getKey());
                            ArrayList<ModelHotSearch.HotSearch> list = new ArrayList<>();
                            list.add(0,entity);
                            modelHistory.setData(list);
                            RequestDataCache.addRequestCacheNoTime("search_history", new Gson().toJson(modelHistory));
                        }
                        search.setVisibility(View.GONE);
                        et_view.setText(model.getData().get(position).getKey());
                        smallDialog.shows();
                        getCarSourceList();

                    }
                });
                    ly_hot.addView(HotView);
            }
    }
    // Drops an existing entry with the same key so it can be re-added at the top
    public boolean isAdd(String key){
        // Callers check that modelHistory is not null before calling. Only the first matching
        // entry is removed, and true is returned whether or not a match was found.
        for (int i = 0; i < modelHistory.getData().size(); i++) {
            if (key.equals(modelHistory.getData().get(i).getKey())){
                modelHistory.getData().remove(i);
                return true;
            }
        }
        return true;
    }
}
