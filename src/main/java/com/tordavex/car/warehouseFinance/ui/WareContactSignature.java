/*
 * Loads the details of the signer for the user's company and lets the user send that signer a
 * reminder. The intent extras "type", "proc_id" and "order_id" decide which id is posted: type 1
 * uses proc_id and type 2 uses order_id. On creation the screen posts to connectSinger. A status-1
 * reply fills the number, the signer's name and phone, and the avatar, and stores real_phone.
 * Tapping remind_person posts real_phone to singerPhone and toasts the server's message. The
 * static startActivity adds no extras, so type becomes -1 and neither id is posted.
 */
package com.tordavex.car.warehouseFinance.ui;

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

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系签章人
 *
 */

public class WareContactSignature extends BaseActivity {
    /**
     * Same object as this; used as the Context for the dialog and for Glide.
     */
    Activity aty;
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
    /**
     * Filled only by a status-1 connectSinger reply; real_phone stays null until then, and sendSms
     * reads it.
     */
    String head_url, name, phone, real_phone, dingdan_info, tiche_info;
    /**
     * The initial 3 is always replaced in initView by the extra, or by -1 when the extra is
     * missing.
     */
    int type = 3;//类型，1 提车委托，2 订单
    String order_id;//订单号
    String proc_id;
    /**
     * Shown when each request starts and dismissed in parseNetworkResponses or onError.
     */
    SmallDialog smallDialog;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, WareContactSignature.class);
        activity.startActivity(intent);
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
        type = getIntent().getIntExtra("type", -1);
        proc_id = getIntent().getStringExtra("proc_id");
        order_id = getIntent().getStringExtra("order_id");
        requestService(type);
        // Only type 1 changes the heading; other types keep the layout text.
        if (type == 1) {
            dingdan_name.setText("提车委托函");
        }
    }

    @OnClick({R.id.tv_back, R.id.remind_person})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.remind_person:
                sendSms();
                break;
            case R.id.tv_back:
                this.finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Does nothing beyond the super call.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * The parameter shadows the field. Here it chooses the posted id, while the callback reads the
     * field through WareContactSignature.this.type.
     */
    public void requestService(int type) {
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<String, String>();
        if (type == 1) {
            params.put("proc_id", proc_id);
        } else if (type == 2) {
            params.put("order_id", order_id);
        }
        // Both requests always send order_type "2".
        params.put("order_type", "2");
        OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
        okHttpHelper.post("https://app.autotrade.example/index.php/kapi/common/connectSinger", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                // Dismisses before onResponse runs. An empty body returns null, so onResponse does
                // nothing.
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
            public void onResponse(Object response, int id) {
                if (response != null) {
                    try {
                        JSONObject json = new JSONObject(response.toString());
                        // optInt gives 0 when status is missing or not numeric, and 0 is handled
                        // like any non-1 status: nothing is shown.
                        int status = json.optInt("status");

                        if (status == 1) {
                            // Without a data object the next line throws, and the Exception catch
                            // absorbs it, leaving the views unchanged.
                            JSONObject data = json.optJSONObject("data");
                            dingdan_info = data.optString("order_number");
                            name = data.optString("name");
                            real_phone = data.optString("real_phone");
                            phone = data.optString("phone");
                            tiche_info = data.optString("proc_number");
                            // Type 1 shows proc_number and type 2 shows order_number; any other
                            // type leaves the layout text.
                            if (WareContactSignature.this.type == 1) {
                                mDingDanInfo.setText(tiche_info);
                            } else if (WareContactSignature.this.type == 2) {
                                mDingDanInfo.setText(dingdan_info);
                            }

                            // Displays phone. real_phone is stored separately and used only by
                            // sendSms.
                            mUserInfo.setText("您公司的签章人是：" + name + "（" + phone + ")");
                            head_url = data.optString("head_url");
                            // Crops the avatar to a circle and uses the default icon both while
                            // loading and on failure.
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
            }
        });
    }

    public void sendSms() {
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<String, String>();
        // The request's type and the screen's type are inverted: screen type 1 sends "2" with
        // proc_id under the key order_id, and screen type 2 sends "1" with order_id.
        if (type == 1) {
            params.put("type", "2");
            params.put("order_id", proc_id);
        } else if (type == 2) {
            params.put("type", "1");
            params.put("order_id", order_id);
        }
        params.put("phone", real_phone);
        params.put("order_type", "2");
        OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
        okHttpHelper.post("https://app.autotrade.example/index.php/kapi/common/singerPhone", params, new OkCallback() {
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
            public void onResponse(Object response, int id) {
                if (response != null) {
                    try {
                        JSONObject json = new JSONObject(response.toString());
                        int status = json.optInt("status");
                        String msg = json.optString("msg");
                        // Both branches toast msg, so the user sees the server's text whether or
                        // not status is 1.
                        if (status == 1) {
                            ToastUtils.showLongToast(msg);
                        } else {
                            ToastUtils.showLongToast(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    @Override
    protected int setLayoutId() {
        // The layout must hold every view that WareContactSignature_ViewBinding requires.
        return R.layout.activity_contact_signature;
    }
}
