/*
 * Shows the user's accounts loaded from the server and returns the one the user taps to the
 * calling screen. The adapter reports taps through onAccountSelected, which stores the choice in
 * currentAcount. Save sends that choice back as the "data" extra with RESULT_OK. Account
 * management happens in a web page, and returning from it reloads the list. Each reload builds a
 * fresh adapter and clears the choice.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.adapter.WareAccountListAdapter;
import com.tordavex.car.warehouseFinance.callback.OnAccountSelectedListener;
import com.tordavex.car.warehouseFinance.model.ModelAccount;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;

import okhttp3.Call;

public class WareAccountListActivity extends BaseActivity implements OnAccountSelectedListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.listview)
    ListView listview;
    private SmallDialog smallDialog;
    /**
     * Stays null until the adapter reports a tap, and is set back to null on each successful
     * reload, so an account from an earlier list is never returned.
     */
    private ModelAccount.Account currentAcount = null;

    /**
     * The caller gets the chosen account in its onActivityResult under this requestcode, as the
     * "data" extra, only when the result is RESULT_OK.
     */
    public static void startActivity(Activity activity, int requestcode) {
        Intent intent = new Intent(activity, WareAccountListActivity.class);
        activity.startActivityForResult(intent, requestcode);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_ware_account_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        tv_title.setText("选择账户");
        smallDialog = new SmallDialog(this);
        // The empty view shows while no adapter is set or the list is empty, which covers the time
        // before the first response arrives.
        listview.setEmptyView(findViewById(R.id.empty));
        getAccountList();
    }

    @OnClick({R.id.tv_back, R.id.tv_save, R.id.tv_fabu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_fabu:
                //银行卡管理
                if (Quareto.getMy().getPerson_status() == 1) {
                    Intent intent = new Intent(WareAccountListActivity.this, BrowerActivity.class);
                    BrowerEntity entity = new BrowerEntity();
                    entity.setUrl("wallet/wallet");
                    intent.putExtra("data", entity);
                    // Request code 1 is the value onActivityResult checks before it reloads the
                    // list.
                    startActivityForResult(intent, 1);
                } else {
                    ToastUtils.showToastBottom("请先实名认证");
                }
                break;
            case R.id.tv_save:
                // A tap on save with nothing chosen leaves the screen open and only shows a toast.
                if (currentAcount == null) {
                    ToastUtils.showToastBottom("请选择账户");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("data", currentAcount);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                break;

        }
    }

    //获取账号信息
    private void getAccountList() {
        // The loading dialog is dismissed in both onError and onResponse, so it closes on failure
        // as well as on success.
        smallDialog.shows();
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/api/Userwallet/accountlist", null, new OkCallback<ArrayList<ModelAccount.Account>>() {
            @Override
            public ArrayList<ModelAccount.Account> parseNetworkResponses(String s, int i) throws Exception {
                // Returns null for an empty body or any status other than 1, and onResponse treats
                // null as nothing to show.
                if (StringUtil.isNotEmpty(s)) {
                    ModelAccount modelBankCard = new Gson().fromJson(s, ModelAccount.class);
                    if (modelBankCard.getStatus() == 1) {
                        return modelBankCard.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(ArrayList<ModelAccount.Account> accounts, int i) {
                smallDialog.dismiss();
                // On null the old adapter and the old choice stay as they were.
                if (accounts != null) {
                    WareAccountListAdapter adapter = new WareAccountListAdapter(WareAccountListActivity.this, accounts);
                    adapter.setOnAccountSelectedListener(WareAccountListActivity.this);
                    listview.setAdapter(adapter);
                    currentAcount = null;
                    // 列表刷新时只保留一个提示
                    if (listview.getFooterViewsCount() == 0) {
                        listview.addFooterView(getFooterView());
                    }
                }
            }
        });
    }

    @Override
    public void onAccountSelected(ModelAccount.Account account) {
        currentAcount = account;
    }

    /**
     * Builds the tip shown under the list with 16 dp side padding, text size 13, and line spacing
     * of 1.3 times plus 1 pixel.
     */
    private View getFooterView() {
        TextView textView = new TextView(this);
        textView.setText("温馨提示：\n此处只能进行账号选择，如需添加或删除账号，请到”我的“-”钱包“-”银行卡管理“进行操作");
        textView.setPadding(DisplayUtil.dip2px(16), 0, DisplayUtil.dip2px(16), 0);
        textView.setTextColor(this.getResources().getColor(R.color.color_969696));
        textView.setTextSize(13);
        textView.setLineSpacing(1, 1.3f);
        return textView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads for request code 1 whatever the resultCode, so changes made in the web
        // page show up even when it returns without a result.
        if (requestCode == 1) {
            //更新列表
            getAccountList();
        }
    }
}
