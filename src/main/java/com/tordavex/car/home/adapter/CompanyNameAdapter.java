/*
 * Lists company names followed by one extra trailing row that uses a different layout. getItem
 * returns a CompanyName for name rows and the Integer position for the trailing row, and getView
 * chooses the layout by that type.
 */
package com.tordavex.car.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.home.model.ModelCompanyName;

import java.util.ArrayList;

public class CompanyNameAdapter extends BaseAdapter {

    private Context context;

    private ArrayList<ModelCompanyName.CompanyName> list;

    public CompanyNameAdapter(Context context) {
        this.context = context;
    }

    public void setCompanyList(ArrayList<ModelCompanyName.CompanyName> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Always one more than the list size, and 1 when no list is set; e.g. three companies give
        // four rows, positions 0 to 2 for names and 3 for the trailing row.
        return list!=null?list.size()+1:1;
    }

    @Override
    public Object getItem(int position) {
        // Non-company rows return their position as an Integer, which getView's instanceof check
        // routes to the second layout.
        if (list==null)
            return position;
        if(position<list.size()){
            return list.get(position);
        }
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView;
        Object item = getItem(position);
        if (item instanceof ModelCompanyName.CompanyName){
            // convertView is ignored, so each call inflates a fresh row of the layout that matches
            // the item type.
            rowView = View.inflate(context, R.layout.adapter_company_name, null);
            TextView tv = (TextView) rowView.findViewById(R.id.text);
            tv.setText(((ModelCompanyName.CompanyName) item).getCompany_name());
        }else {
            rowView = View.inflate(context, R.layout.adapter_company_name1, null);
        }
        return rowView;
    }
}
