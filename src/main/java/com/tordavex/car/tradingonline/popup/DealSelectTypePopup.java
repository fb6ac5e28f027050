package com.tordavex.car.tradingonline.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.carsource.model.ModelSourceDetail;
import com.tordavex.car.carsource.ui.CarSourceGuaranteeActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.function.UmengShareFunction;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.model.ModelUser;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.home.ui.MyBuyOrderListActivity;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.login.ui.LoginActivity;
import com.tordavex.car.popup.HintPopup;
import com.tordavex.car.shop.popup.ModelShare;
import com.tordavex.car.tradingonline.ui.ApplyTradingActivity;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.IntegrateConfirmDialog;
import com.tordavex.car.widget.XRadioGroup;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog for choosing a trade type: guaranteed (rb_danbao) or online (rb_online), with two online
 * sub-options in rg_online. Confirm first checks the is_trade flag in params.
 */
public class DealSelectTypePopup extends Dialog {

    private View myMenuView;
    private Activity myContext;


    private XRadioGroup rg_main;
    private XRadioGroup rg_online;
    private TextView tv_cancle;
    private TextView tv_sure;
    private LinearLayout ll_content;
    public onConfirmclickListener mOnConfirmclickListener;
    private String source_id;
    private int source_type;
    private String params;
    private HintPopup hintPopup;

    public void setOnConfirmclickListener(onConfirmclickListener mOnConfirmclickListener) {
        this.mOnConfirmclickListener = mOnConfirmclickListener;
    }

    public DealSelectTypePopup(final Activity context, String params, String source_id, int
            source_type) {
        super(context, R.style.my_dialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.layout_select_deal_type_popupwindow, null);
        this.myContext = context;
        this.params = params;
        this.source_type = source_type;
        // For source_type 1, params is parsed as ModelSourceDetail and the id comes from its data.
        // The source_id argument is then ignored. If the status is not 1, this.source_id stays
        // null. All other types use the argument directly.
        if (source_type == 1) {
            ModelSourceDetail modelSourceDetail = new Gson().fromJson(params, ModelSourceDetail
                    .class);
            if (modelSourceDetail.getStatus() == 1) {
                this.source_id = modelSourceDetail.getData().getId();
            }
        } else {
            this.source_id = source_id;
        }

        rg_main = (XRadioGroup) myMenuView.findViewById(R.id.rg_main);
        rg_online = (XRadioGroup) myMenuView.findViewById(R.id.rg_online);
        tv_cancle = (TextView) myMenuView.findViewById(R.id.tv_cancle);
        tv_sure = (TextView) myMenuView.findViewById(R.id.tv_sure);
        ll_content = (LinearLayout) myMenuView.findViewById(R.id.ll_content);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A JSON parse failure dismisses the dialog and only prints a stack trace.
                // optInt returns 0 for a missing key, so such params count as not tradable.
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    int is_trade = jsonObject.optInt("is_trade");
                    if (is_trade == 1) {
                        selectDealType();
                    } else {
                        dismiss();
                        //无法交易
                        IntegrateConfirmDialog dialog = new IntegrateConfirmDialog(context, new
                                IntegrateConfirmDialog.ButtonOnclick() {
                                    @Override
                                    public void leftBtnOnClick() {

                                    }

                                    @Override
                                    public void rightBtnOnClick() {
                                        // The invite share needs the current uid, so a user who is
                                        // not logged in is sent to login and nothing is shared.
                                        if (!Quareto.getApplication().HasLoginUser()) {
                                            //跳转到登录界面
                                            LoginActivity.startActivity(myContext);
                                            return;
                                        }
                                        String uid = Quareto.getMy().getUid();
                                        //跳转到分享链接
                                        ModelShare modelShare = new ModelShare();
                                        String url = "mobile/share/invitefriends?inviter_id=";
                                        // The uid is appended directly after "inviter_id=", so uid
                                        // "42" yields "...inviter_id=42".
                                        modelShare.setUrl(url + uid);
                                        modelShare.setTitle("分享");
                                        modelShare.setContent("注册即送价值100元现金等值积分，还等什么！？");
                                        UmengShareFunction share = new UmengShareFunction(myContext, modelShare);
                                        share.initShareAction();


                                    }
                                });
                        dialog.show();
                    }
                } catch (JSONException e) {
                    dismiss();
                    e.printStackTrace();
                }
            }
        });

        // Both help icons open BrowerActivity with a relative page path inside a BrowerEntity
        // under the "data" extra.
        myMenuView.findViewById(R.id.iv_model_hint_wen).setOnClickListener(new View.OnClickListener
                () {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BrowerActivity.class);
                BrowerEntity entity = new BrowerEntity();
                entity.setUrl("about/aboutonlinei");
                intent.putExtra("data", entity);
                context.startActivity(intent);
            }
        });
        myMenuView.findViewById(R.id.iv_model_hint_zi).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BrowerActivity.class);
                BrowerEntity entity = new BrowerEntity();
                entity.setUrl("about/aboutdianzi");
                intent.putExtra("data", entity);
                context.startActivity(intent);
            }
        });

        rg_main.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_danbao) {
                    // INVISIBLE rather than GONE keeps the sub-options' space, so the dialog's
                    // height does not change when the user switches between the two types.
                    ll_content.setVisibility(View.INVISIBLE);
                } else if (checkedId == R.id.rb_online) {
                    ll_content.setVisibility(View.VISIBLE);
                }
            }
        });

        hintPopup = new HintPopup(myContext);
        setPopup();

    }

    private void selectDealType() {
        int checkedRadioButtonId = rg_main.getCheckedRadioButtonId();
        // A non-positive id is treated as "nothing checked".
        if (checkedRadioButtonId <= 0) {
            ToastUtils.showToastBottom("请选择交易类型");
        } else {
            if (checkedRadioButtonId == R.id.rb_danbao) {
                //担保交易
                if (source_type == 1) {
                    //车源
                    CarSourceGuaranteeActivity.startActivity(myContext, params);

                } else {
                    createCarOrder();//发送服务端生成订单
                }
                dismiss();
            } else if (checkedRadioButtonId == R.id.rb_online) {
                //线上交易
                ModelUser modelUser = Quareto.getMy();
                int online_type = rg_online.getCheckedRadioButtonId();
                // Company certification is checked first, then each sub-option's requirements in a
                // fixed order. The first failing check shows hintPopup and leaves the dialog as it
                // is. If no sub-option is checked, nothing happens.
                if (modelUser.getCompany_status() != 1) {
                    hintPopup.setHintPopupContent("申请订单垫资发车业务，需做企业认证！");
                    hintPopup.show();
                } else {
                    if (online_type == R.id.rb_danbao_n) {
                        if (modelUser.getPerson_status() != 1) {
                            hintPopup.setHintPopupContent("申请订单垫资发车业务，需做实名认证！\n请务必完成相应认证");
                            hintPopup.show();
                        } else if (modelUser.getSign_status() != 1) {
                            hintPopup.setHintPopupContent("申请订单垫资发车业务，需做签章人认证！\n请务必完成相应认证");
                            hintPopup.show();
                        } else {
                            // The second argument is 0 here and 1 in the rb_danbao_y branch. That
                            // is the only difference between the two launches.
                            ApplyTradingActivity.startActivity(myContext, 0, source_type,
                                    source_id, 1);
                            dismiss();
                        }
                    } else if (online_type == R.id.rb_danbao_y) {
                        if (modelUser.getPerson_status() != 1) {
                            hintPopup.setHintPopupContent("申请订单垫资发车业务，需做实名认证！\n请务必完成相应认证");
                            hintPopup.show();
                        } else if (modelUser.getManager_status() != 1) {
                            hintPopup.setHintPopupContent("申请订单垫资发车业务，需做管理员认证！\n请务必完成相应认证");
                            hintPopup.show();
                        } else if (modelUser.getSign_status() != 1) {
                            hintPopup.setHintPopupContent("申请订单垫资发车业务，需做签章人认证！\n请务必完成相应认证");
                            hintPopup.show();
                        } else if (modelUser.getIs_financial() != 1) {
                            hintPopup.setHintPopupContent("申请订单垫资发车业务，需做管理员授权本账户为金融业务权限！\n请联系管理员进行授权操作");
                            hintPopup.show();
                        } else if (modelUser.getVocation() != 1) {
                            hintPopup.setHintPopupContent("申请订单垫资发车业务，需做进行高级认证！\n请务必完成相应认证");
                            hintPopup.show();
                        } else {
                            ApplyTradingActivity.startActivity(myContext, 1, source_type,
                                    source_id, 1);
                            dismiss();
                        }
                    }
                }

            }
        }
    }

    private void createCarOrder() {
        String url = "https://app.cartrade.example/index.php/api/Carorder/createCarOrder";
        // This local params shadows the params field. row_id carries the source_id resolved in the
        // constructor.
        HashMap<String, String> params = new HashMap<>();
        params.put("row_id", source_id);
        params.put("order_type", "2");
        OkHttpHelper.getInstance().get(url, params, new OkCallback<String>() {
            @Override
            public String parseNetworkResponses(String response, int id) throws Exception {
                return response;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToastBottom("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                // The server's msg is shown whether or not the call succeeded. Only status 1 also
                // opens the purchase order list.
                if (StringUtil.isNotEmpty(response)) {
                    ModelBasic basic = new Gson().fromJson(response, ModelBasic.class);
                    if (basic.getStatus() == 1) {
                        //成功,跳转到我的采购订单
                        MyBuyOrderListActivity.startActivity(myContext);
                    }
                    ToastUtils.showToastBottom(basic.getMsg());
                }
            }
        });
    }


    private void setPopup() {
        this.setContentView(myMenuView);
        this.setCanceledOnTouchOutside(true);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 280dp converted to pixels, so the width is density-independent.
        lp.width = DisplayUtil.dip2px(280);//设置宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    public void show(View parent) {
        show();
    }


    public interface onConfirmclickListener {

        void onConfirmOnclick();

    }
}
