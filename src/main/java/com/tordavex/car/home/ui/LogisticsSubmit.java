/*
 * Shows a freight estimate for a batch of cars. The route and transport details come from the
 * intent extras, one row per car is added to submit_add, and a price fetched from the server fills
 * bottom_price. The static startActivity writes the "list" and "model" extras that initView reads
 * back, so the keys must stay in step. onCreate runs initView after super.onCreate, and initView
 * ends by calling getCarPrice. getCarPrice shows smallDialog before the request and dismisses it
 * in both the parse and error callbacks. The phone label and its click handler both read the
 * support number from ModelLauncher.instance.
 */
package com.tordavex.car.home.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.ModelAddCar;
import com.tordavex.car.home.model.ModelLauncher;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LogisticsSubmit extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.logistics_query_submit;
    }

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.end_place)
    TextView end_place;
    @BindView(R.id.transport_type)
    TextView transport_type;
    @BindView(R.id.bottom_price)
    TextView bottom_price;
    @BindView(R.id.submit_add)
    LinearLayout submit_add;
    @BindView(R.id.start_place)
    TextView start_place;
    @BindView(R.id.phone)
    TextView phone;

    /**
     * Both extras go in as Serializable values, and initView reads them back with
     * getSerializableExtra and a cast. The list may be null, but the model extra must be present.
     */
    public static void startActivity(Activity activity, ArrayList<ModelAddCar> list,ModelAddCar modelAddCar) {
        Intent intent = new Intent(activity, LogisticsSubmit.class);
        intent.putExtra("list", list);
        intent.putExtra("model", modelAddCar);
        activity.startActivity(intent);
    }

    /**
     * Context used for the dialogs and the inflater; onCreate sets it to this before initView
     * runs.
     */
    Activity aty;
    SmallDialog smallDialog;//提示框
    LayoutInflater inflater;
    ArrayList<ModelAddCar> list;
    ModelAddCar modelAddCar;
    String startPlace, endPlace, carType;
    int carNum;
    /**
     * initView overwrites view, view1 and car_info on each loop pass, so after it ends they point
     * at the last row only.
     */
    View view, view1;
    TextView car_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        initView();
    }

    private void initView() {
        tv_title.setText("运费估算");
        smallDialog = new SmallDialog(aty);
        inflater = (LayoutInflater) aty.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        list = (ArrayList<ModelAddCar>) getIntent().getSerializableExtra("list");
        modelAddCar = (ModelAddCar) getIntent().getSerializableExtra("model");
        // modelAddCar is dereferenced here, so a launch without the "model" extra fails at this
        // line.
        startPlace = modelAddCar.getStartPlace();
        endPlace = modelAddCar.getEndPlace();
        carType = modelAddCar.getTraType();
        carNum = modelAddCar.getCarNum();
        start_place.setText(startPlace);
        end_place.setText(endPlace);
        // When the support number is empty, the phone label keeps the text from the layout.
        if (StringUtil.isNotEmpty(ModelLauncher.instance.getCustom_server_tel())) {
            phone.setText(ModelLauncher.instance.getCustom_server_tel());
        }
        // With a transport type of "A" and a car count of 3, the label reads "运输类型：A(共3辆)".
        transport_type.setText("运输类型：" + carType + "(共" + carNum + "辆)");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Each row is inflated with no parent and attached by addView at the end of its
                // pass, so its layout params come from submit_add.
                view = inflater.inflate(R.layout.logistics_query_submit_item, null);
                view1 = view.findViewById(R.id.view1);
                // Only the last row hides its view1 divider; with three cars, rows 0 and 1 keep it
                // and row 2 hides it.
                if (i == list.size() - 1) {
                    view1.setVisibility(View.GONE);
                }
                car_info = (TextView) view.findViewById(R.id.car_info);
                // A first car named "X", priced "12.5", with a count of 2 produces "1.X|12.5万|2辆";
                // the index shown is 1-based.
                car_info.setText((i + 1) + "." + list.get(i).getName() + "|" + list.get(i).getCarPrice() + "万|" + list.get(i).getCarNum() + "辆");
                submit_add.addView(view);
            }
        }
        // The request is sent only after all rows are built, and it reads the same list and model.
        getCarPrice();
    }

    /**
     * tv_back closes the screen. phone opens a confirm dialog whose positive button fires an
     * ACTION_DIAL intent, which opens the dialer with the number filled in but does not place the
     * call.
     */
    @OnClick({R.id.tv_back, R.id.phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.phone:
                new AlertDialog.Builder(aty).setMessage(ModelLauncher.instance.getCustom_server_tel())
                        .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + ModelLauncher.instance.getCustom_server_tel()));
                                startActivity(intent);
                            }
                        }).setNegativeButton("取消", null).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends one GET with the route ids, the transport type id and a JSON array of the cars. It
     * then writes either the formatted total or the server message into bottom_price.
     */
    public void getCarPrice() {
        smallDialog.shows();
        Map<String, String> param = new HashMap<>();
        param.put("departure_id", modelAddCar.getStartCity());
        param.put("destination_id", modelAddCar.getEndCity());
        // String concatenation turns the id into its decimal text, since the parameter map holds
        // only strings.
        param.put("transport_type", modelAddCar.getTraTypeId() + "");
        ArrayList<Post> baseInfo = new ArrayList<>();
        // Each ModelAddCar becomes one Post, in the same order as the rows drawn in initView.
        for (int i = 0; i < list.size(); i++) {
            Post postInfo = new Post();
            postInfo.model_id = list.get(i).getNameId();
            postInfo.basec_lass = list.get(i).getBiaozhuId();
            postInfo.basic_model_price = list.get(i).getCarPrice();
            postInfo.number = list.get(i).getCarNum();
            baseInfo.add(postInfo);
        }
        Gson gson = new Gson();
        // Gson names the JSON keys after the Post fields, giving an array like [{"model_id":...,
        // "basec_lass":..., "basic_model_price":..., "number":...}]. Fields left null are omitted
        // by default.
        String json = gson.toJson(baseInfo);
        param.put("carinfo", json);
        OkHttpHelper.getInstance().get("https://api.example/index.php/api/Carinfo/getTransportPrice", param, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                // The dialog is closed here on the success path and in onError on the failure
                // path.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(response)) {
                    // An empty body returns null, which onResponse treats as nothing to show.
                    return response;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) return;
                try {
                    JSONObject json = new JSONObject(response.toString());
                    // optInt yields 0 when "status" is missing or not numeric, so such replies
                    // take the else branch.
                    int status = json.optInt("status");
                    if (status == 1) {
                        // Both branches refresh the phone label, in case the support number became
                        // available after initView.
                        if (StringUtil.isNotEmpty(ModelLauncher.instance.getCustom_server_tel())) {
                            phone.setText(ModelLauncher.instance.getCustom_server_tel());
                        }
                        bottom_price.setText("总价：" + json.optJSONObject("data").optString("price_show"));
                    } else {
                        if (StringUtil.isNotEmpty(ModelLauncher.instance.getCustom_server_tel())) {
                            phone.setText(ModelLauncher.instance.getCustom_server_tel());
                        }
                        // optString returns an empty string when "msg" is missing, which blanks
                        // bottom_price.
                        bottom_price.setText(json.optString("msg"));
                    }

                } catch (JSONException e) {
                    // A body that is not a JSON object is only logged, and bottom_price keeps its
                    // previous text.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * One car entry in the "carinfo" payload. Its field names are the JSON keys sent, so renaming
     * a field changes the request.
     */
    public class Post {
        public String model_id;
        public int basec_lass;
        public String basic_model_price;
        public int number;
    }
}
