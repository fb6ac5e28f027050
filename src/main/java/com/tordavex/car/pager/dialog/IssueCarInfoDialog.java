/*
 * Full-screen, semi-transparent dialog that offers publish actions in a four-column grid read from
 * a bundled asset, with an ad list below it filled from the network. init sizes the window, builds
 * both adapters, wires the close button and then requests the ads, so mBannerAdapter exists before
 * the response arrives. IssueCarAdapter reports taps back through OnChilckLinster with a type
 * number. Each action is gated on login and account checks before a publishing screen opens. A
 * failed check opens the login screen or shows a message popup instead.
 */
package com.tordavex.car.pager.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tordavex.car.R;
import com.tordavex.car.authentication.popup.OnlyContentPopup;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.carlocating.ui.PublishCarLocatingActivity;
import com.tordavex.car.carsource.ui.PublishCarSourceActivity;
import com.tordavex.car.carsource.ui.PublishMoreCarSourceActivity;
import com.tordavex.car.entity.MenuChildItemInfo;
import com.tordavex.car.entity.netModel.OpenWindowV2DataResponse;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.adapter.IssueBannerAdapter;
import com.tordavex.car.interfacep.OnMineItemClickLinster;
import com.tordavex.car.login.ui.LoginActivity;
import com.tordavex.car.pager.adapter.IssueCarAdapter;
import com.tordavex.car.unit.AssetsUtils;
import com.tordavex.car.unit.ToastUtils;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.xs.http.json.JsonResultHelper;
import com.xs.http.json.JsonUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 发布车源列表
 */
public class IssueCarInfoDialog extends Dialog implements OnMineItemClickLinster {

    private Context context;
    /**
     * Shared by the click handlers for whichever screen they open next.
     */
    private Intent intent;
    /**
     * A new popup is built every time a check fails.
     */
    private OnlyContentPopup onlyContentPopup;
    RecyclerView rv_menu;
    private RecyclerView rv_issue_banner;
    private IssueCarAdapter mIssueCarAdapter;
    private IssueBannerAdapter mBannerAdapter;

    public IssueCarInfoDialog(Context context) {
        super(context, R.style.promotion_dialog);
        init(context);
    }

    public IssueCarInfoDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setContentView(R.layout.dialog_issue_info_layout);
        rv_menu = (RecyclerView) findViewById(R.id.rv_menu);
        rv_issue_banner = (RecyclerView) findViewById(R.id.rv_issue_banner);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Fills the whole screen, and alpha 0.7f makes the entire window 70 percent opaque.
        params.width = dm.widthPixels;
        params.height = dm.heightPixels;
        params.alpha = 0.7f;
        window.setAttributes(params);
        // The adapters must exist before getOpenWindowBanner, whose callback writes into
        // mBannerAdapter.
        initAdapter();
        initClick();
        getOpenWindowBanner();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // The grid entries come from the asset file issue_item_list.txt, parsed into
        // MenuChildItemInfo objects.
        String strData = AssetsUtils.getAssetsString("issue_item_list.txt");
        List<MenuChildItemInfo> listItem = JsonUtils.getObjects(strData, MenuChildItemInfo.class);

        // The dialog passes itself as the click listener, so taps arrive in OnChilckLinster.
        mIssueCarAdapter = new IssueCarAdapter(context, listItem, this);
        // Four columns, so six entries, for example, fill one row of four and a second row of two.
        rv_menu.setLayoutManager(new GridLayoutManager(context, 4));
        rv_menu.setAdapter(mIssueCarAdapter);

        //广告适配器
        mBannerAdapter = new IssueBannerAdapter(context);
        rv_issue_banner.setLayoutManager(new LinearLayoutManager(context));
        rv_issue_banner.setAdapter(mBannerAdapter);
    }

    /**
     * 初始化监听
     */
    private void initClick() {
        findViewById(R.id.iv_colse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void OnChilckLinster(int type) {
        Log.i("keey", "点击:" + type);
        // Each case runs its own gate before opening a screen; any other type value is ignored.
        switch (type) {
            case 1://发布车源
                if (!isCheckPublish())
                    return;
                intent = new Intent(context, PublishCarSourceActivity.class);
                context.startActivity(intent);
                break;
            case 2://车辆定位
                // This case uses a lighter gate than isCheckPublish: login, real-name status and
                // the signer rule, but no company status check.
                if (!Quareto.getApplication().HasLoginUser()) {
                    intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    return;
                }

                if (Quareto.getMy().getPerson_status() != 1) {
                    onlyContentPopup = new OnlyContentPopup((Activity) context, "请您完成实名认证");
                    onlyContentPopup.show();
                    return;
                }
                // Same signer rule as isCheckPublish: is_sign 1 together with is_corporation 0
                // blocks the action.
                if (Quareto.getMy().getIs_sign()==1&&Quareto.getMy().getIs_corporation()==0) {
                    onlyContentPopup = new OnlyContentPopup((Activity) context, "签章人不可操作");
                    onlyContentPopup.show();
                    return;
                }
                intent = new Intent(context, PublishCarLocatingActivity.class);
                context.startActivity(intent);
                break;
            case 3: //批量发布车源

                if (!isCheckPublish())
                    return;
                // Unlike case 1, this case dismisses the dialog after opening the batch screen,
                // and it uses a local Intent rather than the field.
                Intent intent = new Intent(context, PublishMoreCarSourceActivity.class);
                context.startActivity(intent);

                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 验证是否可操作
     *
     * @return
     */
    private boolean isCheckPublish() {
        // Checks run in a fixed order: login, then person_status, then company_status, then the
        // signer rule. The first failure decides the outcome: not being logged in opens
        // LoginActivity, and each other failure shows a popup; every failure returns false.
        if (!Quareto.getApplication().HasLoginUser()) {
            intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            return false;
        }

        if (Quareto.getMy().getPerson_status() != 1) {
            onlyContentPopup = new OnlyContentPopup((Activity) context, "请您完成实名认证");
            onlyContentPopup.show();
            return false;
        }

        // Both status values must be exactly 1; any other value, such as 0 or 2, counts as
        // incomplete.
        if (Quareto.getMy().getCompany_status() != 1) {
            onlyContentPopup = new OnlyContentPopup((Activity) context, "请您完成企业认证");
            onlyContentPopup.show();
            return false;
        }
        if (Quareto.getMy().getIs_sign()==1&&Quareto.getMy().getIs_corporation()==0) {
            onlyContentPopup = new OnlyContentPopup((Activity) context, "签章人不可操作");
            onlyContentPopup.show();
            return false;
        }
        return true;
    }

    /**
     * 获取发布页广告
     */
    private void getOpenWindowBanner() {

        HashMap<String, String> map = new HashMap<>();
        // Type "2" selects which ad set the endpoint returns.
        map.put("type", "2");
        OkHttpHelper.getInstance().get("https://app.autodealer.example/index.php/api/Common/open_window_v2", map, new OkCallback<String>() {
            @Override
            public String parseNetworkResponses(String result, int id) throws Exception {
                // The raw body, possibly null, is passed on unchanged; onResponse does the null
                // check.
                return result;
            }

            @Override
            public void onResponse(String result, int id) {
                if (result != null) {
                    JsonResultHelper helper = new JsonResultHelper(result);
                    if (helper.isSuccessful()) {
                        // The data object is mapped to OpenWindowV2DataResponse, and its list
                        // replaces the ads in the adapter.
                        OpenWindowV2DataResponse openWindowV2DataResponse = JsonUtils.getObject(helper.getData(), OpenWindowV2DataResponse.class);
                        if (openWindowV2DataResponse != null) {
                            mBannerAdapter.setIssueBannerList(openWindowV2DataResponse.getList());
                        }
                    } else {
                        // Only a non-success body shows the server's message; network errors reach
                        // the empty onError.
                        ToastUtils.showLongToast(helper.getMessage());
                    }
                }
            }

            @Override
            public void onError(Call request, Exception e, int id) {

            }
        });
    }
}
