/*
 * Edits one car entry of a logistics order: the car model, a quoted price, a quantity from 1 to 99
 * and a label type, and hands it back to the caller. The caller starts it with startActivity,
 * passing a list position (-1 for a new entry) and, when editing, the existing ModelAddCar, which
 * initView copies into the fields. The model choice comes back as a ModelPostCar event on
 * EventBus. The label choice comes back from LogisticsChooseType through onActivityResult. Submit
 * checks the fields in a fixed order and returns RESULT_OK with "addcar" and "position". Delete on
 * an existing entry returns result code 1002 with its position.
 */
package com.tordavex.car.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.car.model.ModelPostCar;
import com.tordavex.car.car.ui.CarRulesActivity;
import com.tordavex.car.home.model.ModelAddCar;
import com.tordavex.car.unit.InputFilterMinMax;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogisticsAddCar extends BaseActivity {
    @BindView(R.id.car_price)
    EditText car_price;
    @BindView(R.id.car_num)
    EditText car_num;
    @BindView(R.id.reduce)
    ImageView reduce;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.choose_car)
    TextView choose_car;
    @BindView(R.id.car_xing)
    TextView car_xing;
    @BindView(R.id.zhuyi_txt)
    TextView zhuyi_txt;

    int carBiao=1;
    int carNum=1;
    int position=-1;
    String addtxt;
    ModelAddCar modelAddCar;
    Activity aty;
    /**
     * The caller receives the outcome in its own onActivityResult under the given code.
     * ModelAddCar travels as a Serializable extra and may be null for a new entry.
     */
    public static void startActivity(Activity activity, int position, int code, ModelAddCar modelAddCar,String addtxt) {
        Intent intent = new Intent(activity, LogisticsAddCar.class);
        intent.putExtra("position", position);
        intent.putExtra("modelAddCar",modelAddCar);
        intent.putExtra("addtxt",addtxt);
        activity.startActivityForResult(intent, code);
    }
    @Override
    protected int setLayoutId() {
        return R.layout.logistics_query_car_choose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty=this;
        initView();
    }

    private void initView() {
        tv_title.setText("车辆选择");
        // The default of -1 marks a new entry, and the delete branch in onClick relies on it.
        position=getIntent().getIntExtra("position", -1);
        addtxt=getIntent().getStringExtra("addtxt");
        if(StringUtil.isNotEmpty(addtxt)){
            zhuyi_txt.setText(addtxt);
        }
        // Without the extra a fresh ModelAddCar is made below, so onMessage, onActivityResult and
        // the submit checks always have a non-null model to write to and read.
        if(getIntent().getSerializableExtra("modelAddCar")!=null){
            modelAddCar=(ModelAddCar)getIntent().getSerializableExtra("modelAddCar");
        }
        if(modelAddCar!=null){
            choose_car.setText(modelAddCar.getName());
            car_price.setText(modelAddCar.getCarPrice());
            // The quantity is turned into a String first, because TextView.setText(int) would
            // treat the number as a string resource id.
            car_num.setText(""+modelAddCar.getCarNum());
            carNum=modelAddCar.getCarNum();
            carBiao=modelAddCar.getBiaozhuId();
            car_xing.setText(modelAddCar.getBiaozhu());
        }else{
             modelAddCar=new ModelAddCar();
        }
        // The registration has to happen before the model picker posts its ModelPostCar, or
        // onMessage never sees the choice.
        EventBus.getDefault().register(this);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(car_price.getWindowToken(), 0);
        // The quantity field is limited with InputFilterMinMax using bounds "0" and "99", so 0 can
        // still be typed and is rejected at submit.
        car_num.setFilters(new InputFilter[]{new InputFilterMinMax("0", "99")});
    }
    @OnClick({R.id.tv_back,R.id.reduce,R.id.add,R.id.choose_car,R.id.car_xing,R.id.delete,R.id.submit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
            // The value is re-read from the field rather than from carNum, so typed edits count.
            // For example, 3 becomes 2 and 1 stays 1. An empty field does nothing.
            case R.id.reduce:
                if(StringUtil.isNotEmpty(car_num.getText().toString().trim())){
                    carNum=Integer.parseInt(car_num.getText().toString().trim());
                    if(carNum>1){
                        carNum--;
                        car_num.setText(""+carNum);
                    }
                }
                break;
            // The cap of 99 matches the filter's upper bound. For example, 98 becomes 99 and 99
            // stays.
            case R.id.add:
                if(StringUtil.isNotEmpty(car_num.getText().toString().trim())){
                    carNum=Integer.parseInt(car_num.getText().toString().trim());
                    if(carNum<99){
                        carNum++;
                        car_num.setText(""+carNum);
                    }
                }
                break;
            case R.id.choose_car:
                CarRulesActivity.startActivity(aty,3);
                break;
            case R.id.car_xing:
                // The current label id goes in as the "position" extra so the list can mark it as
                // selected. Request code 1 matches the only case in onActivityResult.
                LogisticsChooseType.startActivity(aty,modelAddCar.getBiaozhuId(),1);
                break;
            case R.id.delete:
                // A new entry has nothing to remove, so the screen just closes without setting a
                // result. An existing one reports 1002 with its position.
                if(position==-1){
                    aty.finish();
                }else {
                    setResult(1002, new Intent().putExtra("position", position));
                    finish();
                    }
                break;
            case R.id.submit:
                // Each check shows a toast and returns, so the screen stays open until every field
                // passes.
                if(StringUtil.isEmpty(modelAddCar.getName())){
                    ToastUtils.showToast("请选择车型");
                    return;
                }
                if(StringUtil.isEmpty(car_price.getText().toString().trim())){
                    ToastUtils.showToast("请输入汽车报价");
                    return;
                }
                if(car_price.getText().toString().trim().equals("0")){
                    ToastUtils.showToast("请输入汽车报价");
                    return;
                }
                // A price passes if it is all digits or parses as a double and contains a dot. For
                // example, "12" and "12.5" pass, and "abc" fails both checks.
                if(!isNumeric(car_price.getText().toString().trim())&&!isDouble(car_price.getText().toString().trim())){
                    ToastUtils.showToast("请输入汽车报价");
                    return;
                }
                // The price is compared as a float: "9999.99" passes and "10000" is rejected.
                if(Float.parseFloat(car_price.getText().toString().trim()) > 9999.99){
                    ToastUtils.showToast("汽车报价不能超过9999.99万元");
                    return;
                }
                if(StringUtil.isEmpty(car_num.getText().toString().trim())){
                    ToastUtils.showToast("请输入汽车数量");
                    return;
                }
                if(Integer.parseInt(car_num.getText().toString().trim())==0){
                    ToastUtils.showToast("汽车数量不能小于1辆");
                    return;
                }
                // The trimmed text in the field replaces any price stored earlier by onMessage,
                // including one that still had its suffix.
                modelAddCar.setCarPrice(car_price.getText().toString().trim());
                modelAddCar.setCarNum(Integer.parseInt(car_num.getText().toString().trim()));
                // The position is -1 for a new entry, so the caller can tell whether to add the
                // entry or replace one.
                setResult(RESULT_OK,new Intent().putExtra("addcar",modelAddCar).putExtra("position",position));
                finish();
                break;
        }
    }
    /**
     * Matches only when the whole string is ASCII digits. Because the pattern uses *, it also
     * matches an empty string, which submit has already ruled out.
     */
    public boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }
    /**
     * 判断字符串是否为带小数点且能转化为double的数字
     */
    public static boolean isDouble(String value) {
        try {
            Double.parseDouble(value);
            // Parsing alone is not enough: a dot is also required. So "12" returns false here and
            // is left to isNumeric, while "12.5" returns true.
            if (value.contains("."))
                return true;
            return false;
        } catch (NumberFormatException e) {
            return false;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. Case 1 is the label picker opened from
        // car_xing, and a missing id falls back to 1.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://车辆标注
                    car_xing.setText(data.getStringExtra("name"));
                    modelAddCar.setBiaozhu(data.getStringExtra("name"));
                    modelAddCar.setBiaozhuId(data.getIntExtra("id",1));
                    break;
            }
        }
    }
    /**
     * The event is delivered on the main thread because the handler writes to views. Events from
     * any other source are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCar event) {
        String from = event.getFrom();
        if ("CarModeActivity".equals(from) || "CarModeInputActivity".equals(from) || "CarModelSearchActivity".equals(from)) {
            String inputMode = event.getInputMode();
            // With a typed mode the label and modelAddCar's name take the typed text, with no
            // model id, and submit checks that name.
            if (StringUtil.isNotEmpty(inputMode)) {
                choose_car.setText(inputMode);
                modelAddCar.setName(inputMode);
                modelAddCar.setNameId(null);
            } else {
                // For a model picked from the list, the field shows the price with "万" removed
                // (for example "12.5万" becomes "12.5"). modelAddCar keeps the raw string until
                // submit overwrites it.
                choose_car.setText(event.getCarInfo().getModel_name());//车名
                car_price.setText(event.getCarInfo().getBasic_model_price().replace("万",""));
                modelAddCar.setName(event.getCarInfo().getModel_name());
                modelAddCar.setNameId(event.getCarInfo().getModel_id());
                modelAddCar.setCarPrice(event.getCarInfo().getBasic_model_price());
            }
        }
    }
}
