/*
 * Builds the seller-side deposit panel from the same layout as the buyer panel, and also binds two
 * title labels. Both constructors inflate and bind through initView before setDepositData may run.
 * setDepositData reads only seller fields. It shows the photo grid only for pay mode 3, wires a
 * tap to open ServicePhotoActivity, picks the amount label from the seller status, and then writes
 * the amount and pay-mode name. onClick collapses or expands the detail section and flips the
 * arrow icon on the status text.
 */
package com.tordavex.car.tradingonline.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.home.ui.ServicePhotoActivity;
import com.tordavex.car.tradingonline.adapter.CarPhotoAdapter;
import com.tordavex.car.tradingonline.model.ModelOnlineOrderDetail;
import com.tordavex.car.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class TradingDepositSellerInfo extends LinearLayout{

    @BindView(R.id.tv_deposit_status_name)
    TextView tv_deposit_status_name;//交易支持，定金状态

    @BindView(R.id.ll_shrink_deposit_info)
    LinearLayout ll_shrink_deposit_info;//折叠布局（金额和照片）

    @BindView(R.id.tv_has_pay_money)
    TextView tv_has_pay_money;//交易支持，已支付定金

    @BindView(R.id.tv_has_pay_type)
    TextView tv_has_pay_type;//交易支持，已支付定金（支付方式）

    @BindView(R.id.gridview)
    NoScrollGridView gridview;//交易支持，已支付定金，利用gridview加载图片

    @BindView(R.id.tv_deposit_name)
    TextView tv_deposit_name;//标题（收到钱的话，定金和首付都是该字段）

    @BindView(R.id.tv_has_pay_money_name)
    TextView tv_has_pay_money_name;//（收到钱的话，定金和首付都是该字段）

    @BindView(R.id.ll_desipot_image)
    LinearLayout ll_desipot_image;

    public TradingDepositSellerInfo(Context context) {
        super(context);
        initView();
    }

    public TradingDepositSellerInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView(){
        View v = LayoutInflater.from(getContext()).inflate(R.layout.activity_trading_desopit_info, null);
        addView(v);
        // The bound fields stay null until this line, so setDepositData depends on a constructor
        // having finished.
        ButterKnife.bind(this,v);
    }

    public void initDepositInfo(int type,int dealtyp){

    }

    public void setDepositData(final ModelOnlineOrderDetail.DisCount info){

        tv_deposit_status_name.setText(info.getSeller_status_name());


        // This rule is the opposite of the buyer panel's. Only mode 3 shows the images, so mode 1,
        // 2 or 4 hides them, while on the buyer side mode 4 would show them.
        if (info.getSeller_pay_mode() == 3) {
            ll_desipot_image.setVisibility(VISIBLE);
            CarPhotoAdapter photoAdapter = new CarPhotoAdapter(getContext(),info.getSeller_piclist());
            gridview.setAdapter(photoAdapter);
        } else {
            ll_desipot_image.setVisibility(GONE);

        }
        // The listener is attached even when the image block is hidden. On each tap it collects
        // the seller picture URLs, which gives an empty list when the list is null or empty.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<String> imgPath = new ArrayList<>();
                if (info.getSeller_piclist() != null && info.getSeller_piclist().size() > 0) {
                    for (ModelOnlineOrderDetail.ModelImage model : info.getSeller_piclist()) {
                        imgPath.add(model.getImgurl());
                    }
                }
                Intent intent = new Intent(gridview.getContext(), ServicePhotoActivity.class);
                intent.putExtra("position", position);
                // The cast holds because imgPath was built as an ArrayList.
                intent.putExtra("imgPathList", (ArrayList<String>) imgPath);
                gridview.getContext().startActivity(intent);
            }
        });

        // Seller status 0 labels the figure as the deposit total. Any other status, e.g. 1, labels
        // it as deposit already paid.
        if (info.getSeller_status() == 0)
            tv_has_pay_money_name.setText("定金总额");
        else
            tv_has_pay_money_name.setText("已支付定金");

        // The amount is turned into text by concatenation with the yuan suffix, e.g. 2000 gives
        // "2000元".
        tv_has_pay_money.setText(info.getSeller_amount()+"元");

        tv_has_pay_type.setText(info.getSeller_pay_mode_name());

    }

    @OnClick({R.id.rl_shrink_desipot_info})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_shrink_desipot_info: {
                // The section counts as collapsed only when it is GONE. Expanding shows
                // icon_shouqi, and collapsing shows icon_zhankai.
                if (ll_shrink_deposit_info.getVisibility() == View.GONE){
                    ll_shrink_deposit_info.setVisibility(VISIBLE);
                    tv_deposit_status_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_shouqi, 0);
                } else {
                    ll_shrink_deposit_info.setVisibility(GONE);
                    tv_deposit_status_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_zhankai, 0);
                }
                break;
            }
        }

    }
}
