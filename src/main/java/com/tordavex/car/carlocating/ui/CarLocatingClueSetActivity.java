/*
 * Shows the user's saved locating clue, its area name and a grid of its brands, and links to the
 * brand and area setting screens. getMuClue fetches the clue again on every onResume, so returning
 * from either setting screen refreshes the grid and the area text. The fetched clue is kept in
 * locatingClue and handed to those screens. An area chosen in a request-code-2 result is shown at
 * once as a comma-joined list of names.
 */
package com.tordavex.car.carlocating.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.carlocating.adapter.CarLocatingClueSetAdapter;
import com.tordavex.car.carlocating.model.ModelLocatingClue;
import com.tordavex.car.carsource.model.ModelSourceTag;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;

import okhttp3.Call;

public class CarLocatingClueSetActivity extends BaseActivity {
	@BindView(R.id.gridView)
	GridView gridView;
	@BindView(R.id.tv_area)
	TextView tv_area;
	@BindView(R.id.ll_car_setting)
	LinearLayout ll_car_setting;
	private CarLocatingClueSetAdapter adapter;
	private ArrayList<ModelLocatingClue.Brands> clueList;
	/**
	 * Null until the first myClue response with status 1 arrives, so a tap before then opens the
	 * setting screens with no clue.
	 */
	private ModelLocatingClue.LocatingClue locatingClue;

	public static void startActivity(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, CarLocatingClueSetActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.initView();
	}

	private void initView() {
		adapter = new CarLocatingClueSetAdapter(this);
		gridView.setAdapter(adapter);
		// The grid starts with an empty list until a response replaces it.
		clueList = new ArrayList<>();
		adapter.setLocatingClue(clueList);
	}

	@OnClick({R.id.ll_car_setting, R.id.tv_back, R.id.ll_car_area})
	public void onClick(View v) {

		switch (v.getId()) {    //车辆品牌设置
			case R.id.ll_car_setting:
				CarBrandClueActivity.startActivity(this, locatingClue);
				break;    //车辆区域设置
			case R.id.ll_car_area:
				ClueAreaActivity.startActivity(this, locatingClue);
				break;
			case R.id.tv_back:
				this.finish();
				break;
		}
	}

	@Override
	protected int setLayoutId() {
		return R.layout.activity_car_locating_clue;
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.getMuClue();
	}

	private void getMuClue() {

		OkHttpHelper.getInstance().get("https://app.carservice.example/index.php/api/Find/myClue", null, new OkCallback<ModelLocatingClue.LocatingClue>() {
			@Override
			public ModelLocatingClue.LocatingClue parseNetworkResponses(String result, int id) throws Exception {
				if (StringUtil.isNotEmpty(result)) {
					ModelLocatingClue modelLocatingClue = new Gson().fromJson(result, ModelLocatingClue.class);
					// Any status other than 1, or an empty body, yields null, and onResponse then
					// leaves the screen unchanged.
					if (modelLocatingClue.getStatus() == 1) {
						return modelLocatingClue.getData();
					}
				}
				return null;
			}

			@Override
			public void onError(Call call, Exception e, int id) {

			}

			@Override
			public void onResponse(ModelLocatingClue.LocatingClue response, int id) {
				if (response != null) {
					tv_area.setText(response.getDomain_name());
					adapter.setLocatingClue(response.getBrands());
					// Kept only after a successful fetch, replacing the clue from any earlier
					// resume.
					locatingClue = response;
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Results arrive before onResume, so these joined names show until a successful myClue
			// response replaces the text.
			if (requestCode == 2) {
				String area = data.getStringExtra("area");
				if (StringUtil.isNotEmpty(area)) {
					ArrayList<ModelSourceTag.Domain> domains = new Gson().fromJson(area, new TypeToken<ArrayList<ModelSourceTag.Domain>>() {
					}.getType());
					String areaName = "";
					for (ModelSourceTag.Domain domain : domains) {
						// Each name is followed by a comma and the last comma is cut off, so names
						// A and B give "A,B," and then "A,B".
						areaName += domain.getDomain_name() + ",";
					}
					// Skipping the cut when no names were added avoids taking a substring ending
					// at -1.
					if (StringUtil.isNotEmpty(areaName)) {
						areaName = areaName.substring(0, areaName.length() - 1);
					}
					tv_area.setText(areaName);
				}

			}

		}
	}
}
