/*
 * Backs a list of brand entries without section headers: each row shows a brand's name and icon
 * and, when tapped, opens the car series screen for that brand, passing its id and name. The list
 * is given only through the constructor, and rows are recycled through a ViewHolder kept in the
 * row tag. The click handler casts the stored context to CarSourceContainerActivity, so the
 * adapter must be built with that activity.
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
import com.tordavex.car.carsource.ui.CarSourceContainerActivity;
import com.tordavex.car.carsource.ui.CarSourceSeriesActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordato.pointslife.commonutils.GlideUtils;

import java.util.ArrayList;
import java.util.Locale;

public class CarSourceHeaderAdapter extends BaseAdapter {
    private Context context;

    /**
     * Given once in the constructor; null makes the list empty, while the two section methods need
     * it non-null.
     */
    private ArrayList<ModelBrandCar.BrandData.Brand> mBrandList;

    public CarSourceHeaderAdapter(Context context, ArrayList<ModelBrandCar.BrandData.Brand> mBrandList) {
        this.context = context;
        this.mBrandList = mBrandList;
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
            // Inflated only when no recycled row is offered; the holder caches the icon and name
            // views.
            convertView = View.inflate(context, R.layout.car_module_list_item_title_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Object objData = getItem(position);
        // getItem returns null when no list is set, and this check then leaves the row unbound.
        if(objData instanceof ModelBrandCar.BrandData.Brand) {
            ModelBrandCar.BrandData.Brand bean = (ModelBrandCar.BrandData.Brand) objData;
            getSectionForPosition(position);

            // Rebound on every call because a recycled row still shows the previous brand.
            holder.tv_car_name.setText(bean.getName());
            try {
                GlideUtils.createGlideImpl(bean.getIcon(), context).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_car_icon);
            } catch (Exception e) {
                e.printStackTrace();
            }
                 /*车系选择*/
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CarSourceSeriesActivity.startActivity((CarSourceContainerActivity) context, bean.getId(), bean.getName());
                }
            });
        }

        return convertView;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Upper-cased initial as a char code in the default locale, e.g. "audi" gives 65.
        return mBrandList.get(position).getLetter().toUpperCase(Locale.getDefault()).charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Linear scan; returns the first position whose initial matches, or -1 when none does.
        for (int i = 0; i < getCount(); i++) {
            if (mBrandList.get(i).getLetter().toUpperCase(Locale.getDefault()).charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    public class ViewHolder{
        public ImageView iv_car_icon;
        public TextView tv_car_name;

        public ViewHolder(View rowView){
            iv_car_icon = (ImageView) rowView.findViewById(R.id.iv_car_icon);
            tv_car_name = (TextView) rowView.findViewById(R.id.tv_car_name);
        }
    }

}
