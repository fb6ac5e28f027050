/*
 * Lets the user report something identified by the type and link_id extras. initView reads the
 * extras, attaches two reason grids and calls reportInfo, which fetches the reason lists and fills
 * listCar and listUser. A tap in either grid clears every reason in both lists, marks the tapped
 * one with status 1 and copies its text into report_text. That keeps one selection across both
 * grids. Pressing submit checks report_text, or the free-text box, and then saveReportInfo posts
 * the report.
 */
package com.tordavex.car.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.shop.adapter.ReportCarAdapter;
import com.tordavex.car.shop.model.ModelReportInfo;
import com.tordavex.car.shop.model.ModelReportReason;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.NoScrollGridView;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.is_display)
    LinearLayout is_display;
    @BindView(R.id.report_car)
    TextView report_car;
    @BindView(R.id.report_car_grid)
    NoScrollGridView report_car_grid;
    //用户信息
    @BindView(R.id.report_user)
    TextView report_user;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.report_user_grid)
    NoScrollGridView report_user_grid;
    @BindView(R.id.other_request)
    RelativeLayout other_request;
    @BindView(R.id.report_question)
    EditText report_question;
    @BindView(R.id.report_num)
    TextView report_num;
    Activity aty;
    ReportCarAdapter reportCarAdapter;
    ReportCarAdapter reportUserAdapter;
    SmallDialog smallDialog;
    /**
     * Read from the intent, -1 if absent. Values 1 and 2 show both grids and fill both lists.
     * Value 3 hides the car section and fills only listUser. Any other value leaves visibility as
     * the layout sets it and loads no reasons.
     */
    int type;
    String link_id;
    //举报理由
    String report_text;
    ModelReportInfo model;
    /**
     * Backing lists shared with the two adapters. A ModelReportReason with status 1 is the current
     * selection; 0 means unselected.
     */
    ArrayList<ModelReportReason> listCar = new ArrayList<>();
    ArrayList<ModelReportReason> listUser = new ArrayList<>();
    /**
     * Holds the latest text from onTextChanged. afterTextChanged uses its length for the counter,
     * so 12 typed characters show "12/150字".
     */
    CharSequence reportTemp;
    TextWatcher mReportTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            reportTemp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            report_num.setText(reportTemp.length() + "/150字");
        }
    };

    /**
     * Puts the type and link_id extras that initView reads back.
     */
    public static void startActivity(Activity activity, int type, String link_id) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("link_id", link_id);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        initView();
    }

    private void initView() {
        tv_title.setText("举报");
        smallDialog = new SmallDialog(aty);
        type = getIntent().getIntExtra("type", -1);
        link_id = getIntent().getStringExtra("link_id");
        reportCarAdapter = new ReportCarAdapter(aty);
        reportUserAdapter = new ReportCarAdapter(aty);
        report_car_grid.setAdapter(reportCarAdapter);
        report_user_grid.setAdapter(reportUserAdapter);
        // The watcher keeps report_num in step with the free-text field as the user types.
        report_question.addTextChangedListener(mReportTextWatcher);
        //type为1、2时显示车辆举报项，为3时隐藏
        if (type == 1 || type == 2) {
            is_display.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            is_display.setVisibility(View.GONE);
        }
        // Called after both adapters are attached, so setBrandList in the response feeds adapters
        // the grids already show.
        reportInfo(type);
        report_car_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every car reason is reset, then only the index equal to position is set. Tapping
                // position 2 sets listCar[2] to status 1 and puts its reason in report_text.
                for (ModelReportReason model : listCar) {
                    model.setStatus(0);
                }
                for (int i = 0; i < listCar.size(); i++) {
                    if (i == position) {
                        listCar.get(i).setStatus(1);
                        report_text = listCar.get(i).getReason();
                    }
                }
                // The user list is cleared too, so at most one reason across both grids is marked.
                // The free-text box belongs only to the user grid's special reason, so it is
                // hidden here.
                for (ModelReportReason model : listUser) {
                    model.setStatus(0);
                }
                reportCarAdapter.notifyDataSetChanged();
                reportUserAdapter.notifyDataSetChanged();
                other_request.setVisibility(View.GONE);
            }
        });
        report_user_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (ModelReportReason model : listUser) {
                    model.setStatus(0);
                }
                for (int i = 0; i < listUser.size(); i++) {
                    if (i == position) {
                        listUser.get(i).setStatus(1);
                        report_text = listUser.get(i).getReason();
                        // Picking the reason equal to this literal shows the free-text area and
                        // empties it. Any other user reason hides the area.
                        if (listUser.get(i).getReason().equals("其他")) {
                            other_request.setVisibility(View.VISIBLE);
                            report_question.setText("");
                        } else {
                            other_request.setVisibility(View.GONE);
                        }
                    }
                }
                for (ModelReportReason model : listCar) {
                    model.setStatus(0);
                }
                reportCarAdapter.notifyDataSetChanged();
                reportUserAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.submit:
                // Typed text, trimmed, replaces report_text only while the box is visible and not
                // blank. A visible but blank box sends the selected reason itself.
                if (other_request.getVisibility() == View.VISIBLE
                        && StringUtil.isNotEmpty(report_question.getText().toString().trim())) {
                    report_text = report_question.getText().toString().trim();
                }
                // With no selected reason and no usable typed text, a toast is shown and no
                // request is made.
                if (StringUtil.isEmpty(report_text)) {
                    ToastUtils.showToast("请选择举报原因");
                    return;
                }
                //网络请求
                saveReportInfo();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //举报原因配置
    public void reportInfo(final int type) {
        // Shows the dialog, then sends a GET with type as a string. parseNetworkResponses
        // dismisses the dialog and passes on the raw body, or null when it is empty. onError only
        // dismisses the dialog.
        smallDialog.shows();
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type + "");
        OkHttpHelper.getInstance().get("https://app.carshop.example/index.php/api/Shop/reportInfoConfig", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    model = new Gson().fromJson(response.toString(), ModelReportInfo.class);
                    // Reasons are loaded only when status is 1. Otherwise the lists stay as they
                    // are.
                    if (model.getStatus() == 1) {
                        // For types 1 and 2, data entry 0 supplies the car section's title and
                        // reasons and entry 1 the user section's. For type 3, entry 0 feeds the
                        // user section.
                        if (type == 1 || type == 2) {
                            report_car.setText(model.getData().get(0).getReport_title());
                            report_user.setText(model.getData().get(1).getReport_title());
                            // A null or empty report_info list adds nothing, and the grid stays as
                            // it was.
                            if (model.getData().get(0).getReport_info() != null &&
                                    model.getData().get(0).getReport_info().size() > 0) {
                                for (String info : model.getData().get(0).getReport_info()) {
                                    ModelReportReason reason = new ModelReportReason();
                                    reason.setReason(info);
                                    listCar.add(reason);
                                }
                            }
                            //用户信息
                            if (model.getData().get(1).getReport_info() != null &&
                                    model.getData().get(1).getReport_info().size() > 0) {
                                for (String info : model.getData().get(1).getReport_info()) {
                                    ModelReportReason reason = new ModelReportReason();
                                    reason.setReason(info);
                                    listUser.add(reason);
                                }
                            }
                            // Hands the filled lists to the adapters, so the grids show the
                            // fetched reasons.
                            reportCarAdapter.setBrandList(listCar);
                            reportUserAdapter.setBrandList(listUser);
                        } else if (type == 3) {
                            report_user.setText(model.getData().get(0).getReport_title());
                            if (model.getData().get(0).getReport_info() != null &&
                                    model.getData().get(0).getReport_info().size() > 0) {
                                for (String info : model.getData().get(0).getReport_info()) {
                                    ModelReportReason reason = new ModelReportReason();
                                    reason.setReason(info);
                                    listUser.add(reason);
                                }
                            }
                            reportUserAdapter.setBrandList(listUser);
                        }
                    }
                }
            }
        });
    }

    //提交举报
    public void saveReportInfo() {
        // Posts type, link_id and the chosen report_text.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type + "");
        map.put("link_id", link_id);
        map.put("report_text", report_text);
        // Disabled so the report cannot be sent twice while the request is pending. The error,
        // non-1 status and JSON failure paths enable it again.
        submit.setEnabled(false);
        OkHttpHelper.getInstance().post("https://app.carshop.example/index.php/api/Shop/saveReportInfo", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                submit.setEnabled(true);
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response.toString());
                        // Status 1 returns RESULT_OK to the caller, shows the server's msg and
                        // closes the screen. Any other status re-enables submit and shows msg.
                        if (object.optInt("status") == 1) {
                            setResult(RESULT_OK);
                            ToastUtils.showToast(object.optString("msg"));
                            finish();
                        } else {
                            submit.setEnabled(true);
                            ToastUtils.showToast(object.optString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        submit.setEnabled(true);
                        ToastUtils.showToast("提交失败，请重试");
                    }
                }
            }
        });
    }
}
