/*
 * Lets a user change or remove one staff member's position. The staff id, name, phone, position
 * label and numeric position code come from the launching Intent and are shown on screen, then the
 * position list is fetched to build a bottom picker whose choice updates jobChoose and the label.
 * Finish posts the id and jobChoose to the update endpoint, and the bottom bar posts the id to the
 * delete endpoint. On status 1 either request shows the server message, sets RESULT_OK and closes
 * the screen. A SmallDialog is shown during each request and dismissed when a body or an error
 * arrives.
 */
package com.tordavex.car.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.ModelUpdatePosition;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.popup.PeopleFenpeiBottomOptionPupup;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//人员分配模块
public class PeopleDistribution extends BaseActivity {
	@BindView(R.id.tv_back)
	TextView tv_back;
	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.rl_bottom)
	RelativeLayout rl_delete;
	@BindView(R.id.rl_parent)
	RelativeLayout rl_parent;
	@BindView(R.id.finish)
	TextView finish;
	@BindView(R.id.mine_job)
	TextView mine_job;
	@BindView(R.id.renyuan_name)
	TextView renyuan_name;
	@BindView(R.id.renyuan_phone)
	TextView renyuan_phone;
	@BindView(R.id.rl_job)
	RelativeLayout rl_job;
	SmallDialog smallDialog;
	Activity aty;
	/**
	 * The default label is replaced in initView by the "Job" extra.
	 */
	String job = "金融业务员";
	String name,phone;
	ModelUpdatePosition model;
	PeopleFenpeiBottomOptionPupup popup;
	/**
	 * Position code sent as "position"; it starts as the parsed "person_position" extra and is
	 * replaced by the id chosen in the picker.
	 */
	int jobChoose=-1;
	/**
	 * Staff id sent to both update and delete; -1 when the "id" extra is absent.
	 */
	int id ;
	@Override
	protected int setLayoutId() {
		return R.layout.activity_renyuan_fenpei;
	}
	public static void startActivity(Activity aty) {
		aty.startActivity(new Intent(aty, PeopleDistribution.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		aty = this;
		initView();
	}

	private void initView() {
		tv_title.setText("人员分配");
		id = getIntent().getIntExtra("id",-1);
		name = getIntent().getStringExtra("name");
		phone = getIntent().getStringExtra("phone");
		job = getIntent().getStringExtra("Job");
		// The position arrives as a string and is parsed to an int; a non-numeric value throws
		// NumberFormatException here.
		jobChoose = Integer.parseInt(getIntent().getStringExtra("person_position"));
		mine_job.setText(job);
		renyuan_name.setText(name);
		renyuan_phone.setText(phone);
		smallDialog = new SmallDialog(aty);
		// The picker exists only after this request succeeds, so tapping rl_job before then does
		// nothing.
		getPositionList();
	}

	@OnClick({R.id.tv_back,R.id.rl_bottom,R.id.rl_job,R.id.finish})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_back:
				finish();
				break;
			case R.id.rl_job:
				if (popup != null) {
					popup.show(rl_parent);
				}
				break;
			case R.id.finish:
				applyManage();
				break;
			case R.id.rl_bottom:
				deleteManage();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void applyManage() {
		smallDialog.shows();
		HashMap<String, String> params = new HashMap<>();
		params.put("id",id+"");
		params.put("position",jobChoose+"");

		OkHttpHelper.getInstance().post("https://api.example/index.php/api/Authentication/positionUpdate", params, new OkCallback() {
			@Override
			public Object parseNetworkResponses(String s, int i) throws Exception {
				// Dismissing during parsing closes the dialog whether or not the body is empty;
				// onError dismisses it on failure.
				smallDialog.dismiss();
				if(StringUtil.isNotEmpty(s)){
					return s;
				}
				return null;
			}

			@Override
			public void onError(Call call, Exception e, int i) {
				smallDialog.dismiss();
			}

			@Override
			public void onResponse(Object o, int i) {
				// Null means the body was empty, so nothing is shown.
				if(o==null){
					return;
				}
				try {
					JSONObject jaOnject = new JSONObject(o.toString());
					// A missing status reads as 0 and takes the failure branch, which only toasts
					// msg and keeps the screen open.
					int status = jaOnject.optInt("status");
					String msg = jaOnject.optString("msg");
					if(status==1){
						ToastUtils.showLongToast(msg);
						// RESULT_OK tells the caller the change succeeded.
						setResult(RESULT_OK,new Intent());
						finish();
					}else{
						ToastUtils.showLongToast(msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}


			}
		});
	}
	/**
	 * Uses the same flow as applyManage but sends only the staff id, and on success returns the
	 * same RESULT_OK.
	 */
	public void deleteManage() {
		smallDialog.shows();
		HashMap<String, String> params = new HashMap<>();
		params.put("id",id+"");

		OkHttpHelper.getInstance().post("https://api.example/index.php/api/Authentication/delPosition", params, new OkCallback() {
			@Override
			public Object parseNetworkResponses(String s, int i) throws Exception {
				smallDialog.dismiss();
				if(StringUtil.isNotEmpty(s)){
					return s;
				}
				return null;
			}

			@Override
			public void onError(Call call, Exception e, int i) {
				smallDialog.dismiss();
			}

			@Override
			public void onResponse(Object o, int i) {
				if(o==null){
					return;
				}
				try {
					JSONObject jaOnject = new JSONObject(o.toString());
					int status = jaOnject.optInt("status");
					String msg = jaOnject.optString("msg");
					if(status==1){
						ToastUtils.showLongToast(msg);
						setResult(RESULT_OK,new Intent());
						finish();
					}else{
						ToastUtils.showLongToast(msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}


			}
		});
	}

	public void getPositionList() {
		smallDialog.shows();
		HashMap<String, String> params = new HashMap<>();

		// Sends no parameters; the response is used only to build the picker.
		OkHttpHelper.getInstance().get("https://api.example/index.php/api/Authentication/positionList", params, new OkCallback() {
			@Override
			public Object parseNetworkResponses(String s, int i) throws Exception {
				smallDialog.dismiss();
				if(StringUtil.isNotEmpty(s)){
					return s;
				}
				return null;
			}

			@Override
			public void onError(Call call, Exception e, int i) {
				smallDialog.dismiss();
			}

			@Override
			public void onResponse(Object o, int i) {
				if(o==null){
					return;
				}
				 // The parsed data list is handed to the picker along with its title.
				 model = new Gson().fromJson(o.toString(),ModelUpdatePosition.class);
				 popup = new PeopleFenpeiBottomOptionPupup(aty,model.getData(),"选择职位");
				popup.setOnConfirmclickListener(new PeopleFenpeiBottomOptionPupup.onConfirmclickListener() {
					@Override
					public void onSaleOnclick(String saleW, int id) {
						jobChoose = id;
						mine_job.setText(saleW);
					}
				});

			}
		});
	}
}
