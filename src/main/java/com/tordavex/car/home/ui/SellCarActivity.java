/*
 * Sell-car hub screen: initView configures the banner and fetches its images, and onClick routes
 * each tile to another screen. Two tiles open BrowerActivity with a BrowerEntity carrying a
 * relative page path under "data". Publishing goes through CarSourceIsHavePermission, and three
 * tiles open MainActivity with the extra "type" set to 1.
 */
package com.tordavex.car.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.carsource.ui.CarSourceIsHavePermission;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.model.ModelBanner;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.Banner;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * @Description:卖车 界面
 */
public class SellCarActivity extends BaseActivity {

	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.banner)
	Banner banner;

	public static void startActivity(Activity mActivity) {
		Intent intent = new Intent(mActivity, SellCarActivity.class);
		mActivity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	/**
	 * Sets the title, the banner delay of 5000 and the circle indicator, then requests the banner list.
	 */
	private void initView() {
		tv_title.setText("卖车");
		banner.setDelayTime(5000);
		banner.setBannerStyle(Banner.CIRCLE_INDICATOR);
		banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
			@Override
			public void OnBannerClick(View view, int position) {
				ModelBanner.Banner tag = (ModelBanner.Banner) view.getTag();
			}
		});
		getBanner();
	}

	/**
	 * Requests the banner list with no parameters. The parse step returns the data list only when
	 * the body is non-empty and the status is 1; otherwise it returns null. onResponse passes only
	 * a non-null result to the banner, so a failed or empty reply leaves the banner unchanged.
	 */
	private void getBanner() {
		OkHttpHelper.getInstance().get("https://app.carmarket.example/index.php/api/Home/banner_maiche", null, new OkCallback() {
			@Override
			public Object parseNetworkResponses(String s, int i) throws Exception {
				if (StringUtil.isNotEmpty(s)) {
					ModelBanner mb = new Gson().fromJson(s, ModelBanner.class);
					if (mb.getStatus() == 1) {
						return mb.getData();
					}
				}
				return null;
			}

			@Override
			public void onError(Call call, Exception e, int i) {
			}

			@Override
			public void onResponse(Object o, int i) {
				if (o != null) {
					ArrayList<ModelBanner.Banner> banners = (ArrayList<ModelBanner.Banner>) o;
					banner.setImages(banners);
				}
			}
		});
	}

	@OnClick({R.id.tv_back, R.id.ll_order_maiche, R.id.ll_my_cheyuan, R.id.ll_pub_cheyuan, R.id.ll_car_baojia, R.id.ll_car_xiansuo, R.id.ll_car_chang})
	public void onClick(View v) {
		Intent mIntent = new Intent(SellCarActivity.this, BrowerActivity.class);
		BrowerEntity entity = new BrowerEntity();
		Intent intent = new Intent(this, MainActivity.class);
		// Branches on the clicked view's id; an id must appear both in the OnClick list and in a
		// case here to be handled.
		switch (v.getId()) {
			case R.id.tv_back:
				finish();
				break;
			case R.id.ll_order_maiche://卖车订单
				entity.setUrl("orderlist/orderselllist.html");
				mIntent.putExtra("data", entity);
				startActivity(mIntent);
				break;
			case R.id.ll_my_cheyuan://我的车源
				entity.setUrl("carsource/mycarsourcelist.html");
				mIntent.putExtra("data", entity);
				startActivity(mIntent);
				break;
			case R.id.ll_pub_cheyuan://发布车源
				// The permission check, and any navigation that follows it, are left to
				// CarSourceIsHavePermission.
				CarSourceIsHavePermission.isHavePermission(SellCarActivity.this);
				break;
			// These three tiles build identical intents, so each one lands on MainActivity with
			// type 1.
			case R.id.ll_car_baojia:
				intent.putExtra("type", 1);
				startActivity(intent);
				break;
			case R.id.ll_car_xiansuo:
				intent.putExtra("type", 1);
				startActivity(intent);
				break;
			case R.id.ll_car_chang:
				intent.putExtra("type", 1);
				startActivity(intent);
				break;
		}
	}

	@Override
	protected int setLayoutId() {
		return R.layout.activity_sell_car;
	}
}
