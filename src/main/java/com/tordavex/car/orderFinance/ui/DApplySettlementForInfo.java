/*
 * Shows the cars of one order, lets the user tick the cars that may be settled, lets them pick a
 * repayment date from server-supplied options, and then posts a settlement application. initView
 * wires the list header, the select-all icon, the date row and the submit button, then starts the
 * list request. The list reply replaces the shared model. The adapter, the select-all handler and
 * the per-row tick handler all read that model and change each car's select flag. The entitys list
 * mirrors the ticked cars and is rebuilt from those flags. Submit joins the ticked cars' ids,
 * requires a chosen date, and ApplySettlement posts them; on success it opens the settlement
 * detail screen and closes this one.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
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

public class DApplySettlementForInfo extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.select_car_num)
    TextView select_car_num;
    @BindView(R.id.bnt_submit)
    TextView bnt_submit;
    @BindView(R.id.is_all)
    ImageView is_all;
    @BindView(R.id.list_jiesuan)
    ListView mListJiesuan;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    /**
     * Created only after a successful list reply, so until then the select-all handler returns
     * early.
     */
    ApplySettltmentAdapter mAdapter;
    /**
     * Starts as an empty placeholder and is replaced by the parsed list reply; the handlers check
     * getData() for null because the placeholder has no data.
     */
    ModelApplySettlement model;
    /**
     * The ticked cars, rebuilt from the select flags on every row tap and on select-all; submit
     * takes the ids from here.
     */
    ArrayList<ModelApplySettlement.CarData.CarInfo> entitys;
    /**
     * Filled on each successful reply with the status-1 cars first, then the status-0 cars.
     */
    ArrayList<ModelApplySettlement.CarData.CarInfo> entitysOrder = new ArrayList<>();
    TextView dingdan_num, car_num, shenqing_date;
    RelativeLayout rl_repay;
    Activity aty;
    View emptyView;
    /**
     * Repayment date options from the reply's apply_day; while it is empty the date row ignores
     * taps.
     */
    ArrayList<String> DateList = new ArrayList<>();
    SmallDialog smallDialog;
    /**
     * Count of cars whose status is not 1. For example, 5 cars with 3 of status 1 gives 2, so
     * select-all shows as ticked once 3 cars are selected.
     */
    int jilu = 0;

    /**
     * Passes the order id as the "order_id" extra that initView reads back.
     */
    public static void startActivity(Activity aty,String id)
    {
        Intent intent = new Intent(aty,DApplySettlementForInfo.class);
        intent.putExtra("order_id",id);
        aty.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        aty = this;
        initView();
    }

    private void initView() {
        order_id = getIntent().getStringExtra("order_id");
        tv_title.setText("申请结算");
        model = new ModelApplySettlement();
        entitys = new ArrayList<>();

        // Inflated as a list header so the order number, the car count and the date row scroll
        // together with the cars.
        View view = getLayoutInflater().inflate(R.layout.activity_apply_settlement_input,null);
        mListJiesuan.addHeaderView(view);

        dingdan_num = view.findViewById(R.id.dingdan_num);
        car_num = view.findViewById(R.id.car_num);
        shenqing_date = view.findViewById(R.id.shenqing_date);
        rl_repay = view.findViewById(R.id.rl_repay);

        smallDialog = new SmallDialog(aty);

        is_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An isAll of 0 means select-all is off. Turning it on ticks only status-1 cars
                // and rebuilds entitys from them, so cars with any other status stay unselected.
                if(isAll == 0){
                    if(model.getData() == null || mAdapter == null){
                        return;
                    }
                    isAll = 1;
                    is_all.setImageResource(R.mipmap.icon_duoxuan_xuanze_lanse);
                    entitys.clear();
                    for (int i = 0; i < model.getData().getCardata().size(); i++){
                        if(model.getData().getCardata().get(i).getStatus() == 1) {
                            model.getData().getCardata().get(i).setSelect(1);
                            entitys.add(model.getData().getCardata().get(i));
                        }
                    }

                    mAdapter.notifyDataSetChanged();

                    select_car_num.setText("共["+ entitys.size() + "]辆");

                }else{
                    if(model.getData() == null){
                        return;
                    }
                    // Turning select-all off clears the flag on every car, including cars that
                    // cannot be ticked.
                    isAll = 0;
                    for(int i = 0; i < model.getData().getCardata().size(); i++){
                        model.getData().getCardata().get(i).setSelect(0);
                    }
                    entitys.clear();
                    mAdapter.notifyDataSetChanged();

                    is_all.setImageResource(R.mipmap.icon_duoxuan_weixuan);

                    select_car_num.setText("共[0"+"]辆");


                }
            }
        });

        rl_repay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There are no date options until the list reply has arrived.
                if(DateList == null || DateList.size() == 0 ){
                    return;
                }
                OptionsPicker.setOptionPickerViewIndex(aty, DateList, null, new OptionsPicker.PickerSelectListener() {
                    @Override
                    public void onSelected(int position, String data) {
                        shenqing_date.setText(data.trim());
                        // Kept for ApplySettlement, which sends it as repayment_time.
                        mChooseDate = data.trim();
                    }
                });
            }
        });

        bnt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The car check runs before the date check, so with neither chosen the user sees
                // the car message first.
                if(entitys == null || entitys.size() <= 0){
                    ToastUtils.showLongToast("请先选择车辆");
                    return;
                }

                // Joins the ids with commas and drops the trailing one; for example, ids 7 and 9
                // give "7,9". Because entitys is not empty here, the buffer holds at least one
                // character.
                StringBuffer buffer = new StringBuffer();
                for (int i = 0 ; i < entitys.size(); i++){
                    buffer.append(entitys.get(i).getId()+",");
                }
                String s = buffer.substring(0, buffer.length() - 1);

                if(mChooseDate == null || mChooseDate.length() <= 0){
                    ToastUtils.showLongToast("请先选择还款时间");
                    return;
                }

                ApplySettlement(s);
            }
        });

        requestService();


        // When the tool reports onGone, the bottom bar is hidden; onSkip leaves it as it is.
        IsSignatureTool.isSignature(false, new IsSignatureTool.OnSkipListener() {
            @Override
            public void onGone() {
                rl_bottom.setVisibility(View.GONE);
            }

            @Override
            public void onSkip() {

            }
        });
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * Read from the launch intent and sent with both the list request and the settlement request.
     */
    private String order_id;
    /**
     * 订单车辆列表
     */
    public void requestService(){

        // The dialog shown here is dismissed in parseNetworkResponses or in onError.
        smallDialog.shows();

        HashMap<String,String> map = new HashMap<>();
        map.put("order_id",  order_id);

        OkHttpHelper.getInstance().get("https://app.settlement-host.example/index.php/dapi/Bill/billCarList", map, new OkCallback() {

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
                mListJiesuan.setEmptyView(findViewById(R.id.empty));
                ToastUtils.showLongToast("网络错误");
            }

            @Override
            public void onResponse(Object response, int id) {

                if(response == null){
                    return;
                }
                // Replaces the placeholder model. Only a status of 1 builds the adapter; any other
                // status shows the empty view.
                model = new Gson().fromJson(response.toString(), ModelApplySettlement.class);
                if(model.getStatus() == 1){

                    DateList = model.getData().getApply_day();


                    for (int i =0 ;i< model.getData().getCardata().size();i++){
                        if(model.getData().getCardata().get(i).getStatus() == 1) {
                            entitysOrder.add(model.getData().getCardata().get(i));
                        }
                    }
                    // Cars that are not status 1. The row handler compares the ticked count
                    // against the total minus this number.
                    jilu = (model.getData().getCardata().size() - entitysOrder.size());

                    for (int j =0 ;j< model.getData().getCardata().size();j++){
                        if(model.getData().getCardata().get(j).getStatus() == 0) {
                            entitysOrder.add(model.getData().getCardata().get(j));
                        }
                    }

                    // Built only on this path, so the adapter can assume getData() is not null.
                    mAdapter = new ApplySettltmentAdapter();
                    mListJiesuan.setAdapter(mAdapter);

                    dingdan_num.setText("订单号：" + model.getData().getOrder_number());

                    car_num.setText("共" + model.getData().getCar_count() + "辆");
                }else{
                    mListJiesuan.setEmptyView(findViewById(R.id.empty));
                }
            }
        });

    }

    String mChooseDate ;

    /**
     * Posts the order id, the chosen date and the comma-joined car ids.
     */
    public void ApplySettlement(String car_id){

        smallDialog.shows();

        HashMap<String,String> map = new HashMap<>();
        map.put("order_id",  order_id);
        map.put("repayment_time",  mChooseDate);
        map.put("car_info",  car_id);

        // Disabled to block a second submit while the request is pending. It is re-enabled on
        // error, on a null body, on a non-1 status, or on an unreadable reply.
        bnt_submit.setEnabled(false);

        OkHttpHelper.getInstance().post("https://app.settlement-host.example/index.php/dapi/Bill/applyBill", map, new OkCallback() {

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
                ToastUtils.showLongToast("网络错误");
                bnt_submit.setEnabled(true);
            }

            @Override
            public void onResponse(Object response, int id) {
                // A null body, a non-1 status and a parse failure all re-enable submit so the user
                // can retry.
                if(response != null){
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        int status = jsonObject.optInt("status");
                        String msg = jsonObject.optString("msg");
                        if(status == 1){
                            // getJSONObject and getString throw JSONException when data or id is
                            // missing, and the catch below handles that.
                            String s = jsonObject.getJSONObject("data").getString("id");
                            DOrderSettlementDetail.startActivity(DApplySettlementForInfo.this,s);
                            finish();
                        }else{
                            ToastUtils.showLongToast(msg);
                            bnt_submit.setEnabled(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showLongToast("数据异常");
                        bnt_submit.setEnabled(true);
                    }
                }else{
                    bnt_submit.setEnabled(true);
                }

            }
        });

    }

    /**
     * Select-all state, 0 off and 1 on; both the select-all handler and the per-row taps keep it
     * in step.
     */
    int isAll = 0;

    /**
     * Rows map directly onto the positions of the model's car list; the list header is not counted
     * here.
     */
    class ApplySettltmentAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            if(model.getData().getCardata() != null){
                return model.getData().getCardata().size();
            }else{
                return 0;
            }

        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself rather than the car.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int positionNew, View view, ViewGroup viewGroup) {

            final ViewHolder holder;

           // Reuses recycled rows through the holder stored in the tag.
           if(view == null){
               view = View.inflate(aty,R.layout.activity_apply_settlement_item,null);
               holder = new ViewHolder();

               holder.mCarName = view.findViewById(R.id.car_name);
               holder.mCarNum = view.findViewById(R.id.car_jia_num);
               holder.mCarDecorate = view.findViewById(R.id.car_zhuangshi);
               holder.mIsSelect = view.findViewById(R.id.is_select);

               view.setTag(holder);
           }else{
               holder = (ViewHolder) view.getTag();
           }

           holder.mCarName.setText(model.getData().getCardata().get(positionNew).getModel_name());
           holder.mCarNum.setText("车架号:"+model.getData().getCardata().get(positionNew).getFrame_number());
           holder.mCarDecorate.setText("外观内饰:"+model.getData().getCardata().get(positionNew).getColor_appearance()
                                + "/"+ model.getData().getCardata().get(positionNew).getColor_interior());

           if(model.getData().getCardata().get(positionNew).getSelect() == 0){
               holder.mIsSelect.setImageResource(R.mipmap.icon_duoxuan_weixuan);
           }else{
               holder.mIsSelect.setImageResource(R.mipmap.icon_duoxuan_xuanze_lanse);
           }

           // A status-0 car keeps its row but hides the tick icon. INVISIBLE keeps the icon's
           // layout space, so rows stay aligned.
           if(model.getData().getCardata().get(positionNew).getStatus() == 0){
               holder.mIsSelect.setVisibility(View.INVISIBLE);
           }else{
               holder.mIsSelect.setVisibility(View.VISIBLE);
           }

           // Attached again on every bind so the listener captures this row's current position and
           // holder.
           holder.mIsSelect.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {

                   // Rebuilds entitys from all the flags instead of adding or removing only the
                   // tapped car.
                   entitys.clear();
                   if(model.getData().getCardata().get(positionNew).getSelect() == 0){
                       holder.mIsSelect.setImageResource(R.mipmap.icon_duoxuan_xuanze_lanse);
                       model.getData().getCardata().get(positionNew).setSelect(1);

                   }else{
                       holder.mIsSelect.setImageResource(R.mipmap.icon_duoxuan_weixuan);
                       model.getData().getCardata().get(positionNew).setSelect(0);
                   }

                   for (int i = 0; i < model.getData().getCardata().size(); i++){
                       if(model.getData().getCardata().get(i).getSelect() == 1) {
                           entitys.add(model.getData().getCardata().get(i));
                       }
                   }

                   select_car_num.setText("共["+ entitys.size() + "]辆");

                   // The tickable count is the total minus jilu. For example, with 5 cars and a
                   // jilu of 2, select-all shows as ticked exactly when 3 cars are selected.
                   if(entitys.size() == model.getData().getCardata().size() - jilu){
                       isAll = 1;
                       is_all.setImageResource(R.mipmap.icon_duoxuan_xuanze_lanse);
                   }else{
                       isAll = 0;
                       is_all.setImageResource(R.mipmap.icon_duoxuan_weixuan);
                   }

               }
           });

            return view;
        }

    }

    public static class ViewHolder{

        TextView mCarName;
        TextView mCarNum;
        TextView mCarDecorate;
        ImageView mIsSelect;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_apply_settlement_info;
    }
}
