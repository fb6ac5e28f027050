/*
 * Shows an alphabetically grouped bank list with a letter side bar and a pinned section header,
 * and returns the chosen bank's name and id to the caller. The list is first filled from a cached
 * response, then from a network fetch that refreshes that cache. Both paths go through
 * initCarList, which flattens the groups into mBrandList, tags each entry with its group initial
 * and builds the side-bar letters. onScroll reads those tags to update and push the pinned header.
 * Tapping a bank finishes with RESULT_OK, and two EventBus events also close the screen.
 */
package com.tordavex.car.authentication.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.authentication.adapter.BankBrandAdapter;
import com.tordavex.car.authentication.model.BankBrandCar;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.car.model.ModelPostCar;
import com.tordavex.car.car.widget.SlideListView;
import com.tordavex.car.carlocating.model.ModelLocatingClue;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankBrandActivity extends BaseActivity implements AbsListView.OnScrollListener {
    private TextView tv_back;
    private TextView dialog;
    private LinearLayout ll_firth_letter;
    private TextView tv_firth_letter;
    private ListView listview;
    private SlideListView sideBar;
    private BankBrandAdapter carAdapter;
    /**
     * Flat list of every bank in display order. Each entry carries its group's uppercased initial,
     * which the header logic and getPositionForSection depend on.
     */
    private ArrayList<BankBrandCar.BankName.BankNameDetail> mBrandList;
    /**
     * One letter per group, in the order the server returns the groups.
     */
    private String[] slideList;
    /**
     * Starting at -1 makes the header get set on the first onScroll call, because a real first
     * visible index is never -1.
     */
    private int lastFirstVisibleItem = -1;
    private int type = 0;
    private String model_type;//分类点击
    private SmallDialog smallDialog;
    /**
     * When this holds "ok", getBankList adds scope=1. initView overwrites it with the isJin extra,
     * which is null when the screen is started without that extra.
     */
    private String isJin = "no";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bank_car;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initView();
        initListener();
        getBankList();
    }

    private void initView() {
        type = getIntent().getIntExtra("type", 0);
        model_type = getIntent().getStringExtra("model_type");//型号分类
        isJin = getIntent().getStringExtra("isJin");
        smallDialog = new SmallDialog(this);
        mBrandList = new ArrayList<>();
        listview = (ListView) findViewById(R.id.world_listview);
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar = (SlideListView) findViewById(R.id.sidrbar);
        ll_firth_letter = (LinearLayout) findViewById(R.id.title_layout);
        tv_firth_letter = (TextView) findViewById(R.id.title_layout_area);
        tv_back = findViewById(R.id.tv_back);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("选择银行");

        // 设置右侧[A-Z]快速导航隐藏字母
        sideBar.setTextView(dialog);
        carAdapter = new BankBrandAdapter(this);
        listview.setAdapter(carAdapter);
        listview.setOnScrollListener(this);

        //银行列表的缓存
        String requestCacheNoTime = RequestDataCache.getRequestCacheNoTime("https://app.example/index.php/api/Userwallet/banklist");
        // The cached body is used only when its status is 1. This fills the list at once, and the
        // later network result rebuilds it.
        if(StringUtil.isNotEmpty(requestCacheNoTime)){
            BankBrandCar bankBrandCar = new Gson().fromJson(requestCacheNoTime, BankBrandCar.class);
            if(bankBrandCar.getStatus()==1){
                initCarList(bankBrandCar.getData());
            }
        }
    }

    private void initListener() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sideBar.setOnTouchingLetterChangedListener(new SlideListView.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = carAdapter.getPositionForSection(s.toUpperCase(Locale.getDefault()).charAt(0));
                // A position of -1 is skipped, which leaves the list where it is.
                if (position != -1) {
                    listview.setSelection(position);
                }
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is type-checked first, so any row that is not a bank entry ignores the
                // tap.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof BankBrandCar.BankName.BankNameDetail) {
                    BankBrandCar.BankName.BankNameDetail ca = (BankBrandCar.BankName.BankNameDetail) item;
                    Intent intent = new Intent();
                    // These two extras are the ones AddBankCardActivity reads back in
                    // onActivityResult.
                    intent.putExtra("name", ca.getName());
                    intent.putExtra("id", ca.getId());
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


        if (mBrandList != null && mBrandList.size() > 0) {
            // The next entry must exist because its letter decides whether a section boundary
            // follows the top row. For that reason nothing is updated while the last entry is the
            // first visible row.
            if (firstVisibleItem + 1 < mBrandList.size() && mBrandList.get(firstVisibleItem).getLetter().length() > 0 && firstVisibleItem >= 0) {
                // The section is the initial's char code, which getPositionForSection compares
                // against each entry's first character.
                int section = mBrandList.get(firstVisibleItem).getLetter().toUpperCase(Locale.getDefault()).charAt(0);
                // 标题跟着现在第一的item走
                int nextSection = getPositionForSection(mBrandList.get(firstVisibleItem + 1).getLetter().toUpperCase(Locale.getDefault()).charAt(0));
                // Text and margin are reset only when the top row changes, not on every scroll
                // callback within the same row.
                if (firstVisibleItem != lastFirstVisibleItem) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ll_firth_letter.getLayoutParams();
                    params.topMargin = 0;
                    ll_firth_letter.setLayoutParams(params);
                    ll_firth_letter.setVisibility(View.VISIBLE);
                    // The header shows the letter of the first entry in the top row's section; one
                    // special initial is shown with a longer label instead.
                    String curLetter = mBrandList.get(getPositionForSection(section)).getLetter().toUpperCase(Locale.getDefault());
                    if (curLetter.length() > 0) {
                        if (curLetter.equals("常")) {
                            tv_firth_letter.setText("常用品牌");
                        } else
                            tv_firth_letter.setText(curLetter.subSequence(0, 1));
                    }
                }
                // When the second visible row starts a new section, the header is pushed up by how
                // far the top row's bottom lies above the header's height. Example: a 60 px header
                // and a top-row bottom at 45 px give topMargin -15, shifting the header up 15 px.
                // Once the bottom reaches 60 or more, the margin returns to 0.
                if (nextSection == firstVisibleItem + 1) {
                    View childView = view.getChildAt(0);
                    if (childView != null) {
                        int titleHeight = ll_firth_letter.getHeight();
                        int bottom = childView.getBottom();
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ll_firth_letter.getLayoutParams();
                        if (bottom < titleHeight) {
                            float pushedDistance = bottom - titleHeight;
                            layoutParams.topMargin = (int) pushedDistance;
                            ll_firth_letter.setLayoutParams(layoutParams);
                        } else {
                            if (layoutParams.topMargin != 0) {
                                layoutParams.topMargin = 0;
                                ll_firth_letter.setLayoutParams(layoutParams);
                            }
                        }

                    }
                }
                lastFirstVisibleItem = firstVisibleItem;
            }
        }
    }

    /**
     * Starts without expecting a result. Only model_type is passed, so isJin ends up null and the
     * request gets no scope filter.
     */
    public static void startActivity(Activity activity, String model_type) {
        Intent intent = new Intent(activity, BankBrandActivity.class);
        intent.putExtra("model_type", model_type);
        activity.startActivity(intent);
    }

    /**
     * Sets isJin to "ok" whatever isJinId holds, so getBankList adds scope=1, and the picked bank
     * comes back through onActivityResult.
     */
    public static void startActivity(Activity activity, int requesCode, String isJinId) {
        Intent intent = new Intent(activity, BankBrandActivity.class);
        intent.putExtra("isJin", "ok");
        activity.startActivityForResult(intent, requesCode);
    }

    public void getBankList() {
        String url = "https://app.example/index.php/api/Userwallet/banklist";
        HashMap<String, String> strings = new HashMap<>();
        if("ok".equals(isJin)){
            strings.put("scope", "1");
        }
        // The dialog is only dismissed here, in both the error and the response callbacks.
        OkHttpHelper.getInstance().get(url, strings, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String dataJson, int id) throws Exception {
                // Runs before onResponse. Only a body with status 1 is cached and passed on as the
                // group list. Anything else returns null, and onResponse then leaves the current
                // list as it is.
                if (StringUtil.isNotEmpty(dataJson)){
                    BankBrandCar bankBrandCar = new Gson().fromJson(dataJson, BankBrandCar.class);
                    if(bankBrandCar.getStatus()==1){
                        RequestDataCache.addRequestCacheNoTime("https://app.example/index.php/api/Userwallet/banklist",dataJson);
                        return bankBrandCar.getData();
                    }
                }
                return null;
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }
            @Override
            public void onResponse(Object response, int id) {
                smallDialog.dismiss();
                if (response!=null){
                    ArrayList<BankBrandCar.BankName> dataList = (ArrayList<BankBrandCar.BankName>) response;
                    //初始化银行列表
                    initCarList(dataList);
                }
            }
        });
    }

    /**
     * Null input keeps the current list. Otherwise mBrandList is cleared and rebuilt, so a second
     * call after the cached load replaces the entries instead of appending to them.
     */
    private void initCarList(ArrayList<BankBrandCar.BankName> dataList) {
        if (dataList == null)
            return;
        if (mBrandList != null)
            mBrandList.clear();
        slideList = new String[dataList.size()];
        for (int i = 0; i < dataList.size(); i++) {
            BankBrandCar.BankName carBrand = dataList.get(i);

            for (BankBrandCar.BankName.BankNameDetail brand : carBrand.getList()) {
                brand.setLetter(carBrand.getInitial().toUpperCase(Locale.getDefault()));
                mBrandList.add(brand);
            }
            slideList[i] = carBrand.getInitial().toUpperCase(Locale.getDefault());
        }
        carAdapter.setBrandList(mBrandList);
        sideBar.setSortData(slideList);
    }

    /**
     * Linear scan for the first entry whose uppercased initial equals section. It returns 0 when
     * none match, so the header then falls back to the first entry's letter.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < mBrandList.size(); i++) {
            String sortStr = mBrandList.get(i).getLetter();
            if (sortStr.toUpperCase(Locale.getDefault()).charAt(0) == section) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Either event closes this screen too; both are delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onMessage(ModelPostCar event) {
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onMessage(ModelLocatingClue.LocatingClue event) {
        finish();
    }
}
