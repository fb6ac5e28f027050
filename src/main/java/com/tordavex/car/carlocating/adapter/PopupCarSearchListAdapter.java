/*
 * Shows one popup list whose items may be FindTypeInfo, ColorAppearanceInfo, AreaInfo or
 * SeriesInfo, picking the name field by runtime type and showing it with its count. A row is
 * coloured as chosen when the item's record equals its nameSelect. Every bind then overwrites
 * record with the item's display name, so from the second bind on the test is the name against
 * nameSelect. A tap sets select to -1 and nameSelect to "ok" on every item of these four types,
 * then hands the tapped element itself to OnOptionTagsCallBack. The adapter does not refresh
 * itself, and elements of other types get a click listener but no row text.
 */
package com.tordavex.car.carlocating.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.car.callback.OnOptionTagsCallBack;
import com.tordavex.car.carlocating.model.ModelLocatingListTags;
import com.tordavex.car.unit.StringUtil;

import java.util.ArrayList;

/**
 * T is unbounded; getView works out each element's kind only through instanceof checks.
 */
public class PopupCarSearchListAdapter<T> extends BaseAdapter {

    private Context myContext;
    private LayoutInflater inflater;
    private ArrayList<T> myItems = null;
    private OnOptionTagsCallBack callBack;

    public PopupCarSearchListAdapter(Context context, ArrayList<T> list) {
        this.myContext = context;
        this.myItems = list;
        this.inflater = LayoutInflater.from(this.myContext);
    }
    /**
     * Must be set before the first tap, as the click handler calls it without a null check.
     */
    public void setOnOptionTagCallBack(OnOptionTagsCallBack callBack){
        this.callBack = callBack;
    }
    @Override
    public int getCount() {
        return myItems == null ? 0 : myItems.size();
    }

    /**
     * Typed as T so that getView receives the element without a cast.
     */
    @Override
    public T getItem(int position) {
        return myItems.get(position);
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (contentView == null){
            contentView = inflater.inflate(R.layout.layout_top_popup_car_style_item,null);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        }else {
            holder = (ViewHolder) contentView.getTag();
        }
        // Final so that the click listener can hand this exact element to the callback.
        final T listItem = getItem(position);
        // Each branch takes the same steps: the name, the price hidden, the count with the 条
        // suffix, the colour check, and then record set to the name.
        if(listItem instanceof ModelLocatingListTags.FindTypeInfo){
            ModelLocatingListTags.FindTypeInfo item = (ModelLocatingListTags.FindTypeInfo)listItem;


            holder.tv_left_context
                    .setText(item.getFind_type_name());
            holder.tv_price.setVisibility(View.GONE);
            holder.tv_right_count.setText(item.getCount()+"条");
            // FindTypeInfo compares record with nameSelect, as the other three types do.
            if(StringUtil.isNotEmpty(item.getRecord())){
                // Record here still holds its value from before this bind; if it is empty, the
                // colour of the recycled view is left as it was.
                if(item.getRecord().equals(item.getNameSelect())){
                    holder.tv_left_context
                            .setTextColor(myContext.getResources().getColor(
                                    R.color.color_ff7200));
                }else{
                    holder.tv_left_context
                            .setTextColor(myContext.getResources().getColor(
                                    R.color.color_222222));
                }
            }
            // Written after the colour check, so it affects only the next bind. With nameSelect at
            // "ok" after a tap and a name of X, the next bind compares X with "ok" and paints
            // color_222222.
            item.setRecord(item.getFind_type_name());
        }else if(listItem instanceof ModelLocatingListTags.ColorAppearanceInfo){
            ModelLocatingListTags.ColorAppearanceInfo item = (ModelLocatingListTags.ColorAppearanceInfo)listItem;


            holder.tv_left_context
                    .setText(item.getColor_appearance_name());
            holder.tv_price.setVisibility(View.GONE);
            holder.tv_right_count.setText(item.getCount()+"条");
            // Same test as the other branches, made against the record left by the previous bind.
            if(StringUtil.isNotEmpty(item.getRecord())){
                if(item.getRecord().equals(item.getNameSelect())){
                    holder.tv_left_context
                            .setTextColor(myContext.getResources().getColor(
                                    R.color.color_ff7200));
                }else{
                    holder.tv_left_context
                            .setTextColor(myContext.getResources().getColor(
                                    R.color.color_222222));
                }
            }
            // As in the other branches, record is overwritten only after the colour has been
            // chosen.
            item.setRecord(item.getColor_appearance_name());
        }else if(listItem instanceof ModelLocatingListTags.AreaInfo) {
            ModelLocatingListTags.AreaInfo item = (ModelLocatingListTags.AreaInfo)listItem;

            holder.tv_left_context
                    .setText(item.getRegister_area_name());
            holder.tv_price.setVisibility(View.GONE);
            holder.tv_right_count.setText(item.getCount() + "条");
            if (StringUtil.isNotEmpty(item.getRecord())) {
                if (item.getRecord().equals(item.getNameSelect())) {
                    holder.tv_left_context
                            .setTextColor(myContext.getResources().getColor(
                                    R.color.color_ff7200));
                } else {
                    holder.tv_left_context
                            .setTextColor(myContext.getResources().getColor(
                                    R.color.color_222222));
                }
            }
            // Sets the record for the next bind, as the other branches do.
            item.setRecord(item.getRegister_area_name());
        }else if(listItem instanceof ModelLocatingListTags.SeriesInfo) {
            ModelLocatingListTags.SeriesInfo item = (ModelLocatingListTags.SeriesInfo)listItem;

            holder.tv_left_context
                    .setText(item.getSeries_name());
            holder.tv_price.setVisibility(View.GONE);
            holder.tv_right_count.setText(item.getCount() + "条");
            if (StringUtil.isNotEmpty(item.getRecord())) {
                if (item.getRecord().equals(item.getNameSelect())) {
                    holder.tv_left_context
                            .setTextColor(myContext.getResources().getColor(
                                    R.color.color_ff7200));
                } else {
                    holder.tv_left_context
                            .setTextColor(myContext.getResources().getColor(
                                    R.color.color_222222));
                }
            }
            // Sets the record for the next bind, as the other branches do.
            item.setRecord(item.getSeries_name());
        }

        // The listener is attached for every row, whatever the element's type.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Elements of any other type are passed over, so only the four known types are
                // reset.
                for(Object object:myItems){
                    if(object instanceof ModelLocatingListTags.FindTypeInfo){
                        ModelLocatingListTags.FindTypeInfo info = (ModelLocatingListTags.FindTypeInfo)object;
                        info.setSelect(-1);
                        info.setNameSelect("ok");
                    }else if(object instanceof ModelLocatingListTags.ColorAppearanceInfo){
                        ModelLocatingListTags.ColorAppearanceInfo info = (ModelLocatingListTags.ColorAppearanceInfo)object;
                        info.setSelect(-1);
                        info.setNameSelect("ok");
                    }else if(object instanceof ModelLocatingListTags.AreaInfo) {
                        ModelLocatingListTags.AreaInfo info = (ModelLocatingListTags.AreaInfo)object;
                        info.setSelect(-1);
                        info.setNameSelect("ok");
                    }else if(object instanceof ModelLocatingListTags.SeriesInfo){
                        ModelLocatingListTags.SeriesInfo info = (ModelLocatingListTags.SeriesInfo)object;
                        info.setSelect(-1);
                        info.setNameSelect("ok");
                    }
                }
                // Passes the element itself rather than a code, id and name, so the receiver has
                // to tell the four types apart.
                callBack.onOptionTags(listItem);
            }
        });

        return contentView;
    }

    /**
     * Caches the row's text views in the view's tag so that recycled rows reuse them.
     */
    class ViewHolder {
        TextView tv_cart_type_name;

        TextView tv_left_context;

        TextView tv_price;

        TextView tv_right_count;

        public ViewHolder(View view) {
            tv_cart_type_name = (TextView) view.findViewById(R.id.tv_cart_type_name);
            tv_left_context = (TextView) view.findViewById(R.id.tv_left_context);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_right_count = (TextView) view.findViewById(R.id.tv_right_count);
        }
    }
}
