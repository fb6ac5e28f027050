/*
 * Shows a car's inventory photos as rows of caption text and an image loaded through GlideUtils.
 * The list is supplied at construction or through setData, which redraws; getCount returns zero
 * while it is null, so getView only reads it once it exists. Each row's caption comes from
 * attach_text and its image from attach_url.
 */
package com.tordavex.car.warehouseFinance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.warehouseFinance.model.ModelLookPhoto;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.tordavex.car.widget.SmallDialog;

import java.util.ArrayList;

/**
 * Adapter over a car's inventory photos, with each row inflated from the inventory photo item layout and
 * its holder stored as the tag.
 */
public class WareInventoryPhotoAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ModelLookPhoto.carPhoto> list;
    SmallDialog smallDialog;
    public WareInventoryPhotoAdapter() {
        this.context = context;
        this.list = list;
        smallDialog = new SmallDialog(context);
    }

    /**
     * Takes the photo list and the context used for inflating rows, loading images and building
     * the SmallDialog.
     */
    public WareInventoryPhotoAdapter(Context context, ArrayList<ModelLookPhoto.carPhoto> list) {
        this.context = context;
        this.list = list;
        smallDialog = new SmallDialog(context);
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * No item object is exposed; anything needing a photo must read the list directly.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Replaces the list reference and notifies so the rows rebind with the new photos.
     */
    public void setData(ArrayList<ModelLookPhoto.carPhoto> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated and tagged once; each bind shows the photo's text and picture.
        WareInventoryPhotoAdapter.ViewHolder vh;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.activity_inventoryphoto_item, null);
            convertView.setTag(vh = new WareInventoryPhotoAdapter.ViewHolder(convertView));
        } else {
            vh = (WareInventoryPhotoAdapter.ViewHolder) convertView.getTag();
        }
        // Safe to index here only because getCount returned the list size, so position is always
        // within it.
        vh.car_name.setText(list.get(position).getAttach_text());
        // An exception while building or starting the image load is printed and the row is still
        // returned with its caption.
        try {
            GlideUtils.createGlideImpl(list.get(position).getAttach_url(), context).into(vh.car_photo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Keeps five views found by id on first inflate so rebinding skips the lookups.
     */
    static class ViewHolder{
        TextView pandian_date;
        TextView car_name;
        TextView car_name_ming;
        ImageView car_photo;
        ImageView car_photo_ming;
        public ViewHolder(View view){
            pandian_date = (TextView)view.findViewById(R.id.repayment_info_num);
            car_name = (TextView)view.findViewById(R.id.repayment_car_num);
            car_name_ming = (TextView)view.findViewById(R.id.repayment_money);
            car_photo = (ImageView)view.findViewById(R.id.car_photo);
            car_photo_ming = (ImageView)view.findViewById(R.id.car_photo_ming);
        }
    }
}
