/*
 * Lists the car label types fetched from a server and returns the one the user taps. The caller
 * passes the currently selected id as the "position" extra, and that row is drawn with a highlight
 * background and a visible check mark. getCarType shows a loading dialog, requests the list,
 * parses it with Gson into ModelCarType, and inflates one row per item into ly_car. Tapping a row
 * finishes with RESULT_OK carrying that item's "id" and "name".
 */
package com.tordavex.car.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.ModelCarType;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;

import okhttp3.Call;

public class LogisticsChooseType extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ly_car)
    LinearLayout ly_car;

    /**
     * These fields are overwritten for every row inflated in onResponse, so after the loop they
     * refer only to the last row.
     */
    LayoutInflater inflater;
    View view;
    TextView jiaoche,des;
    RelativeLayout rl_jiaoche;
    int carBiao=1;
    Activity aty;
    SmallDialog smallDialog;
    ModelCarType model;
    ImageView duigou;
    String carBiaoName;
    public static void startActivity(Activity activity,int position,int code){
        Intent intent = new Intent(activity,LogisticsChooseType.class);
        intent.putExtra("position",position);
        activity.startActivityForResult(intent,code);
    }
    @Override
    protected int setLayoutId() {
        return R.layout.logistics_query_choose_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty=this;
        initView();
    }

    private void initView() {
        tv_title.setText("选择类型");
       // If the extra is missing, the default of 1 is treated as the selected id.
       carBiao=getIntent().getIntExtra("position",1);
       smallDialog=new SmallDialog(aty);
        inflater = (LayoutInflater) aty.getSystemService(LAYOUT_INFLATER_SERVICE);
        getCarType();
    }
    @OnClick(R.id.tv_back)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
    /**
     * 车辆标注类型
     */
    public void getCarType(){
        // The dialog is shown before the request and dismissed in both parseNetworkResponses and
        // onError, so it closes whether the call succeeds or fails.
        smallDialog.shows();
        HashMap<String,String> params = new HashMap<>();
        OkHttpHelper.getInstance().get("https://app.logistics-host.example/index.php/api/Carinfo/getTransportBaseclass", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                // An empty body becomes null, and onResponse then returns before adding any rows.
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }
            @Override
            public void onResponse(Object response, int id) {
                if(response==null)
                    return;
                // If the JSON parses to null or has no data list, the screen stays empty apart
                // from the title.
                model=new Gson().fromJson(response.toString(),ModelCarType.class );
                if(model==null||model.getData()==null)
                    return;
                    for (int i = 0; i < model.getData().size(); i++) {
                        // Each row is inflated with no parent and attached to ly_car by addView
                        // below, in the server's order.
                        view = inflater.inflate( R.layout.logistics_query_choose_type_item,null);
                        jiaoche = (TextView) view.findViewById(R.id.jiaoche);
                        des = (TextView) view.findViewById(R.id.des);
                        duigou=(ImageView)view.findViewById(R.id.duigou);
                        jiaoche.setText( model.getData().get(i).getName());
                        des.setText( model.getData().get(i).getDes());
                        rl_jiaoche = (RelativeLayout) view.findViewById(R.id.rl_jiaoche);
                        // Only the row whose id equals the incoming id gets the highlighted
                        // background and the check mark. All other rows hide the check mark.
                        if(carBiao==model.getData().get(i).getId()){//选中状态
                            rl_jiaoche.setBackgroundResource(R.drawable.edit_bg_other_bian);
                            duigou.setVisibility(View.VISIBLE);
                        }else {
                            rl_jiaoche.setBackgroundResource(R.drawable.edit_bg);
                            duigou.setVisibility(View.GONE);
                        }
                        ly_car.addView(view);
                        // The loop index is copied to a final local because the anonymous listener
                        // captures it. The click then reads id and name from the same index of
                        // model's data.
                        final int position=i;
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                setResult(RESULT_OK,new Intent().putExtra("id",model.getData().get(position).getId()).putExtra("name",model.getData().get(position).getName()));
                                finish();
                            }
                        });
                    }
            }
        });
    }
}
