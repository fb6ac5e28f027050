/*
 * Shows the company's bound bank cards in a paged, pull-to-refresh list and opens the add-card
 * screen from the toolbar. initView wires three triggers into getBankList: pull-to-refresh and the
 * adapter's own refresh callback reset page to 1, while load-more increments it. A RESULT_OK
 * return from another activity also reloads page 1. getBankList posts the current page; on a reply
 * it replaces the list for page 1 or appends for later pages, sharing the page counter and entitys
 * with those triggers.
 */
package com.tordavex.car.authentication.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.authentication.adapter.CompanyBankCardAdapter;
import com.tordavex.car.authentication.model.ModelBankList;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/*企业银行卡*/
public class CompanyBankCardActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.company_all)
    TextView company_all;

    @BindView(R.id.listview_settlement)
    SwipeRefreshListView listview;

    @BindView(R.id.tv_right)
    ImageView tv_right;

    SmallDialog smallDialog;
    CompanyBankCardAdapter companyBankCardAdapter;
    Activity aty;
    /**
     * 1-based page number sent with each request; reset to 1 to reload, incremented for load-more
     * and stepped back when a later page fails.
     */
    int page = 1;
    ModelBankList model;
    private View emptyView;
    /**
     * Rows currently shown; starts null, is replaced by the first page's data and is then extended
     * by later pages.
     */
    ArrayList<ModelBankList.BankDetail> entitys;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // aty must be set before initView, which builds the dialog, the adapter and the add-card
        // launch from it.
        aty = this;
        initView();
    }

    /**
     * Built once and attached to the list only when page 1 returns no data; its publish button is
     * hidden.
     */
    private void initEmptyView() {
        emptyView = View.inflate(this, R.layout.emptyview, null);
        emptyView.findViewById(R.id.tv_fabu).setVisibility(View.GONE);
        TextView emptytext = (TextView) emptyView.findViewById(R.id.empty_text);
        emptytext.setText("暂无银行卡");
    }

    /*初始化控件*/
    private void initView() {
        tv_title.setText("企业银行卡");
        smallDialog = new SmallDialog(aty);
        // entitys is still null at this point; the adapter receives real rows through setData
        // after the first response.
        companyBankCardAdapter = new CompanyBankCardAdapter(aty, entitys);
        listview.setAdapter(companyBankCardAdapter);
        companyBankCardAdapter.setOnRefreshListener(new CompanyBankCardAdapter.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getBankList();
            }
        });
        listview.setLoadAnimator(true);
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // Example: a load-more from page 2 requests page 3; if that request fails, onError
                // steps page back to 2, so the next load-more asks for page 3 again.
                page++;
                getBankList();
            }
        });
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getBankList();
            }
        });
        initEmptyView();
        company_all.setText("以下为绑定到" + Quareto.getMy().getCompany_name() + "的银行卡");
        getBankList();
    }

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CompanyBankCardActivity.class));
    }

    @OnClick({R.id.tv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                // Opens the add-card screen with argument 1; if that screen returns RESULT_OK,
                // onActivityResult reloads page 1.
                AddBankCardActivity.startActivity(aty, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; only the result code decides whether to reload.
        if (resultCode == RESULT_OK) {
            page = 1;
            getBankList();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_company_bankcard;
    }

    /*获取银行卡列表*/
    public void getBankList() {
        // The dialog is dismissed either in parseNetworkResponses or in onError.
        smallDialog.shows();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        OkHttpHelper.getInstance().post("https://api.example/index.php/api/Authentication/bindBankCardList", hashMap, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int id) throws Exception {
                // An empty body becomes null, which onResponse treats as nothing to show.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(s)) {
                    return s;
                } else {
                    return null;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only pages past the first are rolled back, so page never drops below 1.
                if (page > 1) {
                    page--;
                }
                // Stops both the refresh and the load-more spinners, whichever one triggered the
                // call.
                listview.setRefreshing(false);
                listview.setLoading(false);
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                listview.setRefreshing(false);
                listview.setLoading(false);
                if (response == null) {
                    return;
                }
                Gson gson = new Gson();
                model = gson.fromJson(response.toString(), ModelBankList.class);
                // Page 1 replaces the list; null data clears any old rows and shows the empty
                // view.
                if (page == 1) {
                    if (model.getData() != null) {
                        entitys = model.getData();
                        companyBankCardAdapter.setData(entitys);
                    } else {
                        if (entitys != null) {
                            entitys.clear();
                        }
                        companyBankCardAdapter.setData(entitys);
                        listview.setEmptyView(emptyView);
                    }
                } else {
                    // Later pages append only non-empty results, so an empty page leaves the list
                    // unchanged.
                    if (model.getData() != null && model.getData().size() > 0) {
                        entitys.addAll(model.getData());
                        companyBankCardAdapter.setData(entitys);
                    }
                }
            }

        });
    }
}
