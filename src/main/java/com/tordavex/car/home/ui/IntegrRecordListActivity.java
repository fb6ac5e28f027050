/*
 * Lists the user's points-change records. onCreate runs initView before initData, so the adapter
 * is attached to the RecyclerView before getScoreChangeInfo can hand it data. getScoreChangeInfo
 * posts to the scoreListdata endpoint. Its parser stores the raw body in RequestDataCache and
 * turns it into a ModelIntegrRecord only when status is 1. onResponse passes a non-null result to
 * the adapter, and the back view closes the screen.
 */
package com.tordavex.car.home.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.adapter.IntegrRecordListAdapter;
import com.tordavex.car.home.model.ModelIntegrRecord;
import com.tordavex.car.unit.StringUtil;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 积分记录列表页
 */
public class IntegrRecordListActivity extends BaseActivity {

    @BindView(R.id.rv_integr_record)
    RecyclerView rv_integr_record;

    /**
     * Created once in initView and filled later by onResponse.
     */
    private IntegrRecordListAdapter mIntegrRecordListAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_integr_record_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        mIntegrRecordListAdapter = new IntegrRecordListAdapter(context);
        rv_integr_record.setLayoutManager(new LinearLayoutManager(context));
        rv_integr_record.setAdapter(mIntegrRecordListAdapter);
    }

    private void initData() {
        getScoreChangeInfo();
    }

    @OnClick(R.id.tv_back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * 获取分数变化信息
     */
    private void getScoreChangeInfo() {
        // Passes null as the parameter map and shows no loading dialog. onError does nothing, so a
        // failed request leaves the list as the adapter first showed it.
        OkHttpHelper.getInstance().post("https://app.cardealer.example/index.php/api/User/scoreListdata", null, new OkCallback<ModelIntegrRecord>() {
            @Override
            public void onError(Call call, Exception e, int tag) {
            }

            @Override
            @SuppressLint("StringFormatMatches")
            public void onResponse(ModelIntegrRecord modelIntegrInfo, int tag) {
                if (modelIntegrInfo != null) {
                    mIntegrRecordListAdapter.setIntegrRecordList(modelIntegrInfo);
                }
            }

            @Override
            public ModelIntegrRecord parseNetworkResponses(String result, int tag) throws Exception {
                ModelIntegrRecord modelIntegrInfo = null;
                if (StringUtil.isNotEmpty(result)) {
                    JSONObject jsonObject = new JSONObject(result);
                    // The body is cached under the endpoint URL before status is checked, so
                    // failing responses are stored as well. The call uses the NoTime variant.
                    RequestDataCache.addRequestCacheNoTime("https://app.cardealer.example/index.php/api/User/scoreListdata", result);
                    // has() is checked first because getInt would throw JSONException when status
                    // is missing, and that would leave the parser through its throws clause.
                    if (jsonObject.has("status") && jsonObject.getInt("status") == 1) {
                        // The whole response object, not just its data part, is mapped onto
                        // ModelIntegrRecord.
                        modelIntegrInfo = new Gson().fromJson(jsonObject.toString(), ModelIntegrRecord.class);
                    }
                }
                return modelIntegrInfo;
            }
        });
    }

}
