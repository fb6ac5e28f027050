/*
 * Shows who the company's signing contact is for one financing document, and lets the user send
 * that contact an SMS reminder. The caller picks the document through intent extras: type 1 with
 * proc_id for a pick-up letter, or type 2 with order_id for an order. initView reads those extras
 * and calls requestService at once; its reply fills the text views and stores real_phone. sendSms
 * later reuses type, the ids and that stored phone, so it depends on the first request having
 * answered with status 1.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.nordato.pointslife.commonutils.glideconfig.GlideCircleWithBorder;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电子签章
 */

public class DContactSignature extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.dingdan_info)
    TextView mDingDanInfo;
    @BindView(R.id.user_head)
    ImageView mUserHead;
    @BindView(R.id.user_info)
    TextView mUserInfo;
    @BindView(R.id.remind_person)
    TextView mRemindPerson;
    @BindView(R.id.dingdan_name)
    TextView dingdan_name;

    Activity aty;
    SmallDialog smallDialog;

    String dingdan_info;
    String name;
    String phone;
    String head_url;
    /**
     * Overwritten in initView from the intent before anything reads it.
     */
    int type = 3;

    String real_phone;
    String tiche_info;
    String proc_id;
    String order_id;

    /**
     * Starts the screen without type or ids, so initView sees type -1 and null ids, and
     * requestService then sends only order_type.
     */
    public static void startActivity(Activity aty) {
        Intent intent = new Intent(aty, DContactSignature.class);
        aty.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        initView();
    }

    private void initView() {
        tv_title.setText("电子签章");

        smallDialog = new SmallDialog(aty);
        Intent intent = getIntent();
        // A missing extra gives -1, which matches neither branch in requestService or sendSms.
        type = intent.getIntExtra("type", -1);
        proc_id = intent.getStringExtra("proc_id");
        order_id = intent.getStringExtra("order_id");
        // Loads the contact right away; the title below is changed only for type 1, the pick-up
        // letter, while other types keep whatever dingdan_name already shows.
        requestService(type);
        if (type == 1) {
            dingdan_name.setText("提车委托函");
        }

    }

    @OnClick({R.id.tv_back, R.id.remind_person})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.remind_person:
                sendSms();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //获取电子签章联系人
    public void requestService(int type) {
        // The dialog is closed in parseNetworkResponses or in onError, so both an empty reply and
        // a failed request leave it dismissed.
        smallDialog.shows();
        Map<String, String> params = new HashMap<>();
        // Type 1 sends proc_id and type 2 sends order_id; any other type sends only order_type.
        if (type == 1) {
            params.put("proc_id", proc_id);
        } else if (type == 2) {
            params.put("order_id", order_id);
        }
        params.put("order_type", "1");
        OkHttpHelper.getInstance().post("https://app.carservice.example/index.php/kapi/common/connectSinger", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                } else {
                    return null;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();

            }

            @Override
            public void onResponse(Object objectResult, int id) {
                // Null means parseNetworkResponses got an empty body, so nothing on screen
                // changes.
                if (objectResult == null) {
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(objectResult.toString());
                    int status = jsonObject.optInt("status");
                    // Only status 1 updates the screen. Other statuses are ignored silently, and
                    // real_phone keeps its earlier value for a later sendSms.
                    if (status == 1) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        dingdan_info = data.optString("order_number");
                        name = data.optString("name");
                        real_phone = data.optString("real_phone");
                        phone = data.optString("phone");
                        tiche_info = data.optString("proc_number");
                        // The number shown follows the document kind: proc_number for a pick-up
                        // letter, order_number for an order.
                        if (DContactSignature.this.type == 1) {
                            mDingDanInfo.setText(tiche_info);
                        } else if (DContactSignature.this.type == 2) {
                            mDingDanInfo.setText(dingdan_info);
                        }
                        // The text shows phone, while real_phone is kept aside for the SMS
                        // request.
                        mUserInfo.setText("您公司的签章人是：" + name + "（" + phone + ")");
                        head_url = data.optString("head_url");
                        // Loads the avatar as a bordered circle, showing the default user icon
                        // while it loads and if it fails.
                        GlideUtils.createGlideImpl(head_url, aty)
                                .transform(new GlideCircleWithBorder(aty))
                                .error(R.mipmap.icon_user_default)
                                .placeholder(R.mipmap.icon_user_default)
                                .into(mUserHead);


                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the reminder for the same document that requestService looked up, reusing type, the
     * ids and real_phone from its reply.
     */
    public void sendSms() {
        smallDialog.shows();
        Map<String, String> params = new HashMap<>();
        // The server's type code is the reverse of the screen's: screen type 1 sends "2" and
        // screen type 2 sends "1". In both cases the id travels under order_id.
        if (type == 1) {
            params.put("type", "2");
            params.put("order_id", proc_id);
        } else if (type == 2) {
            params.put("type", "1");
            params.put("order_id", order_id);
        }
        params.put("phone", real_phone);
        params.put("order_type", "1");
        OkHttpHelper.getInstance().post("https://app.carservice.example/index.php/kapi/common/singerPhone", params, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                } else {
                    return null;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object objectResult, int id) {
                if (objectResult == null) {
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(objectResult.toString());
                    int  status=jsonObject.optInt("status");
                    String  msg=jsonObject.optString("msg");
                    // Both outcomes show the server's msg, so success and refusal differ only in
                    // wording.
                    if(status==1){

                        ToastUtils.showLongToast(msg);

                    }else{
                        ToastUtils.showLongToast(msg);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_contact_signature;
    }
}
