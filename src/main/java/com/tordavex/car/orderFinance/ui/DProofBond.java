/*
 * Shows a read-only deposit voucher. startActivity passes a JSON string under "params", and
 * initView parses it with Gson into a ModelProofDeposit. It copies the model's text values into
 * the labels and collects each attachment's image URL into list. BondAdapter draws list in the
 * grid with one image per cell. Tapping a cell opens ServicePhotoActivity with the whole URL list
 * and the tapped position. The back button only finishes the activity.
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
import com.tordavex.car.home.ui.ServicePhotoActivity;
import com.tordavex.car.orderFinance.model.ModelProofDeposit;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.adapter.UploadImageAdapter;
import com.tordavex.car.widget.NoScrollGridView;
import com.tordavex.car.warehouseFinance.config.UploadImageStatus;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 保证金凭证-查看图片
 */
public class DProofBond extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.gridView)
    NoScrollGridView gridView;

    @BindView(R.id.et_deposit_count)
    TextView et_deposit_count;
    @BindView(R.id.tv_deposit_time)
    TextView tv_deposit_time;
    @BindView(R.id.et_deposit_money)
    TextView et_deposit_money;
    @BindView(R.id.et_deposit_bank)
    TextView et_deposit_bank;
    @BindView(R.id.et_deposit_bankname)
    TextView et_deposit_bankname;
    @BindView(R.id.et_deposit_remark)
    TextView et_deposit_remark;

    /**
     * Image URLs in attachment order; both the adapter and the item click read this list, so a
     * cell position is also an index into it.
     */
    ArrayList<String> list = new ArrayList<>();

    BondAdapter bondAdapter;
    /**
     * Set to this in onCreate; BondAdapter uses it as the context for inflating cells and loading
     * images.
     */
    Activity aty;

    private UploadImageAdapter imageAdapter;
    /**
     * Holds the parsed attachment entries; checkImageUpload reads it, while the grid is driven by
     * list instead.
     */
    private CopyOnWriteArrayList<ModelUploadImage> uploadImageBeanList = new CopyOnWriteArrayList<>();

    /**
     * Opens the viewer for a result with the JSON-encoded deposit under "params"; empty params
     * give blank labels and an empty grid.
     */
    public static void startActivity(Activity activity, String params, int requestCode) {
        Intent intent = new Intent(activity, DProofBond.class);
        intent.putExtra("params", params);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_d_bondvoucher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before initView, because the adapter created there needs this context once the
        // grid starts asking for cells.
        aty = this;
        initView();
    }

    private void initView() {
        tv_title.setText("保证金凭证照片");
        String params = getIntent().getStringExtra("params");

        //将图片信息带入
        if (StringUtil.isNotEmpty(params)) {
            // With no params, nothing is parsed, the labels keep their layout text and list stays
            // empty, so the grid has zero cells.
            ModelProofDeposit model = new Gson().fromJson(params, ModelProofDeposit.class);

            uploadImageBeanList.addAll(model.getDeposit_attach());
            et_deposit_count.setText(model.getDeposit_num());
            tv_deposit_time.setText(model.getDeposit_time());
            et_deposit_money.setText(model.getDeposit_money());
            et_deposit_bank.setText(model.getDeposit_bank());
            et_deposit_bankname.setText(model.getDeposit_bankname());
            et_deposit_remark.setText(model.getDeposit_remark());

            // URLs are added in attachment order, so index i of list is attachment i, and the
            // full-screen viewer receives the same order.
            for (int i = 0; i < model.getDeposit_attach().size(); i++) {
                list.add(model.getDeposit_attach().get(i).getImageUrl());
            }
        }


        bondAdapter = new BondAdapter();
        gridView.setAdapter(bondAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The viewer opens only when there are URLs to show.
                if (list.size() > 0) {
                    Intent intent = new Intent(context, ServicePhotoActivity.class);
                    // The viewer gets every URL plus the tapped index; for example, tapping the
                    // third of four cells sends all four URLs and position 2.
                    intent.putExtra("imgPathList", list);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 0);
                }
            }
        });

    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }


    class BondAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The cell count follows list, and a null list yields zero cells instead of an
            // exception.
            if (list != null) {
                return list.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the URL, so code that needs the image must index
            // list itself.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A cell is inflated and its ImageView cached in a ViewHolder tag only when no
            // recycled view is offered; a recycled cell reuses its cached holder.
            if (convertView == null) {
                convertView = View.inflate(aty, R.layout.caigou_photo_item, null);
                holder = new ViewHolder();
                holder.photo = (ImageView) convertView.findViewById(R.id.photo);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // A failure while loading one image is caught and printed, so this cell is still
            // returned and the rest of the grid keeps drawing.
            try {
                GlideUtils.createGlideImpl(list.get(position), aty)
                        .into(holder.photo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

    }

    /**
     * Caches a cell's ImageView on the cell's tag, so recycled cells skip the lookup by id.
     */
    public static class ViewHolder {
        ImageView photo;
    }

    /**
     * Returns true only when every entry has the success status; an empty list returns true.
     */
    private boolean checkImageUpload() {
        for (ModelUploadImage bean : uploadImageBeanList) {
            if (bean.getUploadStatus() != UploadImageStatus.uploadstatus_success) {
                return false;
            }
        }
        return true;
    }

}
