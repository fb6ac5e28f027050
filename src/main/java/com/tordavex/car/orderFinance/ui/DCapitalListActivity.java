/*
 * Shows capital providers fetched from the server and returns the one the user taps to the caller.
 * onCreate sets up the list and its tap handler before requesting data, so the reply lands in an
 * adapter that already exists. A tap puts the chosen item in the result under "capital" and
 * finishes with RESULT_OK, while back finishes without setting a result.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.adapter.WareCapitalListAdapter;
import com.tordavex.car.warehouseFinance.model.ModelCapital;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class DCapitalListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.listview)
    ListView listview;
    private WareCapitalListAdapter adapter;
    private SmallDialog smallDialog;

    /**
     * The caller gets the result in onActivityResult under the request code given here.
     */
    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, DCapitalListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getCapitalList();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ware_capital_list;
    }

    private void initView() {
        // Created here but shown only when the request starts.
        smallDialog = new SmallDialog(this);
        tv_title.setText("选择资方");
        adapter = new WareCapitalListAdapter(this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object itemAtPosition = parent.getItemAtPosition(position);
                // Only rows that are Capital objects produce a result; a tap on anything else is
                // ignored and the screen stays open.
                if (itemAtPosition != null && itemAtPosition instanceof ModelCapital.Capital) {
                    ModelCapital.Capital capital = (ModelCapital.Capital) itemAtPosition;
                    Intent intent = new Intent();
                    intent.putExtra("capital", capital);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.tv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Finishing without setResult gives the caller RESULT_CANCELED.
                finish();
                break;
        }
    }

    /**
     * Posts captial_type 1 and shows the loading dialog until a reply or error comes back.
     */
    private void getCapitalList() {
        smallDialog.shows();
        HashMap<String, String> map = new HashMap<>();
        map.put("captial_type","1");
        OkHttpHelper.getInstance().post("https://api.example/index.php/kapi/Common/captialList", map, new OkCallback<ArrayList<ModelCapital.Capital>>() {
            @Override
            public ArrayList<ModelCapital.Capital> parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    ModelCapital modelCapital = new Gson().fromJson(result, ModelCapital.class);
                    // Any status other than 1, or an empty body, turns into null.
                    if (modelCapital.getStatus() == 1)
                        return modelCapital.getData();
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                // On failure the list stays as it was and only a toast tells the user to go back
                // and retry.
                Toast.makeText(DCapitalListActivity.this, "资方列表加载失败，请返回后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ArrayList<ModelCapital.Capital> response, int id) {
                smallDialog.dismiss();
                // The list is passed on as parsed, so a failed status hands null to the adapter.
                adapter.setCapitalListData(response);
            }
        });
    }
}
