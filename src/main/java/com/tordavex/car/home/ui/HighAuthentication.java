/*
 * Shows the user's advanced authentication details, which are a name, an ID card number and
 * whether they act as legal person or agent. onCreate calls initView, which sets a default title,
 * creates the loading dialog and calls requestService. requestService sends a GET to the adminInfo
 * endpoint. Its callback closes the dialog, fills the name and card views and picks the labels
 * from the type field. The back view is the only click target, and it closes the screen.
 */
package com.tordavex.car.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.SmallDialog;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class HighAuthentication extends BaseActivity {
    Activity aty;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.card)
    TextView card;
    @BindView(R.id.shenfen)
    TextView shenfen;
    SmallDialog smallDialog;

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void startActivity(Activity context){
        Intent intent = new Intent(context,HighAuthentication.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_gaiji_renzheng;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        initView();
    }

    private void initView() {
        // This title is replaced once a response arrives with type 1 or 2. Other types keep it.
        tv_title.setText("高级认证");
        // The dialog must exist before requestService, which shows it at once.
        smallDialog = new SmallDialog(aty);
        requestService();
    }

    @OnClick(R.id.tv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    public void requestService() {

        smallDialog.shows();
        HashMap<String, String> userInfoMap = new HashMap<String, String>();
        String url = "https://app.cardealer.example/index.php/api/Authentication/adminInfo";
        // This uses GET with an empty parameter map, where the other screens post.
        OkHttpHelper.getInstance().get(url, userInfoMap, new OkCallback<Object>() {
            @Override
            public void onError(Call call, Exception e, int tag) {
                smallDialog.dismiss();
                Toast.makeText(aty, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public Object parseNetworkResponses(String result, int tag) throws Exception {
                // Dismissed here and in onError, so the dialog closes whichever way the request
                // ends.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onResponse(Object res, int tag) {
                if (res == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(res.toString());
                    JSONObject data = jsonObject.optJSONObject("data");
                    // A response without a data object leaves the views at their layout defaults.
                    if (data == null) {
                        return;
                    }
                        name.setText(data.optString("name"));
                        card.setText(data.optString("idcard"));
                        // For example, type 1 sets the label to the legal-person text and the
                        // title to legal-person authentication. Type 2 uses the agent texts. Any
                        // other value leaves both unchanged.
                        if (data.optInt("type")==1){
                            shenfen.setText("法人姓名");
                            tv_title.setText("法人认证");
                        } else if (data.optInt("type")==2){
                            shenfen.setText("代理人姓名");
                            tv_title.setText("代理人认证");
                        }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * This only defers to the base class. The screen starts no activity for a result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
