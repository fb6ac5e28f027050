/*
 * Shows a shop's paged list of sources in a pull-to-refresh list, with a title header built from
 * the shop passed in the intent and a sticky header that appears once the list scrolls past its
 * first row. onCreate builds the views, wires the refresh and load-more listeners, then requests
 * page one, and every request goes through getShopSourceList using the page held in pageIndex.
 * Page one is first painted from a cached response, then replaced by the network result, which is
 * cached again. For level-3 shops the title also offers copying an upload URL and a TopEmailPupup
 * whose confirmed email requestService posts.
 */
package com.tordavex.car.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.shop.adapter.SourceListAdapter;
import com.tordavex.car.shop.model.ModelShopInfo;
import com.tordavex.car.shop.model.ModelSourceList;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.popup.TopEmailPupup;
import com.tordavex.car.zxing.android.CaptureActivity;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SourceListActivity extends BaseActivity implements AbsListView.OnScrollListener {
    /**
     * Page to request next: it starts at 1, a refresh resets it to 1, load-more raises it, and a
     * failed load-more lowers it again.
     */
    private int pageIndex = 1;
    @BindView(R.id.listview)
    SwipeRefreshListView listview;
    private TextView tv_company_name;
    private TextView tv_company_address;
    private ModelShopInfo.ShopInfo shopInfo;
    /**
     * Rows the adapter shows; a fresh page one replaces them and later pages are appended.
     */
    private ArrayList<ModelSourceList.Source> sourceList = new ArrayList<>();
    private SourceListAdapter adapter;
    @BindView(R.id.view_header_line)
    View view_header_line;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.scaning)
    ImageView scaning;

    /**
     * The shop goes under the "shop_info" extra, which initView reads back as a Serializable.
     */
    public static void startActivity(Activity activity, ModelShopInfo.ShopInfo shop_info) {
        Intent intent = new Intent(activity, SourceListActivity.class);
        intent.putExtra("shop_info", shop_info);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because it sets shopInfo and creates the adapter, and
        // getShopSourceList uses both.
        initView();
        initListener();
        getShopSourceList();
    }

    private void initView() {
        // Expects the extra set by startActivity, since shopInfo is dereferenced right below.
        shopInfo = (ModelShopInfo.ShopInfo) getIntent().getSerializableExtra("shop_info");
        View header_v = View.inflate(this, R.layout.activity_source_list_header, null);
        View title_v;
        // Level 3 gets the admin title with the upload URL, the copy and download actions, and a
        // visible scan button; any other level gets the plain title with the scan button hidden.
        if (shopInfo.getIden_level() == 3) {
            title_v = View.inflate(this, R.layout.activity_source_list_title_admin, null);
            tv_company_name = ((TextView) title_v.findViewById(R.id.tv_company_name));
            tv_company_address = ((TextView) title_v.findViewById(R.id.tv_company_address));
            final TextView tv_url = (TextView) title_v.findViewById(R.id.tv_url);
            tv_url.setText(shopInfo.getPc_upload_url());
            TextView tv_download = (TextView) title_v.findViewById(R.id.tv_download);
            TextView tv_copy = (TextView) title_v.findViewById(R.id.tv_copy);
            tv_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int[] location = new int[2];
                    //获取在窗口内的坐标
                    view_header_line.getLocationInWindow(location);
                    // The popup fills the screen from just below view_header_line; e.g. on a 1920
                    // px screen with the line at y=300 and 0.5 dp = 1 px, the height is 1920 - 300
                    // - 1 = 1619, shown at y=301.
                    int h = DisplayUtil.getScreenHeight() - location[1] - DisplayUtil.dip2px(0.5f);
                    // mtopEmailPupup is assigned further down in initView, and this click can only
                    // fire after initView returns, so it is set by then.
                    mtopEmailPupup.setHeight(h);
                    mtopEmailPupup.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, location[1] + DisplayUtil.dip2px(0.5f));
                }
            });
            tv_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // Copies whatever the URL view shows, which is the shop's pc upload URL set
                    // above.
                    clipboard.setText(tv_url.getText());
                    ToastUtils.showToastBottom("复制成功");
                }
            });
            scaning.setVisibility(View.VISIBLE);
        } else {
            title_v = View.inflate(this, R.layout.activity_source_list_title, null);
            tv_company_name = ((TextView) title_v.findViewById(R.id.tv_company_name));
            tv_company_address = ((TextView) title_v.findViewById(R.id.tv_company_address));
            scaning.setVisibility(View.GONE);
        }
        tv_company_name.setText(shopInfo.getCompany_name());
        tv_company_address.setText(shopInfo.getShop_address());
        // Headers appear in the order they are added, so this title header sits above header_v,
        // which is added after setAdapter.
        listview.getScrollView().addHeaderView(title_v);
        // Routes scroll callbacks to onScroll below, which toggles the sticky header.
        listview.setOnOutScrollListener(this);
        listview.setLoadAnimator(true);
        adapter = new SourceListAdapter(this);
        listview.setAdapter(adapter);
        listview.getScrollView().addHeaderView(header_v);
        listview.getScrollView().setDividerHeight(0);
        mtopEmailPupup = new TopEmailPupup(this);
        mtopEmailPupup.setOnConfirmclickListener(new TopEmailPupup.onConfirmclickListenerEmail() {
            @Override
            public void onConfirmOnclick(String email) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides the keyboard through the list's window token before sending the email.
                imm.hideSoftInputFromWindow(listview.getWindowToken(), 0); //隐藏键盘
                requestService(email);
            }
        });
    }

    private void initListener() {
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page one and clears the load-complete flag, so load-more
                // works again after the last page was reached.
                pageIndex = 1;
                listview.setLoadCompleted(false);
                getShopSourceList();
            }
        });
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // The page is advanced before the request, and onError steps it back if this page
                // fails.
                pageIndex++;
                getShopSourceList();
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_source_list;
    }

    @OnClick({R.id.tv_back, R.id.scaning})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.scaning:
                startActivity(new Intent(this, CaptureActivity.class));
                break;
        }
    }

    private void getShopSourceList() {
        // The key always ends in page=1 and varies only by shop id, so only the first page is ever
        // cached or read back.
        final String cacheKey = "https://app.example/index.php/api/Shop/getShopSourceList" + "?company_id" + shopInfo.getId() + "&page=" + 1;
        String requestCacheNoTime = RequestDataCache.getRequestCacheNoTime(cacheKey);
        // The cache is used only when loading page one, so the first open or a refresh paints at
        // once before the network result below replaces it.
        if (StringUtil.isNotEmpty(requestCacheNoTime) && pageIndex == 1) {
            Gson gson = new Gson();
            ModelSourceList resultData = gson.fromJson(requestCacheNoTime, ModelSourceList.class);
            if (resultData.getStatus() == 1) {
                sourceList.clear();
                sourceList.addAll(resultData.getData());
                adapter.setSourceList(sourceList);
            }
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("company_id", shopInfo.getId());
        // Captures the page this request is for, because a refresh or another load-more may change
        // pageIndex before the reply arrives.
        final int requestPage = pageIndex;
        params.put("page", pageIndex + "");
        OkHttpHelper.getInstance().post("https://app.example/index.php/api/Shop/getShopSourceList", params, new OkCallback<ArrayList<ModelSourceList.Source>>() {
            @Override
            public ArrayList<ModelSourceList.Source> parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    Gson gson = new Gson();
                    ModelSourceList resultData = gson.fromJson(response, ModelSourceList.class);
                    // Page-one bodies are cached before the status check, so a reply with a failed
                    // status also overwrites the cache.
                    if (requestPage == 1) {
                        RequestDataCache.addRequestCacheNoTime(cacheKey, response);
                    }
                    if (resultData.getStatus() == 1) {
                        return resultData.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only a failed load-more is undone, and only if pageIndex has not moved since;
                // e.g. page 3 fails while pageIndex is still 3, so it drops to 2 and the next
                // load-more retries page 3, but if a refresh reset it to 1 meanwhile it is left
                // alone.
                if (requestPage > 1 && pageIndex == requestPage) {
                    pageIndex--;
                }
                listview.setRefreshing(false);
                listview.setLoading(false);
            }

            @Override
            public void onResponse(ArrayList<ModelSourceList.Source> response, int id) {
                listview.setRefreshing(false);
                listview.setLoading(false);
                // Page one replaces the rows, and an empty page one clears them; a later page
                // appends, and an empty later page marks loading complete so no further load-more
                // fires.
                if (requestPage == 1) {
                    if (response != null && response.size() > 0) {
                        // The field now points at the response list itself, so later pages are
                        // appended to it.
                        sourceList = response;
                        adapter.setSourceList(sourceList);
                    } else if (sourceList != null) {
                        sourceList.clear();
                        adapter.setSourceList(sourceList);
                    }
                } else {
                    if (response != null && response.size() > 0) {
                        sourceList.addAll(response);
                        adapter.setSourceList(sourceList);
                    } else {
                        listview.setLoadCompleted(true);
                    }
                }
            }
        });
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The sticky header shows once the first row, the title header, has scrolled out, meaning
        // firstVisibleItem is 1 or more.
        if (firstVisibleItem >= 1) {
            header.setVisibility(View.VISIBLE);
        } else {
            header.setVisibility(View.GONE);
        }
    }

    /**
     * Created in initView, shown by the download action and dismissed after a successful email
     * request.
     */
    private TopEmailPupup mtopEmailPupup;

    /**
     * 申请将文档发送到邮箱
     *
     * @param email 邮箱
     */
    public void requestService(String email) {
        HashMap<String, String> params = new HashMap<>();
        // "" + email sends the text "null" instead of a null value when email is null.
        params.put("email", "" + email);
        params.put("download_type", "5");
        OkHttpHelper.getInstance().post("https://app.example/index.php/api/Common/doc_download_apply", params, new OkCallback() {


            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    return response;
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                // Status 1 shows the server message and closes the popup; any other status shows
                // the message and leaves the popup open so the email can be entered again.
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response.toString());
                        if (object.optInt("status") == 1) {
                            ToastUtils.showToast(object.optString("msg"));
                            mtopEmailPupup.dismiss();
                        } else {
                            ToastUtils.showToast(object.optString("msg"));
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }
}
