/*
 * Drives a two-level checklist of areas. Each group row is an AreaList with a checkbox and an
 * expand arrow, and each child row is an Area with its own checkbox. Selection lives in the select
 * field of the model objects passed to setListData, so taps write straight into the caller's data
 * and notifyDataSetChanged then redraws both levels. Group taps set or clear every child, child
 * taps recompute the group flag, and getSelectArea reads the child flags back out as JSON of group
 * ids with their chosen area ids. Until setListData is called, the group count and child counts
 * are zero.
 */
package com.tordavex.car.carlocating.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.carlocating.model.ModelPusblishCarTags;
import com.tordavex.car.widget.AnimatedExpandableListView;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ClueAreaAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    /**
     * Shared with the caller; the select flags inside it are the only selection state this adapter
     * keeps.
     */
    private ArrayList<ModelPusblishCarTags.AreaList> list;
    private Context context;
    /**
     * Held only so that checking a group can expand it.
     */
    private AnimatedExpandableListView listview;

    public ClueAreaAdapter(Context context, AnimatedExpandableListView listview){
        this.context = context;
        this.listview = listview;
    }
    /**
     * Stores the reference without copying, so later checkbox taps update the same objects the
     * caller holds.
     */
    public void setListData(ArrayList<ModelPusblishCarTags.AreaList> list){
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Binds one child row. A new listener is attached on every bind, so a recycled view always
     * acts on the Area and group it currently shows.
     */
    @Override
    public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = View.inflate(context, R.layout.adapter_clue_area_child,null);
        }
        final ImageView checkbox = convertView.findViewById(R.id.checkbox);
        TextView title = convertView.findViewById(R.id.tv_title);
        final ModelPusblishCarTags.Area item = list.get(groupPosition).getArea_list().get(childPosition);
        title.setText(item.getTitle());

        // A select of 1 shows the checked icon; any other value shows the unchecked one.
        if(item.getSelect()==1) {
            checkbox.setImageResource(R.mipmap.icon_duoxuan_xuanze);
        }else{
            checkbox.setImageResource(R.mipmap.icon_duoxuan_weixuan);
        }

        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling treats 1 as checked and every other value as unchecked, so a value such
                // as -1 becomes 1.
                if(item.getSelect()==1){
                    item.setSelect(0);
                }else {
                    item.setSelect(1);
                }

                // The group becomes checked only when no child has select 0. With three children
                // of which two are checked, checking the third leaves none at 0 and sets the group
                // to 1; unchecking any one sets it back to 0.
                boolean change = false;
                for (ModelPusblishCarTags.Area a:list.get(groupPosition).getArea_list()){
                    if(a.getSelect()==0){
                        change=true;
                    }
                }
                if(change) {
                    list.get(groupPosition).setSelect(0);
                }else {
                    list.get(groupPosition).setSelect(1);
                }
                // Redraws so the group checkbox shows the recomputed flag.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Reports 0 when no data is set or the group has no area_list, so such a group expands to
     * nothing.
     */
    @Override
    public int getRealChildrenCount(int groupPosition) {
        if (list != null) {
            ArrayList<ModelPusblishCarTags.Area> temp = list.get(groupPosition).getArea_list();
            if (temp != null) {
                return temp.size();
            }
        }
        return 0;
    }

    @Override
    public int getGroupCount() {
        return list==null?0:list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getArea_list().get(childPosition);
    }

    /**
     * Ids are plain positions, so child ids repeat across groups; hasStableIds returning false
     * tells the list not to rely on them.
     */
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

    /**
     * The expandable list passes the group's expanded state in the boolean slot named isLastChild,
     * so the arrow image follows whether the group is open.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = View.inflate(context, R.layout.adapter_clue_area_group,null);
        }
        final ImageView checkbox = convertView.findViewById(R.id.checkbox);
        TextView title = convertView.findViewById(R.id.tv_title);
        ImageView iv_expand_status = convertView.findViewById(R.id.iv_expand_status);
        final ModelPusblishCarTags.AreaList item = list.get(groupPosition);
        title.setText(item.getDomand_name());
        if(item.getSelect()==1) {
            checkbox.setImageResource(R.mipmap.icon_duoxuan_xuanze);
        }else{
            checkbox.setImageResource(R.mipmap.icon_duoxuan_weixuan);
        }
        if(isLastChild){
            iv_expand_status.setImageResource(R.mipmap.xiala_xuanzhong);
        }else{
            iv_expand_status.setImageResource(R.mipmap.xiala);
        }
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checking or clearing a group cascades the same value to every child, which keeps
                // the group flag consistent with the rule the child listener applies.
                if(item.getSelect()==1){
                    item.setSelect(0);
                    if(item.getArea_list()!=null) {
                        for(ModelPusblishCarTags.Area a:item.getArea_list()){
                            a.setSelect(0);
                        }
                    }

                }else {
                    item.setSelect(1);
                    if(item.getArea_list()!=null) {
                        for(ModelPusblishCarTags.Area a:item.getArea_list()){
                            a.setSelect(1);
                        }
                    }
                    // Only checking expands the group, so the newly checked children become
                    // visible; clearing leaves the expand state as it is.
                    listview.expandGroup(groupPosition);
                }
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Child rows report no item clicks; selection changes come only through the checkbox
     * listeners.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Returns null when no data is set or no child has select 1. Otherwise it returns a JSON array
     * with one object per group that has at least one checked child.
     */
    public String getSelectArea() {
        if(list==null){
            return null;
        } else {
            ArrayList<AreaClue> areaList  = new ArrayList<>();
            //赋值给字段
            for (ModelPusblishCarTags.AreaList area: list){
                ArrayList<ModelPusblishCarTags.Area> areas =  area.getArea_list();
                // A group without an area_list is skipped rather than sent with an empty type
                // list.
                if (areas==null){
                    continue;
                } else {
                    AreaClue clue = new AreaClue();
                    ArrayList<String> type = new ArrayList<>();
                    for (ModelPusblishCarTags.Area item :areas){
                        if (item.getSelect()==1){
                            type.add(item.getArea_id());
                        }
                    }
                    // A group with domain id d1 whose children a1 and a2 have select 1 and 0 gives
                    // one entry with id d1 and type [a1]. A group with nothing checked adds no
                    // entry.
                    if (type.size()>0){
                        clue.setType(type);
                        clue.setId(area.getDomain_id());
                        areaList.add(clue);
                    }
                }
            }

            if(areaList.size()>0){
                // Gson takes the JSON keys from the field names, so each entry reads as an object
                // with id and type.
                return new Gson().toJson(areaList);
            }else{
                return null;
            }
        }
    }

    /**
     * The serialized shape for one group in getSelectArea: the group's domain id and the ids of
     * its checked areas.
     */
    public class AreaClue{
        private String id;
        private ArrayList<String> type;

        public String getId() {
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
