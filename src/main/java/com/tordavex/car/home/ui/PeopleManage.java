/*
 * Shows a paged, pull-to-refresh list fetched from the server and sends manager-change or
 * signer-change requests after a confirm popup. onCreate calls initView. initView wires the list's
 * refresh and load-more listeners, hooks each popup's confirm button to changeManage or
 * changeSignature, fetches page 1 and registers a local broadcast receiver, which onDestroy
 * unregisters. requestService, changeManage and changeSignature share the page counter, the
 * loading dialog and the model field. A successful signer change or an OK result from a child
 * screen resets page to 1 and reloads.
 */
package com.tordavex.car.home.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.adapter.PeopleManageAdapter;
import com.tordavex.car.warehouseFinance.model.ModelPeopleManage;
import com.tordavex.car.warehouseFinance.popup.ApplySuccessPopup;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 人员管理
 */
public class PeopleManage extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.list_manage)
    SwipeRefreshListView mListManage;
    /**
     * Created anew for each successful first page; later pages reach it through setData.
     */
    PeopleManageAdapter mAdapter;
    /**
     * Every response handler below overwrites this, so it holds only the latest reply.
     */
    ModelPeopleManage model;
    SmallDialog smallDialog;
    /**
     * popup's confirm runs changeManage and popup1's runs changeSignature. Both are passed to the
     * adapter, so list rows can open them.
     */
    ApplySuccessPopup popup;
    ApplySuccessPopup popup1;
    /**
     * The action a local broadcast must carry for circleReceiver to start a signer change.
     */
    public static final String INTENT_FILTER_REFRESH_MANAGE = "intent_filter_refresh_manage";
    Activity aty;
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PeopleManage.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.people_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        initView();

    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(circleReceiver);
        super.onDestroy();
    }

    int isAll = 0;
    /**
     * The page number sent with the list request. It starts at 1, load-more increases it, refresh
     * sets it back to 1, and a failed request steps it back.
     */
    int page = 1;
    private void initView() {
        tv_title.setText("\u5458\u5de5\u7ba1\u7406");
        smallDialog = new SmallDialog(aty);
        popup = new ApplySuccessPopup(this, "1");
        popup1= new ApplySuccessPopup(this, 1);
        mListManage.setLoadAnimator(true);
        mListManage.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // Increases before the request, for example from 2 to 3. If that fetch fails,
                // onError sets it back to 2, so the next load-more asks for page 3 again.
                page +=1;
                requestService();
            }
        });
        mListManage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestService();
            }
        });
        popup.setOnConfirmclickListener(new ApplySuccessPopup.onConfirmclickListener() {
            @Override
            public void onConfirmOnclick() {
                changeManage();
            }
        });
        popup1.setOnConfirmclickListener(new ApplySuccessPopup.onConfirmclickListener() {
            @Override
            public void onConfirmOnclick() {
                changeSignature();
            }
        });
        // Page 1 is requested only after both popups exist, because the page-1 adapter receives
        // them.
        requestService();
        IntentFilter filter = new IntentFilter();
        filter.addAction(INTENT_FILTER_REFRESH_MANAGE);
        // 只收本应用内发的广播，别的应用发不进来
        LocalBroadcastManager.getInstance(this).registerReceiver(circleReceiver, filter);
    }

    /**
     * A matching broadcast shows a toast and starts a signer change at once, without going through
     * popup1.
     */
    private BroadcastReceiver circleReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null && intent.getAction().equals(INTENT_FILTER_REFRESH_MANAGE)){
                ToastUtils.showLongToast("\u7b7e\u7ae0\u4eba\u53d8\u66f4");
                changeSignature();
            }
        }
    };

    @OnClick({  R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
              finish();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the current page. Page 1 replaces the adapter, and later pages go through setData
     * plus notifyDataSetChanged. A failure or an empty body leaves the list as it was.
     */
    public void requestService() {
        smallDialog.shows();
        HashMap map = new HashMap<>();
        map.put("page", page + "");
        OkHttpHelper.getInstance().get("https://app.carmarket.example/index.php/api/Authentication/manageList", map, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                // Closes the loading dialog once a body arrives. An empty body becomes null, which
                // onResponse ignores.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(response)) {
                    return response;
                } else
                    return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Steps back only above page 1. A failed page 4 leaves page at 3, so the next
                // load-more retries page 4, and page never drops to 0.
                if (page > 1) {
                    page -= 1;
                }
                mListManage.setRefreshing(false);
                mListManage.setLoading(false);
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                // Both indicators stop before the null check, so a null reply never leaves a
                // spinner running.
                mListManage.setRefreshing(false);
                mListManage.setLoading(false);
                if (response == null) {
                    return;
                }
                model = new Gson().fromJson(response.toString(), ModelPeopleManage.class);
                if (model.getStatus() == 1) {
                    // Page 1 builds a fresh adapter that replaces the earlier list. A missing or
                    // empty user list on page 1 keeps the previous adapter on screen.
                    if (page == 1) {
                        if (model.getData().getUser() != null && model.getData().getUser().size() > 0) {
                            mAdapter = new PeopleManageAdapter(aty, model.getData().getUser(), popup, popup1);
                            mListManage.setAdapter(mAdapter);
                        }
                    } else {
                        if (model.getData().getUser() != null && model.getData().getUser().size() > 0) {
                            // Later pages pass their rows to setData on the adapter created for
                            // page 1.
                            mAdapter.setData(model.getData().getUser());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * 修改为管理人员
     */
    public void changeManage() {
        // Sends the manager-change request with no parameters. On status 1 it shows the server
        // message and closes this screen; otherwise it only shows the message.
        smallDialog.shows();
        HashMap<String, String> map = new HashMap<>();
        OkHttpHelper.getInstance().get("https://app.carmarket.example/index.php/api/Authentication/updateManager", map, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(response)) {
                    return response;
                } else
                    return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {

                if (response == null) {
                    return;
                }
                model = new Gson().fromJson(response.toString(), ModelPeopleManage.class);
                if (model.getStatus() == 1) {
                    ToastUtils.showLongToast(model.getMsg());
                    finish();
                } else {
                    ToastUtils.showLongToast(model.getMsg());
                }
            }
        });
    }
    /**
     * 修改为签章人
     */
    public void changeSignature() {
        // Sends the signer-change request with no parameters. On status 1 it shows the message and
        // reloads from page 1 so the list shows the change.
        smallDialog.shows();
        HashMap<String, String> map = new HashMap<>();
        OkHttpHelper.getInstance().get("https://app.carmarket.example/index.php/api/Authentication/updateSigner", map, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(response)) {
                    return response;
                } else
                    return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {

                if (response == null) {
                    return;
                }
                model = new Gson().fromJson(response.toString(), ModelPeopleManage.class);
                if (model.getStatus() == 1) {
                    ToastUtils.showLongToast(model.getMsg());
                    page = 1;
                    requestService();
                } else {
                    ToastUtils.showLongToast(model.getMsg());
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK, request codes 1 and 2 both reload from page 1. Any other code, or a
        // result that is not OK, changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == 1){
                page = 1;
                requestService();
            }else if(requestCode == 2){
                page = 1;
                requestService();
            }
        }
    }
}
