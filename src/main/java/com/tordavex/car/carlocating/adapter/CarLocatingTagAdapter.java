/*
 * Shows tag categories as toggle labels and tracks which category ids are selected. Tapping a
 * label adds or removes its id in selectTags and redraws, so each label's pink or gray style
 * follows that list. getSelectTags joins the selected ids into one comma-separated string.
 */
package com.tordavex.car.carlocating.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.carlocating.model.ModelPusblishCarTags;

import java.util.ArrayList;

public class CarLocatingTagAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ModelPusblishCarTags.Category> mCateGory;
    /**
     * Selected category ids; starts empty and is replaced by reference in setSelectTags, after
     * which taps change the caller's list directly.
     */
    private ArrayList<String> selectTags;

    public CarLocatingTagAdapter(Context context) {
        this.context = context;
        selectTags = new ArrayList<>();
    }

    public void setLocatingTags(ArrayList<ModelPusblishCarTags.Category> categories) {
        mCateGory = categories;
        notifyDataSetChanged();
    }
    public void setSelectTags(ArrayList<String> list) {
        this.selectTags = list;
        notifyDataSetChanged();
    }
    /**
     * Joins ids with commas and drops the trailing one: ["3","7"] gives "3,7", and no selection
     * gives an empty string.
     */
    public String getSelectTags() {
        String strTag = "";
        for (String s : selectTags){
            strTag += s+",";
        }
        if (strTag.length() > 0)
        strTag = strTag.substring(0,strTag.length()-1);
        return strTag;
    }

    @Override
    public int getCount() {
        return mCateGory == null ? 0 : mCateGory.size();
    }

    @Override
    public Object getItem(int position) {
        return mCateGory == null ? null : mCateGory.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CarLocatingTagAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_car_locating_tag_item, null);
            holder = new CarLocatingTagAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CarLocatingTagAdapter.ViewHolder) convertView.getTag();
        }
        Object objData = getItem(position);
        if (objData instanceof ModelPusblishCarTags.Category) {
            final ModelPusblishCarTags.Category category = (ModelPusblishCarTags.Category) objData;

            holder.tv_tag.setText(category.getTitle());
            // Selection is matched by category id, not by position, so it still applies after a
            // new category list that contains the same ids.
            if (selectTags.contains(category.getId())){
                holder.tv_tag.setBackgroundResource(R.drawable.btn_roundcorner_pink);
                holder.tv_tag.setTextColor(context.getResources().getColor(R.color.white));
            }else{
                holder.tv_tag.setBackgroundResource(R.drawable.btn_roundcorner_gray_holo1);
                holder.tv_tag.setTextColor(context.getResources().getColor(R.color.color_666666));
            }
            // The id rides on the view tag so that the listener reads the id of the category
            // currently bound to this recycled view.
            holder.tv_tag.setTag(category.getId());
            holder.tv_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = (String) v.getTag();
                    // The add path is taken only when the id is absent, so taps never add the same
                    // id twice.
                    if(selectTags.contains(id)){
                        selectTags.remove(id);
                    }else{
                        selectTags.add(id);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        return convertView;
    }

    static class ViewHolder {
        TextView tv_tag;
        public ViewHolder(View view) {

            tv_tag = (TextView)view.findViewById(R.id.tv_tag);
        }
    }
}
