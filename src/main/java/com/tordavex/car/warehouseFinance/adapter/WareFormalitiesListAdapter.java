/*
 * Shows settlement formalities with their statement number, car details, count and posting status,
 * and wires each row's buttons to other screens. The type given at construction decides the
 * wiring: type 1 offers an apply action for unposted items and a view action to the to-formalities
 * screen, while any other type hides apply and opens the detail screen. Data is set through
 * setWareFormalitiesList, which does not redraw, so refresh must be called afterwards; its
 * argument also controls whether row bottom bars are hidden. Rows are reused through a ViewHolder
 * kept in each view's tag.
 */
package com.tordavex.car.warehouseFinance.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.warehouseFinance.model.ModelFormalitiesList;
import com.tordavex.car.warehouseFinance.ui.WareCreateFormalitiesActivity;
import com.tordavex.car.warehouseFinance.ui.WareFormalitiesDetailActivity;
import com.tordavex.car.warehouseFinance.ui.WareToFormalitiesActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

public class WareFormalitiesListAdapter extends BaseAdapter {
    private ArrayList<ModelFormalitiesList.Formality> list;
    private Context context;
    /**
     * Fixed at construction; only the value 1 is tested, every other value takes the detail-screen
     * path.
     */
    private int type;
    public WareFormalitiesListAdapter(Context context , int type){
        this.context = context;
        this.type = type;
    }

    /**
     * Only swaps the reference; the view is not told to redraw until refresh is called.
     */
    public void setWareFormalitiesList(ArrayList<ModelFormalitiesList.Formality> list){
        this.list = list;
    }

    /**
     * Last value passed to refresh; when it is 1 every bound row hides its bottom bar.
     */
    int content;
    /**
     * Records size and notifies, making it the call that actually shows new data set through
     * setWareFormalitiesList.
     */
    public void refresh(int size){
        this.content = size;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null){
            convertView = View.inflate(context,R.layout.adapter_ware_formalities_list,null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }else {
            vh = (ViewHolder)convertView.getTag();
        }
        Object object = getItem(position);
        if (object instanceof ModelFormalitiesList.Formality){
            final ModelFormalitiesList.Formality item = (ModelFormalitiesList.Formality)object;
            vh.tv_formaly_number.setText("结算单号：" + item.getStatements_number());

            vh.tv_model_name.setText(item.getCar_name());
            vh.tv_appearce.setText("外观内饰：" + item.getColor_appearance());
            vh.tv_car_num.setText("车架号：" + item.getVin_number());

            vh.tv_count.setText("共" + item.getNum() + "辆");

            // Pads only the last row with list_bottom_padding and resets others to zero, since
            // recycled views can move from the end to the middle.
            if (position == list.size()-1){
                convertView.setPadding(0,0,0,(int) context.getResources().getDimension(R.dimen.list_bottom_padding));
            }else {
                convertView.setPadding(0,0,0,0);
            }

            vh.tv_formaly_status.setText(item.getIs_post_name());

            // Within type 1 the apply button shows only when is_post is 0; any other is_post value
            // hides it.
            if (type == 1){
                if (item.getIs_post() == 0){
                    vh.tv_apply.setVisibility(View.VISIBLE);
                }else {
                    vh.tv_apply.setVisibility(View.GONE);
                }
                // Listeners are set again on every bind so a recycled row acts on its current
                // item, not the one it showed before.
                vh.tv_apply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Wraps the single item in a list and serializes it with Gson, so the
                        // create screen receives a JSON array with one element.
                        ArrayList<ModelFormalitiesList.Formality> li = new ArrayList<>();
                        li.add(item);
                        // The cast requires the adapter's context to be an Activity, or the click
                        // throws.
                        WareCreateFormalitiesActivity.startActivity((Activity)context,new Gson().toJson(li));
                    }
                });

                vh.tv_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the statement id and the posting flag so the opened screen knows
                        // which formality and its state.
                        WareToFormalitiesActivity.startActivity((Activity)context,item.getStatements_id(),item.getIs_post());
                    }
                });
            }else {
                // Non-1 types never show apply, whatever the posting flag.
                vh.tv_apply.setVisibility(View.GONE);
                vh.tv_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WareFormalitiesDetailActivity.startActivity((Activity)context,item.getStatements_id());
                    }
                });
            }
        }
        // Checked outside the item branch, so it applies to every row once refresh has been called
        // with 1.
        if (content == 1){
            vh.rl_bottom.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the row's text, button and container views looked up by id when the row is inflated.
     */
    static class ViewHolder{
        TextView tv_formaly_number,tv_count;
        TextView tv_model_name,tv_appearce,tv_car_num;

        LinearLayout ll_operation;
        TextView tv_view,tv_apply,tv_formaly_status;

        RelativeLayout rl_bottom;

        public ViewHolder(View view){
            tv_formaly_number = (TextView)view.findViewById(R.id.tv_formaly_number);
            tv_count = (TextView) view.findViewById(R.id.tv_count);
            tv_model_name = (TextView)view.findViewById(R.id.tv_model_name);
            tv_appearce = (TextView)view.findViewById(R.id.tv_appearce);
            tv_car_num = (TextView)view.findViewById(R.id.tv_car_num);

            ll_operation = (LinearLayout)view.findViewById(R.id.ll_operation);
            tv_view = (TextView)view.findViewById(R.id.tv_view);
            tv_apply = (TextView)view.findViewById(R.id.tv_apply);
            tv_formaly_status = (TextView)view.findViewById(R.id.tv_formaly_status);
            rl_bottom = (RelativeLayout)view.findViewById(R.id.rl_bottom);
        }
    }
}
