/*
 * Lets the user attach payment voucher images in a grid and tracks their uploads.
 * uploadImageBeanList is shared by this screen and the grid's adapter. Images picked on another
 * screen come back through onActivityResult; each gets a random local key, the adapter starts its
 * upload, and an entry in the initial status is appended to the list. checkImageUpload and
 * getImageAttachId read the same list: one tells whether every entry has finished uploading, the
 * other joins the entries' attachment ids.
 */
package com.tordavex.car.tradingonline.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.carsource.model.ModelUploadImage;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.adapter.UploadImageAdapter;
import com.tordavex.car.widget.NoScrollGridView;
import com.tordavex.car.warehouseFinance.config.UploadImageStatus;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import me.nereo.multi_image_selector.bean.Image;

public class UploadPayVoucherActivity extends BaseActivity {

  @BindView(R.id.tv_pay_order_num)
  TextView tv_pay_order_num;
  @BindView(R.id.tv_pay_money)
  TextView tv_pay_money;
  @BindView(R.id.tv_has_pay_money)
  TextView tv_has_pay_money;
  @BindView(R.id.tv_company_name)
  TextView tv_company_name;
  @BindView(R.id.tv_company_link)
  TextView tv_company_link;
  @BindView(R.id.gridView)
  NoScrollGridView gridView;

  /**
   * Constructed in initView with the shared list, the value 4 and the upload type 6.
   */
  private UploadImageAdapter imageAdapter;
  /**
   * Copy-on-write, so each loop over it walks a snapshot, and entries added meanwhile never raise
   * ConcurrentModificationException.
   */
  private CopyOnWriteArrayList<ModelUploadImage> uploadImageBeanList =
      new CopyOnWriteArrayList<>();

  public static void startActivity(Activity activity, int resultCode) {
    Intent intent = new Intent(activity, UploadPayVoucherActivity.class);
    activity.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initView();
  }

  @Override
  protected int setLayoutId() {
    return R.layout.activity_upload_pay_voucher;
  }

  private void initView() {
    imageAdapter = new UploadImageAdapter(this, 4, uploadImageBeanList);
    imageAdapter.setUploadImageType(6);
    gridView.setAdapter(imageAdapter);
  }

  @OnClick({R.id.tv_back, R.id.tv_submit})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_back:
        finish();
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results with request code 156 and RESULT_OK are handled; the extra carries the picked
    // images as a serialized list.
    if (resultCode == Activity.RESULT_OK && requestCode == 156) {
      //获取返回的图片列表
      List<Image> resultList =
          (List<Image>) data.getSerializableExtra("select_service_result");
      if (resultList != null) {
        int size = resultList.size();
        for (int i = 0; i < size; i++) {
          String imagePath = resultList.get(i).getPath();
          // The same random key is passed to the adapter's upload and stored in the new entry,
          // linking the two for this image.
          String localKey = UUID.randomUUID().toString();
          imageAdapter.uploadImage(imagePath, localKey);
          uploadImageBeanList.add(
              new ModelUploadImage(0, UploadImageStatus.uploadstatus_nomarl, null, "", imagePath, localKey));
        }
        // A single refresh after the loop redraws the grid with all the appended entries at once.
        imageAdapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * Returns true only when every entry reports success; an empty list also returns true.
   */
  private boolean checkImageUpload() {
    for (ModelUploadImage image : uploadImageBeanList) {
      // 2: upload finished
      if (image.getUploadStatus() != UploadImageStatus.uploadstatus_success) {
        return false;
      }
    }
    return true;
  }

  /**
   * Joins attachment ids with commas and then drops the trailing comma: ids 11 and 12 give 11,12,
   * and then 11,12 without the final comma; an empty list gives an empty string.
   */
  private String getImageAttachId(CopyOnWriteArrayList<ModelUploadImage> imageList) {
    String result = "";
    for (ModelUploadImage image : imageList) {
      result = result + image.getAttachId() + ",";
    }
    if (StringUtil.isNotEmpty(result)) {
      result = result.substring(0, result.length() - 1);
    }
    return result;
  }
}
