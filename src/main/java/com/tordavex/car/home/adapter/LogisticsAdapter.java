/*
 * Lists transport routes, each row showing the start and end area, a price with the 元 suffix and a
 * fire icon when the entry's activity flag is 1, on alternating grey and white backgrounds. The
 * adapter is itself the click listener of every item view: onBindViewHolder stores the position in
 * the item view's tag and onClick reads it back to report to the registered OnItemClickListener.
 */
package com.tordavex.car.home.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.base.RecBaseViewHolder;
import com.tordavex.car.entity.netModel.GetTransportWaysDataResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流适配器
 */
public class LogisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Starts empty so getItemCount is 0 before any setter call; setListBeans may also set null,
     * which likewise gives 0.
     */
    List<GetTransportWaysDataResponse> listBeans = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;
    public LogisticsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the reference without notifying, so the caller must refresh the RecyclerView after
     * calling this.
     */
    public void setListBeans(List<GetTransportWaysDataResponse> listBeans) {
        this.listBeans=listBeans;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The listener is attached once per created view rather than per bind, so rebinding never
        // stacks listeners.
        View view = LayoutInflater.from(context).inflate(R.layout.view_logistics_layout, null, false);
        view.setOnClickListener(this);
        return new RecBaseViewHolder(context,view);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        RecBaseViewHolder holder= (RecBaseViewHolder) viewHolder;
        GetTransportWaysDataResponse listBean= listBeans.get(i);
        View rl_conent=holder.getView(R.id.rl_conent);
        TextView tv_start_end_city=rl_conent.findViewById(R.id.tv_start_end_city);
        TextView tv_price=rl_conent.findViewById(R.id.tv_price);
        ImageView img_show_hot=rl_conent.findViewById(R.id.img_show_hot);
        // Even positions get grey and odd ones white, e.g. 0 grey, 1 white; both branches set a
        // colour so a recycled row never keeps its old background.
        if (i%2==0){
            //灰色背景
            rl_conent.setBackgroundColor(context.getResources().getColor(R.color.home_item_color));
        }else {
            //白色背景
            rl_conent.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        tv_start_end_city.setText(listBean.getStart_area_name()+"-"+listBean.getEnd_area_name());
        tv_price.setText(listBean.getPrice_for()+"元");
        if (listBean.getActivity()==1){
            img_show_hot.setImageResource(R.mipmap.fire);
        }else {
            // Resource 0 clears the image so a recycled row does not keep the fire icon.
            img_show_hot.setImageResource(0);
        }
        // Holds the position at bind time as an Integer; onClick casts it back to int, so a click
        // reports the index last bound to this view.
        holder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        return listBeans!=null?listBeans.size():0;
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored until a listener has been set.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
