/*
 * Lists bank cards fetched from a server in a paged, pull-to-refresh list, and returns the card
 * the user taps to the activity that launched it. initView wires the adapter, the refresh and
 * load-more listeners and the item click, then calls getBankList for page 1 and getBank for the
 * supported bank names. getBankList shares the page counter and the entitys list with those
 * listeners. A page-1 response replaces entitys and a later page appends to it. getBank joins the
 * bank names into popContent, which the add-card button shows in a popup when the user's
 * is_corporation value isn't 1.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.authentication.model.BankBrandCar;
import com.tordavex.car.authentication.model.ModelBankList;
import com.tordavex.car.authentication.popup.OnlyContentPopup;
import com.tordavex.car.authentication.ui.AddBankCardActivity;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.adapter.CompanyStockBankCardAdapter;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class StockCompanyBankCardActivity extends BaseActivity {

    /**
     * Holds this activity for use as a Context inside the anonymous listeners and callbacks.
     */
    Activity  aty;
    /**
     * One-based page number sent to the server; refresh resets it to 1, load-more increments it
     * before the request, and onError steps it back.
     */
    int page =1;
    /**
     * Backs the adapter and is indexed directly by item clicks, so it must stay in the same order
     * as the rows shown.
     */
    ArrayList<ModelBankList.BankDetail> entitys = new ArrayList<>();
    @BindView(R.id.listview_bankcard)
    SwipeRefreshListView listview;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.company_all)
    TextView company_all;
    @BindView(R.id.tv_right)
    ImageView tv_right ;
    ModelBankList model;
    CompanyStockBankCardAdapter companyBankCardAdapter;
    OnlyContentPopup onlyContentPopup;
    SmallDialog smallDialog;

    /**
     * Inflated once in initEmptyView and attached to the list only when page 1 comes back with no
     * data.
     */
    private View emptyView;  //空的view

    /**
     * Started for a result so the caller receives the chosen card's "name" and "id" extras.
     */
    public static void startActivity(Activity activity, int requestCode){
        activity.startActivityForResult(new Intent(activity,StockCompanyBankCardActivity.class),requestCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_stock_company_bankcard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        initView();
    }

    /**
     * The shared empty layout's tv_fabu button is hidden and its text replaced for this screen.
     */
    private void initEmptyView() {
        emptyView = View.inflate(aty, R.layout.emptyview, null);
        emptyView.findViewById(R.id.tv_fabu).setVisibility(View.GONE);
        ((TextView) emptyView.findViewById(R.id.empty_text)).setText("暂无银行卡");
    }

    /**
     * Bank names flattened out of getBank's response and then joined into popContent.
     */
    ArrayList<String> bankString = new ArrayList<>();
    /**
     * initEmptyView runs before getBankList so emptyView already exists when the asynchronous
     * response needs it.
     */
    private void initView() {
        tv_title.setText("企业银行卡");
        smallDialog = new SmallDialog(aty);
        companyBankCardAdapter = new CompanyStockBankCardAdapter(aty,entitys);
        listview.setAdapter(companyBankCardAdapter);
        listview.setLoadAnimator(true);
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // Load-more asks for the next page; on failure onError undoes this increment.
                page ++;
                getBankList();
            }
        });
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over at page 1, which makes onResponse replace entitys instead of
                // appending.
                page=1;
                getBankList();
            }
        });
        initEmptyView();
        // The company name is read from Quareto.getMy() and shown in the header text.
        company_all.setText("以下为绑定到"+Quareto.getMy().getCompany_name()+"的银行卡");
        getBankList();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position indexes entitys directly; the account number goes back under
                // "name" and the card id under "id".
                setResult(RESULT_OK,new Intent().putExtra("name",entitys.get(position).getAccount_num())
                .putExtra("id",entitys.get(position).getId()));
                finish();
            }
        });
        getBank();
    }

    @OnClick({R.id.tv_back, R.id.tv_right})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                // When is_corporation equals 1, AddBankCardActivity is opened with request code 1,
                // and its RESULT_OK makes onActivityResult close this screen as well.
                if (Quareto.getMy().getIs_corporation() == 1) {
                    AddBankCardActivity.startActivity(aty,1);
                } else {
                    // popContent is filled only after getBank succeeds; until then the message
                    // uses a fixed list of banks.
                    if (StringUtil.isNotEmpty(popContent)){
                        onlyContentPopup = new OnlyContentPopup(aty,"请联系您公司的签章人或企业管理员" +
                                "进行“金融对公银行卡”新卡绑定\n请注意目前此资方仅支持："+
                                "\n"+popContent+"\n请告知签章人或企业管理员并提交审核，平台审核通过后可选择并使用此卡");
                        onlyContentPopup.show();
                    }else {
                        onlyContentPopup = new OnlyContentPopup(aty,"请联系您公司的签章人或企业管理员" +
                                "进行“金融对公银行卡”新卡绑定\n" +
                                " 请注意目前此资方仅支持：中国银行、农业银行、工商银行、建设银行、 招商银行、光大银行、浦发银行、兴业银行、 邮政储蓄银行、平安银行、中信银行、 华夏银行、民生银行、广东发展银行、 交通银行、北京银行、上海银行、杭州银行、 浙商银行\n" +
                                " 请告知签章人或企业管理员并提交审核，平台审核通过后可选择并使用此卡");
                        onlyContentPopup.show();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts, so any child activity that returns RESULT_OK closes this screen
        // without sending a result of its own.
        if (resultCode ==RESULT_OK){
            finish();
        }
    }

    /**
     * Names joined with "、" by getBank; it stays empty if that request fails or returns no names.
     */
    String popContent = "";
    public void getBankList(){
        // Dismissed in parseNetworkResponses on success or in onError on failure.
        smallDialog.shows();
        HashMap<String,String> params = new HashMap<>();
        // The page counter is sent as a string; status and scope are fixed values for every
        // request.
        params.put("page",page+"");
        params.put("status","2");
        params.put("scope","1");
        OkHttpHelper.getInstance().post("https://api.carplatform.example/index.php/api/Authentication/bindBankCardList", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                // Dismissed here before onResponse runs; an empty body becomes null, and
                // onResponse then leaves the list unchanged.
                smallDialog.dismiss();

                if (StringUtil.isNotEmpty(s)){
                    return s;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                // Page 1 is never decremented; for example, a failed load of page 3 leaves page at
                // 2, so the next load-more asks for page 3 again.
                if (page > 1) page--;
                // Both the refresh and load-more spinners are stopped, whichever one started the
                // request.
                listview.setRefreshing(false);
                listview.setLoading(false);
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object o, int i) {
                listview.setRefreshing(false);
                listview.setLoading(false);
                if (o!=null){
                    model = new Gson().fromJson(o.toString(),ModelBankList.class);
                    // Page 1 replaces entitys with the parsed list object itself, so later pages
                    // are appended to that same list.
                    if (page ==1){
                        if (model.getData()!=null){
                            entitys = model.getData();
                            companyBankCardAdapter.setData(entitys);
                        }else {
                            // With no data on page 1, the old rows are cleared and the empty view
                            // is shown.
                            if (entitys!=null)
                                entitys.clear();
                            companyBankCardAdapter.setData(entitys);
                            listview.setEmptyView(emptyView);
                        }
                    }else {
                        // On later pages, an empty or missing result leaves the existing rows
                        // untouched.
                        if (model.getData()!=null&&model.getData().size()>0){
                            entitys.addAll(model.getData());
                            companyBankCardAdapter.setData(entitys);
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the bank brands with scope 1; the parsed result is handed to onResponse and turned
     * into popContent.
     */
    public void getBank(){
        HashMap<String,String> map = new HashMap<>();
        map.put("scope","1");
        OkHttpHelper.getInstance().get("https://api.carplatform.example/index.php/api/Userwallet/banklist", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                if (StringUtil.isNotEmpty(s)){
                    BankBrandCar model = new Gson().fromJson(s,BankBrandCar.class);
                    // Only status 1 caches the raw JSON under the URL and passes the data on; any
                    // other status gives null, and onResponse then does nothing.
                    if (model.getStatus()==1){
                        RequestDataCache.addRequestCacheNoTime("https://api.carplatform.example/index.php/api/Userwallet/banklist",s);
                        return model.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object o, int i) {
                smallDialog.dismiss();
                if (o!=null){
                    // Each brand group has its own getList() of banks, so two loops flatten every
                    // group's names into bankString.
                    ArrayList<BankBrandCar.BankName> list = (ArrayList<BankBrandCar.BankName>) o;
                    if (list!=null&&list.size()>0){
                        for (int a = 0;a<list.size();a++){
                            for (int b =0;b<list.get(a).getList().size();b++){
                                bankString.add(list.get(a).getList().get(b).getName());
                            }
                        }
                    }
                    if (bankString!= null&&bankString.size()>0){
                        for (int m =0;m<bankString.size();m++){
                            // For example, names A and B give "A、B、", and the step below trims
                            // this to "A、B".
                            popContent=popContent+bankString.get(m)+"、";
                        }
                    }
                    // drop the trailing separator
                    if (StringUtil.isNotEmpty(popContent))
                        popContent = popContent.substring(0,popContent.length()-1);
                }
            }
        });
    }
}
