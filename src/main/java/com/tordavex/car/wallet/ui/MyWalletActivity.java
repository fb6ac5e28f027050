/*
 * Shows the wallet screen. A list header displays the total, frozen and withdrawable amounts from
 * the mywallet endpoint. Below it, a paged list of bill rows comes from the userBill endpoint. The
 * shared `page` counter decides what each bill response does: page 1 replaces `entitys`, and any
 * later page is appended to it. Pull-to-refresh, the initial load and a RESULT_OK result for
 * request code 1 all reset to page 1 and reload both endpoints, while load-more moves to the next
 * page first. List scroll events drive the title bar's transparency and colours from the header's
 * on-screen position.
 */
package com.tordavex.car.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.authentication.popup.OnlyContentPopup;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.ColorUtil;
import com.tordavex.car.unit.DownloadFileUtil;
import com.tordavex.car.unit.FormatTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.wallet.adapter.WalletReportAdapter;
import com.tordavex.car.wallet.model.ModelWalletInfo;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity implements AbsListView.OnScrollListener {

    /**
     * Bound by MyWalletActivity_ViewBinding; its inner list gets the header in addHeadView.
     */
    @BindView(R.id.listview)
    SwipeRefreshListView listview;
    /**
     * 1-based page sent as the "page" parameter. Load-more raises it before the request, and
     * onError lowers it again when above 1. So if page 3 fails, the counter returns to 2 and the
     * next load-more asks for 3 again.
     */
    int page=1;
    /**
     * Last parsed bill response; replaced on every non-null response.
     */
    ModelWalletInfo model;
    SmallDialog smallDialog;
    /**
     * Rows shown by the adapter. It stays null until a page-1 response carries data, is replaced
     * on page 1 and grows on later pages.
     */
    ArrayList<ModelWalletInfo.Info> entitys;
    WalletReportAdapter adapter;
    /**
     * Header text views filled by getWalletInfo; each keeps its old text when its field is empty.
     */
    TextView allMoney,blockMoney,canTakeMoney;
    /**
     * Raw total_show string, stored before formatting and handed to the withdrawal screen. It is
     * null until a wallet response with a non-empty total_show arrives.
     */
    String canTake;
    View headView;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    /**
     * View inside the header whose position on screen drives the title bar fade in onScroll.
     */
    View viewHead;
    /**
     * Distance in dp from the bottom of the status bar to the top of viewHead. It is positive
     * while the header sits below that line and negative once scrolled above it.
     */
    private int headViewTopSpace;
    private int headViewHeight;
    /**
     * Title bar height in dp, subtracted from the header height when computing the colour
     * fraction.
     */
    private int titleViewHeight = 50;
    ImageView icon_bank;
    OnlyContentPopup onlyContentPopup;
    Activity aty;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_wallet;
    }

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyWalletActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as the context for the dialog, the adapter and the anonymous click handlers.
        aty = this;
        initView();
    }

    private void initView() {
        tv_title.setText("我的钱包");
        smallDialog=new SmallDialog(aty);
        // Sends the inner list's scroll callbacks to this activity's onScroll.
        listview.setOnOutScrollListener(this);
        adapter=new WalletReportAdapter(aty);
        listview.setLoadAnimator(true);
        listview.setAdapter(adapter);
        // Creates the header views that getWalletInfo writes into, so it must run before the first
        // getWalletInfo call below.
        addHeadView();
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // The page is raised before the request so the bill call asks for the next page;
                // the wallet summary is reloaded alongside.
                page++;
                getWalletInfoList();
                getWalletInfo();
            }
        });
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes onResponse replace the list instead of appending to
                // it.
                page=1;
                getWalletInfoList();
                getWalletInfo();
            }
        });
        getWalletInfo();
        getWalletInfoList();
    }

    public void addHeadView() {
        // Inflated without a parent and added as a header of the inner list, so it is list item 0
        // and scrolls with the rows.
        headView = View.inflate(this, R.layout.activity_my_wallet_header, null);
        listview.getScrollView().addHeaderView(headView);
        allMoney = headView.findViewById(R.id.money);
        blockMoney = headView.findViewById(R.id.dongjie);
        canTakeMoney = headView.findViewById(R.id.ti);
        icon_bank = headView.findViewById(R.id.icon_bank);
        viewHead=headView.findViewById(R.id.viewhead);
        headView.findViewById(R.id.rl_tx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw withdrawable string and 1; the same 1 is the request code
                // onActivityResult reacts to.
                MyForwardActivity.startActivity(aty,canTake,1);
            }
        });
        headView.findViewById(R.id.rl_bank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加或者设置银行卡
                BankCardManagerActivity.startActivity(MyWalletActivity.this);
            }
        });
        headView.findViewById(R.id.img_quest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击问号
                onlyContentPopup=new OnlyContentPopup(aty,"总资产=冻结金额+可提金额；\n其中冻结金额为正在交易中的订金或保证金金额；\n可提金额为账户里余额中实际可提取的金额");
                onlyContentPopup.show();
            }
        });
    }

    @OnClick(R.id.tv_back)
    public void onClick(View view) {
        // Only tv_back is wired to this handler, by the binding class.
        if (view.getId() == R.id.tv_back) {
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result leaves the screen as it is; request code 1 with
        // RESULT_OK reloads from page 1.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                page=1;
                getWalletInfoList();
                getWalletInfo();
            }
        }
    }

    public void getWalletInfoList(){
        // The loading dialog is closed either in parseNetworkResponses or in onError.
        smallDialog.shows();
        HashMap<String,String> params=new HashMap<>();
        params.put("page",page+"");
        OkHttpHelper.getInstance().get("https://service.example/index.php/api/Userwallet/userBill", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                // Closing the dialog here means any response closes it, including an empty one. An
                // empty result returns null, so onResponse only stops the indicators.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)){
                    return result;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Rolls the page back so the failed page is requested again; page 1 never goes
                // below 1.
                if (page>1) page--;
                // Both the refresh and load-more indicators are stopped so the list accepts new
                // gestures.
                listview.setRefreshing(false);
                listview.setLoading(false);
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                listview.setRefreshing(false);
                listview.setLoading(false);
                if (response!=null){
                    // Status 1 is success; any other status leaves the rows untouched.
                    model=new Gson().fromJson(response.toString(),ModelWalletInfo.class);
                    if (model.getStatus()==1){
                        // On page 1, the rows are replaced when data is present and cleared when
                        // it is absent, so stale rows from an earlier load disappear.
                        if (page==1){
                            if (model.getData()!=null){
                                entitys=model.getData();
                                adapter.setBrandList(entitys);
                            }else{
                                if (entitys!=null){
                                    entitys.clear();
                                    adapter.setBrandList(entitys);
                                }
                            }
                        }else{
                            // Later pages append to the existing rows, and the whole list is
                            // handed to the adapter again.
                            if (model.getData()!=null){
                                entitys.addAll(model.getData());
                                adapter.setBrandList(entitys);
                            }

                        }

                    } else {
                        // A failed status on a later page marks load-more as completed, and the
                        // raised page is kept. On page 1 a failed status changes nothing.
                        if (page!=1)
                         listview.setLoadCompleted(true);
                    }
                }
            }
        });
    }

    public void getWalletInfo() {
        HashMap<String, String> params = new HashMap<>();
        // Sent as a POST with no parameters. Its parse step also dismisses the shared dialog, so
        // whichever request answers first closes it.
        OkHttpHelper.getInstance().post("https://service.example/index.php/api/Userwallet/mywallet", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {
                if (response!=null){
                    try {
                        JSONObject object=new JSONObject(response.toString());
                        // optInt yields 0 for a missing status, which is treated like a failure.
                        if (object.optInt("status")==1){
                            JSONObject data=object.optJSONObject("data");
                            // Each amount is shown through FormatTool.changeMoneyFormat with mode
                            // 1 and only updated when its field is non-empty.
                            if (StringUtil.isNotEmpty(data.optString("total_assets"))){
                                allMoney.setText(FormatTool.changeMoneyFormat(data.optString("total_assets"),1));
                            }
                            if (StringUtil.isNotEmpty(data.optString("blocking_show"))){
                                blockMoney.setText(FormatTool.changeMoneyFormat(data.optString("blocking_show"),1));
                            }
                            if (StringUtil.isNotEmpty(data.optString("total_show"))){
                                // The unformatted value is kept for the withdrawal screen; only
                                // the displayed copy is formatted.
                                canTake=data.optString("total_show");
                                canTakeMoney.setText(FormatTool.changeMoneyFormat(data.optString("total_show"),1));
                            }

                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only logged; the header stays as it was.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Works only while the header view exists and the header, list item 0, is the first
        // visible item.
        if (viewHead != null) {
            //这边是第几个可见的view，如果是0，就是纯view
            if (firstVisibleItem == 0) {
                int[] location = new int[2];
                viewHead.getLocationOnScreen(location);
                // location[1] is the header's top edge on screen in px. For example, with the top
                // at 300 px, a 75 px status bar and a density of 3, px2dip(225) gives 75 dp.
                headViewTopSpace = DisplayUtil.px2dip(location[1] - DisplayUtil.getStatusBarHeight());//是显示在屏幕上的

                headViewHeight = DisplayUtil.px2dip(viewHead.getHeight());

                // Only evaluates while the header top is within one header height of the status
                // bar. With a 200 dp header, a top of -250 dp is skipped, and the bar keeps its
                // last look.
                if (Math.abs(headViewTopSpace) <= headViewHeight) {
                    handleTitleBarColorEvaluate();
                }

                Log.e("MyWalletActivity", headViewTopSpace + "----" + headViewHeight);
            }
        }
    }

    private void handleTitleBarColorEvaluate() {
        // While the header is still below the status bar, alpha falls linearly over 60 dp. A top
        // of 15 dp gives 0.75, and 60 dp or more gives 0.
        if (headViewTopSpace > 0) {
            int scrollCount = 60;
            float alpha = 1.f - headViewTopSpace * 1.0f / scrollCount;

            if (alpha < 0) {
                alpha = 0;
            }

            rl_title.setAlpha(alpha);
        } else {
            // Once the header is scrolled up, the fraction is the scrolled distance over (header
            // height − 50). For a 200 dp header at -75 dp, 75 / 150 gives 0.5, halfway between the
            // start and end colours; the result is clamped to 0..1. A top of exactly 0 also lands
            // here with fraction 0, giving a transparent bar and white text.
            float fraction = Math.abs(headViewTopSpace) * 1.0f / (headViewHeight - titleViewHeight);
            if (fraction < 0) {
                fraction = 0;
            }
            if (fraction > 1) {
                fraction = 1;
            }
            //最前面是不透明
            rl_title.setAlpha(1.0f);
            // When fully scrolled past, the bar is solid white with title-coloured text and the
            // dark back icon. Below 1, colours are interpolated and the white back icon is used.
            if (fraction >= 1.0f) {
                rl_title.setBackgroundColor(getResources().getColor(R.color.white));
                tv_back.setTextColor(getResources().getColor(R.color.actionbar_title_color1));
                tv_title.setTextColor(getResources().getColor(R.color.actionbar_title_color1));
                tv_back.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_back, 0, 0, 0);
            } else {

                rl_title.setBackgroundColor(ColorUtil.getNewColorByStartEndColor(this, fraction,
                        R.color.transparent, R.color.white));
                tv_back.setTextColor(ColorUtil.getNewColorByStartEndColor(this, fraction,
                        R.color.white, R.color.actionbar_title_color1));
                tv_title.setTextColor(ColorUtil.getNewColorByStartEndColor(this, fraction,
                        R.color.white, R.color.actionbar_title_color1));
                tv_back.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fanhui_bai, 0, 0, 0);
            }
        }
    }

    /**
     * Path of the last downloaded image, set in onDownloadSuccess.
     */
    String path1;

    /**
     * Downloads a fixed image into Quareto.cache_path. On success it toasts the saved path and
     * decodes that file into icon_bank.
     */
    public void download() {
        DownloadFileUtil.getInstance().download("http://files.example/business/20180222/5a8ea24eb1ec9.png", Quareto.cache_path, new DownloadFileUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                ToastUtils.showToast(path);
                path1 = path;
                icon_bank.setImageBitmap(BitmapFactory.decodeFile(path1));
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
            }
        });
    }
}
