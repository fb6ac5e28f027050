/*
 * Shows car brands in two tag groups, hot and other, lets the user pick from them, and stores the
 * choice. Brand data is drawn first from the response cached under the list URL, then from a fresh
 * request on each resume; every successful response is cached and rendered through one method that
 * also restores earlier picks from SharedPreferences. Each adapter hands its picks through a
 * listener into a selection field, and the combined count goes back to both adapters and the
 * confirm button label. Confirming merges both selections, saves them locally and on the server,
 * and returns them to the calling activity.
 */
package com.tordavex.car.pager.brand.fragment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseNotDataFragment;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.entity.netModel.GetBrandListDataResponse;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.pager.adapter.BrandTabAdapter;
import com.tordavex.car.unit.ParUtils;
import com.tordavex.car.unit.SharedPreferencesUitl;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.flexbox.OnFlexboxSubscribeListener;
import com.tordavex.car.widget.flexbox.TagFlowLayout;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.xs.http.json.JsonResultHelper;
import com.xs.http.json.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class BrandSelectFragment extends BaseNotDataFragment {

    @BindView(R.id.flow_layout)
    TagFlowLayout flow_layout;
    @BindView(R.id.flow_oder_layout)
    TagFlowLayout flow_oder_layout;
    @BindView(R.id.bt_sq)
    Button bt_sq;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand_select_layout;
    }

    @Override
    protected void initData() {

    }

    /**
     * These fields are replaced, not filled in place: the data lists are swapped for the parsed
     * response lists, and the selection lists for whatever list each adapter's listener passes in.
     */
    BrandTabAdapter mBrandTabAdapter, mQtBrandTabAdapter;
    List<GetBrandListDataResponse.HotBrandBean> hotBrandBeanList = new ArrayList<>(), otherBrandBeanList = new ArrayList<>(),
            hotBrandBeanSelectList = new ArrayList<>(), otherBrandBeanSelectList = new ArrayList<>();


    @Override
    protected void initViewListener() {

    }

    @Override
    protected void initView() {
        // The adapters start on the empty lists so the layouts are bound before any data arrives;
        // both receive the same per-group maximum of MAX_SELETED.
        mBrandTabAdapter = new BrandTabAdapter(getContext(), hotBrandBeanList);
        flow_layout.setAdapter(mBrandTabAdapter);
        mBrandTabAdapter.setMAX_SELECTED(MAX_SELETED);
        mBrandTabAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<GetBrandListDataResponse.HotBrandBean>() {
            @Override
            public void onSubscribe(List<GetBrandListDataResponse.HotBrandBean> selectedList) {
                // Keeps the list reference the adapter passes in, then recounts the total across
                // both groups.
                hotBrandBeanSelectList = selectedList;
                setTotalSelect();
            }
        });
        mQtBrandTabAdapter = new BrandTabAdapter(getContext(), otherBrandBeanList);
        flow_oder_layout.setAdapter(mQtBrandTabAdapter);
        mQtBrandTabAdapter.setMAX_SELECTED(MAX_SELETED);
        mQtBrandTabAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<GetBrandListDataResponse.HotBrandBean>() {
            @Override
            public void onSubscribe(List<GetBrandListDataResponse.HotBrandBean> selectedList) {
                otherBrandBeanSelectList = selectedList;
                setTotalSelect();
            }
        });

        // Renders whatever response was cached for BRAND_LIST before the request started in
        // onResume replaces it.
        adapterNotifyDataSetChanged(RequestDataCache.getRequestCacheNoTime(BRAND_LIST));
    }

    /**
     * Treats a null list as zero and gives the same combined total to both adapters; for example 2
     * hot and 1 other brand give 3, and the button reads 3/5.
     */
    private void setTotalSelect() {
        int size = 0;
        size += hotBrandBeanSelectList == null ? 0 : hotBrandBeanSelectList.size();
        size += otherBrandBeanSelectList == null ? 0 : otherBrandBeanSelectList.size();

        mQtBrandTabAdapter.setTotalSelected(size);
        mBrandTabAdapter.setTotalSelected(size);

        bt_sq.setText("确定(" + size + "/5)");
    }

    @Override
    protected void reauestNetworkData() {

    }

    @Override
    protected void onRequestResutlStates(int requestCode) {

    }


    @Override
    protected void onReloadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches on every resume, so returning to the screen refreshes both groups.
        getBrandListRequest();
    }

    private void adapterNotifyDataSetChanged(String data) {
        GetBrandListDataResponse cbr = JsonUtils.getObject(data, GetBrandListDataResponse.class);

        if (cbr != null) {
            hotBrandBeanList = cbr.getHot_brand();
            otherBrandBeanList = cbr.getOther_brand();
            mBrandTabAdapter.setSource(hotBrandBeanList);
            mQtBrandTabAdapter.setSource(otherBrandBeanList);


            // The starting total is the length, as parsed by ParUtils, of the all-brand ID string
            // stored at the last confirm; it is set on both adapters before their saved picks are
            // restored.
            int idsLength = ParUtils.getStringArrayLength(SharedPreferencesUitl.getStringData(SP_INTERSTING_ALL_BRAND_ID));
            bt_sq.setText("确定(" + idsLength + "/5)");

            mQtBrandTabAdapter.setTotalSelected(idsLength);
            mBrandTabAdapter.setTotalSelected(idsLength);

            // Each group restores its picks from its own preference key.
            mBrandTabAdapter.setSelectItems(ParUtils.getBrandBeanList(SharedPreferencesUitl.getStringData(SP_INTERSTING_HOT_BRAND_ID)));
            mQtBrandTabAdapter.setSelectItems(ParUtils.getBrandBeanList(SharedPreferencesUitl.getStringData(SP_INTERSTING_OTHER_BRAND_ID)));

            mQtBrandTabAdapter.notifyDataSetChanged();
            mBrandTabAdapter.notifyDataSetChanged();
        }

        // Runs even when nothing was parsed; without it the selection fields would keep their
        // initial empty lists, and confirming before touching any tag would store an empty choice
        // over the restored one.
        otherBrandBeanSelectList = mQtBrandTabAdapter.getSelectedList();
        hotBrandBeanSelectList = mBrandTabAdapter.getSelectedList();
    }

    private void getBrandListRequest() {


        // The request has no parameters; a blank body becomes null in parseNetworkResponses, and
        // onResponse then does nothing.
        OkHttpHelper.getInstance().get(BRAND_LIST, null, new OkCallback<String>() {
            @Override
            public String parseNetworkResponses(String s, int i) throws Exception {
                return StringUtil.isNotEmpty(s) ? s : null;
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    JsonResultHelper resultHelpter = new JsonResultHelper(response);
                    if (resultHelpter.isSuccessful()) {
                        // Caching the data before rendering lets the next opening of the screen
                        // show it without waiting on the network.
                        RequestDataCache.addRequestCacheNoTime(BRAND_LIST, resultHelpter.getData());
                        adapterNotifyDataSetChanged(resultHelpter.getData());
                    } else {
                        // A response marked unsuccessful shows its message; onError leaves the
                        // screen unchanged.
                        ToastUtils.showLongToast(resultHelpter.getMessage());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public boolean isLoadNotDat() {
        return false;
    }


    @OnClick({R.id.bt_sq, R.id.tv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_sq:
                // Hot picks come first, then other picks; this merged order is what gets stored,
                // sent and returned.
                ArrayList<GetBrandListDataResponse.HotBrandBean> ids = new ArrayList<>();
                if (hotBrandBeanSelectList != null && hotBrandBeanSelectList.size() > 0)
                    ids.addAll(hotBrandBeanSelectList);
                if (otherBrandBeanSelectList != null && otherBrandBeanSelectList.size() > 0)
                    ids.addAll(otherBrandBeanSelectList);

                // Per-group ID strings let adapterNotifyDataSetChanged restore each group, and the
                // all-ID string supplies its starting count.
                SharedPreferencesUitl.saveStringData(SP_INTERSTING_HOT_BRAND_ID, ParUtils.getCarTypeStr(hotBrandBeanSelectList));
                SharedPreferencesUitl.saveStringData(SP_INTERSTING_OTHER_BRAND_ID, ParUtils.getCarTypeStr(otherBrandBeanSelectList));
                SharedPreferencesUitl.saveStringData(SP_INTERSTING_ALL_BRAND_ID, ParUtils.getCarTypeStr(ids));
                SharedPreferencesUitl.saveStringData(SP_INTERSTING_ALL_BRAND_NAME, ParUtils.getCarTypeNameStr(ids));
                // The server update runs asynchronously, and the screen finishes without waiting
                // for it.
                saveBrand(ids);
                Intent intent = new Intent();
                // The ArrayList goes in as a Serializable extra under SELECTED_LIST_TAG, together
                // with RESULT_OK.
                intent.putExtra(SELECTED_LIST_TAG, ids);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
            case R.id.tv_close:
                // Closes without setting a result or saving, so the stored picks stay as they
                // were.
                getActivity().finish();
                break;
        }
    }

    /**
     * Sends the merged IDs as brand_id; the response and any failure are only logged under the
     * keey tag.
     */
    private void saveBrand(ArrayList<GetBrandListDataResponse.HotBrandBean> ids) {
        HashMap<String, String> map = new HashMap<>();
        map.put("brand_id", ParUtils.getCarTypeStr(ids));
        OkHttpHelper.getInstance().post("https://api.carmarket.example/index.php/api//Carsource/updateUserBrand", map, new OkCallback<String>() {
            @Override
            public String parseNetworkResponses(String s, int i) throws Exception {

                if (StringUtil.isNotEmpty(s)) {
                    return s;
                }
                return null;
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("keey", "保存结果:" + response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("keey", "保存失败", e);
            }
        });

    }


    public static final String SELECTED_LIST_TAG = "SELECTED_LIST_TAG";
    /**
     * The restore step and the confirm step both use these keys, which is how picks carry over
     * between visits.
     */
    private static final String SP_INTERSTING_HOT_BRAND_ID = "SP_INTERSTING_HOT_BRAND_ID",
            SP_INTERSTING_OTHER_BRAND_ID = "SP_INTERSTING_OTHER_BRAND_ID", SP_INTERSTING_ALL_BRAND_ID = "SP_INTERSTING_ALL_BRAND_ID",
            SP_INTERSTING_ALL_BRAND_NAME = "SP_INTERSTING_ALL_BRAND_NAME";

    /**
     * Serves as both the request URL and the key in RequestDataCache.
     */
    private static final String BRAND_LIST = "https://api.carmarket.example/index.php/api/Carsource/getBrandList";

    /**
     * The per-group limit given to both adapters in initView.
     */
    private static final int MAX_SELETED = 5;
}
