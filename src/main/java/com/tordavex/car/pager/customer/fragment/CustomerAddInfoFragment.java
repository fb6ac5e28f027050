/*
 * Form screen where the user picks a topic from a popup and attaches images. initView titles the
 * page and gives UploadImageAdapter the uploadImageBeanList to show in the grid. Tapping
 * tv_select_wt opens CustomerServerPopup below it, and a click reported back through
 * OnClickLinster closes it. Picked images arrive through onActivityResult, forwarded by
 * CustomerAddInfoActivity, under request code 156. Each image is handed to the adapter for upload
 * and appended to the list, then the grid refreshes once.
 */
package com.tordavex.car.pager.customer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseTitleAndNotDataFragment;
import com.tordavex.car.carsource.model.ModelUploadImage;
import com.tordavex.car.interfacep.RecItemClickLinster;
import com.tordavex.car.pager.popup.CustomerServerPopup;
import com.tordavex.car.warehouseFinance.adapter.UploadImageAdapter;
import com.tordavex.car.widget.NoScrollGridView;
import com.tordavex.car.warehouseFinance.config.UploadImageStatus;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import me.nereo.multi_image_selector.bean.Image;

public class CustomerAddInfoFragment extends BaseTitleAndNotDataFragment implements RecItemClickLinster {
    @BindView(R.id.tv_select_wt)
    TextView tv_select_wt;
    private UploadImageAdapter imageAdapter;
    @BindView(R.id.gridView)
    NoScrollGridView gridView;
    /**
     * The same list object is given to imageAdapter in initView. Each add to a
     * CopyOnWriteArrayList copies the backing array, so the list can be read while entries are
     * appended.
     */
    private CopyOnWriteArrayList<ModelUploadImage> uploadImageBeanList = new CopyOnWriteArrayList<>();
    /**
     * Created on the first tap of tv_select_wt and reused after that.
     */
    private CustomerServerPopup mCustomerServerPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.view_cust_add_info_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setHeadText("投资建议");
        imageAdapter = new UploadImageAdapter(getContext(), 4, uploadImageBeanList);
        imageAdapter.setUploadImageType(7);
        gridView.setAdapter(imageAdapter);
    }

    @Override
    protected void initViewListener() {

    }

    @Override
    public boolean isLoadNotDat() {
        return false;
    }

    @Override
    protected void onRequestResutlStates(int index) {

    }

    @Override
    protected void onReloadData() {

    }

    @Override
    protected void reauestNetworkData() {

    }

    @OnClick({R.id.tv_select_wt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_wt:
                // Lazy creation keeps a single popup. This fragment is passed in as its
                // RecItemClickLinster, so a pick comes back to OnClickLinster.
                if (mCustomerServerPopup == null) {
                    mCustomerServerPopup = new CustomerServerPopup(getContext(), this);
                }
                mCustomerServerPopup.showDown(tv_select_wt);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are read. Canceled results fall through without touching the
        // list.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //选择图片
                case 156: {
                    // The extra is cast unchecked to List<Image>. A null list, for example when
                    // nothing was sent under this key, skips the loop.
                    List<Image> pathList = (List<Image>) data.getSerializableExtra("select_service_result");
                    if (pathList != null) {
                        int size = pathList.size();
                        String s = null;
                        String url = null;
                        for (int i = 0; i < size; i++) {
                            s = pathList.get(i).getPath();
                            // A fresh random UUID per image pairs the upload started next with the
                            // list entry added after it. Two picks of the same path still get
                            // distinct keys.
                            url = UUID.randomUUID().toString();
                            imageAdapter.uploadImage(s, url);
                            // New entries start with status uploadstatus_nomarl, and the adapter
                            // is called before the entry is appended. For example, three picked
                            // images give three uploadImage calls, three new rows and one refresh.
                            uploadImageBeanList.add(new ModelUploadImage(0, UploadImageStatus.uploadstatus_nomarl, null, "", s, url));
                        }
                        // One refresh after the loop instead of one per image.
                        imageAdapter.notifyDataSetChanged();
                    }
                }

                break;
                default:
                    break;
            }
        }
    }

    @Override
    public void OnClickLinster(int index, Object object, View view) {
        // Any row click in the popup only closes it. index and object are not read here.
        mCustomerServerPopup.dismiss();
    }

}
