/*
 * Binds a list of source-car items to ListView rows and reuses inflated rows through a ViewHolder
 * kept in each row's tag. The owner hands over data through setCarSourceList, which keeps the
 * reference and asks the view to redraw. getCount and getItem treat a null list as empty. getView
 * fills the text fields from the item and turns an attachment badge and a label image on or off by
 * numeric type codes. It also loads two images through GlideUtils, and any failure there is only
 * printed.
 */
package com.tordavex.car.carsource.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.carsource.model.ModelSourceCar;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.nordato.pointslife.commonutils.GlideUtils;

import java.util.ArrayList;

public class CarSourceListAdapter extends BaseAdapter {

    /**
     * Kept by reference, not copied, and null until setCarSourceList is first called; getCount
     * turns that null into zero rows.
     */
    private ArrayList<ModelSourceCar.SourceCarItem> list;
    private Context context;

    public CarSourceListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole data set at once; passing null empties the list on the next redraw.
     */
    public void setCarSourceList(ArrayList<ModelSourceCar.SourceCarItem> arrayList) {
        this.list = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id names a slot rather than a particular car
        // and changes meaning when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no recycled one to reuse. A recycled row brings
        // its old holder and its old contents, so every field and visibility below is set on each
        // call.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_car_source_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Object object = getItem(position);
        if (object instanceof ModelSourceCar.SourceCarItem) {
            ModelSourceCar.SourceCarItem carItem = (ModelSourceCar.SourceCarItem) object;
            holder.tv_car_name.setText(carItem.getCar_name());
            holder.tv_price.setText(carItem.getSale_money_formate());
            // Plain string concatenation prints the text "null" for any getter that returns null,
            // so each part relies on the item being filled in.
            holder.tv_zhidao_price.setText("指导价：" + carItem.getModel_price() + "万/" + carItem.getUpdown() + carItem.getOffer_price_value() + carItem.getUnit());
            holder.tv_appearce.setText(carItem.getColor_appearance() + "/" + carItem.getColor_interior() + "|" + carItem.getCar_type_name());
            holder.tv_car_comany_name.setText(carItem.getCompany_type_name());
            holder.tv_car_time.setText(carItem.getPublish_time());
            holder.tv_car_rule_type.setText(carItem.getModel_type());
            // Only pic_type 1 shows the badge and every other value hides it, which also clears a
            // badge left on a recycled row.
            if (carItem.getPic_type() == 1) {
                holder.tv_attach_status.setVisibility(View.VISIBLE);
            } else {
                holder.tv_attach_status.setVisibility(View.GONE);
            }
            // Exceptions from the icon load are caught and printed, so a bad icon does not stop
            // the rest of the row from binding.
            try {
                GlideUtils.createGlideImpl(carItem.getCompany_type_icon(),context).into(holder.iv_qiye);
            }catch(Exception e){
                e.printStackTrace();
            }
            // Source type 2 gets the label image and 5dp of top padding; any other type hides the
            // image and uses 10dp. Both branches set padding and visibility, so a recycled row
            // never keeps the other layout.
            if (carItem.getSource_type() == 2) {//优质车源2
                holder.rl_modelname.setPadding(0, DisplayUtil.dip2px(5), 0, 0);
                holder.iv_boutique.setVisibility(View.VISIBLE);
                try {
                    // Caches the image on disk in both its original and its transformed form,
                    // fades it in, and scales it to fit inside the view.
                    GlideUtils.createGlideImpl(carItem.getLabel_pic(),context).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().fitCenter().into(holder.iv_boutique);
                }catch (Exception e){
                    e.printStackTrace();
                }
            } else {
                holder.iv_boutique.setVisibility(View.GONE);
                holder.rl_modelname.setPadding(0, DisplayUtil.dip2px(10), 0, 0);
            }
        }
        return convertView;
    }

    /**
     * Looks up each child view once per inflated row, so reused rows skip findViewById.
     */
    static class ViewHolder {
        public TextView tv_car_name;
        public TextView tv_price;
        public TextView tv_zhidao_price;
        public TextView tv_appearce;
        public TextView tv_car_comany_name;
        public TextView tv_car_time;
        public TextView tv_attach_status;
        public ImageView iv_boutique;  //优质车源标签
        public RelativeLayout rl_modelname;
        public TextView tv_car_rule_type;
        public ImageView iv_qiye;  //厂商图标

        public ViewHolder(View convertView) {
            tv_car_name = (TextView) convertView.findViewById(R.id.tv_car_name);
            tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            tv_zhidao_price = (TextView) convertView.findViewById(R.id.tv_zhidao_price);
            tv_appearce = (TextView) convertView.findViewById(R.id.tv_appearce);
            tv_car_comany_name = (TextView) convertView.findViewById(R.id.tv_car_comany_name);
            tv_car_time = (TextView) convertView.findViewById(R.id.tv_car_time);
            tv_attach_status = (TextView) convertView.findViewById(R.id.tv_attach_status);
            iv_boutique=(ImageView)convertView.findViewById(R.id.iv_boutique);
            rl_modelname=(RelativeLayout) convertView.findViewById(R.id.rl_modelname);
            tv_car_rule_type=(TextView) convertView.findViewById(R.id.tv_car_rule_type);
            iv_qiye=(ImageView)convertView.findViewById(R.id.iv_qiye);
        }
    }
}
