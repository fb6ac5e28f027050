/*
 * Feeds a list of car models to a list view, with each row showing the model's icon, name and
 * basic price as the model returns them. setCarFastData swaps in a new list and triggers a redraw;
 * a null list shows zero rows.
 */
package com.tordavex.car.car.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.car.model.ModelModeCar;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordato.pointslife.commonutils.GlideUtils;

import java.util.ArrayList;

public class CarFastSearchAdapter extends BaseAdapter {
    private ArrayList<ModelModeCar.ModeCar> modeCarList;
    private Context context;

    public CarFastSearchAdapter(Context context) {
        this.context = context;
    }

    public void setCarFastData(ArrayList<ModelModeCar.ModeCar> modeCarList) {
        this.modeCarList = modeCarList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modeCarList == null ? 0 : modeCarList.size();
    }

    @Override
    public Object getItem(int position) {
        return modeCarList == null ? null : modeCarList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply list positions, so they change when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row view gets its holder stored in the tag, and recycled rows read it back.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_car_fast_search_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Object item = getItem(position);
        // The instanceof check also rejects a null item, leaving the row as it was recycled.
        if (item instanceof ModelModeCar.ModeCar) {
            ModelModeCar.ModeCar car = (ModelModeCar.ModeCar) item;
            // A failure building the image request is printed and ignored, so the text fields are
            // still filled.
            try {
                GlideUtils.createGlideImpl(car.getIcon(), context)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.iv_logo);
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.tv_model_name.setText(car.getModel_name());
            String basic_model_price = car.getBasic_model_price();
            // The price string is shown as given, with no formatting applied here.
            holder.tv_model_price.setText(basic_model_price);

        }

        return convertView;
    }

    public class ViewHolder {
        //        车标
        ImageView iv_logo;
        //        车型
        TextView tv_model_name;
        //        价格
        TextView tv_model_price;

        public ViewHolder(View view) {
            iv_logo = (ImageView) view.findViewById(R.id.iv_logo);
            tv_model_name = (TextView) view.findViewById(R.id.tv_model_name);
            tv_model_price = (TextView) view.findViewById(R.id.tv_model_price);
        }
    }
}
