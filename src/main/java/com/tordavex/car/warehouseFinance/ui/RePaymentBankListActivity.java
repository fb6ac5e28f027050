/*
 * Shows the repayment bank cards tied to one capital id, and lets the user pick a card, bind an
 * unbound card or add a new one. `onCreate` reads the three extras written by `startActivity`,
 * hooks up the list's item clicks and calls `getBankList`. `getBankList` loads `accountlist_v2`
 * and gives the first group's cards to the adapter. Unbound cards and the add button open
 * `RepaymentAddPersonBankActivity` with request code 1. A bound card either goes back to the
 * caller as `card_id` or opens `WareRefundAddActivity`. `onActivityResult` reloads the list on
 * `RESULT_OK` and closes this screen on `WareRefundAddActivity.SUBMIT_SUCCESS_CODE`.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.wallet.model.ModelBankList;
import com.tordavex.car.warehouseFinance.adapter.RepaymentBankListAdapter;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class RePaymentBankListActivity extends BaseActivity {

    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.no_data)
    LinearLayout no_data;
    /**
     * Sent as a query parameter when loading the list, and passed on to the add/bind screen.
     */
    private String captial_id;
    private String settlementId;
    /**
     * Compared against "1" on every bound-card click: "1" returns the card to the caller, and any
     * other value opens the transfer screen.
     */
    private String mRepayMentMethod;
    private RepaymentBankListAdapter adapter;
    private SmallDialog smallDialog;
    private View emptyView;

    /**
     * The extra keys here must match the ones read in `onCreate`. The screen is started for a
     * result because it can hand back a `card_id` with `RESULT_OK`.
     */
    public static void startActivity(Activity mContext, String captial_id, int requestCode, String type,String settlementId) {
        Intent intent = new Intent(mContext, RePaymentBankListActivity.class);
        intent.putExtra("captial_id", captial_id);
        intent.putExtra("repayment_meth", type);
        intent.putExtra("settlementId",settlementId);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_repayment_bank_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        captial_id = getIntent().getStringExtra("captial_id");
        mRepayMentMethod = getIntent().getStringExtra("repayment_meth");
        settlementId = getIntent().getStringExtra("settlementId");
        smallDialog = new SmallDialog(this);
        adapter = new RepaymentBankListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                // Only rows whose item is a `BankInfo` react to a click; any other row does
                // nothing.
                if (item != null && item instanceof ModelBankList.BankType.BankInfo) {
                    ModelBankList.BankType.BankInfo model = (ModelBankList.BankType.BankInfo) item;
                    // An `is_bind` of 0 passes the card's account id as `bank_id`, so the next
                    // screen opens in bind mode with the card's fields filled in. Its `RESULT_OK`
                    // comes back to `onActivityResult`, which reloads this list.
                    if (model.getIs_bind() == 0) {
                        RepaymentAddPersonBankActivity.startActivity(RePaymentBankListActivity.this, captial_id, model.getAccount_id(), 1, model);
                    } else {
                       if(mRepayMentMethod.equals("1")){//还款获取银行卡
                           // The caller gets the card's account id under `card_id`, and this
                           // screen closes right away.
                           Intent intent = new Intent();
                           intent.putExtra("card_id", model.getAccount_id());
                           setResult(Activity.RESULT_OK, intent);
                           RePaymentBankListActivity.this.finish();
                       }else {//银行转账
                           // The transfer screen's `SUBMIT_SUCCESS_CODE` result also closes this
                           // screen in `onActivityResult`.
                           WareRefundAddActivity.startActivity(RePaymentBankListActivity.this, settlementId,1,"2");
                       }
                    }

                }
            }
        });
        // Runs only after the adapter is set, so the response has a list to fill.
        getBankList();
    }

    private void initEmptyView() {
        emptyView = View.inflate(this, R.layout.emptyview, null);
        View fabu = emptyView.findViewById(R.id.tv_fabu);
        fabu.setVisibility(View.GONE);
        TextView empty_text = emptyView.findViewById(R.id.empty_text);
        empty_text.setText("暂无还款银行卡");
    }

    @OnClick({R.id.tv_back, R.id.iv_add_bank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_add_bank:
                // 添加银行卡
                RepaymentAddPersonBankActivity.startActivity(this, captial_id, null, 1, null);
                break;
        }
    }


    /**
     * The loading dialog is closed in `parseNetworkResponses` or `onError`. `onResponse` only sees
     * the raw body, or null when the body was empty.
     */
    private void getBankList() {
        smallDialog.shows();
        final String url = "https://api.carfinance.example/index.php/api/Userwallet/accountlist_v2";
        HashMap<String, String> params = new HashMap<>();
        params.put("scope", "3");
        params.put("captial_id", captial_id);
        OkHttpHelper.getInstance().get(url, params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(s)) {
                    return s;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object o, int i) {
                // An empty body leaves the list and the empty-state view as they were.
                if (o == null) return;
                ModelBankList modelBankList = new Gson().fromJson(o.toString(), ModelBankList.class);
                // Status 1 with at least one group shows only the first group's cards and hides
                // `no_data`. Status 1 with no groups changes nothing. Any other status shows
                // `no_data`.
                if (modelBankList.getStatus() == 1) {
                    ArrayList<ModelBankList.BankType> bankTypeList = modelBankList.getData();
                    if (bankTypeList != null && bankTypeList.size() > 0) {
                        ModelBankList.BankType model = bankTypeList.get(0);
                        no_data.setVisibility(View.GONE);
                        adapter.setRepaymentBankList(model.getList());
                    }
                } else {
                    no_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Any `RESULT_OK` reloads the list whatever the request code, so a card added or bound in the
     * child screen shows up here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            getBankList();

        }else if(resultCode == WareRefundAddActivity.SUBMIT_SUCCESS_CODE){
            finish();
        }
    }
}
