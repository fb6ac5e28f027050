/*
 * Shows a list of ID document types and, when one is tapped, posts that string on the default
 * EventBus and closes. getIDTYpe first fills the adapter from the cached id-card-type response,
 * showing the loading dialog only when no cache exists, then always refetches. A reply with status
 * 1 is written back to the cache and replaces the list. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy.
 */
package com.tordavex.car.wallet.ui;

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
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.wallet.adapter.IDTypeAdapter;
import com.tordavex.car.wallet.model.ModelIDType;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IDTypeCheckedActivity extends BaseActivity {

    private SmallDialog smallDialog;
    private IDTypeAdapter adapter;

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.listview) ListView listview;

    /**
     * Starts without a result; the chosen type reaches other code only through the EventBus post.
     */
    public static void startActivity(Activity aty) {
        aty.startActivity(new Intent(aty, IDTypeCheckedActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus register throws for a class with no @Subscribe method, so onMessage must stay
        // for this call to succeed.
        EventBus.getDefault().register(this);
        initView();
        getIDTYpe();
    }

    @OnClick({R.id.tv_back})
    public void onClick(View v){
        if (v.getId() == R.id.tv_back){
            this.finish();
        }
    }

    private void initView() {

        tv_title.setText("证件类型");

        smallDialog=new SmallDialog(this);
        adapter=new IDTypeAdapter(IDTypeCheckedActivity.this);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only String items are posted; any other item type is ignored and the screen
                // stays open.
                Object obj = parent.getItemAtPosition(position);
                if (obj instanceof String) {
                    String idType = (String) obj;
                    EventBus.getDefault().post(idType);
                    finish();
                }
            }
        });

    }

    private void getIDTYpe() {

        // The cached body is read without an expiry check; a cached reply whose status is not 1
        // leaves the list empty and shows no dialog.
        String jsonData = RequestDataCache.getRequestCacheNoTime("https://app.example/index.php/api/Userwallet/idcardtype");
        if (StringUtil.isNotEmpty(jsonData)){
            ModelIDType modelIDType=new Gson().fromJson(jsonData, ModelIDType.class);
            if (modelIDType.getStatus()==1){
                adapter.setIDTypeList(modelIDType.getData());
            }
        }else {
            smallDialog.shows();
        }

        // The fetch runs even when the cache already filled the list, so fresh data replaces
        // cached data on success.
        OkHttpHelper.getInstance().get("https://app.example/index.php/api/Userwallet/idcardtype", null, new OkCallback<String[]>() {

            @Override
            public String[] parseNetworkResponses(String result,int id) throws Exception {
                if (StringUtil.isNotEmpty(result)){
                    ModelIDType modelIDType=new Gson().fromJson(result, ModelIDType.class);
                    if (modelIDType.getStatus()==1){
                        RequestDataCache.addRequestCacheNoTime("https://app.example/index.php/api/Userwallet/idcardtype", result);
                        return modelIDType.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the dialog closes; any cached list stays visible.
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(String[] response, int id) {
                smallDialog.dismiss();
                // Null means an empty body or a status other than 1, and the list stays as the
                // cache set it.
                if (response != null){
                    adapter.setIDTypeList(response);
                }
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bank_type_checked;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus drops its reference to the finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives String events on the main thread, including the one this screen posts on an item
     * tap; the body does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(String event){

    }
}
