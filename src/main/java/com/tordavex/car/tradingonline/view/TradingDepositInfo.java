/*
 * Builds the buyer's deposit panel: it inflates a layout, binds its child views through
 * ButterKnife and fills them from a DisCount order record. Both constructors run initView, so the
 * bound fields are ready before initDepositData is called. initDepositData writes the status,
 * amount and pay-mode name. It shows the photo grid only for some pay modes and opens
 * ServicePhotoActivity when a grid cell is tapped. onClick collapses or expands the
 * amount-and-photo section and swaps the arrow icon on the status text to match.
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

//买车
public class TradingDepositInfo extends LinearLayout{

    @BindView(R.id.tv_deposit_status_name)
    TextView tv_deposit_status_name;//买车，定金状态

    @BindView(R.id.ll_shrink_deposit_info)
    LinearLayout ll_shrink_deposit_info;//折叠布局（金额和照片）

    @BindView(R.id.tv_has_pay_money)
    TextView tv_has_pay_money;//买车，已支付定金

    @BindView(R.id.tv_has_pay_type)
    TextView tv_has_pay_type;//买车，已支付定金（支付方式）

    @BindView(R.id.gridview)
    NoScrollGridView gridview;//买车，已支付定金，利用gridview加载图片

    @BindView(R.id.ll_desipot_image)
    LinearLayout ll_desipot_image;

    public TradingDepositInfo(Context context) {
        super(context);
        initView();
    }

    public TradingDepositInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView(){
        // With a null parent, the inflated root's XML layout params are ignored, and addView then
        // gives it default LinearLayout params.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.activity_trading_desopit_info, null);
        addView(v);
        // Until this bind runs, every @BindView field is null, so no data method may be called
        // before initView finishes.
        ButterKnife.bind(this,v);
    }

    public void initDepositInfo(int type){

    }

    public void initDepositData(final ModelOnlineOrderDetail.DisCount info){

        tv_deposit_status_name.setText(info.getBuyer_status_name());

        // The amount is joined to the yuan suffix by string concatenation, e.g. 500 gives "500元".
        tv_has_pay_money.setText(info.getBuyer_amount()+"元");

        tv_has_pay_type.setText(info.getBuyer_pay_mode_name());

        // Pay modes 1 and 2 hide the image block. Any other value, e.g. 3, shows it and sets a
        // fresh CarPhotoAdapter over the buyer picture list. In the hidden case the grid keeps
        // whatever adapter it had before.
        if (info.getBuyer_pay_mode() == 1 ||  info.getBuyer_pay_mode() == 2){
            ll_desipot_image.setVisibility(GONE);
        } else {
            ll_desipot_image.setVisibility(VISIBLE);
            CarPhotoAdapter photoAdapter = new CarPhotoAdapter(getContext(),info.getBuyer_piclist());
            gridview.setAdapter(photoAdapter);
        }

        // The listener is set in both branches. It rebuilds the URL list from the buyer pictures
        // on every tap, so a null or empty list sends an empty list along with the tapped
        // position.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<String> imgPath = new ArrayList<>();
                if (info.getBuyer_piclist() != null && info.getBuyer_piclist().size() > 0) {
                    for (ModelOnlineOrderDetail.ModelImage model : info.getBuyer_piclist()) {
                        imgPath.add(model.getImgurl());
                    }
                }
                Intent intent = new Intent(gridview.getContext(),  ServicePhotoActivity.class);
                intent.putExtra("position", position);
                // The cast is valid because imgPath is created as an ArrayList, and it makes the
                // list go through an Intent overload that accepts it.
                intent.putExtra("imgPathList", (ArrayList<String>) imgPath);
                gridview.getContext().startActivity(intent);
            }
        });

    }

    @OnClick({R.id.rl_shrink_desipot_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_shrink_desipot_info: {
                // Only GONE counts as collapsed, so any other state, INVISIBLE included, is
                // treated as expanded and collapses on the tap.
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
