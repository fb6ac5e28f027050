/*
 * Shows message rows with body text, time and an icon picked by message type. The list given to
 * setBrandList is kept by reference, not copied, and getView reads fields straight from it through
 * a ViewHolder cached in the view tag.
 */
package com.tordavex.car.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.home.model.ModelMessage;

import java.util.ArrayList;

public class FlollowAdapter extends BaseAdapter {

    private Context context;
    private  ArrayList<ModelMessage.  Message> mBrandList;
    public FlollowAdapter(Context context) {
        this.context = context;
    }

    public void setBrandList(ArrayList<ModelMessage.  Message> mBrandList) {
        // Holds the caller's list itself, so later changes to it appear after the next
        // notifyDataSetChanged. Null is allowed and yields zero rows.
        this.mBrandList = mBrandList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return  mBrandList==null ? 0 : mBrandList.size();
    }

    @Override
    public Object getItem(int position) {
        return   mBrandList==null ? null :mBrandList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.follow_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.content.setText(mBrandList.get(position).getBody());
        holder.time.setText(mBrandList.get(position).getCtime());
        // "shop_digg" and "shop_follow" each get their own icon; any other type leaves the
        // ImageView unchanged.
        if(mBrandList.get(position).getType().equals("shop_digg")){
             holder.pic.setImageResource(R.mipmap.icon_dianzan);
        }else if(mBrandList.get(position).getType().equals("shop_follow")){

             holder.pic.setImageResource(R.mipmap.icon_guanzhudianpu);
        }


        return convertView;
    }

    public class ViewHolder {
        public ImageView pic;
        public TextView content;
        public TextView time;


        public ViewHolder(View view) {
            pic = (ImageView) view.findViewById(R.id.pic);
            content = (TextView) view.findViewById(R.id.content);
            time = (TextView) view.findViewById(R.id.time);


        }
    }

}
