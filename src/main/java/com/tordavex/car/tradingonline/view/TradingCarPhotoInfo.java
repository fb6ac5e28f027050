/*
 * Shows a collapsible grid of order images, opens a full-screen viewer on tap, and lets a user
 * replace the images through a popup. initView inflates the layout, binds the fields and registers
 * this view as the popup's photo callback. setCarPhotoInfo fills the grid. photoAttachIds, called
 * back by the popup, rebuilds the shared list and refills the grid. That same list is what
 * updataVerifyParam turns into the vin_attachs value, and initCarPhotoInfo decides whether the
 * edit icon is offered at all.
 */
package com.tordavex.car.tradingonline.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.carsource.model.ModelUploadImage;
import com.tordavex.car.home.ui.ServicePhotoActivity;
import com.tordavex.car.tradingonline.adapter.CarPhotoAdapter;
import com.tordavex.car.tradingonline.callback.TradingEditCarPhotoCallBack;
import com.tordavex.car.tradingonline.model.ModelOnlineOrderDetail;
import com.tordavex.car.tradingonline.popup.TradingEditInfoPopup;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import me.nereo.multi_image_selector.bean.Image;

public class TradingCarPhotoInfo extends LinearLayout implements TradingEditCarPhotoCallBack{

    @BindView(R.id.tv_shrink_car_photo_info)
    TextView tv_shrink_car_photo_info;
    @BindView(R.id.ll_shrink_car_photo_info)
    LinearLayout ll_shrink_car_photo_info;
    @BindView(R.id.gridview)
    NoScrollGridView gridview;
    @BindView(R.id.iv_edit_photo)
    ImageView iv_edit_photo;
    /**
     * Created once in initView and reused for every edit; it reports the edited images back
     * through photoAttachIds.
     */
    private TradingEditInfoPopup popup;

    public TradingCarPhotoInfo(Context context) {
        super(context);
        initView();
    }
    public TradingCarPhotoInfo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    private void initView() {
        // The layout is inflated without a parent and then added as a child of this LinearLayout,
        // and the bound fields are looked up inside it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_trading_car_photo_info,null);
        this.addView(view);
        ButterKnife.bind(this,view);
        popup = new TradingEditInfoPopup(getContext());
        popup.setTradingEditCarPhotoCallBack(this);
    }
    public void initCarPhotoInfo(int currentType, int currentUserType){
        // The edit icon shows only when currentType is 6 and currentUserType is 2; every other
        // pair hides it.
        if(currentType == 6 && currentUserType == TradingViewConfig.USER_STATUS_SELLER){
            iv_edit_photo.setVisibility(View.VISIBLE);
        }else{
            iv_edit_photo.setVisibility(View.GONE);
        }
    }
    /**
     * Holds the very list object passed to setCarPhotoInfo, not a copy, so clearing it in
     * photoAttachIds also empties the caller's list.
     */
    private ArrayList<ModelOnlineOrderDetail.ModelImage> info;
    public void setCarPhotoInfo(final ArrayList<ModelOnlineOrderDetail.ModelImage> pics){
        this.info = pics;
        // A fresh adapter and item listener are installed on every call, including the refresh
        // triggered from photoAttachIds.
        CarPhotoAdapter adapter = new CarPhotoAdapter(getContext(), pics);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // The URL list is rebuilt on each tap from pics, so it reflects that list's
                // contents at the moment of the tap; a null or empty pics sends an empty list.
                ArrayList<String> paths = new ArrayList<>();
                if(pics != null && pics.size() > 0){
                    for (ModelOnlineOrderDetail.ModelImage path:pics) {
                        paths.add(path.getImgurl());
                    }
                }
                Intent intent = new Intent(gridview.getContext(),ServicePhotoActivity.class);
                // The viewer is opened at the tapped index and receives every URL in order.
                intent.putExtra("position",pos);
                intent.putExtra("imgPathList",paths);
                gridview.getContext().startActivity(intent);
            }
        });
    }

    @OnClick({R.id.tv_shrink_car_photo_info,R.id.iv_edit_photo})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_shrink_car_photo_info:
                // Anything other than GONE, including INVISIBLE, counts as expanded and collapses
                // on tap; the arrow drawable is swapped to match the new state.
                if(ll_shrink_car_photo_info.getVisibility() == View.GONE){
                    ll_shrink_car_photo_info.setVisibility(View.VISIBLE);
                    tv_shrink_car_photo_info.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_shouqi,0);
                }else{
                    ll_shrink_car_photo_info.setVisibility(View.GONE);
                    tv_shrink_car_photo_info.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_zhankai,0);
                }
                break;
            case R.id.iv_edit_photo:
                // info is null until setCarPhotoInfo or photoAttachIds has run, and the popup
                // receives it as is.
                popup.editCarPhoto(getContext(),info);
                break;
        }
    }

    @Override
    public void photoAttachIds(CopyOnWriteArrayList<ModelUploadImage> pathList) {
        // Reusing the existing list keeps the reference shared with the caller; a null pathList
        // leaves the list, and so the grid, empty.
        if(info != null){
            info.clear();
        }else{
            info = new ArrayList<>();
        }
        if(pathList != null) {
            for (ModelUploadImage path : pathList) {
                ModelOnlineOrderDetail.ModelImage pic = new ModelOnlineOrderDetail.ModelImage();
                pic.setAttach_id(path.getAttachId());
                pic.setImgurl(path.getImageUrl());
                info.add(pic);
            }
        }
        setCarPhotoInfo(info);
    }

    ///提交给后台的车辆vin码附件id，以逗号拼接
    public void updataVerifyParam(HashMap<String,String> map) {
        // With no list at all the map is left untouched, so any vin_attachs value already in it
        // stays.
        if(info == null)
            return;
        // Trace: attach ids 11 and 12 build "11,12," and the trim yields "11,12". The guard must
        // reject an empty string, because with no images ids stays empty and substring(0, -1)
        // would throw.
        String ids = "";
        Iterator<ModelOnlineOrderDetail.ModelImage> iterator = info.iterator();
        while (iterator.hasNext()) {
            ids += iterator.next().getAttach_id();
            ids+=",";
        }
        ids = StringUtil.isNotEmpty(ids) ? ids.substring(0,ids.length() - 1) : ids;
        map.put("vin_attachs", ids);
    }

    public void setPopupEditPhotos(List<Image> images) {
        // Forwards images picked elsewhere to the popup that is editing the photos.
        if(popup != null){
            popup.setEditCarPhoto(images);
        }
    }
}
