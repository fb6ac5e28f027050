/*
 * Shows an administrator's authentication record. On creation it sets the title, creates the
 * loading dialog and shows or hides is_display from the current user's is_corporation flag, then
 * posts to the managerInfo endpoint. The response string is parsed with Gson into ManageInfo. When
 * status is 1, the name, phone and image views are filled, and is_display is shown only if the
 * returned uid equals the current user's uid, replacing the earlier choice. The back view only
 * finishes the activity, and the annotated view fields are filled by
 * ManageFinishActivity_ViewBinding.
 */
package com.tordavex.car.authentication.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;

import okhttp3.Call;

public class ManageFinishActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.card)
    TextView card;
    @BindView(R.id.shouquan)
    ImageView shouquan;
    @BindView(R.id.is_display)
    LinearLayout is_display;

    /**
     * Holds this activity so the anonymous network callback can use it as the Context for the
     * toast and the Glide load.
     */
    Activity aty;
    /**
     * Holds the last parsed response and is assigned only in onResponse.
     */
    ManageInfo model;
    SmallDialog smallDialog;

    /**
     * Sends a plain intent with no extras, because the screen loads all of its data itself.
     */
    public static void startActivity(Activity aty) {
        Intent intent = new Intent(aty, ManageFinishActivity.class);
        aty.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_manage_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        // initView must run before getManagerInfo, which calls shows() on the smallDialog that
        // initView creates.
        initView();
        //加载数据
        getManagerInfo();
    }

    private void initView() {
        tv_title.setText("管理员认证信息");
        smallDialog = new SmallDialog(aty);
        //根据不同的型号进行显示.
        if (Quareto.getMy().getIs_corporation() == 1) {
            is_display.setVisibility(View.VISIBLE);
        } else {
            is_display.setVisibility(View.GONE);
        }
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void getManagerInfo() {
        // The dialog is dismissed in parseNetworkResponses, once a response body has been
        // received, or in onError when the request fails.
        smallDialog.shows();
        // The request sends no form fields of its own.
        HashMap<String, String> map = new HashMap<>();
        OkHttpHelper.getInstance().post("https://api.example/index.php/api/Authentication/managerInfo", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    return;
                }
                // Gson matches JSON keys to field names, so data and the four Manager fields must
                // use the same names as the response keys.
                model = new Gson().fromJson(response.toString(), ManageInfo.class);
                // Any status other than 1 leaves the views as initView set them, with empty texts.
                if (model.getStatus() == 1) {
                    // For example, with a current uid of "42", a returned uid of "42" shows the
                    // section and "43" hides it, even when is_corporation is 1.
                    if (model.getData().getUid().equals(Quareto.getMy().getUid())) {
                        is_display.setVisibility(View.VISIBLE);
                    } else {
                        is_display.setVisibility(View.GONE);
                    }
                    name.setText(model.getData().getUname());
                    card.setText(model.getData().getPhone());
                    // A failure from the image load is only logged, and the name and phone texts
                    // set above stay in place.
                    try {
                        GlideUtils.createGlideImpl(model.getData().getManager_attorney_letter(), aty).into(shouquan);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                Toast.makeText(aty, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Response envelope whose data member holds the manager record that onResponse reads.
     */
    public class ManageInfo extends ModelBasic {

        Manager data;

        public Manager getData() {
            return data;
        }

        public void setData(Manager data) {
            this.data = data;
        }

        public class Manager {
            String uid;
            String uname;
            String phone;
            String manager_attorney_letter;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getManager_attorney_letter() {
                return manager_attorney_letter;
            }

            public void setManager_attorney_letter(String manager_attorney_letter) {
                this.manager_attorney_letter = manager_attorney_letter;
            }
        }
    }
}
