/*
 * Lets the user pick car brands and their series types as a locating clue and submit them. The
 * brand list is drawn at once from a cached response when one exists, then fetched again from the
 * network. initCarList flattens the per-letter groups into mBrandList, one expandable group per
 * brand, and pre-marks the brands and series already in the clue passed to startActivity. A letter
 * side bar jumps to a letter's first group, and onScroll keeps a pinned letter header in step with
 * the top row. Submit posts the adapter's selection and finishes with RESULT_OK when the server
 * reports status 1.
 */
package com.tordavex.car.carlocating.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.car.model.ModelBrandCar;
import com.tordavex.car.car.widget.SlideListView;
import com.tordavex.car.carlocating.adapter.CarClueBrandAdapter;
import com.tordavex.car.carlocating.model.ModelLocatingClue;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.AnimatedExpandableListView;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;

public class CarBrandClueActivity extends BaseActivity implements AbsListView.OnScrollListener {
	/**
	 * Flat list of every brand across all letter groups; index i is also that brand's expandable
	 * group position, as set in initCarList.
	 */
	private ArrayList<ModelBrandCar.BrandData.Brand> mBrandList;
	private AnimatedExpandableListView listview;
	private SlideListView sideBar;
	private TextView dialog, tv_firth_letter, tv_back;
	private LinearLayout ll_firth_letter;
	/**
	 * Top row seen by the previous onScroll call; starting at -1 makes the first call always
	 * refresh the header.
	 */
	private int lastFirstVisibleItem = -1;
	private SmallDialog smallDialog;
	private String[] slideList;
	private CarClueBrandAdapter carAdapter;
	/**
	 * Clue from the intent whose my_brand entries decide which brands and series start selected;
	 * it may be null.
	 */
	private ModelLocatingClue.LocatingClue brandClue;

	public static void startActivity(Activity activity, ModelLocatingClue.LocatingClue brandClue) {
		Intent intent = new Intent(activity, CarBrandClueActivity.class);
		intent.putExtra("location_clue", brandClue);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.initView();
		this.initListener();
	}

	private void initView() {
		smallDialog = new SmallDialog(this);
		mBrandList = new ArrayList<>();
		listview = findViewById(R.id.world_listview);
		dialog = findViewById(R.id.dialog);
		sideBar = findViewById(R.id.sidrbar);
		ll_firth_letter = findViewById(R.id.title_layout);
		tv_firth_letter = findViewById(R.id.title_layout_area);
		tv_back = findViewById(R.id.tv_back);
		sideBar.setTextView(dialog);
		listview.setOnScrollListener(this);
		listview.setGroupIndicator(null);
		// Read before the cached list is drawn, because initCarList uses it to mark the existing
		// selection.
		brandClue = (ModelLocatingClue.LocatingClue) getIntent().getSerializableExtra("location_clue");


		// A cached copy lets the list show without waiting; the loading dialog appears only when
		// there is none, and getCarList still runs either way to refresh the cache.
		String cacheCarList = RequestDataCache.getRequestCacheNoTime("https://app.carservice.example/index.php/api/Carinfo/brandList");
		if (StringUtil.isNotEmpty(cacheCarList)) {
			ModelBrandCar modelBrandCar = new Gson().fromJson(cacheCarList, ModelBrandCar.class);
			if (modelBrandCar.getStatus() == 1) {
				this.initCarList(modelBrandCar.getData().getLetters());
			}
		} else {
			smallDialog.shows();
		}

		this.getCarList();
	}

	private void initListener() {
		tv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});


		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new SlideListView.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = carAdapter.getPositionForSection(s.toUpperCase(Locale.getDefault()).charAt(0));
				// The adapter reports -1 for a letter with no brands, and the list then stays
				// where it is.
				if (position != -1) {
					listview.setSelection(position);
				}
			}
		});

		findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The adapter exists only after initCarList has drawn a list, so taps before then
				// do nothing.
				if (carAdapter == null) {
					return;
				}
				String brand = carAdapter.getSelectBrandClue();
				getFindClue(brand);
			}
		});


		listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View clickedView, int groupPosition, long group) {
				ModelBrandCar.BrandData.Brand brand = mBrandList.get(groupPosition);
				if (listview.isGroupExpanded(groupPosition)) {
					listview.collapseGroupWithAnimation(groupPosition);
					// The same brand id can appear in more than one group; every other group with
					// that id is collapsed without animation so the copies stay in the same state.
					for (ModelBrandCar.BrandData.Brand brand2 : mBrandList) {
						if (brand.getId().equals(brand2.getId()) && groupPosition != brand2.getGroupPosition()) {
							listview.collapseGroup(brand2.getGroupPosition());
						}
					}
				} else {
					listview.expandGroupWithAnimation(groupPosition);
					for (ModelBrandCar.BrandData.Brand brand2 : mBrandList) {
						if (brand.getId().equals(brand2.getId()) && groupPosition != brand2.getGroupPosition()) {
							listview.expandGroup(brand2.getGroupPosition());
						}
					}
				}
				// Returning true marks the click as handled, so the default expand or collapse
				// does not also run on top of the animated one.
				return true;
			}
		});
	}

	private void getFindClue(String brand) {
		smallDialog.shows();
		HashMap<String, String> map = new HashMap<>();
		map.put("brand", brand);
		map.put("type", "2");
		OkHttpHelper.getInstance().post("https://app.carservice.example/index.php/api/Find/getFindClue", map, new OkCallback() {
			@Override
			public Object parseNetworkResponses(String result, int id) throws Exception {
				if (StringUtil.isNotEmpty(result)) {
					ModelBasic modelBasic = new Gson().fromJson(result, ModelBasic.class);
					if (modelBasic.getStatus() == 1) {
						// Only a status of 1 closes the screen; on any other reply the dialog is
						// dismissed and the user stays on the screen to try again.
						setResult(RESULT_OK);
						finish();
					}
				}
				return null;
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				smallDialog.dismiss();
			}

			@Override
			public void onResponse(Object response, int id) {
				smallDialog.dismiss();
			}
		});

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (mBrandList == null || mBrandList.size() <= 0) {
			return;
		}
		// The header logic compares the top row with the row below it, so it needs at least one
		// row after firstVisibleItem.
		if (firstVisibleItem + 1 >= totalItemCount) {
			return;
		}
		int group = ExpandableListView.getPackedPositionGroup(listview.getExpandableListPosition(firstVisibleItem));
		int nextGroup = ExpandableListView.getPackedPositionGroup(listview.getExpandableListPosition(firstVisibleItem + 1));
		// A negative group means the flat row maps to no group, and indexing mBrandList with it
		// would fail.
		if (group < 0 || nextGroup < 0) {
			return;
		}
		String section = mBrandList.get(group).getLetter();
		if (section.length() <= 0 || firstVisibleItem < 0) {
			return;
		}
		char sectio = mBrandList.get(group).getLetter().toUpperCase(Locale.getDefault()).charAt(0);
		// next is the first index of the following row's letter. It equals nextGroup only when
		// that row starts a new letter, so the top row is the last of its letter group.
		int next = getPositionForSection(mBrandList.get(nextGroup).getLetter().toUpperCase(Locale.getDefault()).charAt(0));
		// 判断滚动到上一个或者下一个的时候，修改firsttv
		if (firstVisibleItem != lastFirstVisibleItem) {
			// When the top row changes, the header returns to its resting place and is retitled
			// with the letter of the first brand sharing the top group's letter.
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ll_firth_letter.getLayoutParams();
			params.topMargin = 0;
			ll_firth_letter.setLayoutParams(params);
			ll_firth_letter.setVisibility(View.VISIBLE);
			String name = mBrandList.get(getPositionForSection(sectio)).getLetter().toUpperCase(Locale.getDefault());// 获取点的那条数据的拼音，判断是否是热门
			if (name.length() > 0) {
				// The "常" letter group gets the longer label "常用品牌"; any other letter shows only
				// its first character.
				if (name.equals("常")) {
					tv_firth_letter.setText("常用品牌");
				} else {
					tv_firth_letter.setText(name.subSequence(0, 1));
				}
			}
		}
		if (next == nextGroup && nextGroup != group) {
			View childview = view.getChildAt(0);
			if (childview != null) {
				int titleHeight = ll_firth_letter.getHeight();
				int bottom = childview.getBottom();
				ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) ll_firth_letter.getLayoutParams();
				// The header is pushed up by as much as the last row of the current letter has
				// scrolled under it. With a 60 px header and the row bottom at 20 px, topMargin
				// becomes -40.
				if (bottom < titleHeight) {
					float pushedDistance = bottom - titleHeight;
					lp.topMargin = (int) pushedDistance;
					ll_firth_letter.setLayoutParams(lp);
				} else {
					// Once the row bottom is back below the header height the margin is restored,
					// and the layout params are set only if the margin changed.
					if (lp.topMargin != 0) {
						lp.topMargin = 0;
						ll_firth_letter.setLayoutParams(lp);
					}
				}
			}
		}
		lastFirstVisibleItem = firstVisibleItem;

	}

	@Override
	protected int setLayoutId() {
		return R.layout.activity_module_clue_car;
	}

	public void getCarList() {
		OkHttpHelper.getInstance().get("https://app.carservice.example/index.php/api/Carinfo/brandList", null, new OkCallback() {
			@Override
			public Object parseNetworkResponses(String result, int id) throws Exception {
				if (StringUtil.isNotEmpty(result)) {
					ModelBrandCar modelBrandCar = new Gson().fromJson(result, ModelBrandCar.class);
					if (modelBrandCar.getStatus() == 1) {
						// Only a status-1 reply is cached, so a failed reply never replaces a good
						// cached list.
						RequestDataCache.addRequestCacheNoTime("https://app.carservice.example/index.php/api/Carinfo/brandList", result);
						return modelBrandCar.getData().getLetters();
					}
				}
				return null;
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				smallDialog.dismiss();
			}

			@Override
			public void onResponse(Object response, int id) {
				smallDialog.dismiss();
				if (response != null) {
					ArrayList<ModelBrandCar.BrandData.Letters> letters = (ArrayList<ModelBrandCar.BrandData.Letters>) response;
					// Drawn here only when the cache did not already draw the list on opening.
					if (mBrandList.isEmpty()) {
						initCarList(letters);
					}

				}
			}
		});
	}

	private void initCarList(ArrayList<ModelBrandCar.BrandData.Letters> letters) {
		if (letters == null) {
			return;
		}
		// The list is cleared first so a second call rebuilds it rather than appending;
		// groupPosition runs across all letters, giving each brand its flat index.
		mBrandList.clear();
		slideList = new String[letters.size()];
		int groupPosition = 0;
		for (int index = 0; index < letters.size(); index++) {
			ModelBrandCar.BrandData.Letters letterGroup = letters.get(index);
			for (ModelBrandCar.BrandData.Brand brand : letterGroup.getBrands()) {

				/* 回显品牌 ID */
				if (brandClue != null && brandClue.getMy_brand() != null) {
					ArrayList<ModelLocatingClue.MyBrand> myBrands = brandClue.getMy_brand();
					if (myBrands != null) {
						// For a brand whose id is in the clue, select is set to 1, and so is each
						// series whose series_type is listed in that entry's model_types.
						for (ModelLocatingClue.MyBrand myBrand : myBrands) {
							// 是否包含当前配置 置为 1
							if (myBrand.getBrand_id().equals(brand.getId())) {
								brand.setSelect(1);

								// 回显品牌 车型分类
								for (String seriesTypeId : myBrand.getModel_types()) {
									for (ModelBrandCar.SeriesType car : brand.getSeries_type()) {
										if (seriesTypeId.equals(car.getSeries_type())) {
											car.setSelect(1);
										}
									}
								}
							}
						}
					}
				}

				brand.setLetter(letterGroup.getLetter().toUpperCase(Locale.getDefault()));
				brand.setGroupPosition(groupPosition);
				mBrandList.add(brand);
				groupPosition++;
			}
			// One side-bar entry per letter group, in server order, upper-cased to match the brand
			// letters.
			slideList[index] = letterGroup.getLetter().toUpperCase(Locale.getDefault());
		}
		// A new adapter is made on every rebuild, replacing any selection held by the previous
		// one.
		carAdapter = new CarClueBrandAdapter(this, mBrandList, listview);
		listview.setAdapter(carAdapter);
		sideBar.setSortData(slideList);
	}

	/**
	 * Returns the index of the first brand in mBrandList whose letter starts with the given
	 * character, or 0 when none matches, so an unknown letter maps to the first brand.
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < mBrandList.size(); i++) {
			String sortStr = mBrandList.get(i).getLetter();
			char firstChar = sortStr.toUpperCase(Locale.getDefault()).charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return 0;
	}

}
