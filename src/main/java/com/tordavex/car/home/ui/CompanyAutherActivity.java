/*
 * Runs a company verification form that collects a company name, city, company type and up to four
 * document photos, then posts them to the server. A draft is restored from AuthenCompanySqlHelper
 * by the current user's uid, saved again when the back button is pressed, and deleted after a
 * successful submit. Typing more than three characters searches company names, and picking a
 * result fills the city and type and sets isJsonCompany, which drops the license, organization and
 * tax photo checks at submit. Each photo goes from the picker result through an AsyncTask that
 * compresses it to an upload whose returned id is stored on modelCompany. A city chosen in
 * AreaActivity arrives through EventBus in onMessage.
 */
package com.tordavex.car.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.StaticInApp;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.car.model.ModelPostCity;
import com.tordavex.car.car.ui.AreaActivity;
import com.tordavex.car.db.AuthenCompanySqlHelper;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.function.OptionsPicker;
import com.tordavex.car.home.adapter.CompanyNameAdapter;
import com.tordavex.car.home.model.ModelAutherCompany;
import com.tordavex.car.home.model.ModelCompanyName;
import com.tordavex.car.home.model.ModelCompanyType;
import com.tordavex.car.home.popup.PopupWindowCompanyInput;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.nordato.pointslife.commonutils.ImageUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.zhy.http.okhttp.callback.Callback;
import com.zyf.vc.utils.FielProviderUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.bean.Image;
import me.nereo.multi_image_selector.utils.FileUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CompanyAutherActivity extends BaseActivity implements PopupWindowCompanyInput.OnPopupSureListener {
	@BindView(R.id.et_companyname)
	EditText et_companyname;
	@BindView(R.id.rl_company_label)
	RelativeLayout	rl_company_label;
	@BindView(R.id.ck_select)
	CheckBox        ck_select;

	@BindView(R.id.tv_city)
	TextView        tv_city;
	@BindView(R.id.tv_company_type)
	TextView        tv_company_type;
	@BindView(R.id.rl_zaizhi)
	RelativeLayout	rl_zaizhi;
	@BindView(R.id.rl_zhizhao)
	RelativeLayout	rl_zhizhao;
	@BindView(R.id.rl_jigou)
	RelativeLayout	rl_jigou;
	@BindView(R.id.rl_shuiwu)
	RelativeLayout	rl_shuiwu;

	@BindView(R.id.iv_jigou)
	ImageView iv_jigou;
	@BindView(R.id.iv_shuiwu)
	ImageView iv_shuiwu;
	@BindView(R.id.iv_zhizhao)
	ImageView iv_zhizhao;
	@BindView(R.id.iv_zaizhi)
	ImageView iv_zaizhi;
	@BindView(R.id.listview)
	ListView  listview;
	@BindView(R.id.ll_content)
	LinearLayout ll_content;
	@BindView(R.id.ll_show_json)
	LinearLayout ll_show_json;
	@BindView(R.id.ll_heyi)
	LinearLayout ll_heyi;
	/**
	 * Only showCameraAction sets this, as the output file handed to the system camera.
	 */
	private File      mTmpFile;
	private SmallDialog smallDialog;
	/**
	 * Filled from the draft, from a picked search result or from an EventBus city message; submit
	 * checks this id, not the city text.
	 */
	private  String mArea_id;//城市id
	private CompanyNameAdapter cnAdapter;
	/**
	 * Company type names, appended in server order by getCompanyType; the picker's selected index
	 * plus one becomes currentType.
	 */
	private ArrayList<String> opoTyps=new ArrayList<>();
	/**
	 * Type id sent as company_type; for example, picking the third name in opoTyps gives "3".
	 */
	private String currentType;
	public static void startActivity(Activity mContext) {
		mContext.startActivity(new Intent(mContext,CompanyAutherActivity.class));
	}

	@Override
	protected int setLayoutId() {
		return R.layout.activity_company_antuer;
	}
	/**
	 * Draft record holding the text fields plus, for each photo slot, the local compressed path
	 * (url fields) and the server id returned by the upload (id fields).
	 */
	private ModelAutherCompany modelCompany;
	private AuthenCompanySqlHelper sqlHelper;
	/**
	 * Becomes true only when a search result is picked; any later non-empty edit of the name sets
	 * it back to false.
	 */
	private boolean isJsonCompany=false; //企业名称是否从搜索结果中选取
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needed so onMessage receives the city choice; onDestroy unregisters it.
		EventBus.getDefault().register(this);
		// initView runs before initListener, so the draft name restored there is set before
		// mTextWatcher is attached and starts no search.
		initView();
		initListener();
	}



	private void initView() {
		smallDialog=new SmallDialog(this);
		cnAdapter=new CompanyNameAdapter(this);
		listview.setAdapter(cnAdapter);
		// Asynchronous; until it answers, opoTyps stays empty and the type picker does nothing.
		getCompanyType();
		//获取本地的草稿
		sqlHelper=AuthenCompanySqlHelper.getInstance(this);
		// A null result means this uid has no saved draft.
		modelCompany = AuthenCompanySqlHelper.query(Quareto.getMy().getUid());

		if (modelCompany==null){
			modelCompany=new ModelAutherCompany();
			modelCompany.setUid(Quareto.getMy().getUid());
			// The checkbox is not set in this branch, so it keeps its layout state while the draft
			// flag starts true.
			modelCompany.setCompany_is_check(true);
		}else {
			et_companyname.setText(modelCompany.getCompany_name());
			tv_city.setText(modelCompany.getCompany_area_name());
			mArea_id = modelCompany.getCompany_area_id();
			tv_company_type.setText(modelCompany.getCompany_type_name());
			currentType = modelCompany.getCompany_type_id();
			ck_select.setChecked(modelCompany.isCompany_is_check());

			// A saved path hides the slot's placeholder and loads the preview; Glide errors are
			// caught and printed so one bad path does not stop the rest of the restore.
			String zaizhi_url=modelCompany.getCompany_on_url();
			if (StringUtil.isNotEmpty(zaizhi_url)){
				rl_zaizhi.setVisibility(View.GONE);
				try{
					GlideUtils.createGlideImpl(zaizhi_url,this).into(iv_zaizhi);
				}catch (Exception e){e.printStackTrace();}
			}
			String zhizhao_url=modelCompany.getCompany_license_url();
			if (StringUtil.isNotEmpty(zhizhao_url)){
				rl_zhizhao.setVisibility(View.GONE);
				try{
					GlideUtils.createGlideImpl(zhizhao_url,this).into(iv_zhizhao);
				}catch (Exception e){e.printStackTrace();}
			}
			String jigou_url=modelCompany.getCompany_tissue_url();
			if (StringUtil.isNotEmpty(jigou_url)){
				rl_jigou.setVisibility(View.GONE);
				try{
					GlideUtils.createGlideImpl(jigou_url,this).into(iv_jigou);
				}catch (Exception e){e.printStackTrace();}
			}
			String shuiwu_url=modelCompany.getCompany_tax_url();
			if (StringUtil.isNotEmpty(shuiwu_url)){
				rl_shuiwu.setVisibility(View.GONE);
				try{
					GlideUtils.createGlideImpl(shuiwu_url,this).into(iv_shuiwu);
				}catch (Exception e){
					e.printStackTrace();
				}
			}
			// Same visibility rule as the checkbox listener, applied once to the restored state.
			if (modelCompany.isCompany_is_check()){
				ll_heyi.setVisibility(View.GONE);
			}else {
				ll_heyi.setVisibility(View.VISIBLE);
			}
		}
	}

	private void initListener() {
		ck_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Unchecked shows ll_heyi, and submit then also requires the tissue and tax photos
				// unless a search result was picked.
				if (isChecked){
					ll_heyi.setVisibility(View.GONE);
				}else {
					ll_heyi.setVisibility(View.VISIBLE);
				}
			}
		});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// CompanyName rows fill the form; any other row opens the manual name popup.
				Object obj=parent.getItemAtPosition(position);
				if(obj instanceof ModelCompanyName.CompanyName){
					// The watcher is detached while the name is set so that filling it neither
					// starts a new search nor clears isJsonCompany; it is attached again before
					// the flag is set to true.
					et_companyname.removeTextChangedListener(mTextWatcher);
					ModelCompanyName.CompanyName companyName= (ModelCompanyName.CompanyName) obj;
					et_companyname.setText(companyName.getCompany_name());

					tv_city.setText(companyName.getCompany_area_name());
					mArea_id=companyName.getCompany_area();

					currentType=companyName.getCompany_type();

					tv_company_type.setText(companyName.getCompany_type_name());
					et_companyname.addTextChangedListener(mTextWatcher);
					isJsonCompany=true;
					ll_show_json.setVisibility(View.GONE);
				}else {
					// The name entered in the popup comes back through onPopupSure, whose setText
					// runs the watcher.
					new PopupWindowCompanyInput(CompanyAutherActivity.this,getWindow().getDecorView()).setOnPopupSureListener(CompanyAutherActivity.this);
					isJsonCompany=false;
					if (!isJsonCompany) {
						if (!ll_show_json.isShown()) {
							ll_show_json.setVisibility(View.VISIBLE);
						}
					}
				}

				// The result list closes after any row is tapped.
				ll_content.setVisibility(View.GONE);
			}
		});
		ll_content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ll_content.setVisibility(View.GONE);
			}
		});

		et_companyname.addTextChangedListener(mTextWatcher);
	}

	@OnClick({R.id.tv_submit, R.id.tv_back, R.id.tv_city, R.id.tv_company_type,
			R.id.rl_zaizhi_zhengming,R.id.rl_zhizhao_p,R.id.rl_jigou_p,R.id.rl_shuiwu_p})
	public void onClick(View view) {
		// One picker intent serves all four photo slots: a single selection with the camera
		// offered.
		Intent intent = new Intent(this, MultiImageSelectorActivity.class);
		intent.putExtra("max_select_count", 1);
		intent.putExtra("show_camera", true);
		intent.putExtra("is_audit", true);
		intent.putExtra("select_count_mode", 0);
		intent.putStringArrayListExtra("default_list", null);
		switch (view.getId()) {
			case R.id.rl_zaizhi_zhengming:
				// The request code names the slot and is reused by onActivityResult and
				// UploadImageAsyncTask: 1 company_on, 2 license, 3 tissue, 4 tax.
				startActivityForResult(intent, 1);
				break;
			case R.id.rl_zhizhao_p:
				startActivityForResult(intent, 2);
				break;
			case R.id.rl_jigou_p:
				startActivityForResult(intent, 3);
				break;
			case R.id.rl_shuiwu_p:
				startActivityForResult(intent, 4);
				break;
			case R.id.tv_back:
				// Copies the visible text and selections into the draft; photo paths and ids are
				// already on modelCompany from the upload flow.
				String company_name=et_companyname.getText().toString();
				String city_name=tv_city.getText().toString();
				String c_type_name=tv_company_type.getText().toString();

				modelCompany.setCompany_name(company_name);
				modelCompany.setCompany_area_name(city_name);
				modelCompany.setCompany_area_id(mArea_id);
				modelCompany.setCompany_type_name(c_type_name);
				modelCompany.setCompany_is_check(ck_select.isChecked());
				modelCompany.setCompany_type_id(currentType);
				//保存草稿
				AuthenCompanySqlHelper.insert(modelCompany);
				finish();
				break;
			case R.id.tv_city://从城市选择
				AreaActivity.startActivity(this,"所在城市");
				break;
			case R.id.tv_company_type://选择企业类型
				// No type names loaded yet, or the load failed, so there is nothing to pick.
				if (opoTyps.size()==0){
					return;
				}
				OptionsPicker.setOptionPickerViewIndex(this, opoTyps, null, new OptionsPicker.PickerSelectListener() {
					@Override
					public void onSelected(int selectedPosition, String option1) {
						// Derives the id from the position, e.g. position 0 gives "1".
						currentType=""+(selectedPosition+1);
						tv_company_type.setText(option1);
					}
				});
				break;
			case R.id.tv_submit:
				submitCompanyINfo();
				break;
		}
	}

	/**
	 * Starts the system camera writing into a new temp file exposed through a provider URI; the
	 * position argument becomes the request code.
	 */
	private void showCameraAction(int position) {
		//跳转到系统照相机
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (cameraIntent.resolveActivity(getPackageManager()) != null) {
			// 设置系统相机拍照后的输出路径
			// 创建临时文件
			try {
				mTmpFile = FileUtils.createTmpFile(this);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// If createTmpFile threw, the existence check decides whether the camera starts or an
			// error toast is shown.
			if (mTmpFile != null && mTmpFile.exists()) {
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FielProviderUtils.getProviderUri(context,mTmpFile));
				startActivityForResult(cameraIntent, position);
			} else {
				Toast.makeText(this, "图片错误", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks are ignored; a null data intent or a wrong extra type throws inside the
		// try and is only printed.
		if (resultCode == RESULT_OK) {
			try {
				List<Image> path = (List<Image>) data.getSerializableExtra("select_service_result");
				if (path==null){
					return;
				}
				if (path.size() == 0) {
					return;
				}
				// Only the first image is used, matching max_select_count of 1.
				Image image=path.get(0);
				//上传到服务器
				smallDialog.shows();
				// The preview shows the original path while the compressed copy is prepared and
				// uploaded in the background.
				new UploadImageAsyncTask(requestCode,image.getPath()).execute();

				if (requestCode==1){
					rl_zaizhi.setVisibility(View.GONE);
					GlideUtils.createGlideImpl(image.getPath(),this).into(iv_zaizhi);
				}else if (requestCode==2){
					rl_zhizhao.setVisibility(View.GONE);
					GlideUtils.createGlideImpl(image.getPath(),this).into(iv_zhizhao);
				}else if (requestCode==3){
					rl_jigou.setVisibility(View.GONE);
					GlideUtils.createGlideImpl(image.getPath(),this).into(iv_jigou);
				}else if (requestCode==4){
					rl_shuiwu.setVisibility(View.GONE);
					GlideUtils.createGlideImpl(image.getPath(),this).into(iv_shuiwu);
				}
			}catch (Exception e){e.printStackTrace();}
		}

	}

	//上传文件到服务器，并记录返回的文件id
	private  void uploadImage(final File file){
		HashMap<String, String> params = new HashMap<>();
		params.put("type", "3");
		OkHttpHelper.getInstance().postImage("https://app.cardealer.example/index.php/api/Avatar/upload", params, file.getPath(), file, new Callback() {
			@Override
			public Object parseNetworkResponse(Response response, int i) throws Exception {
				if (response!=null) {
					String resp = response.body().string();
					JSONObject jb = new JSONObject(resp);
					if (jb.has("data")) {
						String data =jb.getString("data");
						// The slot is found by comparing the request tag with the four stored
						// paths, so the tag must equal the absolute path onPostExecute stored; a
						// tag matching no path leaves every id empty.
						String key=(String)response.request().tag();
						if (key.equals(modelCompany.getCompany_on_url())){
							modelCompany.setCompany_on_id(data);
						}else if (key.equals(modelCompany.getCompany_license_url())){
							modelCompany.setCompany_license_id(data);
						}else if (key.equals(modelCompany.getCompany_tissue_url())){
							modelCompany.setCompany_tissue_id(data);
						}else if (key.equals(modelCompany.getCompany_tax_url())){
							modelCompany.setCompany_tax_id(data);

						}
					}
				}
				// Returns null, so onResponse only closes the dialog.
				return null;
			}

			@Override
			public void onError(Call call, Exception e, int i) {
				e.printStackTrace();
				smallDialog.dismiss();
			}

			@Override
			public void onResponse(Object o, int i) {
				smallDialog.dismiss();
			}
		});
	}

	/**
	 * Compresses the chosen image off the main thread, records it in the slot given by
	 * requestCode, then calls uploadImage.
	 */
	class UploadImageAsyncTask extends AsyncTask <Void,Void,File> {
		private String imagePath;private File saveFile=null;private int requestCode;

		public UploadImageAsyncTask(int requestCode,String imagePath){
			this.imagePath=imagePath;
			this.requestCode=requestCode;}

		@Override
		protected File doInBackground(Void... v) {
			try{
				// A timestamped name gives each compressed copy its own file, so earlier uploads
				// are not overwritten.
				String tempFileName=System.currentTimeMillis()+".jpg";
				// Compression errors are printed and leave saveFile null, which onPostExecute
				// treats as failure.
				saveFile=ImageUtils.compressImageFileByLimitSize(imagePath,500,StaticInApp.FILEPATH,tempFileName);
			}catch (Exception e){e.printStackTrace();}
			return saveFile;
		}
		@Override
		protected void onPostExecute(File result) {
			// Compression failed: close the dialog opened in onActivityResult and report the
			// error.
			if (result==null){
				smallDialog.dismiss();
				Toast.makeText(CompanyAutherActivity.this, "图片错误", Toast.LENGTH_SHORT).show();
				return;
			}
			try{
				if (requestCode==1){
					// Clearing the old id first means submit cannot send a previous upload's id
					// while this upload is pending or if it fails.
					modelCompany.setCompany_on_id("");
					modelCompany.setCompany_on_url(result.getAbsolutePath());
				}else if (requestCode==2){
					modelCompany.setCompany_license_id("");
					modelCompany.setCompany_license_url(result.getAbsolutePath());
				}else if (requestCode==3){
					modelCompany.setCompany_tissue_id("");
					modelCompany.setCompany_tissue_url(result.getAbsolutePath());
				}else{
					modelCompany.setCompany_tax_id("");
					modelCompany.setCompany_tax_url(result.getAbsolutePath());
				}
			}catch (Exception e){e.printStackTrace();}
			uploadImage(result);
		}
	}

	//获取企业的类型
	private void  getCompanyType(){
		// Fetches the company type names; any status other than 1, or an empty body, yields null
		// and leaves opoTyps empty.
		smallDialog.shows();
		OkHttpHelper.getInstance().get("https://app.cardealer.example/index.php/api/Authentication/companyType", null, new OkCallback<ArrayList<ModelCompanyType.CompanyTYpe>>() {
			@Override
			public ArrayList<ModelCompanyType.CompanyTYpe> parseNetworkResponses(String s, int i) throws Exception {
				if (StringUtil.isNotEmpty(s)){
					ModelCompanyType mct=new Gson().fromJson(s,ModelCompanyType.class);
					if (mct.getStatus()==1){
						return mct.getData();
					}
				}
				return null;
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				smallDialog.dismiss();
			}

			@Override
			public void onResponse(ArrayList<ModelCompanyType.CompanyTYpe> companyTYpes, int id) {
				smallDialog.dismiss();
				if (companyTYpes!=null){
					// Names are appended, so this is meant to run once per screen, from initView.
					for (ModelCompanyType.CompanyTYpe t:companyTYpes){
						opoTyps.add(t.getName());
					}
				}
			}
		});
	}

	/**
	 * Checks fields in a fixed order and stops at the first gap, using a field's hint as the
	 * message. For example, with the box checked and a typed name it needs name, city id, type,
	 * company_on id and license id; with the box unchecked it also needs tissue and tax ids and
	 * sends type "1".
	 */
	private void submitCompanyINfo(){
		HashMap<String ,String>params=new HashMap<>();
		//企业名称
		String companyName=et_companyname.getText().toString();
		if (StringUtil.isEmpty(companyName)){
			ToastUtils.showToastBottom(et_companyname.getHint().toString());return;
		}
		if (StringUtil.isEmpty(mArea_id)){
			ToastUtils.showToastBottom(tv_city.getHint().toString());return;
		}

		if (StringUtil.isEmpty(currentType)){
			ToastUtils.showToastBottom(tv_company_type.getHint().toString());return;
		}
		// The company_on id exists only after its upload succeeded, since onPostExecute clears it
		// before each upload.
		if (StringUtil.isEmpty(modelCompany.getCompany_on_id())){
			ToastUtils.showToastBottom("请上传企业在职证明文件照片");return;
		}
		params.put("company_name",companyName);
		params.put("company_area",mArea_id);
		params.put("company_type",currentType);
		params.put("incumbency_certification",modelCompany.getCompany_on_id());
		// A picked search result skips the license photo.
		if (!isJsonCompany) {
			if (StringUtil.isEmpty(modelCompany.getCompany_license_id())) {
				ToastUtils.showToastBottom("请上传企业营业执照照片");
				return;
			}
			params.put("business_licence", modelCompany.getCompany_license_id());
		}

		if (!ck_select.isChecked() && !isJsonCompany){
			if (StringUtil.isEmpty(modelCompany.getCompany_tissue_id())){
				ToastUtils.showToastBottom("请上传组织机构代码证照片");return;
			}
			if (StringUtil.isEmpty(modelCompany.getCompany_tax_id())){
				ToastUtils.showToastBottom("请上传税务登记证照片");return;
			}
			params.put("type","1");
			params.put("organization_code_certificate",modelCompany.getCompany_tissue_id());
			params.put("tax_registration_certificate",modelCompany.getCompany_tax_id());
		}

		OkHttpHelper.getInstance().post("https://app.cardealer.example/index.php/api/Authentication/companyAuthentication", params, new OkCallback<ModelBasic>() {
			@Override
			public ModelBasic parseNetworkResponses(String s, int id) throws Exception {
				if (StringUtil.isNotEmpty(s)) {
					ModelBasic mb=new Gson().fromJson(s,ModelBasic.class);
					// On status 1 the draft is deleted and the screen finishes; the server message
					// is shown whatever the status.
					if (mb.getStatus()==1){
						//成功后删除草稿箱
						AuthenCompanySqlHelper.delete(Quareto.getMy().getUid());
						finish();
					}
					ToastUtils.showToastBottom(mb.getMsg());
				}
				// Returns null, so the empty onResponse has nothing to handle.
				return null;
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				e.printStackTrace();
				ToastUtils.showToastBottom("提交失败，请重试");
			}

			@Override
			public void onResponse(ModelBasic modelBasic, int id) {

			}
		});
	}



	private TextWatcher mTextWatcher=new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Empty text does nothing: the list stays as it was and isJsonCompany is unchanged.
			if (s!=null){
				if (StringUtil.isNotEmpty(s.toString())){
					String key=s.toString();
					// A search starts on every change once the text is longer than three
					// characters: "abcd" searches, "abc" hides the list.
					if (key.length()>3){
						getCompanyname(key);
					}else {
						ll_content.setVisibility(View.GONE);
					}
					// Any non-empty edit marks the name as typed rather than picked and shows
					// ll_show_json again.
					isJsonCompany=false;
					if (!isJsonCompany) {
						if (!ll_show_json.isShown()) {
							ll_show_json.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		}
	};
	//获取企业名称信息
	private void getCompanyname(String name){
		// Results replace the adapter's list and show it; a null result hides it, and network
		// errors are ignored, leaving the list as it was.
		HashMap<String ,String >params=new HashMap<>();
		params.put("name",name);
		OkHttpHelper.getInstance().post("https://app.cardealer.example/index.php/api/Search/companyname", params, new OkCallback<ArrayList<ModelCompanyName.CompanyName>>() {
			@Override
			public ArrayList<ModelCompanyName.CompanyName> parseNetworkResponses(String data, int id) throws Exception {
				if (StringUtil.isNotEmpty(data)){
					ModelCompanyName mcn=new Gson().fromJson(data,ModelCompanyName.class);
					if (mcn.getStatus()==1){
						return mcn.getData();
					}
				}
				return null;
			}

			@Override
			public void onResponse(ArrayList<ModelCompanyName.CompanyName> companyNames, int id) {
				if (companyNames!=null){
					cnAdapter.setCompanyList(companyNames);
					ll_content.setVisibility(View.VISIBLE);
				}else {
					ll_content.setVisibility(View.GONE);
				}
			}

			@Override
			public void onError(Call call, Exception e, int id) {

			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onCreate.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Delivered on the main thread, so the view can be updated directly; the area id and the
	 * displayed name both come from the posted ModelPostCity.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessage(ModelPostCity city){
		this.mArea_id=city.getCityId();
		tv_city.setText(city.getPrivenceName());
	}

	@Override
	public void onPopupSure(String companyName) {
		et_companyname.setText(companyName);
	}
}
