/*
 * Lists orders from a ModelPoneList, each row showing the type name, the order number, a formatted
 * date line and an amount, with the bottom divider hidden on the last row. A tap on the detail
 * area opens BrowerActivity for order type 2 only; type 1 and any other type do nothing.
 * setPoneListData replaces the data and refreshes the list, and before that the count is 0.
 */
package com.tordavex.car.pager.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.base.RecBaseViewHolder;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.model.ModelPoneList;
import com.tordavex.car.home.ui.BrowerActivity;

public class ZqListAapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    private ModelPoneList mListData;

    public ZqListAapter(Context context) {
        this.context = context;

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the item's root are not applied, and
        // RecyclerView gives the row default layout params instead.
        return new RecBaseViewHolder(context, LayoutInflater.from(context).inflate(R.layout.view_zq_list_layout, null, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecBaseViewHolder mRecBaseViewHolder = (RecBaseViewHolder) holder;
        final ModelPoneList.DataBean dataBean = mListData.getData().get(position);

        View viewBom = mRecBaseViewHolder.getView(R.id.view_bom);
        TextView pne_title = (TextView) mRecBaseViewHolder.getView(R.id.tv_order_name);
        TextView pne_order_no = (TextView) mRecBaseViewHolder.getView(R.id.tv_order_number);
        TextView pne_create = (TextView) mRecBaseViewHolder.getView(R.id.tv_order_time);
        TextView tv_order_settle_money = (TextView) mRecBaseViewHolder.getView(R.id.tv_order_settle_money);
        LinearLayout ll_check_detail = (LinearLayout) mRecBaseViewHolder.getView(R.id.ll_check_detail);
        pne_title.setText(dataBean.getOrder_type_name());
        pne_order_no.setText(dataBean.getOrder_number());
        // The statements date is inserted into the a_000017 template.
        pne_create.setText(String.format(context.getResources().getString(R.string.a_000017), dataBean.getStatements_date()));
        tv_order_settle_money.setText(dataBean.getStatements_amount());

        // Set on every bind because a recycled holder may have been the last row before.
        if (position == getItemCount() - 1) {
            viewBom.setVisibility(View.GONE);
        } else {
            viewBom.setVisibility(View.VISIBLE);
        }
        ll_check_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order type 2 opens the bank financial detail page in the browser screen
                if (dataBean.getOrder_type() == 2) {
                    Intent intent = new Intent(context, BrowerActivity.class);
                    BrowerEntity browerEntity = new BrowerEntity();
                    // For order id 57 the url becomes
                    // bankfinancial/bankfinancialdetail?orderid=57&qzPerson=1, a relative path
                    // passed as is.
                    browerEntity.setUrl("bankfinancial/bankfinancialdetail?orderid=" + dataBean.getOrder_id() + "&qzPerson=1");
                    // The entity travels under the key "data", so BrowerEntity has to be
                    // Serializable or Parcelable for putExtra to accept it.
                    intent.putExtra("data", browerEntity);
                    context.startActivity(intent);
                } else if (dataBean.getOrder_type() == 1) {

                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null model, a null data list or an empty list all give 0 rows, which also keeps
        // onBindViewHolder from indexing into null data.
        if (mListData != null && mListData.getData() != null && mListData.getData().size() > 0) {
            return mListData.getData().size();
        } else {
            return 0;
        }
    }

    public void setPoneListData(ModelPoneList listData) {
        this.mListData = listData;
        notifyDataSetChanged();
    }
}
