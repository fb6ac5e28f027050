/*
 * Area picker for a locating clue: it reads the clue from the intent, shows area groups in an
 * animated expandable list with the clue's saved areas pre-selected, and posts the user's choice
 * to the server. onCreate fills the list at once from a cached area-list response when one exists,
 * or shows a loading dialog if none does. It then always refetches the list, and a status-1 answer
 * refreshes both the cache and the list. initData is where server area data is merged with the
 * clue's selections before reaching the adapter. Confirming sends adapter.getSelectArea() and
 * closes with RESULT_OK once the server answers with status 1.
 */
package com.tordavex.car.carlocating.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.carlocating.adapter.ClueAreaAdapter;
import com.tordavex.car.carlocating.model.ModelLocatingClue;
import com.tordavex.car.carlocating.model.ModelPusblishCarTags;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.AnimatedExpandableListView;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 地区选择
 */
public class ClueAreaActivity extends BaseActivity {
    /**
     * Assigned by ClueAreaActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.world_listview)
    AnimatedExpandableListView world_listview;

    private ClueAreaAdapter adapter;

    /**
     * Clue handed over by startActivity; when it is null, initData does no preselection at all.
     */
    private ModelLocatingClue.LocatingClue brandClue;
    /**
     * Shown only when no cached list exists; both fetch callbacks dismiss it.
     */
    private SmallDialog smallDialog;

    /**
     * The "location_clue" extra key must match the one onCreate reads back with
     * getSerializableExtra.
     */
    public static void startActivity(final Activity activity, ModelLocatingClue.LocatingClue clue) {
        Intent intent = new Intent(activity, ClueAreaActivity.class);
        intent.putExtra("location_clue", clue);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_clue_area;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Must run first: it creates smallDialog and the adapter, which the cache branch and
        // initData below rely on.
        initView();

        // Read before any initData call, since initData compares the area data against this clue.
        brandClue = (ModelLocatingClue.LocatingClue) getIntent().getSerializableExtra("location_clue");
        // Raw JSON stored by getCarTagsData after an earlier status-1 response, letting the list
        // render before the network answers.
        String areaString = RequestDataCache.getRequestCacheNoTime("https://app.autotrade.example/index.php/api/Find/areaList");
        if (StringUtil.isNotEmpty(areaString)) {
            Gson gson = new Gson();
            ModelPusblishCarTags modelPusblishCarTags = gson.fromJson(areaString, ModelPusblishCarTags.class);
            if (modelPusblishCarTags.getStatus() == 1) {
                initData(modelPusblishCarTags.getData().getArea());
            }
        } else {
            // No cache: the dialog stays up until getCarTagsData's success or error callback
            // dismisses it.
            smallDialog.shows();
        }
        // Runs even after a cache hit, so cached data is replaced by fresh data. Each initData
        // call gets newly parsed objects, so the selections are recomputed rather than carried
        // over.
        getCarTagsData();
    }

    private void initView() {
        smallDialog = new SmallDialog(this);
        adapter = new ClueAreaAdapter(this, world_listview);
        world_listview.setAdapter(adapter);
        world_listview.setGroupIndicator(null);
        world_listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (world_listview.isGroupExpanded(groupPosition)) {
                    world_listview.collapseGroupWithAnimation(groupPosition);
                } else {
                    world_listview.expandGroupWithAnimation(groupPosition);
                }
                // Returning true consumes the click, so the list's own expand or collapse does not
                // run on top of the animated one.
                return true;
            }
        });
    }

    @OnClick({R.id.tv_back,
            R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_sure:
                if (adapter == null) {
                    return;
                }

                // Sends the adapter's current selection; the screen only closes after the server
                // accepts it.
                getFindClue(adapter.getSelectArea());
                break;
        }
    }

    private void getFindClue(String area) {
        HashMap<String, String> params = new HashMap<>();
        // The selection string goes under the "domand" key, with type fixed to "1".
        params.put("domand", area);
        params.put("type", "1");
        OkHttpHelper.getInstance().post("https://app.autotrade.example/index.php/api/Find/getFindClue", params, new OkCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only failed requests show this toast. A reply with a status other than 1 leaves
                // the screen open with no message, because onResponse is empty.
                ToastUtils.showToast("网络请求失败，请重试");
            }

            @Override
            public void onResponse(Object o, int id) {

            }

            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    Gson gson = new Gson();
                    ModelBasic modelBasic = gson.fromJson(result, ModelBasic.class);
                    if (modelBasic.getStatus() == 1) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
                return null;
            }
        });
    }

    private void getCarTagsData() {
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/api/Find/areaList", null, new OkCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Dismissed on failure too; any list already filled from the cache stays on
                // screen.
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object o, int id) {
                smallDialog.dismiss();
                // o is null when parseNetworkResponses returned null (empty body or status not 1),
                // and then the list is left as it was.
                if (o != null) {
                    ModelPusblishCarTags.PublishTags publishTags = (ModelPusblishCarTags.PublishTags) o;
                    initData(publishTags.getArea());
                }
            }

            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    Gson gson = new Gson();
                    ModelPusblishCarTags modelPusblishCarTags = gson.fromJson(result, ModelPusblishCarTags.class);
                    if (modelPusblishCarTags.getStatus() == 1) {
                        // Only a status-1 body is cached, so a failing reply never overwrites a
                        // good cached list.
                        RequestDataCache.addRequestCacheNoTime("https://app.autotrade.example/index.php/api/Find/areaList", result);
                        // This PublishTags object is the type onResponse casts o to before calling
                        // initData.
                        return modelPusblishCarTags.getData();
                    }
                }
                return null;
            }
        });
    }

    /**
     * Each area whose id matches an id in any of the clue's MyDomand area lists gets select 1.
     * After each domand, the group is set to 1 only if none of its areas is still 0. Area marks
     * accumulate across domands, so the last domand with a non-null list decides the group flag.
     * Example: areas A and B, domands ["A"] then ["B"]: the group is 0 after the first and 1 after
     * the second. A group with an empty area list gets 1.
     */
    private void initData(ArrayList<ModelPusblishCarTags.AreaList> lists) {
        if (lists != null) {
            for (ModelPusblishCarTags.AreaList ll : lists) {
                if (brandClue == null) continue;
                ArrayList<ModelLocatingClue.MyDomand> my_domand = brandClue.getMy_domand();
                if (my_domand == null) continue;
                ArrayList<ModelPusblishCarTags.Area> area_list = ll.getArea_list();
                for (ModelLocatingClue.MyDomand myDomand : my_domand) {
                    ArrayList<String> myArea_list = myDomand.getArea_list();
                    // A domand with no area list changes neither the areas nor the group flag.
                    if (myArea_list == null) continue;
                    boolean isSetOne = false;
                    for (ModelPusblishCarTags.Area area : area_list) {
                        for (String areaId : myArea_list) {
                            if (areaId != null && areaId.equals(area.getArea_id())) {
                                area.setSelect(1);
                            }
                        }
                        if (area.getSelect() == 0) {
                            isSetOne = true;
                        }
                    }
                    if (isSetOne) {
                        ll.setSelect(0);
                    } else {
                        ll.setSelect(1);
                    }

                }
            }
        }
        // The adapter receives the same objects whose select flags were just set.
        adapter.setListData(lists);
    }
}
