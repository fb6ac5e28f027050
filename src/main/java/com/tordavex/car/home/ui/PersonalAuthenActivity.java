/*
 * Lets the signed-in user fill in a personal verification form: a name, an ID number and three
 * photos (ID back, ID front, business card). A draft ModelAutherPerson keyed by the current uid is
 * loaded from AuthenPersonSqlHelper in initView, saved again on back, and deleted after a
 * successful submit. Each photo goes from the picker to onActivityResult, then to
 * UploadImageAsyncTask, which compresses it off the main thread, then to uploadImage, which stores
 * the server's id in the model; submit posts only once all three ids are present. Request codes 1,
 * 2 and 3 tie each of these steps to the back, front and card slot, and smallDialog stays up from
 * the pick until the upload callback.
 */
package com.tordavex.car.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.StaticInApp;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.db.AuthenPersonSqlHelper;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.ModelAutherPerson;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.nordato.pointslife.commonutils.ImageUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.zyf.vc.utils.FielProviderUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.bean.Image;
import me.nereo.multi_image_selector.utils.FileUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * @Description:个人认证界面
 */
public class PersonalAuthenActivity extends BaseActivity {

	@BindView(R.id.et_username)
	EditText et_username;
	@BindView(R.id.et_usercardid)
	EditText et_usercardid;


	@BindView(R.id.iv_card_f)
	ImageView iv_card_f;
	@BindView(R.id.rl_card_fanmian)
	RelativeLayout rl_card_fanmian;

	@BindView(R.id.iv_card_z)
	ImageView iv_card_z;
	@BindView(R.id.rl_card_zhengm)
	RelativeLayout rl_card_zhengm;

	@BindView(R.id.iv_mingpian)
	ImageView iv_mingpian;
	@BindView(R.id.rl_mingpian)
	RelativeLayout rl_mingpian;

	/**
	 * Obtained from getInstance; rows are keyed by the signed-in user's uid.
	 */
	private AuthenPersonSqlHelper sqlHelper;
	/**
	 * Working copy of the form. For each photo it holds a url (a local path or a stored value) and
	 * an id that is filled only after the server accepts the upload; submit checks the ids, not
	 * the urls.
	 */
	private ModelAutherPerson personModel;
	/**
	 * Shown in onActivityResult and in submit; dismissed by the network callbacks, or when
	 * compression yields no file.
	 */
	private SmallDialog smallDialog;

	public static void startActivity(Activity mActivity) {
		Intent intent = new Intent(mActivity, PersonalAuthenActivity.class);
		mActivity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	/**
	 * Restores a saved draft if one exists for the uid; otherwise it starts a fresh model with
	 * only the uid set. For each non-empty stored url, the matching overlay layout is hidden and
	 * the image is loaded into its ImageView. A load failure is printed, and the overlay stays
	 * hidden.
	 */
	private void initView() {
		smallDialog = new SmallDialog(PersonalAuthenActivity.this);
		sqlHelper = AuthenPersonSqlHelper.getInstance(PersonalAuthenActivity.this);
		// A null result means nothing was saved yet for this uid.
		personModel = sqlHelper.query(Quareto.getMy().getUid());
		if (personModel == null) {
			personModel = new ModelAutherPerson();
			personModel.setUid(Quareto.getMy().getUid());
		} else {
			et_username.setText(personModel.getUsername());
			et_usercardid.setText(personModel.getUseridcard());

			String idcard_back_url = personModel.getIdcard_back_url();
			if (StringUtil.isNotEmpty(idcard_back_url)) {
				rl_card_fanmian.setVisibility(View.GONE);
				try {
					GlideUtils.createGlideImpl(idcard_back_url, PersonalAuthenActivity.this).into(iv_card_f);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			String idcard_front_url = personModel.getIdcard_front_url();
			if (StringUtil.isNotEmpty(idcard_front_url)) {
				rl_card_zhengm.setVisibility(View.GONE);
				try {
					GlideUtils.createGlideImpl(idcard_front_url, PersonalAuthenActivity.this).into(iv_card_z);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			String card_user_url = personModel.getCard_user_url();
			if (StringUtil.isNotEmpty(card_user_url)) {
				rl_mingpian.setVisibility(View.GONE);
				try {
					GlideUtils.createGlideImpl(card_user_url, PersonalAuthenActivity.this).into(iv_mingpian);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The picker intent allows one selection and shows the camera, but only the three photo cases
	 * use it. The request code each photo case passes (1 back, 2 front, 3 card) is what
	 * onActivityResult and UploadImageAsyncTask later branch on.
	 */
	@OnClick({R.id.tv_back,R.id.rl_card_f,R.id.rl_card_z,R.id.rl_mingpian_z,R.id.tv_submit})
	public void onClick(View v) {
		Intent i = new Intent(PersonalAuthenActivity.this, MultiImageSelectorActivity.class);
		i.putExtra("max_select_count", 1);
		i.putExtra("show_camera", true);
		i.putExtra("is_audit", true);
		i.putExtra("select_count_mode", 0);
		i.putStringArrayListExtra("default_list", null);
		switch (v.getId()) {
			// Back saves the typed name and ID number, together with any photo urls and ids, to
			// the database, so reopening the screen restores the draft.
			case R.id.tv_back://返回
				String username = et_username.getText().toString();
				String usercardid = et_usercardid.getText().toString();
				personModel.setUsername(username);
				personModel.setUseridcard(usercardid);
				sqlHelper.insert(personModel);
				finish();
				break;
			case R.id.rl_card_f://身份证反面
				startActivityForResult(i, 1);
				break;
			case R.id.rl_card_z://身份证正面
				startActivityForResult(i, 2);
				break;
			case R.id.rl_mingpian_z://名片
				startActivityForResult(i, 3);
				break;
			case R.id.tv_submit://提交
				submit();
				break;
		}
	}

	private File mTmpFile;

	private void showCameraAction(int requestCode) {
		// 跳转到系统照相机
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (cameraIntent.resolveActivity(getPackageManager()) != null) {
			// 设置系统相机拍照后的输出路径
			// 创建临时文件
			try {
				mTmpFile = FileUtils.createTmpFile(PersonalAuthenActivity.this);
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (mTmpFile != null && mTmpFile.exists()) {
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FielProviderUtils.getProviderUri(context, mTmpFile));
				startActivityForResult(cameraIntent, requestCode);
			} else {
				Toast.makeText(PersonalAuthenActivity.this, "图片错误", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(PersonalAuthenActivity.this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Compresses the picked image on a background thread. Back on the main thread, it records the
	 * new local path in the slot chosen by requestCode and starts the upload.
	 */
	class UploadImageAsyncTask extends AsyncTask<Void, Void, File> {
		private String imagePath;
		private File saveFile = null;
		private int requestCode;

		public UploadImageAsyncTask(int requestCode, String imagePath) {
			this.imagePath = imagePath;
			this.requestCode = requestCode;
		}

		@Override
		protected File doInBackground(Void... params) {
			try {
				// Writes a compressed copy into StaticInApp.FILEPATH, named from the current time
				// in milliseconds plus ".jpg", with 500 as the size-limit argument. On any
				// exception, saveFile stays null.
				saveFile = ImageUtils.compressImageFileByLimitSize(imagePath, 500, StaticInApp.FILEPATH, System.currentTimeMillis() + ".jpg");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return saveFile;
		}

		@Override
		protected void onPostExecute(File fileFinal) {
			try {
				// Clearing the slot's id before replacing its url makes submit reject the form
				// until this file's upload returns an id. For example, a re-picked front photo
				// leaves the front id "" until uploadImage succeeds. For codes 1 to 3, a null
				// fileFinal makes getAbsolutePath throw; the catch prints it and the null check
				// below handles it.
				if (requestCode == 1) {
					personModel.setIdcard_back_id("");
					personModel.setIdcard_back_url(fileFinal.getAbsolutePath());
				} else if (requestCode == 2) {
					personModel.setIdcard_front_id("");
					personModel.setIdcard_front_url(fileFinal.getAbsolutePath());
				} else if (requestCode == 3) {
					personModel.setCard_user_id("");
					personModel.setCard_user_url(fileFinal.getAbsolutePath());
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			// With no compressed file, the dialog closes, an error toast appears and no upload is
			// started.
			if (fileFinal == null) {
				smallDialog.dismiss();
				Toast.makeText(PersonalAuthenActivity.this, "图片错误", Toast.LENGTH_SHORT).show();
				return;
			}
			uploadImage(fileFinal);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			try {
				List<Image> imageList = (List<Image>) data.getSerializableExtra("select_service_result");

				if (imageList == null || imageList.size() == 0)
					return;

				Image img = imageList.get(0);
				smallDialog.shows();
				new UploadImageAsyncTask(requestCode, img.getPath()).execute();
				if (requestCode == 1) {
					rl_card_fanmian.setVisibility(View.GONE);
					GlideUtils.createGlideImpl(img.getPath(), PersonalAuthenActivity.this).into(iv_card_f);
				} else if (requestCode == 2) {
					rl_card_zhengm.setVisibility(View.GONE);
					GlideUtils.createGlideImpl(img.getPath(), PersonalAuthenActivity.this).into(iv_card_z);
				} else if (requestCode == 3) {
					rl_mingpian.setVisibility(View.GONE);
					GlideUtils.createGlideImpl(img.getPath(), PersonalAuthenActivity.this).into(iv_mingpian);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Posts the compressed file with type "3" to the upload endpoint. The response's "data" value
	 * becomes the id of whichever slot url equals the request's tag string, checked in the order
	 * back, front, card. A missing "data" key or no matching url stores nothing, and both onError
	 * and onResponse only close the dialog.
	 */
	private void uploadImage(File file) {
		HashMap<String, String> map = new HashMap<>();
		map.put("type", "3");
		OkHttpHelper.getInstance().postImage("https://app.carmarket.example/index.php/api/Avatar/upload", map, file.getPath(), file, new com.zhy.http.okhttp.callback.Callback<Object>() {

			@Override
			public Object parseNetworkResponse(Response response, int i) throws Exception {
				if (response != null) {
					String bodyStr = response.body().string();
					JSONObject jo = new JSONObject(bodyStr);
					if (jo.has("data")) {
						String data = jo.getString("data");
						String s = (String) response.request().tag();
						if (s.equals(personModel.getIdcard_back_url())) {
							personModel.setIdcard_back_id(data);
						} else if (s.equals(personModel.getIdcard_front_url())) {
							personModel.setIdcard_front_id(data);
						} else if (s.equals(personModel.getCard_user_url())) {
							personModel.setCard_user_id(data);
						}
					}
				}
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
	 * Validates in this order: name, ID number, then the back, front and card upload ids. The
	 * first empty value shows a toast (the field's hint, for the two text fields) and stops.
	 * Otherwise it posts the five values; a reply with status 1 deletes the saved draft for the
	 * uid and closes the screen, and either callback dismisses the dialog.
	 */
	private void submit() {
		String username = et_username.getText().toString();
		String usercardid = et_usercardid.getText().toString();
		if (StringUtil.isEmpty(username)) {
			ToastUtils.showToastBottom(et_username.getHint().toString());
			return;
		}
		if (StringUtil.isEmpty(usercardid)) {
			ToastUtils.showToastBottom(et_usercardid.getHint().toString());
			return;
		}

		if (StringUtil.isEmpty(personModel.getIdcard_back_id())) {
			ToastUtils.showToastBottom("请上传身份证带国徽页面");
			return;
		}

		if (StringUtil.isEmpty(personModel.getIdcard_front_id())) {
			ToastUtils.showToastBottom("请上传身份证带头像页面");
			return;
		}

		if (StringUtil.isEmpty(personModel.getCard_user_id())) {
			ToastUtils.showToastBottom("请上传名片");
			return;
		}

		smallDialog.shows();
		HashMap<String, String> map = new HashMap<>();
		map.put("uname", username);
		map.put("idcard", usercardid);
		// The front id goes under front_idcard and the back id under reverse_idcard, so these keys
		// must stay paired with the matching model getters.
		map.put("front_idcard", personModel.getIdcard_front_id());
		map.put("reverse_idcard", personModel.getIdcard_back_id());
		map.put("business_card", personModel.getCard_user_id());
		OkHttpHelper.getInstance().post("https://app.carmarket.example/index.php/api/Authentication/personAuthentication", map, new OkCallback() {

			@Override
			public Object parseNetworkResponses(String s, int i) throws Exception {
				if (StringUtil.isNotEmpty(s)) {
					ModelBasic modelBasic = new Gson().fromJson(s, ModelBasic.class);
					if (modelBasic.getStatus()==1) {
						sqlHelper.delete(Quareto.getMy().getUid());
						finish();
					}
				}
				return null;
			}

			@Override
			public void onError(Call call, Exception e, int i) {
				smallDialog.dismiss();
			}

			@Override
			public void onResponse(Object o, int i) {
				smallDialog.dismiss();
			}
		});
	}

	@Override
	protected int setLayoutId() {
		return R.layout.activity_personal_authen;
	}
}
