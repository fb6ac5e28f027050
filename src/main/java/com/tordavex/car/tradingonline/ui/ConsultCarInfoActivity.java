/*
 * Shows the stored details of one online order: the departure address, the contact, the seller
 * remark, the seller bank accounts and the car photos. startActivity passes the order id as an
 * extra, and onCreate calls initView, which reads it and calls getOrderDetail. That method sends a
 * GET request and parses the JSON reply into modelDetail, which is the state shared by the
 * response handler, addBank and the grid's click listener. Only when status is 1 are the text
 * views filled, bank rows added and the photo adapter attached. A tapped photo opens
 * ServicePhotoActivity with every image URL and the tapped index.
 */
package com.tordavex.car.tradingonline.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.ui.ServicePhotoActivity;
import com.tordavex.car.tradingonline.adapter.CarPhotoAdapter;
import com.tordavex.car.tradingonline.model.ModelOnlineOrderDetail;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.NoScrollGridView;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ConsultCarInfoActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_address_start)
    TextView tv_address_start;
    @BindView(R.id.tv_address_detail)
    TextView tv_address_detail;
    @BindView(R.id.tv_linkname)
    TextView tv_linkname;
    @BindView(R.id.tv_linkphone)
    TextView tv_linkphone;
    @BindView(R.id.seller_bank_info)
    LinearLayout seller_bank_info;
    Activity aty;
    TextView bank_name,bank_account,bank_info;
    SmallDialog smallDialog;
    View view;
    LayoutInflater inflater;
    ModelOnlineOrderDetail modelDetail;
    String order_id;
    CarPhotoAdapter carPhotoAdapter;
    @BindView(R.id.gridView)
    NoScrollGridView gridView;
    @BindView(R.id.remark)
    TextView remark;

    /**
     * The caller gets its result with `code` as the request code. The id travels as the "order_id"
     * extra, which initView reads.
     */
    public static void startActivity(Activity aty, String order_id, int code) {
        Intent intent = new Intent(aty, ConsultCarInfoActivity.class);
        intent.putExtra("order_id",order_id);
        aty.startActivityForResult(intent, code);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_consult_car_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as the Context for the dialog, the inflater, the adapter and the exit dialog,
        // including inside anonymous callbacks.
        aty = this;
        initView();
    }

    private void initView() {
        tv_title.setText("查阅车辆信息");
        smallDialog = new SmallDialog(aty);
        // Read before getOrderDetail runs because it is the only request parameter. A missing
        // extra leaves it null, and the map then holds a null value.
        order_id = getIntent().getStringExtra("order_id");
        // Used only by addBank to inflate one row per seller account.
        inflater = (LayoutInflater) aty.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        getOrderDetail();
        // The listener reads modelDetail, which is set only in onResponse. The grid has no
        // adapter, and so no cells to tap, until that has happened.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // This is the same list the adapter was built from, so cell position i matches
                // imgList index i. For example, tapping the third cell passes position 2, and the
                // viewer opens at the third URL.
                ArrayList<ModelOnlineOrderDetail.ModelImage> linsImg = modelDetail.getData().getCar_info().getVinattachsarr();
                ArrayList<String> imgList = new ArrayList<>();
                if (linsImg != null && linsImg.size() > 0) {
                    for (ModelOnlineOrderDetail.ModelImage img : linsImg) {
                        imgList.add(img.getImgurl());
                    }
                }
                // The viewer opens at the image of the tapped cell. imgList
                // is empty when the order has no images.
                Intent intent = new Intent(context, ServicePhotoActivity.class);
                intent.putExtra("position", i);
                intent.putExtra("imgPathList", imgList);
                startActivity(intent);
            }
        });
    }

    /**
     * Only tv_back is routed here. finish() runs without setResult, so the caller receives
     * RESULT_CANCELED.
     */
    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * Rebuilds the bank section from modelDetail, so it must run after the order has been parsed.
     * Clearing first keeps repeated calls from duplicating rows. Each entry of order_seller_list
     * gives one row: two sellers give two rows with name, bank and number labels, and a null list
     * leaves the section empty.
     */
    public void addBank(){
        seller_bank_info.removeAllViews();
        if (modelDetail.getData().getOrder_seller_list() != null){
            for (int i = 0;i < modelDetail.getData().getOrder_seller_list().size();i++){
                // With a null root, the row's XML layout parameters are not applied, and addView
                // gives it default LinearLayout parameters. The view and bank_* fields are reused,
                // so after the loop they hold only the last row.
                view = inflater.inflate(R.layout.activity_seller_bank_info, null);
                bank_account = (TextView)view.findViewById(R.id.bank_account);
                bank_name = (TextView)view.findViewById(R.id.bank_name);
                bank_info = (TextView)view.findViewById(R.id.bank_info);
                bank_account.setText("账户名："+modelDetail.getData().getOrder_seller_list().get(i).getAccount_name());
                bank_name.setText("账户银行:"+modelDetail.getData().getOrder_seller_list().get(i).getAccount_bank_name());
                bank_info.setText("银行账号:"+modelDetail.getData().getOrder_seller_list().get(i).getAccount_num());
                seller_bank_info.addView(view);
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    public void getOrderDetail() {
        // The loading dialog closes in parseNetworkResponses or in onError, so one of them must
        // run for it to disappear.
        smallDialog.shows();
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        OkHttpHelper.getInstance().get("https://app.carshop.example/index.php/api/Olorder/getonlineOrder", map, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(response)) {
                    return response;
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
                if (response == null) {
                    return;
                }
                // modelDetail is replaced even when status is not 1. In that case the views keep
                // their previous text.
                modelDetail = new Gson().fromJson(response.toString(), ModelOnlineOrderDetail.class);
                if (modelDetail.getStatus() == 1) {
                    tv_address_start.setText(modelDetail.getData().getCar_info().getDept_province_name()+" "+modelDetail.getData().getCar_info().getDept_city_name());
                    tv_address_detail.setText(modelDetail.getData().getCar_info().getDept_addr());
                    tv_linkname.setText(modelDetail.getData().getCar_info().getDept_contact());
                    tv_linkphone.setText(modelDetail.getData().getCar_info().getDept_contact_phone());
                    remark.setText(modelDetail.getData().getOrder_add().getSeller_remark());

                    // addBank runs after modelDetail is assigned because it reads it.
                    addBank();
                    // The adapter and the click listener read the same image list, which keeps tap
                    // positions aligned.
                    carPhotoAdapter = new CarPhotoAdapter(aty,modelDetail.getData().getCar_info().getVinattachsarr());
                    gridView.setAdapter(carPhotoAdapter);

                }

            }


        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks the user to confirm leaving. The positive button finishes the activity. The negative
     * button has no listener, so it only closes the dialog.
     */
    private void exitHint() {
        AlertDialog.Builder mAlertDialozBuilder = new AlertDialog.Builder(this).setMessage("退出编辑将会丢失您当前输入的内容，是否退出？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        aty.finish();
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", null);
        mAlertDialozBuilder.show();
    }
}
