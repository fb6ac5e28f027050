/*
 * Fetches the list of capital providers (资方) once, on creation, and returns the one the user taps
 * to the caller. getCapitalList posts captial_type "2", parses the reply with Gson and hands the
 * list to the adapter. A tap on a Capital row puts it in the result under "capital" with RESULT_OK
 * and finishes. Back finishes without calling setResult, so the caller gets RESULT_CANCELED and no
 * data.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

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

/**
 * 资方列表
 */

public class WareCapitalListActivity extends BaseActivity {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private SmallDialog smallDialog;
    private WareCapitalListAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ware_capital_list;
    }

    /**
     * The caller must read the choice in onActivityResult under this request code.
     */
    public static void startActivity(Activity activity, int requestCode) {
        Intent i = new Intent(activity, WareCapitalListActivity.class);
        activity.startActivityForResult(i, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getCapitalList();
    }

    private void initView() {
        // Created before getCapitalList runs, because that method shows the dialog at once.
        smallDialog=new SmallDialog(this);
        tv_title.setText("选择资方");
        adapter=new WareCapitalListAdapter(this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object itemAtPosition = parent.getItemAtPosition(position);
                // Only a ModelCapital.Capital row is returned; a tap on any other item does
                // nothing.
                if(itemAtPosition!=null&&itemAtPosition instanceof ModelCapital.Capital){
                    ModelCapital.Capital capital=(ModelCapital.Capital)itemAtPosition;
                    Intent i=new Intent();
                    // The caller reads the chosen provider back from the "capital" extra.
                    i.putExtra("capital",capital);
                    setResult(RESULT_OK,i);
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }


    private void getCapitalList(){
        smallDialog.shows();
        HashMap<String,String> params=new HashMap<>();
        // The captial_type key is spelled as shown here.
        params.put("captial_type","2");
        OkHttpHelper.getInstance().post("https://app.carservice.example/index.php/kapi/Common/captialList", params, new OkCallback<ArrayList<ModelCapital.Capital>>() {
            @Override
            public ArrayList<ModelCapital.Capital> parseNetworkResponses(String s, int id) throws Exception {
                if(StringUtil.isNotEmpty(s)){
                    ModelCapital bean = new Gson().fromJson(s, ModelCapital.class);
                    if(bean.getStatus()==1){
                        return bean.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only closes the dialog, so the list stays as the adapter had
                // it.
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(ArrayList<ModelCapital.Capital> response, int id) {
                smallDialog.dismiss();
                // The adapter gets null whenever parsing returned null.
                adapter.setCapitalListData(response);
            }
        });
    }
}
