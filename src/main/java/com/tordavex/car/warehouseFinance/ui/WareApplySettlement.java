/*
 * Shows the cars of one warehouse-finance order and lets the user apply for settlement on a chosen
 * subset of them. A GET to billCarList fills the shared model, and from it come the header (order
 * number, car count, points balance), the repayment-date options and the car list. The adapter
 * reads cars straight from that model, and each car's select flag lives on the car object itself.
 * Row taps and the select-all icon both rebuild entitys and keep isAll and the count label in
 * step. Submitting needs at least one selected car and a chosen date, then posts applyBill and, on
 * status 1, routes to the settlement detail screen by js_type and borrow_uid.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.authentication.popup.OnlyContentPopup;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.function.OptionsPicker;
import com.tordavex.car.unit.IsSignatureTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.model.ModelApplySettlement;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**申请结算
 */

public class WareApplySettlement extends BaseActivity {

    /**
     * Starts as an empty model whose getData() is null until a billCarList response replaces it;
     * the adapter and the click handlers read cars from it, and select-all checks for that null
     * first.
     */
    ModelApplySettlement model;
    @BindView(R.id.list_jiesuan)
    ListView mListJiesuan;
    View emptyView;
    Activity aty;
    ApplySettltmentAdapter mAdapter;
    /**
     * Cars currently selected, rebuilt from the cars' select flags on each row tap or select-all;
     * submit joins their ids into car_info.
     */
    ArrayList<ModelApplySettlement.CarData.CarInfo> entitys;
    @BindView(R.id.bnt_submit)
    TextView bnt_submit;
    /**
     * Gets the status-1 cars of the response first and then the status-0 cars; its size after the
     * first pass is used to derive jilu.
     */
    ArrayList<ModelApplySettlement.CarData.CarInfo> entitysOrder = new ArrayList<>();
    @BindView(R.id.is_all)
    ImageView is_all;
    @BindView(R.id.select_car_num)
    TextView select_car_num;
    /**
     * Repayment-date choices taken from apply_day; it stays empty until a status-1 response, and
     * the date row ignores taps while it is empty.
     */
    ArrayList<String> DateList = new ArrayList<>();
    TextView dingdan_num;
    TextView car_num;
    TextView shenqing_date;
    RelativeLayout rl_repay;
    /**
     * Number of cars in the response whose status is not 1; the adapter compares the selection
     * with the car count minus this to decide whether everything selectable is selected.
     */
    int jilu = 0;
    /**
     * 1 when every selectable car is selected, else 0; it decides whether a tap on the select-all
     * icon selects or clears.
     */
    int isAll = 0;
    /**
     * Trimmed date from the picker, sent as repayment_time; submit refuses while it is null or
     * empty.
     */
    String mChooseDate;
    SmallDialog smallDialog;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    OnlyContentPopup onlyContentPopup;
    String borrow_uid;
    private String order_id;
    TextView tv_integrate;
    Switch switch_integrate;
    EditText et_integrate;
    int js_type;

    /**
     * The order_id extra is read in initView and sent to both endpoints.
     */
    public static void startActivity(Activity activity, String order_id) {

        Intent intent = new Intent(activity, WareApplySettlement.class);
        intent.putExtra("order_id", order_id);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_apply_settlement;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initView because the dialog, the picker and the adapter rows are built with
        // this activity reference.
        aty = this;
        initView();
    }

    /**
     * Wires the header, the click handlers and the points switch, then starts the car-list
     * request; the list gets its adapter only later, in the response callback.
     */
    private void initView() {
        this.order_id = getIntent().getStringExtra("order_id");
        tv_title.setText("申请结算");
        model = new ModelApplySettlement();
        entitys = new ArrayList<>();
        // The header is inflated into the list rather than the activity layout, so its child views
        // are looked up on this inflated view; it is added before any adapter is set on the list.
        View view = getLayoutInflater().inflate(R.layout.activity_apply_settlement_input, null);
        mListJiesuan.addHeaderView(view);

        dingdan_num = (TextView) view.findViewById(R.id.dingdan_num);
        car_num = (TextView) view.findViewById(R.id.car_num);
        shenqing_date = (TextView) view.findViewById(R.id.shenqing_date);
        rl_repay = (RelativeLayout) view.findViewById(R.id.rl_repay);
        tv_integrate = (TextView) view.findViewById(R.id.tv_integrate);
        switch_integrate = (Switch) view.findViewById(R.id.switch_integrate);
        et_integrate = (EditText) view.findViewById(R.id.et_integrate);

        smallDialog = new SmallDialog(aty);
        is_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAll == 0) {  //未全选
                    // Nothing to select before a status-1 response has set up the list.
                    if (model.getData() == null || mAdapter == null) {
                        return;
                    }
                    // Only status-1 cars are marked; other cars keep their flag, and entitys is
                    // cleared first so repeated taps do not duplicate entries.
                    isAll = 1;
                    is_all.setImageResource(R.mipmap.icon_duoxuan_xuanze);
                    entitys.clear();
                    for (int i = 0; i < model.getData().getCardata().size(); i++) {
                        if (model.getData().getCardata().get(i).getStatus() == 1) {
                            model.getData().getCardata().get(i).setSelect(1);
                            entitys.add(model.getData().getCardata().get(i));
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    select_car_num.setText("共[" + entitys.size() + "]辆");

                } else {
                    if (model.getData() == null) {
                        return;
                    }
                    // isAll only becomes 1 after the adapter exists, so mAdapter is set here;
                    // clearing resets every car's flag, not only the selectable ones.
                    isAll = 0;

                    for (int i = 0; i < model.getData().getCardata().size(); i++) {
                        model.getData().getCardata().get(i).setSelect(0);
                    }
                    entitys.clear();
                    mAdapter.notifyDataSetChanged();
                    is_all.setImageResource(R.mipmap.icon_duoxuan_weixuan);
                    select_car_num.setText("共[" + 0 + "]辆");
                }
            }
        });

        rl_repay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DateList == null || DateList.size() == 0) {
                    return;
                }
                OptionsPicker.setOptionPickerViewIndex(aty, DateList, null, new OptionsPicker.PickerSelectListener() {
                    @Override
                    public void onSelected(int selectType, String result) {
                        shenqing_date.setText(result.trim());
                        mChooseDate = result.trim();
                    }
                });
            }
        });
        bnt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (entitys == null || entitys.size() <= 0) {
                    ToastUtils.showLongToast("请先选择车辆");
                    return;
                } else {
                    // Ids are joined with commas and the trailing comma is cut off: for selected
                    // ids 12 and 15 the buffer reads "12,15," and car_info becomes "12,15". The
                    // empty check above keeps the buffer non-empty here.
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < entitys.size(); i++) {
                        sb.append(entitys.get(i).getId() + ",");
                    }
                    String car_info = sb.substring(0, sb.length() - 1);
                    // The date is checked after the cars, so a user with no selection and no date
                    // sees the car message first.
                    if (mChooseDate == null || mChooseDate.length() <= 0) {
                        ToastUtils.showLongToast("请先选择还款时间");
                        return;
                    } else {

                        ApplySettlement(car_info);
                    }
                }
            }
        });

        // The request runs asynchronously; until it answers, model.getData() is null and mAdapter
        // is unset.
        requestService();
        // When the signature check reports onGone, the bottom bar is hidden; onSkip changes
        // nothing on this screen.
        IsSignatureTool.isSignature(false, new IsSignatureTool.OnSkipListener() {
            @Override
            public void onGone() {
                rl_bottom.setVisibility(View.GONE);
            }

            @Override
            public void onSkip() {

            }
        });
        // The points field is shown only while the switch is on, and ApplySettlement reads the
        // field only in that state.
        switch_integrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    et_integrate.setVisibility(View.VISIBLE);
                } else {
                    et_integrate.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.tv_back)
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_back:
                this.finish();
                break;
        }
    }

    public void requestService() {
        smallDialog.shows();
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        // The dialog is closed in parseNetworkResponses as well as in onError, so it closes on
        // success and on failure; an empty body is passed on as null, and onResponse then does
        // nothing.
        OkHttpHelper.getInstance().get("https://api.example/index.php/kapi/Bill/billCarList", map, new OkCallback() {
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
            public void onError(Call call, Exception error, int id) {
                smallDialog.dismiss();
                ToastUtils.showLongToast("网络请求失败");
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    model = new Gson().fromJson(response.toString(), ModelApplySettlement.class);

                    // The points line is filled whenever data is present, whatever the status; a
                    // balance under 1000 hides and unchecks the switch, so no points can be
                    // entered, matching the 1000 minimum in ApplySettlement.
                    if (model != null && model.getData() != null) {
                        int user_integral = model.getData().getUser_integral();
                        tv_integrate.setText(String.format(getResources().getString(R.string.a_000023), user_integral + ""));
                        if (user_integral < 1000) {
                            switch_integrate.setChecked(false);
                            switch_integrate.setVisibility(View.GONE);
                            et_integrate.setVisibility(View.GONE);
                        }
                    }
                    // Only status 1 fills the dates, builds the adapter and fills the header; any
                    // other status shows the empty view instead.
                    if (model.getStatus() == 1) {
                        DateList = model.getData().getApply_day();
                        for (int i = 0; i < model.getData().getCardata().size(); i++) {
                            if (model.getData().getCardata().get(i).getStatus() == 1) {//可申请的放到list最上面
                                entitysOrder.add(model.getData().getCardata().get(i));
                            }
                        }
                        // Example: 6 cars with 4 of status 1 give entitysOrder a size of 4 at this
                        // point and jilu 2, so selecting those 4 cars counts as select-all.
                        jilu = model.getData().getCardata().size() - entitysOrder.size();  //不可申请的车辆数
                        for (int i = 0; i < model.getData().getCardata().size(); i++) {
                            if (model.getData().getCardata().get(i).getStatus() == 0) {//放后面
                                entitysOrder.add(model.getData().getCardata().get(i));
                            }
                        }
                        // The adapter reads cars from model, not from entitysOrder, so rows appear
                        // in the response's order.
                        mAdapter = new ApplySettltmentAdapter();
                        mListJiesuan.setAdapter(mAdapter);
                        dingdan_num.setText("订单号：" + model.getData().getOrder_number());
                        car_num.setText("共" + model.getData().getCar_count() + "辆");
                    } else {
                        mListJiesuan.setEmptyView(findViewById(R.id.empty));
                    }
                }
            }
        });
    }


    /**
     * Builds the applyBill form from order_id, the chosen date and the joined car ids, and adds
     * points only when the switch is on and the field holds an accepted amount. It then posts the
     * form with the submit button disabled until a failure or a non-1 status enables it again.
     */
    public void ApplySettlement(String car_info) {
        HashMap<String, String> mapApply = new HashMap<>();
        mapApply.put("order_id", order_id);
        mapApply.put("repayment_time", mChooseDate);
        mapApply.put("car_info", car_info);

        // With the switch on and the points field empty, no points are sent and the request still
        // goes out.
        if (switch_integrate.isChecked()) {
            String temp = et_integrate.getText()+"";
            if (!StringUtil.isEmpty(temp)) {
                // Amounts must be at least 1000 and a multiple of 100, and points_money is the
                // amount divided by 100: 1500 points send points_money 15, while 1050 fails the
                // modulo check.
                int bonus_points=Integer.valueOf(temp);
                if (bonus_points<1000){
                    ToastUtils.showLongToast("积分不能小于1000");
                    return;
                }else if(bonus_points%100!=0 ||bonus_points == 0 ){
                    ToastUtils.showLongToast("积分必须是100的整数倍");
                    return;
                }else {
                    mapApply.put("bonus_points",bonus_points+"");
                    mapApply.put("points_money",(bonus_points/100)+"");
                }
            }
        }

        // The button is disabled before posting so a second tap cannot submit again while the
        // request is pending.
        smallDialog.shows();
        bnt_submit.setEnabled(false);
        OkHttpHelper.getInstance().post("https://api.example/index.php/kapi/Bill/applyBill", mapApply, new OkCallback() {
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
            public void onError(Call call, Exception error, int id) {
                smallDialog.dismiss();
                bnt_submit.setEnabled(true);
                ToastUtils.showLongToast("网络请求失败");
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    try {
                        // The reply is parsed with org.json here rather than Gson; msg is shown
                        // only when status is not 1.
                        JSONObject jsonObj = new JSONObject(response.toString());
                        int status = jsonObj.optInt("status");
                        String msg = jsonObj.optString("msg");
                        // For status 1, "data.id" is read first. It is the settlement id
                        // passed to the detail screen.
                        JSONObject dataObj = status == 1 ? jsonObj.getJSONObject("data") : null;

                        String sett_id = dataObj != null ? dataObj.getString("id") : null;
                        // js_type 1 opens the detail screen at once. For js_type 2 the detail
                        // opens directly only when borrow_uid equals the logged-in user's uid;
                        // otherwise a popup says the settlement was sent to the co-repayer. Any
                        // other js_type, or an empty borrow_uid, opens nothing and leaves the
                        // submit button disabled.
                        if (status == 1) {
                            if (model.getData() != null) {
                                if (model.getData().getJs_type() == 1) {
                                    WareApplySettlementDetail.startActivity(WareApplySettlement.this, sett_id);
                                    finish();
                                } else if (model.getData().getJs_type() == 2) {
                                    if (StringUtil.isNotEmpty(model.getData().getBorrow_uid())) {
                                        if (model.getData().getBorrow_uid().equals(Quareto.getMy().getUid())) {
                                            WareApplySettlementDetail.startActivity(WareApplySettlement.this, sett_id);
                                            finish();
                                        } else {
                                            onlyContentPopup = new OnlyContentPopup(aty,
                                                    "结算单已生成并已通知至共同还款人\n" +
                                                            "共同还款人可在“代还款结算单”中进行结算单操作\n" +
                                                            "您可在“库融结算单”中查看结算单状态",
                                                    new OnlyContentPopup.onConfirmclickListener() {
                                                        @Override
                                                        public void onConfirmOnclick() {
                                                            WareApplySettlementDetail.startActivity(WareApplySettlement.this, sett_id);
                                                            onlyContentPopup.dismiss();
                                                            finish();
                                                        }
                                                    });
                                            // Outside taps are ignored and the key listener
                                            // consumes Back, so the popup's confirm button is the
                                            // only way out; it opens the detail screen and
                                            // finishes this activity.
                                            onlyContentPopup.setCanceledOnTouchOutside(false);
                                            onlyContentPopup.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                                @Override
                                                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                                    return keyCode == KeyEvent.KEYCODE_BACK;
                                                }
                                            });
                                            onlyContentPopup.show();
                                        }
                                    }
                                }
                            }
                        } else {
                            bnt_submit.setEnabled(true);
                            ToastUtils.showLongToast(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Serves one row per car in the model's cardata; it is created only after a status-1 response
     * whose data was already read, so getData() is non-null when its methods run.
     */
    class ApplySettltmentAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (model.getData().getCardata() != null) {
                return model.getData().getCardata().size();
            }
            return 0;
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself rather than the car object.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final ViewHolder holder;
            // Rows are recycled: a view is inflated and its children cached in a ViewHolder only
            // when the list offers no old view to reuse.
            if (view == null) {
                view = View.inflate(aty, R.layout.activity_apply_settlement_item, null);
                holder = new ViewHolder();
                holder.mCarName = (TextView) view.findViewById(R.id.car_name);
                holder.mCarNum = (TextView) view.findViewById(R.id.car_jia_num);
                holder.mCarDecorate = (TextView) view.findViewById(R.id.car_zhuangshi);
                holder.mIsSelect = (ImageView) view.findViewById(R.id.is_select);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.mCarName.setText(model.getData().getCardata().get(position).getModel_name());
            holder.mCarNum.setText("车架号:" + model.getData().getCardata().get(position).getFrame_number());
            holder.mCarDecorate.setText("外观内饰:" + model.getData().getCardata().get(position).getColor_appearance() + "/"
                    + model.getData().getCardata().get(position).getColor_interior());

            // The icon and its visibility are set on every bind because a recycled row may still
            // show another car's state.
            if (model.getData().getCardata().get(position).getSelect() == 0) {
                holder.mIsSelect.setImageResource(R.mipmap.icon_duoxuan_weixuan);
            } else {//1
                holder.mIsSelect.setImageResource(R.mipmap.icon_duoxuan_xuanze);
            }
            // Status-0 cars hide the checkbox with INVISIBLE rather than GONE, so the row keeps
            // its layout while the car cannot be tapped into the selection.
            if (model.getData().getCardata().get(position).getStatus() == 0) {  //0 不能申请
                holder.mIsSelect.setVisibility(View.INVISIBLE);
            } else {
                holder.mIsSelect.setVisibility(View.VISIBLE);
            }
            // A new listener is attached on every bind, so the captured position and holder belong
            // to the car this row currently shows.
            holder.mIsSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    entitys.clear();//清空后重新收集，不让数据叠加
                    if (model.getData().getCardata().get(position).getSelect() == 0) {  //未选中
                        holder.mIsSelect.setImageResource(R.mipmap.icon_duoxuan_xuanze);
                        model.getData().getCardata().get(position).setSelect(1);
                    } else {
                        holder.mIsSelect.setImageResource(R.mipmap.icon_duoxuan_weixuan);
                        model.getData().getCardata().get(position).setSelect(0);
                    }
                    // After the tapped car is toggled, the selection is gathered again from every
                    // car's flag, so entitys follows list order, not tap order.
                    for (int i = 0; i < model.getData().getCardata().size(); i++) {
                        if (model.getData().getCardata().get(i).getSelect() == 1) {
                            entitys.add(model.getData().getCardata().get(i));
                        }
                    }
                    select_car_num.setText("共[" + entitys.size() + "]辆");
                    // Compares against the count of status-1 cars: with 6 cars and jilu 2,
                    // selecting the fourth applicable car turns the select-all icon on, and
                    // deselecting any one turns it off.
                    if (entitys.size() == model.getData().getCardata().size() - jilu) {
                        isAll = 1;
                        is_all.setImageResource(R.mipmap.icon_duoxuan_xuanze);
                    } else {
                        isAll = 0;
                        is_all.setImageResource(R.mipmap.icon_duoxuan_weixuan);
                    }
                }
            });
            return view;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Caches a row's child views in the row's tag so that reused rows skip findViewById.
     */
    public static class ViewHolder {
        TextView mCarName;
        TextView mCarNum;
        TextView mCarDecorate;
        ImageView mIsSelect;
    }


}
