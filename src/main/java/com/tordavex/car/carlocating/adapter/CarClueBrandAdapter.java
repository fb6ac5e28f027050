/*
 * Binds car brands to an animated expandable list, with one group row per brand and exactly one
 * child row holding all of that brand's series types as tappable labels. Selection is kept in the
 * model objects as a select flag of 1 or 0. Taps on a brand checkbox or a series label change
 * those flags, copy them to every entry sharing the brand id, and then call notifyDataSetChanged
 * so both row kinds redraw from the flags. Group rows get a letter header through
 * getSectionForPosition and getPositionForSection, and getSelectBrandClue later reads the flags to
 * build the JSON of chosen brands and series.
 */
package com.tordavex.car.carlocating.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.car.model.ModelBrandCar;
import com.tordavex.car.widget.AnimatedExpandableListView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Locale;

public class CarClueBrandAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    private Context context;
    /**
     * Brand entries in display order; the same brand id can appear in more than one entry, so the
     * selection changes below are copied to every entry with a matching id.
     */
    private ArrayList<ModelBrandCar.BrandData.Brand> mBrandList;
    /**
     * Used only to expand groups when a brand is checked.
     */
    private ExpandableListView listview ;
    public CarClueBrandAdapter(Context context, ArrayList<ModelBrandCar.BrandData.Brand> beanBrandList, ExpandableListView listview){
        this.mBrandList = beanBrandList;
        this.context = context;
        this.listview = listview;
    }
    @Override
    public int getGroupCount() {
        return mBrandList.size();
    }
    @Override
    public Object getGroup(int groupPosition) {
        return mBrandList.get(groupPosition);
    }
    /**
     * Returns the brand's whole series-type list rather than one element, which fits the single
     * child row per group; getRealChildView casts it back to a list.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mBrandList.get(groupPosition).getSeries_type();
    }
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }
    @Override
    public boolean hasStableIds() {
        return false;
    }
    @Override
    public View getGroupView(final int groupPosition, final boolean expand, View convertView, ViewGroup parent) {
        CarClueBrandAdapter.ViewHolder holder ;
        if (convertView == null){
            convertView = View.inflate(context, R.layout.adapter_car_clue_brand, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        Object objData = getGroup(groupPosition);
        if (objData instanceof ModelBrandCar.BrandData.Brand) {
            final ModelBrandCar.BrandData.Brand datas = (ModelBrandCar.BrandData.Brand) objData;
            // The letter header shows only on the first group of its section: with letters A, A, B
            // the section of position 1 is 65, the first position for 65 is 0, so position 1 hides
            // its header. A match is always found at or before groupPosition, since the row's own
            // letter qualifies.
            if(groupPosition == getPositionForSection(getSectionForPosition(groupPosition))){
                holder.tv_catalog_car.setVisibility(View.VISIBLE);
                // Entries whose letter is 常 get the full label 常用品牌; all others show the first
                // character of the letter, upper-cased.
                if("常".equals(datas.getLetter())){
                    holder.tv_catalog_car.setText("常用品牌");
                }else{
                    holder.tv_catalog_car.setText(datas.getLetter().toUpperCase().subSequence(0,1));
                }

            }else{
                holder.tv_catalog_car.setVisibility(View.GONE);
            }
            holder.tv_car_name.setText(datas.getName());
            // Image loading errors are only printed, so a failed icon does not stop the rest of
            // the row from binding.
            try {
                GlideUtils.createGlideImpl(datas.getIcon(), context).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_car_icon);
            }catch (Exception e){
                e.printStackTrace();
            }
            if (datas.getSelect() == 1){
                holder.checkbox.setBackgroundResource(R.mipmap.icon_duoxuan_xuanze);
            }else{
                holder.checkbox.setBackgroundResource(R.mipmap.icon_duoxuan_weixuan);
            }
            if (expand){
                holder.iv_expand_status.setImageResource(R.mipmap.xiala_xuanzhong);
            }else{
                holder.iv_expand_status.setImageResource(R.mipmap.xiala);
            }
            // The brand travels on the checkbox tag, and the listener is set again on every bind,
            // so a recycled row acts on the brand it currently shows.
            holder.checkbox.setTag(datas);
            holder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ModelBrandCar.BrandData.Brand bean = (ModelBrandCar.BrandData.Brand) v.getTag();
                    // Unchecking clears the brand flag and the flags of all its series types, then
                    // does the same for every entry with the same non-null id.
                    if (bean.getSelect() == 1){
                        bean.setSelect(0);
                        ArrayList<ModelBrandCar.SeriesType> seriesTypes = mBrandList.get(groupPosition).getSeries_type();
                        for (ModelBrandCar.SeriesType s :seriesTypes){
                            s.setSelect(0);
                        }
                        for (ModelBrandCar.BrandData.Brand datas : mBrandList) {
                            if (datas.getId() != null && datas.getId().equals(bean.getId())){
                                datas.setSelect(0);
                                for (ModelBrandCar.SeriesType s :datas.getSeries_type()){
                                    s.setSelect(0);
                                }
                            }
                        }
                    }else{
                        // Checking sets the brand and all its series types to 1 in every entry
                        // with the same id and expands each such entry's group, using the position
                        // that entry reports through getGroupPosition, and then expands the tapped
                        // group as well.
                        bean.setSelect(1);
                        ArrayList<ModelBrandCar.SeriesType> seriesTypes = mBrandList.get(groupPosition).getSeries_type();
                        for (ModelBrandCar.SeriesType s :seriesTypes){
                            s.setSelect(1);
                        }
                        for (ModelBrandCar.BrandData.Brand datas : mBrandList) {
                            if (datas.getId() != null && datas.getId().equals(bean.getId())){
                                datas.setSelect(1);
                                listview.expandGroup(datas.getGroupPosition());
                                for (ModelBrandCar.SeriesType s :datas.getSeries_type()){
                                    s.setSelect(1);
                                }
                            }
                        }
                        listview.expandGroup(groupPosition);
                    }
                    // A full refresh is needed because the change can touch other groups as well
                    // as this group's child row.
                    notifyDataSetChanged();
                }
            });

        }

        return convertView;
    }
    public class ViewHolder {
        public TextView tv_catalog_car;
        public ImageView iv_car_icon;
        public TextView tv_car_name;
        public ImageView checkbox;
        public ImageView iv_expand_status;

        public ViewHolder(View view) {
            tv_catalog_car = (TextView)view.findViewById(R.id.catalog_car);
            iv_car_icon = (ImageView)view.findViewById(R.id.iv_car_icon);
            tv_car_name = (TextView)view.findViewById(R.id.tv_car_name);
            checkbox = (ImageView)view.findViewById(R.id.checkbox);
            iv_expand_status = (ImageView)view.findViewById(R.id.iv_expand_status);

        }
    }
    /**
     * Always one child per group: that single row lays out every series type of the brand.
     */
    @Override
    public int getRealChildrenCount(int groupPosition) {
        return 1;
    }
    /**
     * Rebuilds the child row on each bind: the LinearLayout is cleared and one label is inflated
     * per series type, styled pink with white text when its flag is 1 and gray otherwise. A null
     * series list leaves the recycled view's content as it was.
     */
    @Override
    public View getRealChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = View.inflate(context,R.layout.adapter_car_clue_child_parent,null);
        }
        LinearLayout ll_content  = (LinearLayout) convertView.findViewById(R.id.ll_content);
        final ArrayList<ModelBrandCar.SeriesType> beans = (ArrayList<ModelBrandCar.SeriesType>) getChild(groupPosition,childPosition);
        if (beans != null){
            ll_content.removeAllViews();

            for (int i = 0;i<beans.size();i++){
                View serviceChild = View.inflate(context,R.layout.adapter_car_clue_child,null);

                TextView tv_name = (TextView) serviceChild.findViewById(R.id.text1);
                final ModelBrandCar.SeriesType bean = beans.get(i);
                tv_name.setText(bean.getSeries_type_name());
                if (bean.getSelect() == 1){
                    tv_name.setBackgroundResource(R.drawable.btn_roundcorner_pink_holo);
                    tv_name.setTextColor(context.getResources().getColor(R.color.white));
                }else{
                    tv_name.setBackgroundResource(R.drawable.btn_roundcorner_gray_holo4);
                    tv_name.setTextColor(context.getResources().getColor(R.color.color_979797));
                }
                ll_content.addView(serviceChild);

                tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A series tap toggles the series with the same series_type in every entry
                        // whose id equals this group's brand id. It then sets each such brand to 1
                        // if any of its series is still selected and to 0 otherwise, so
                        // unselecting a brand's last selected series also unchecks the brand.
                        ModelBrandCar.BrandData.Brand datas = mBrandList.get(groupPosition);
                        for (ModelBrandCar.BrandData.Brand car_brand : mBrandList) {
                            if (datas.getId().equals(car_brand.getId())) {
                                ArrayList<ModelBrandCar.SeriesType> seriesTypes = car_brand.getSeries_type();
                                for (ModelBrandCar.SeriesType s_type : seriesTypes) {
                                    if (s_type.getSeries_type().equals(bean.getSeries_type())) {
                                        if (s_type.getSelect() == 1) {
                                            s_type.setSelect(0);
                                        } else {
                                            s_type.setSelect(1);
                                        }

                                        boolean isSelect = false;
                                        for (ModelBrandCar.SeriesType s_type01 : seriesTypes) {
                                            if (s_type01.getSelect() == 1) {
                                                isSelect = true;
                                            }
                                        }
                                        if (isSelect){
                                            car_brand.setSelect(1);
                                        }else{
                                            car_brand.setSelect(0);
                                        }
                                    }
                                }
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        }


        return convertView;
    }
    /**
     * Child rows are not selectable as a whole; taps are handled by the listeners on each series
     * label.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * 根据Item的位置返回分类的首字母的Char ascii值。
     */
    public int getSectionForPosition(int position) {
        // Upper-cases with the default locale and returns the first char as an int, so "b" gives
        // 66; the brand's letter must be non-empty.
        String firstChar = mBrandList.get(position).getLetter().toUpperCase(Locale.getDefault());
        return firstChar.charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置。
     */
    public int getPositionForSection(int section) {
        // Linear scan that returns the first index whose letter starts with the section char, or
        // -1 if none does.
        for (int i = 0; i < getGroupCount(); i++) {
            String letter = mBrandList.get(i).getLetter().toUpperCase(Locale.getDefault());
            if (letter.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取选中的车系，生成对应的json数据
     */
    public String getSelectBrandClue(){

        // Returns null both when there is no list and when no brand qualifies.
        if (mBrandList == null){
            return  null;
        }
        ArrayList<BrandClue> clues = new ArrayList<>();
        ArrayList<String> addedIds = new ArrayList<>();
        for (int i=0;i<mBrandList.size();i++){
            ModelBrandCar.BrandData.Brand brand = mBrandList.get(i);
            // A selected brand is taken once per id, because addedIds skips later copies, while
            // brands with a null id are never treated as duplicates. Example: brand id 5 listed
            // under both the common brands and its letter, both checked, yields one clue.
            if(brand.getSelect() == 1 && (brand.getId() == null || !addedIds.contains(brand.getId()))){
                BrandClue clue = new BrandClue();
                ArrayList<ModelBrandCar.SeriesType> types = brand.getSeries_type();
                // Brands with a null series list are skipped entirely; otherwise the clue lists
                // the series_type values whose flag is 1, which may be an empty list.
                if (types != null){
                    clue.setId(brand.getId());

                    ArrayList<String> typeList = new ArrayList<>();
                    for (int j =0;j<types.size();j++){
                        ModelBrandCar.SeriesType seriesType = types.get(j);
                        if (seriesType.getSelect() == 1){
                            typeList.add(seriesType.getSeries_type());
                        }
                    }
                    clue.setType(typeList);

                    clues.add(clue);
                    addedIds.add(brand.getId());
                }
            }
        }
        if (clues.size() > 0){
            // Gson writes the list as an array of objects keyed id and type, for example
            // [{"id":"5","type":["a","b"]}].
            Gson gson = new Gson();
            return gson.toJson(clues);
        }else{
            return  null;
        }
    }

    /**
     * Serialization shape for one selected brand: its id and the series_type strings chosen under
     * it.
     */
    public class BrandClue{
        private String id;
        private ArrayList<String > type;

        public String  getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public ArrayList<String> getType() {
            return type;
        }

        public void setType(ArrayList<String> type) {
            this.type = type;
        }
    }

}
