/*
 * Shows the user's bank cards, which the server returns grouped by type, as one flat list, and
 * lets the user set a default card, unbind a card or add a new one. On creation a cached list for
 * the current user is shown at once if present, then a fresh list is always fetched. Successful
 * fetches overwrite the cache and failed statuses delete it. setDefaultBank and unbindBank each
 * send one request, toast the server message when a body arrives and refetch on status 1.
 * Returning with RESULT_OK for request code 1 also refetches.
 */
package com.tordavex.car.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.wallet.adapter.BankCardManagerAdapter;
import com.tordavex.car.wallet.callback.BankCardOpotionCallback;
import com.tordavex.car.wallet.model.ModelBankList;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 我的银行卡
 */
public class BankCardManagerActivity extends BaseActivity implements BankCardOpotionCallback {

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.listview)
    ListView listview;
    private BankCardManagerAdapter adapter;
    /**
     * A single list instance is handed to the adapter on each refresh; initBankListView clears and
     * refills it in place.
     */
    private ArrayList<ModelBankList.BankType.BankInfo> bankList;
    private SmallDialog smallDialog;
    /**
     * Built once in initView from the endpoint, scope and uid. initView reads it, and
     * getBankList's parser writes or deletes it.
     */
    private String cacheKey;
    public static void startActivity(Activity activity){
        Intent intent=new Intent(activity,BankCardManagerActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bank_card_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        smallDialog=new SmallDialog(this);
        bankList=new ArrayList<>();
        // The adapter receives this activity, which implements BankCardOpotionCallback.
        adapter=new BankCardManagerAdapter(this);
        listview.setAdapter(adapter);
        cacheKey = "https://app.carwallet.example/index.php/api/Userwallet/accountlist_v2"+"?scope=2&userId"+ Quareto.getMy().getUid();
        String json_bankList_cache = RequestDataCache.getRequestCacheNoTime(cacheKey);
        if (StringUtil.isNotEmpty(json_bankList_cache)){
            ModelBankList cacheModel = new Gson().fromJson(json_bankList_cache, ModelBankList.class);
            // Cached data is shown only when its stored status is 1. With no cache, the dialog is
            // shown until getBankList answers.
            if (cacheModel.getStatus()==1) {
                initBankListView(cacheModel.getData());
            }
        }else {
            smallDialog.shows();
        }
        getBankList();
    }


    private void initListener() {

    }


    @OnClick({R.id.tv_back, R.id.iv_add_bank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_add_bank:
                // The request code 1 passed here is the one onActivityResult checks before
                // refetching.
                AddBankTypeActivity.startActivity(this,1);
                break;
        }
    }

    @Override
    public void setDefaultBank(String account_id) {
        smallDialog.shows();
        HashMap<String, String> param=new HashMap<>();
        param.put("account_id",account_id);

        // OkCallback<String> with a pass-through parser, so the raw JSON reaches onResponse and is
        // parsed there.
        OkHttpHelper.getInstance().get("https://app.carwallet.example/index.php/api/Userwallet/setDefaultAccount", param, new OkCallback<String>() {
            @Override
            public void onResponse(String response, int id) {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(response)){
                    ModelBasic basic = new Gson().fromJson(response, ModelBasic.class);
                    // The server message is toasted for both success and failure; only status 1
                    // triggers a refetch.
                    ToastUtils.showToast(basic.getMsg());
                    if (basic.getStatus()==1){
                        getBankList();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public String parseNetworkResponses(String json, int id) throws Exception {
                return json;
            }
        });
    }

    @Override
    public void unbindBank(String account_id, int category) {
        smallDialog.shows();
        HashMap<String, String> param=new HashMap<>();
        param.put("account_id",account_id);
        // category is sent as its decimal text, so category 2 becomes "2".
        param.put("category",category+"");

        OkHttpHelper.getInstance().get("https://app.carwallet.example/index.php/api/Userwallet/unBinding", param, new OkCallback<String>() {
            @Override
            public void onResponse(String response, int id) {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(response)){
                    ModelBasic basic = new Gson().fromJson(response, ModelBasic.class);
                    ToastUtils.showToast(basic.getMsg());
                    if (basic.getStatus()==1){
                        getBankList();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public String parseNetworkResponses(String json, int id) throws Exception {
                return json;
            }
        });
    }

    private void getBankList() {
        HashMap<String, String> param=new HashMap<>();
        param.put("scope","2");
        OkHttpHelper.getInstance().get("https://app.carwallet.example/index.php/api/Userwallet/accountlist_v2", param, new OkCallback() {
            @Override
            public void onResponse(Object response, int id) {
                smallDialog.dismiss();
                ArrayList<ModelBankList.BankType> bankTypes=null;
                // A null response means an empty body or a status other than 1. In that case the
                // empty view is set and initBankListView(null) clears the list.
                if (response!=null){
                    bankTypes = (ArrayList<ModelBankList.BankType>) response;
                }else{
                    listview.setEmptyView(rl_empty);
                }
                initBankListView(bankTypes);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error the dialog closes and the list shown so far stays unchanged.
                smallDialog.dismiss();
            }

            @Override
            public Object parseNetworkResponses(String json, int id) throws Exception {
                if (StringUtil.isNotEmpty(json)){
                    ModelBankList model = new Gson().fromJson(json, ModelBankList.class);
                    if (model.getStatus()==1){
                        RequestDataCache.addRequestCacheNoTime(cacheKey,json);
                        return model.getData();
                    }else{
                        // A status other than 1 deletes the cached list so the next open does not
                        // show it again.
                        RequestDataCache.deleteRequestCache(cacheKey);
                    }
                }
                return null;
            }
        });
    }

    /**
     * Flattens the server's groups into bankList. For example, a group titled A with two cards and
     * a group titled B with one card give three rows: rows 0 and 2 carry titles A and B, and every
     * row carries its group's category. Null groups and groups with a null list add no rows.
     */
    private void initBankListView(ArrayList<ModelBankList.BankType> data) {
        bankList.clear();
        if (data!=null) {
            for (int i=0;i<data.size();i++){
                ModelBankList.BankType bankType = data.get(i);
                if (bankType!=null){
                    ArrayList<ModelBankList.BankType.BankInfo> bankInfo_list = bankType.getList();
                    if (bankInfo_list!=null){
                        for (int j=0;j<bankInfo_list.size();j++){
                            ModelBankList.BankType.BankInfo bankInfo = bankInfo_list.get(j);
                            // Only the first card of each group gets the group title, so in the
                            // flat list the title appears once per group, on its first row.
                            if (j==0){
                                bankInfo.setTitle(bankType.getTitle());
                            }
                            bankInfo.setCategory(bankType.getCategory());
                            bankList.add(bankInfo);
                        }
                    }
                }
            }
        }else{
            bankList.clear();
        }

        adapter.setBankCardListData(bankList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 1 that reports RESULT_OK triggers a refetch; a cancelled
        // result leaves the list as it is.
        if (resultCode==RESULT_OK&&requestCode==1){
            getBankList();
        }
    }
}
