/*
 * Loads one order's details by id and lists its deposit payment records, each row showing amount,
 * payment count, date, review status and the record's first voucher image. requestService fetches
 * the order into model and only on status 1 creates BoodAdapter, whose count and rows read
 * straight from that model. Tapping a row copies that record's fields and photos into a
 * ModelProofDeposit, marks every photo as already uploaded, and opens DProofBond with it as JSON
 * and request code 5.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.carsource.model.ModelUploadImage;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.orderFinance.model.ModelOrderDetailInfo;
import com.tordavex.car.orderFinance.model.ModelProofDeposit;
import com.tordavex.car.unit.FormatTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.SmallDialog;
import com.tordavex.car.warehouseFinance.config.UploadImageStatus;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;

//  保证金凭证
public class DBondVoucher extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.list_repayment)
    SwipeRefreshListView listView;

    ArrayList<String> list = new ArrayList<>();
    Activity aty;
    BoodAdapter adapter;
    SmallDialog smallDialog;
    /**
     * Replaced by any non-null response body; the adapter is only created when its status is 1.
     */
    ModelOrderDetailInfo model;
    /**
     * Read from the intent extra and sent as the id query parameter.
     */
    String order_id;


    /**
     * Started without a result code; this screen sets no result of its own.
     */
    public static void startActivity(Activity activity,String order_id){

        Intent intent = new Intent(activity, DBondVoucher.class);
        intent.putExtra("order_id",order_id);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_bond_voucher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        aty = this;

        initView();
    }

    private void initView() {

        tv_title.setText("保证金凭证");

        smallDialog = new SmallDialog(aty);

        order_id = getIntent().getStringExtra("order_id");

        // The request runs asynchronously, so the listeners below are set before any data arrives.
        requestService();

        listView.setEnabled(false);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

               // position indexes des_info directly; rows exist only after the adapter is built,
               // by which point model holds a status-1 response.
               ModelOrderDetailInfo.orderDetail.Deposit_info.DesData   data = model.getData().getDeposit_info().getDes_info().get(position);


               mDeposit = new ModelProofDeposit();
               mDeposit.setDeposit_num(data.getPay_num());
               mDeposit.setDeposit_time(data.getPay_date());
               mDeposit.setDeposit_money(data.getPay_amount());
               mDeposit.setDeposit_bank(data.getAccount_num());
               mDeposit.setDeposit_bankname(data.getAccount_name());
               mDeposit.setDeposit_remark(data.getRemark());

               // A record with null photos yields an empty list rather than null.
               CopyOnWriteArrayList<ModelUploadImage> mUploadImages =  new CopyOnWriteArrayList<>();

             ArrayList<ModelOrderDetailInfo.orderDetail.Photo> infos =  data.getInfo();
             if(infos!=null) {

                 for (ModelOrderDetailInfo.orderDetail.Photo photo : infos) {
                     ModelUploadImage mui = new ModelUploadImage();

                     mui.setAttachId("" + photo.getAttach_id());
                     // Each photo keeps its server attach id and URL and is marked as a successful
                     // upload.
                     mui.setUploadStatus(UploadImageStatus.uploadstatus_success);
                     mui.setImageUrl(photo.getImgurl());

                     mUploadImages.add(mui);

                 }
             }

               mDeposit.setDeposit_attach(mUploadImages);


                // The deposit goes to DProofBond as JSON with request code 5; onActivityResult
                // here adds nothing beyond the base class.
                DProofBond.startActivity(aty,new Gson().toJson(mDeposit),5);






            }
        });


    }

    @OnClick(R.id.tv_back)
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;

            default:
                break;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    public void requestService() {

        // The dialog is dismissed either in parseNetworkResponses or in onError.
        smallDialog.shows();
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("id", order_id);

        OkHttpHelper.getInstance().get("https://app.example/index.php/dapi/Order/ddbOrderDetail", maps, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String result, int code) throws Exception {

                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                } else {
                    return null;
                }
            }

            @Override
            public void onError(Call request, Exception e, int code) {

                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int code) {

                if (response == null) {

                    return;
                }
                // initViewData is empty, so status 1 only leads to a fresh adapter on the list.
                model = new Gson().fromJson(response.toString(), ModelOrderDetailInfo.class);

                if (model.getStatus() == 1) {


                    initViewData();
                    adapter = new BoodAdapter();
                    listView.setAdapter(adapter);
                }

            }
        });
    }



    private void initViewData() {

    }

    class BoodAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count is 0 while data is missing, otherwise the number of entries in des_info.
            if(model.getData()!=null){
                return model.getData().getDeposit_info().getDes_info().size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns the index, not the record; the click listener and getView read records
            // through model.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;


            // A row view is inflated only when none is offered for reuse; its ViewHolder is kept
            // in the tag to skip repeated lookups.
            if (convertView == null) {

                convertView = View.inflate(aty, R.layout.activity_order_bond_voucher_item, null);
                holder = new ViewHolder();

                holder.img_pingzheng = (ImageView) convertView.findViewById(R.id.img_pingzheng);
                holder.zhifu_num = (TextView) convertView.findViewById(R.id.zhifu_num);
                holder.zhifu_date = (TextView) convertView.findViewById(R.id.zhifu_date);
                holder.shenhe_state = (TextView) convertView.findViewById(R.id.shenhe_state);
                holder.zhifu_jine = (TextView) convertView.findViewById(R.id.zhifu_jine);


                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }




            // The amount goes through FormatTool.changeMoneyFormat; count and date are shown after
            // fixed labels.
            holder.zhifu_jine.setText(FormatTool.changeMoneyFormat(model.getData().getDeposit_info().getDes_info().get(position).getPay_amount()));
            holder.zhifu_num.setText("支付笔数："+model.getData().getDeposit_info().getDes_info().get(position).getPay_num()+"笔");
            holder.zhifu_date.setText("支付日期："+model.getData().getDeposit_info().getDes_info().get(position).getPay_date());
            // The status comes from deposit_info, not the record, so every row shows the same
            // review status.
            holder.shenhe_state.setText(model.getData().getDeposit_info().getStatus_name());

           try {
               // Only the record's first photo is loaded; a null or empty photo list throws here
               // and lands in the catch below.
               GlideUtils.createGlideImpl(model.getData().getDeposit_info().getDes_info().get(position).getInfo().get(0).getImgurl(), aty)
                       .into(holder.img_pingzheng);
           }catch (Exception e){

               e.printStackTrace();
               // Also cancels a load still pending for the row this view showed before.
               Glide.clear(holder.img_pingzheng);
           }


            return convertView;
        }
    }

    public static class ViewHolder {
        ImageView img_pingzheng;
        TextView zhifu_num;
        TextView zhifu_date;
        TextView shenhe_state;
        TextView zhifu_jine;
    }

    /**
     * Filled from the tapped row and sent on to DProofBond.
     */
    private ModelProofDeposit mDeposit;//凭证保证金
}
