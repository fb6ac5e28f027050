/*
 * Backs a ListView of car brands grouped by the first character of each brand's letter field.
 * getView reuses rows through a ViewHolder kept in the row tag and shows a row's catalog header
 * only when that row is the first of its group, found by comparing getSectionForPosition with
 * getPositionForSection. Headers appear only at the first occurrence of each initial, so groups
 * show correctly only when the list is already ordered with equal initials adjacent; the adapter
 * does no sorting of its own.
 */
package com.tordavex.car.home.adapter;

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

public class CarSourceAdapter extends BaseAdapter {

    private Context context;

    /**
     * Set through setBrandList; getCount and getItem treat null as empty, but the two section
     * methods need it non-null.
     */
    private ArrayList<ModelBrandCar.BrandData.Brand> mBrandList;

    public CarSourceAdapter(Context context) {
        this.context = context;
    }

    public void setBrandList(ArrayList<ModelBrandCar.BrandData.Brand> mBrandList) {
        this.mBrandList = mBrandList;
        this.notifyDataSetChanged();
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated only when no recycled row is offered; the holder caches the three child
            // views so later binds skip findViewById.
            convertView = View.inflate(context, R.layout.car_module_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Object objData = getItem(position);
        // getItem returns null when no list is set, and this check then leaves the row unbound.
        if(objData instanceof ModelBrandCar.BrandData.Brand) {
            ModelBrandCar.BrandData.Brand bean = (ModelBrandCar.BrandData.Brand) objData;
            // 每个分类的第一项显示首字母标题
            int section = getSectionForPosition(position);
            // Example: letters A, A, B give sections 65, 65, 66; position 1 has section 65 whose
            // first position is 0, so its header is hidden, while position 2 is the first 66 and
            // shows "B".
            if (position == getPositionForSection(section)) {
                holder.tv_catalog_car.setVisibility(View.VISIBLE);
                // The letter 常 marks the common-brands group, whose header reads 常用品牌 instead of a
                // single initial.
                if("常".equals(bean.getLetter())) {
                    holder.tv_catalog_car.setText("常用品牌");
                }else {
                    // Shows only the upper-cased first character, so the letter field must be
                    // non-empty here.
                    holder.tv_catalog_car.setText(bean.getLetter().toUpperCase().subSequence(0, 1));
                }
            } else {
                // Hidden explicitly because a recycled row may still have its header visible from
                // an earlier position.
                holder.tv_catalog_car.setVisibility(View.GONE);
            }
            holder.tv_car_name.setText(bean.getName());
            try {
                GlideUtils.createGlideImpl(bean.getIcon(), context).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_car_icon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return convertView;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the upper-cased initial as an int char code, e.g. "b" gives 'B', which is 66;
        // uses the default locale, while getView's header text uses the no-argument toUpperCase.
        return mBrandList.get(position).getLetter().toUpperCase(Locale.getDefault()).charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Linear scan from the top, so each call costs up to getCount() comparisons; returns the
        // first match, or -1 when no brand starts with that character.
        for (int i = 0; i < getCount(); i++) {
            if (mBrandList.get(i).getLetter().toUpperCase(Locale.getDefault()).charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    public class ViewHolder{
        public TextView tv_catalog_car;
        public ImageView iv_car_icon;
        public TextView tv_car_name;

        public ViewHolder(View rowView){
            tv_catalog_car = (TextView) rowView.findViewById(R.id.catalog_car);
            iv_car_icon = (ImageView) rowView.findViewById(R.id.iv_car_icon);
            tv_car_name = (TextView) rowView.findViewById(R.id.tv_car_name);
        }
    }
}
