/*
 * Collects a contact name, phone and company name for one cooperation type and posts them as an
 * application, closing itself only when the server reports success. Every constructor goes through
 * init, which inflates the layout, binds the views and listeners, fills the title from the
 * cooperation type's name and sizes the window. The commit button checks the three fields before
 * requestServicecompanyapply sends them together with the type's id.
 */
package com.tordavex.car.pager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.entity.netModel.ServicecompanyinfoDataResponse;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.unit.UIHelper;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.xs.http.json.JsonResultHelper;
import com.xs.http.json.StringUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AddServerDialog extends Dialog {

    private Context context;
    TextView tv_commit;
    TextView tv_cancel;
    TextView tv_server_name;
    EditText et_name;
    EditText et_phone;
    EditText et_companyname;
    /**
     * The cooperation type being applied for; its id becomes the coop_type parameter and its name
     * appears in the title.
     */
    ServicecompanyinfoDataResponse.CoopTypeListBean coopTypeListBean;

    public AddServerDialog(Context context, ServicecompanyinfoDataResponse.CoopTypeListBean coopTypeListBean) {
        // Only this constructor supplies a cooperation type; the other two pass null to init.
        super(context, R.style.promotion_dialog);

        init(context, coopTypeListBean);
    }

    public AddServerDialog(Context context) {
        super(context, R.style.promotion_dialog);

        init(context, null);
    }

    public AddServerDialog(Context context, int themeResId) {
        super(context, themeResId);

        init(context, null);
    }

    private void init(Context context, ServicecompanyinfoDataResponse.CoopTypeListBean coopTypeListBean) {
        this.context = context;
        this.coopTypeListBean = coopTypeListBean;
        // setContentView must run before the findViewById calls below, which search the inflated
        // layout.
        setContentView(R.layout.dialog_add_server_layout);

        tv_commit = (TextView) findViewById(R.id.tv_commit);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_server_name = (TextView) findViewById(R.id.tv_server_name);

        et_companyname = (EditText) findViewById(R.id.et_companyname);
        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);

        findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes a fixed service number to UIHelper.toOpenSystemCall.
                UIHelper.toOpenSystemCall(context, "400-000-0000");
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Appending "" turns each Editable into a plain String.
                String name = et_name.getText() + "";
                String phone = et_phone.getText() + "";
                String companyName = et_companyname.getText() + "";

                // Fields are checked in the order name, phone, company; only the first empty one
                // is reported, and nothing is sent.
                if (StringUtil.isEmpty(name)) {
                    ToastUtils.showLongToast("请填写姓名");
                    return;
                }
                if (StringUtil.isEmpty(phone)) {
                    ToastUtils.showLongToast("请填写联系电话");
                    return;
                }
                if (StringUtil.isEmpty(companyName)) {
                    ToastUtils.showLongToast("请填写公司名称");
                    return;
                }

                // The numeric id is sent as a string; for example, id 3 becomes "3".
                requestServicecompanyapply(name, phone, companyName, coopTypeListBean.getId() + "");
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The title comes from formatting the a_000022 string resource with the type's name.
        tv_server_name.setText(String.format(context.getResources().getString(R.string.a_000022), coopTypeListBean.getName()));
        getWindow().setBackgroundDrawableResource(R.drawable.xinyo_dialog_bg);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Leaves a 40-pixel margin in total; on a 1080-pixel-wide screen the dialog is 1040 pixels
        // wide.
        params.width = dm.widthPixels - 40;
        window.setAttributes(params);

    }

    /**
     * Sends a POST whose four fields are apply_name, apply_phone, company_name and coop_type.
     */
    private void requestServicecompanyapply(String name, String phone, String companyName, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("apply_name", name);
        map.put("apply_phone", phone);
        map.put("company_name", companyName);
        map.put("coop_type", type);

        OkHttpHelper.getInstance().post("https://app.autodealer.example/index.php/api/Home/servicecompanyapply", map, new OkCallback<String>() {
            @Override
            public String parseNetworkResponses(String result, int id) throws Exception {
                // An empty body is turned into null before onResponse runs.
                if (!StringUtil.isEmpty(result))
                    return result;

                return null;
            }

            @Override
            public void onResponse(String result, int id) {
                // Success or failure is decided by JsonResultHelper from the response body.
                JsonResultHelper helper = new JsonResultHelper(result);

                if (helper.isSuccessful()) {
                    ToastUtils.showLongToast("申请成功");
                    // The dialog closes only on success. A server failure shows its message and
                    // keeps the input for a resubmit. Network errors leave the dialog open and show
                    // a failure message.
                    dismiss();
                } else {
                    ToastUtils.showLongToast(helper.getMessage());
                }
            }

            @Override
            public void onError(Call request, Exception e, int id) {
                ToastUtils.showLongToast("提交失败，请重试");
            }
        });
    }

}
