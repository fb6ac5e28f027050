/*
 * Shows mailing details for a repayment id passed in the intent's "id" extra. initView inflates a
 * header of six text views into the list and shows a loading dialog. It then requests mailDetail
 * with that id. A response with status 1 fills the header through setBasicData and gives its
 * car_info list to the adapter. The dialog is dismissed on both error and response.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.adapter.WareFormalitiesDetailAdapter;
import com.tordavex.car.warehouseFinance.model.ModelFormalitiesDetail;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;

import okhttp3.Call;

public class WareFormalitiesDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Shown in initView just before the request and dismissed in both callbacks, so it closes
     * whether the request fails or succeeds.
     */
    private SmallDialog smallDialog;

    //header
    private TextView tv_express_name;
    /**
     * The header views are assigned in getHeaderView and written in setBasicData, so they are
     * non-null only after initView has added the header.
     */
    private TextView tv_express_number;
    private TextView tv_user_name;
    private TextView tv_user_phone;
    private TextView tv_user_address;
    private TextView tv_refund_name;


    private WareFormalitiesDetailAdapter adapter;

    /**
     * Read from the "id" extra and sent unchanged as the request's id parameter; it is null if the
     * screen was started without that extra.
     */
    private String replymentID;       //还款id


    /**
     * Started with plain startActivity, so no result goes back to the caller.
     */
    public static void startActivity(Activity activity, String replymentID){
        Intent intent = new Intent(activity,WareFormalitiesDetailActivity.class);
        intent.putExtra("id",replymentID);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ware_formalities_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        smallDialog = new SmallDialog(this);
        tv_title.setText("邮寄详情");
        replymentID = getIntent().getStringExtra("id");

        adapter = new WareFormalitiesDetailAdapter(this);
        listview.setAdapter(adapter);
        // The header is inflated with no parent and sits above the adapter's rows; getHeaderView
        // must run before the request because it assigns the fields the response fills.
        listview.addHeaderView(getHeaderView());
        smallDialog.shows();
        getMailDetail();

    }
    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;


            default:
                break;
        }
    }

    //设置头视图
    private View getHeaderView() {
        View view = View.inflate(this,R.layout.adapter_ware_formlities_header,null);
        tv_express_name = (TextView) view.findViewById(R.id.tv_express_name);
        tv_express_number = (TextView) view.findViewById(R.id.tv_express_number);
        tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
        tv_user_phone = (TextView) view.findViewById(R.id.tv_user_phone);
        tv_user_address = (TextView) view.findViewById(R.id.tv_user_address);
        tv_refund_name = (TextView) view.findViewById(R.id.tv_refund_name);
        return view;
    }
   private void getMailDetail() {
       HashMap<String,String> params = new HashMap<>();
       params.put("id",replymentID);
       // The typed callback narrows the body to the inner detail object during parsing, so
       // onResponse gets either that object or null.
       OkHttpHelper.getInstance().get("https://app.example/index.php/kapi/ordercar/mailDetail", params, new OkCallback<ModelFormalitiesDetail.FormalitiesDetail>() {
           @Override
           public void onError(Call call, Exception e, int id) {
               smallDialog.dismiss();
           }

           @Override
           public void onResponse(ModelFormalitiesDetail.FormalitiesDetail response, int id) {
               smallDialog.dismiss();
               if (response != null){
                   setBasicData(response);
               }
           }

           @Override
           public ModelFormalitiesDetail.FormalitiesDetail parseNetworkResponses(String result, int id) throws Exception {
               // An empty body or a status other than 1 falls through to null, and onResponse then
               // only dismisses the dialog.
               if (StringUtil.isNotEmpty(result)){
                   ModelFormalitiesDetail modelCarDetail = new Gson().fromJson(result, ModelFormalitiesDetail.class);
                   if (modelCarDetail.getStatus() == 1){
                       return modelCarDetail.getData();
                   }

               }
               return null;
           }
       });
    }
    /**
     * Copies six detail fields into the header; the mail company, tracking number, name, phone,
     * address and settlement number each map to one TextView.
     */
    private void setBasicData(ModelFormalitiesDetail.FormalitiesDetail data) {
        tv_express_name.setText(data.getMail_company());
        tv_express_number.setText(data.getMail_number());
        tv_user_name.setText(data.getName());
        tv_user_phone.setText(data.getPhone());
        tv_user_address.setText(data.getAddress());
        tv_refund_name.setText(data.getSettlement_number());
        // Hands the car_info list to the adapter, which supplies the list rows below the header.
        adapter.setFormalitiesList(data.getCar_info());

}

}
