/*
 * Lets the user edit a shop's address, short description and banner images, then posts them back
 * to the server. onCreate runs initView, which wires the two text counters and the image grid and
 * then fetches the current shop data by the company_id passed in the Intent. That response fills
 * the fields, sets maxNum and seeds uploadImageBeanList with the banners already on the server.
 * Newly picked images arrive through onActivityResult and are added to the same list and handed to
 * the adapter to upload. Saving is allowed only when every list entry reports upload success; it
 * then joins their attach ids into a comma-separated string for updateShopInfo.
 */
package com.tordavex.car.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.carsource.model.ModelUploadImage;
import com.tordavex.car.chartered.adapter.UploadImageAdapterNine;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.shop.model.ModelShopInfo;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.NoScrollGridView;
import com.tordavex.car.widget.SmallDialog;
import com.tordavex.car.warehouseFinance.config.UploadImageStatus;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import me.nereo.multi_image_selector.bean.Image;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class EditShopActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.shop_pic)
    TextView shop_pic;
    @BindView(R.id.company_address)
    EditText company_address;
    @BindView(R.id.address_num)
    TextView address_num;
    @BindView(R.id.shop_des)
    EditText shop_des;
    @BindView(R.id.des_num)
    TextView des_num;
    @BindView(R.id.gridView)
    NoScrollGridView gridView;
    @BindView(R.id.txt_save)
    TextView txt_save;

    /**
     * The same list instance is passed to adapterNine, so both server banners and picked images
     * live here and the save step reads it. Being copy-on-write, a loop over it works on a
     * snapshot even if entries are added meanwhile.
     */
    private CopyOnWriteArrayList<ModelUploadImage> uploadImageBeanList = new CopyOnWriteArrayList<>();
    UploadImageAdapterNine adapterNine;
    /**
     * Comma-separated attach ids, rebuilt in onClick just before updateShopInfo sends them as
     * banner_list; stays empty when the list is empty.
     */
    private String currentAttachIds = "";
    ModelShopInfo modelShopInfo;
    String company_id;
    /**
     * Banner limit shown in the counters and given to the adapter; it is 0 until a getShopInfo
     * response with status 1 sets it.
     */
    int maxNum;
    Activity aty;
    SmallDialog smallDialog;
    /**
     * Last text seen by each watcher's onTextChanged, read in afterTextChanged to update the
     * matching length counter.
     */
    CharSequence addressTemp;
    CharSequence desTemp;
    /**
     * The caller sees RESULT_OK in onActivityResult under requestCode only after a save with
     * status 1.
     */
    public static void startActivity(Activity activity, String company_id, int requestCode) {
        Intent intent = new Intent(activity, EditShopActivity.class);
        intent.putExtra("company_id", company_id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_edit_shop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        aty = this;
        initView();
    }

    private void initView() {
        tv_title.setText("编辑店铺");
        smallDialog = new SmallDialog(aty);

        // Null if the Intent lacks the extra; it is passed unchanged to getShopInfo.
        company_id = getIntent().getStringExtra("company_id");

        company_address.addTextChangedListener(mAddressTextWatcher);
        shop_des.addTextChangedListener(mShopTextWatcher);

        // Because the adapter holds uploadImageBeanList itself, adding to the list and calling
        // notifyDataSetChanged is how the grid is refreshed.
        adapterNine = new UploadImageAdapterNine(aty, 4, uploadImageBeanList);
        adapterNine.setUploadImageType(4);
        gridView.setAdapter(adapterNine);
        adapterNine.setMonDeleteListener(new UploadImageAdapterNine.onDeleteListener() {
            @Override
            public void onDeleteOnclick(int position) {
                shop_pic.setText("店铺主图(" + position + "/"+maxNum+")");
            }
        });

        // Called last so the adapter and watchers exist before the response writes to them; its
        // setText calls fire the watchers, so the counters show the loaded lengths.
        getShopInfo(company_id);
    }

    @OnClick({R.id.tv_back, R.id.txt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.txt_save:
                // Any entry whose upload has not yet succeeded blocks the save, including one
                // still in progress.
                if (!checkImageUpload()) {
                    ToastUtils.showToastBottom("请等待图片上传完成");
                } else {
                    // Reset on every tap so ids from an earlier attempt are not carried over.
                    currentAttachIds = "";
                    for (ModelUploadImage modelUploadImage : uploadImageBeanList) {
                        currentAttachIds += (modelUploadImage.getAttachId() + ",");
                    }
                    // Cuts the trailing comma: ids 12 and 40 build "12,40," which becomes "12,40".
                    if (StringUtil.isNotEmpty(currentAttachIds)) {
                        currentAttachIds = currentAttachIds.substring(0, currentAttachIds.length() - 1);
                    }
                    updateShopInfo();
                }
                break;
        }
    }

    TextWatcher mAddressTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // s is the whole current text, not only the changed part, so its length is the full
            // character count.
            addressTemp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {


            // Example: a 12-character address shows 12 followed by "/50字".
            address_num.setText(addressTemp.length() + "/50字");
        }
    };
    TextWatcher mShopTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            desTemp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same counter scheme as the address field, using the description's full length.
            des_num.setText(desTemp.length() + "/50字");
        }
    };

    // upload status 2 means the image has finished uploading
    private boolean checkImageUpload() {
        // An empty list passes, so a shop with no banners can still be saved.
        for (ModelUploadImage modelUploadImage : uploadImageBeanList) {
            if (modelUploadImage.getUploadStatus() != UploadImageStatus.uploadstatus_success) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with request code 156 is read; the picked images come as a
        // serializable List under "select_service_result".
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 156) {
                List<Image> images = (List<Image>) data.getSerializableExtra("select_service_result");
                if (images != null) {
                    int size = images.size();
                    for (int i = 0; i < size; i++) {
                        String path = images.get(i).getPath();
                        // The same random UUID is passed to the adapter's upload call and to the
                        // new list entry.
                        String UUID = java.util.UUID.randomUUID().toString();
                        adapterNine.uploadImage(path, UUID);
                        // New entries start with attach id 0 and the normal status, so
                        // checkImageUpload blocks saving until each one's status becomes success.
                        uploadImageBeanList.add(new ModelUploadImage(0, UploadImageStatus.uploadstatus_nomarl, null, "", path, UUID));
                    }
                    adapterNine.notifyDataSetChanged();

                }
                // The count is the list size, which includes server banners loaded earlier, shown
                // against maxNum.
                shop_pic.setText("店铺主图(" + uploadImageBeanList.size() + "/"+maxNum+")");
            }

        }

    }

    /**
     * 修改店铺信息
     */
    public void updateShopInfo() {

        Map<String, String> pamraMap = new HashMap<>();
        pamraMap.put("banner_list", currentAttachIds);
        pamraMap.put("shop_address", company_address.getText().toString().trim());
        pamraMap.put("shop_brief", shop_des.getText().toString().trim());
        // Disabled to stop a second submit while the request is pending; every failure path below
        // turns it back on, while success finishes the activity.
        txt_save.setEnabled(false);
        OkHttpHelper.getInstance()
                .post("https://app.example/index.php/api/Shop/updateShopInfo", pamraMap, new OkCallback() {

                    @Override
                    public Object parseNetworkResponses(String result, int id) throws Exception {
                        smallDialog.dismiss();
                        // An empty body becomes null, and onResponse then re-enables save.
                        if (StringUtil.isNotEmpty(result)) {
                            return result;
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        txt_save.setEnabled(true);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if (null != response) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response.toString());
                                // Only status 1 counts as success; any other status, or a body
                                // that is not valid JSON, re-enables save and stays on screen.
                                if (jsonObject.optInt("status") == 1) {
                                    ToastUtils.showToast(jsonObject.optString("msg"));
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    txt_save.setEnabled(true);
                                    ToastUtils.showToast(jsonObject.optString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                txt_save.setEnabled(true);
                            }

                        } else {
                            txt_save.setEnabled(true);
                        }
                    }
                });
    }

    public void getShopInfo(String companyId){
        // The dialog closes in parseNetworkResponses once a body arrives, or in onError when the
        // request fails.
        smallDialog.shows();
        Map<String, String> pamraMap = new HashMap<>();
        pamraMap.put("company_id", companyId);
        OkHttpHelper.getInstance()
                .get("https://app.example/index.php/api/Shop/getShopInfo", pamraMap, new OkCallback() {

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
                    if (null != response) {
                        Gson gson = new Gson();
                        // A status other than 1 leaves the fields unfilled and maxNum at 0.
                        modelShopInfo = gson.fromJson(response.toString(), ModelShopInfo.class);
                        if (modelShopInfo.getStatus() == 1) {

                            company_address.setText(modelShopInfo.getData().getShop_address());
                            shop_des.setText(modelShopInfo.getData().getShop_brief());
                            maxNum = modelShopInfo.getData().getBanner_number();
                            company_name.setText(modelShopInfo.getData().getCompany_name());
                            if (modelShopInfo.getData().getBanner_data() != null && modelShopInfo.getData().getBanner_data().size() > 0) {
                                shop_pic.setText("店铺主图(" + modelShopInfo.getData().getBanner_data().size() + "/"+maxNum+")");
                                // Server banners are added as already uploaded, with success
                                // status, progress 100 and their banner id as attach id, so they
                                // pass checkImageUpload and their ids go into banner_list on save.
                                for (ModelShopInfo.ShopInfo.Banner bannerData : modelShopInfo.getData().getBanner_data()) {
                                    ModelUploadImage uploadImage = new ModelUploadImage();
                                    uploadImage.setUploadStatus(UploadImageStatus.uploadstatus_success);
                                    uploadImage.setImageUrl(bannerData.getBanner_url());
                                    uploadImage.setAttachId(bannerData.getBanner_id() + "");
                                    uploadImage.setProgress(100);
                                    // Each seeded banner gets its own random UUID, the same as
                                    // picked images.
                                    uploadImage.setUUID(UUID.randomUUID().toString());
                                    uploadImageBeanList.add(uploadImage);
                                }
                            }else{
                                shop_pic.setText("店铺主图(" + 0 + "/"+maxNum+")");
                            }
                            // The adapter gets the limit only here, after the response;
                            // notifyDataSetChanged then redraws the grid with the seeded banners.
                            adapterNine.setNum(maxNum);
                            adapterNine.notifyDataSetChanged();
                        }
                    }
                }
            });

    }
}
