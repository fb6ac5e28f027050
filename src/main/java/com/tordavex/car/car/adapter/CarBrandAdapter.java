/*
 * Backs a list of car brands grouped by initial letter. Each row shows the brand's name and icon.
 * The first row holding each letter also shows a header with that letter, or the common-brands
 * title for the 常 group. setBrandList replaces the list and refreshes the view. Because a header
 * appears only at the first row with a given letter, brands sharing a letter fall under one header
 * only when they are adjacent.
 */
package com.tordavex.car.car.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.car.model.ModelBrandCar;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordato.pointslife.commonutils.GlideUtils;

import java.util.ArrayList;
import java.util.Locale;

public class CarBrandAdapter extends BaseAdapter {
    private ArrayList<ModelBrandCar.BrandData.Brand> mBrandList;
    private Context context;

    public CarBrandAdapter(Context context) {
        this.context = context;
    }

    public void setBrandList(ArrayList<ModelBrandCar.BrandData.Brand> mBrandList) {
        this.mBrandList = mBrandList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mBrandList == null ? 0 : mBrandList.size();
    }

    @Override
    public Object getItem(int position) {
        return mBrandList == null ? null : mBrandList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reuses the holder stored in a recycled view's tag so the child views are not looked up
        // again.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.car_module_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Object item = getItem(position);
//        解析model
        if (item instanceof ModelBrandCar.BrandData.Brand) {
            ModelBrandCar.BrandData.Brand brand = (ModelBrandCar.BrandData.Brand) item;

//            解析首字母
            int section = getSectionForPosition(position);
            // For letters A, A, B, rows 0 and 2 show headers A and B, and row 1 hides its header.
            if (position == getPositionForSection(section)) {
                holder.tv_catalog_car.setVisibility(View.VISIBLE);
                if("常".equals(brand.getLetter())){
                    holder.tv_catalog_car.setText("常用品牌");
                }else{
                    holder.tv_catalog_car.setText(brand.getLetter().toUpperCase().subSequence(0, 1));
                }
            } else {
                holder.tv_catalog_car.setVisibility(View.GONE);
            }
            holder.tv_car_name.setText(brand.getName());
            // Image load failures are printed and ignored, so the row still shows the name.
            try {
                GlideUtils.createGlideImpl(brand.getIcon(), context)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.iv_car_icon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return convertView;
    }

    public int getSectionForPosition(int position) {
        // Returns the uppercase first character as an int code; the list and the letter must be
        // non-null and the letter non-empty, or this throws.
        return mBrandList.get(position).getLetter().toUpperCase(Locale.getDefault()).charAt(0);
    }

    /**
     * Linear scan that returns the first matching index, or -1 when no brand starts with the
     * section character.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortString = mBrandList.get(i).getLetter().toUpperCase(Locale.getDefault());
            if (sortString.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    public class ViewHolder {
        //        字母
        public TextView tv_catalog_car;
        //        车标
        public ImageView iv_car_icon;
        //         车名
        public TextView tv_car_name;


        public ViewHolder(View view) {
            tv_catalog_car = (TextView) view.findViewById(R.id.catalog_car);
            iv_car_icon = (ImageView) view.findViewById(R.id.iv_car_icon);
            tv_car_name = (TextView) view.findViewById(R.id.tv_car_name);
        }
    }
}
