/*
 * Lets the user pick a province, or a domain row taken from a passed tag, and returns the choice
 * over the EventBus. intiView reads the extras title, type, carSource and source_publish_tag. With
 * type 1 and carSource 0 the list holds only header rows built from the tag's domains. Otherwise
 * provinces come from the request cache, or from a network call that also fills that cache when
 * the cache is empty. With type 1 a pick posts a ModelPostCity and finishes; other types open
 * CityActivity. Any ModelPostCity on the bus also finishes this screen.
 */
package com.tordavex.car.car.ui;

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
import com.tordavex.car.car.adapter.AreaAdapter;
import com.tordavex.car.car.model.ModelArea;
import com.tordavex.car.car.model.ModelPostCity;
import com.tordavex.car.carsource.model.ModelSourceTag;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AreaActivity extends BaseActivity {
    private static final String TAG = "AreaActivity";

    /**
     * Passes only a title, so type and carSource read as 0: provinces are listed and a pick opens
     * CityActivity.
     */
    public static void startActivity(Activity activity, String title) {
        Intent intent = new Intent(activity, AreaActivity.class);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * Passes the full extras; type 1 with carSource 0 makes the list show the tag's domains in
     * place of provinces.
     */
    public static void startActivity(Activity activity, String title, ModelSourceTag.SourceTag tag, int type, int carSource) {
        Intent intent = new Intent(activity, AreaActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("source_publish_tag", tag);
        intent.putExtra("carSource", carSource);
        activity.startActivity(intent);
    }

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private AreaAdapter adapter;
    /**
     * 1 means a pick is posted back directly; any other value continues to CityActivity.
     */
    private int type;
    /**
     * 0 selects the domain header path when type is 1 and marks province picks with TAG; any other
     * value marks them "carSource".
     */
    private int carSource;
    /**
     * Loading dialog, shown only while the network area request runs.
     */
    private SmallDialog smallDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_area;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the views are set up so onMessage can receive posts; it is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        intiView();
        initListener();
    }

    private void intiView() {
        smallDialog = new SmallDialog(AreaActivity.this);
        String title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);
        carSource = getIntent().getIntExtra("carSource", 0);
        tv_title.setText(title);
        adapter = new AreaAdapter(AreaActivity.this);
        listview.setAdapter(adapter);

        // Example: type 1 with carSource 0 shows domain headers and no provinces; type 1 with
        // carSource 2 shows provinces that post with from set to "carSource".
        if (type == 1 && carSource == 0) {
            addListViewHeader();
        } else {
            // Cached area response, read with no expiry; a hit skips both the dialog and the
            // network call.
            String data = RequestDataCache.getRequestCacheNoTime("https://app.carmarket.example/index.php/api/Oauth/getArea");
            if (StringUtil.isNotEmpty(data)) {
                Gson gson = new Gson();
                ModelArea modelArea = gson.fromJson(data, ModelArea.class);
                // A cached body whose status is not 1 leaves the list empty and does not trigger a
                // refetch.
                if (modelArea.getStatus() == 1) {
                    adapter.setAreaList(modelArea.getData());
                }
            } else {
                smallDialog.shows();
                getAreaList();
            }
        }
    }

    private void addListViewHeader() {
        ModelSourceTag.SourceTag tag = (ModelSourceTag.SourceTag) getIntent().getSerializableExtra("source_publish_tag");
        // A missing tag or domain list returns without adding rows, which leaves the list empty.
        if (tag == null) {
            return;
        }
        ArrayList<ModelSourceTag.Domain> domain = tag.getDomain();
        if (domain == null) {
            return;
        }
        for (int i = 0; i < domain.size(); i++) {
            View view = View.inflate(this, R.layout.adapter_area_item, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_name.setText(domain.get(i).getDomain_name());
            // Rows added with addHeaderView(view) carry no item data, so the Domain is stored on
            // the view's tag for the click handler to read back.
            listview.addHeaderView(view);
            view.setTag(domain.get(i));
        }
    }

    private void initListener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Adapter rows give a Privence; header rows give no item and are recognised by the
                // Domain on the view tag instead.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof ModelArea.Privence) {
                    ModelArea.Privence privence = (ModelArea.Privence) item;
                    if (type == 1) {
                        ModelPostCity postCity = new ModelPostCity();
                        postCity.setPrivenceId(privence.getId());
                        postCity.setPrivenceName(privence.getName());
                        if (carSource == 0) {
                            postCity.setFrom(TAG);
                        } else {
                            postCity.setFrom("carSource");
                        }
                        EventBus.getDefault().post(postCity);
                        finish();
                    } else {
                        // Other types go on to city choice, and this screen stays open until a
                        // ModelPostCity arrives.
                        CityActivity.startActivity(AreaActivity.this, "请选择上牌地址", privence);
                    }
                } else {
                    Object itemTag = view.getTag();
                    if (itemTag instanceof ModelSourceTag.Domain) {
                        ModelSourceTag.Domain domain = (ModelSourceTag.Domain) itemTag;
                        // Domain headers exist only when type is 1, and their domain id fills both
                        // the province id and domain_id.
                        if (type == 1) {
                            ModelPostCity postCity = new ModelPostCity();
                            postCity.setPrivenceId(domain.getDomain_id());
                            postCity.setPrivenceName(domain.getDomain_name());
                            postCity.setDomain_id(domain.getDomain_id());
                            postCity.setFrom(TAG);
                            EventBus.getDefault().post(postCity);
                            finish();
                        }
                    }
                }
            }
        });
    }

    private void getAreaList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("china", "1");
        OkHttpHelper.getInstance().get("https://app.carmarket.example/index.php/api/Oauth/getArea", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    Gson gson = new Gson();
                    ModelArea modelArea = gson.fromJson(response, ModelArea.class);
                    if (modelArea.getStatus() == 1) {
                        RequestDataCache.addRequestCacheNoTime("https://app.carmarket.example/index.php/api/Oauth/getArea", response);
                        return modelArea.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the dialog is dismissed; the list stays empty and nothing is
                // retried.
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                smallDialog.dismiss();
                // Null means the body was empty or its status was not 1, so the list is left
                // unchanged.
                if (response != null) {
                    ArrayList<ModelArea.Privence> list = (ArrayList<ModelArea.Privence>) response;
                    adapter.setAreaList(list);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCity message) {
        finish();
    }
}
