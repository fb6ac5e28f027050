/*
 * Shows the formalities passed in as a JSON string and adds a footer form for the recipient's
 * name, address and phone, then posts a mailing request for every listed item. initView parses the
 * extra into forList, which both feeds the adapter and later supplies the ids that sunmit joins.
 * The footer's edit texts are found by getFooterView rather than bound by annotation, so they
 * exist only after initView has run. A status-1 reply sets RESULT_OK and finishes, so the caller
 * that started this screen for a result can react.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.orderFinance.adapter.DFormalitiesAdapter;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.model.ModelFormalitiesList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class DCreateFormalitiesActivity extends BaseActivity {

  @BindView(R.id.tv_title)
  TextView tv_title;
  @BindView(R.id.listview)
  ListView listview;
  /**
   * Filled from the inflated footer by getFooterView; they stay null until initView runs.
   */
  EditText et_username, et_address, et_userphone;
  /**
   * Parsed from the "params" extra; null when the extra is absent, because Gson returns null for a
   * null string.
   */
  private ArrayList<ModelFormalitiesList.Formality> forList;

  /**
   * params must be a JSON array of Formality objects. The activity is started with request code 1
   * so the caller receives the result.
   */
  public static void startActivity(Activity activity, String params) {
    Intent intent = new Intent(activity, DCreateFormalitiesActivity.class);
    intent.putExtra("params", params);
    activity.startActivityForResult(intent, 1);
  }

  @Override
  protected int setLayoutId() {
    return R.layout.activity_d_create_formalities;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  private void initView() {
    tv_title.setText("申请邮寄");
    // Added before setAdapter, which older ListView versions require for footer views.
    listview.addFooterView(getFooterView());
    //接收传递过来的列表对象
    String params = getIntent().getStringExtra("params");
    Gson gson = new Gson();
    // The TypeToken keeps the generic element type, so Gson builds Formality objects instead of
    // plain maps.
    forList = gson.fromJson(params, new TypeToken<ArrayList<ModelFormalitiesList.Formality>>() {
    }.getType());
    DFormalitiesAdapter adapter = new DFormalitiesAdapter(this);
    adapter.setFormalitiesList(forList);
    listview.setAdapter(adapter);
  }

  /**
   * The binding class routes clicks on both ids to this method.
   */
  @OnClick({R.id.tv_back, R.id.tv_submit})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_back:
        finish();
        break;
      case R.id.tv_submit:
        sunmit();
        break;
    }
  }

  private void sunmit() {
    String username = et_username.getText().toString();
    String address = et_address.getText().toString();
    String userphone = et_userphone.getText().toString();
    // Builds a comma list of ids. Ids 5 and 9 give "5,9,", and the substring step below trims it
    // to "5,9". A null or empty list leaves nothing, so the trim is skipped.
    String statementIds = "";
    if (forList != null) {
      for (ModelFormalitiesList.Formality formality : forList) {
        statementIds = statementIds + formality.getStatements_id() + ",";
      }
    }
    if (StringUtil.isNotEmpty(statementIds)) {
      statementIds = statementIds.substring(0, statementIds.length() - 1);
    }
    // Checks run in field order and stop at the first empty field, showing that field's hint as
    // the toast text.
    if (StringUtil.isEmpty(username)) {
      ToastUtils.showToastBottom(et_username.getHint().toString());
      return;
    }
    if (StringUtil.isEmpty(address)) {
      ToastUtils.showToastBottom(et_address.getHint().toString());
      return;
    }
    if (StringUtil.isEmpty(userphone)) {
      ToastUtils.showToastBottom(et_userphone.getHint().toString());
      return;
    }
    HashMap<String, String> params = new HashMap<>();
    params.put("uname", username);
    params.put("phone", userphone);
    params.put("address", address);
    params.put("settlement_id", statementIds);
    params.put("order_type","1");
    // The reply is handled in parseNetworkResponses. onResponse stays empty because parse always
    // returns null.
    OkHttpHelper.getInstance().post("https://app.service.example/index.php/kapi/ordercar/applyFormalties", params, new OkCallback<Object>() {
      @Override
      public void onError(Call call, Exception e, int id) {
        ToastUtils.showToastOnUiThread(DCreateFormalitiesActivity.this, "提交失败，请检查网络后重试");
      }

      @Override
      public void onResponse(Object response, int id) {

      }

      @Override
      public Object parseNetworkResponses(String responses, int id) throws Exception {
        // An empty body does nothing and the screen stays open. A status other than 1 shows the
        // server's msg.
        if (StringUtil.isNotEmpty(responses)) {
          Gson gson = new Gson();
          ModelBasic bean = gson.fromJson(responses, ModelBasic.class);
          if (bean.getStatus() == 1) {
            setResult(RESULT_OK);
            finish();
          } else {
            ToastUtils.showToastOnUiThread(DCreateFormalitiesActivity.this, bean.getMsg());
          }
        }
        return null;
      }
    });
  }

  private View getFooterView() {
    // Inflated without a parent because the ListView attaches it as a footer.
    View view = View.inflate(this, R.layout.activity_ware_create_formalities_footer, null);
    et_username = view.findViewById(R.id.et_username);
    et_address = view.findViewById(R.id.et_address);
    et_userphone = view.findViewById(R.id.et_userphone);
    return view;
  }
}
