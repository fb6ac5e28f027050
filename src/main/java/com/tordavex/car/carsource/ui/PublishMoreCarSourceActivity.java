/*
 * Turns multi-line free text into a batch of car source records and posts them to the server in
 * one request. initView sets the hint, a live character counter and a first-run prompt dialog. A
 * submit click splits the text into lines and parses each line into an AddCarModelEntity.ListBean.
 * fastjson serializes the beans that were parsed into one JSON array. requestPublishData sends
 * that array while the shared smallDialog is showing, and on a successful result opens
 * MyShopActivity and closes this screen.
 */
package com.tordavex.car.carsource.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.entity.AddCarModelEntity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.shop.ui.MyShopActivity;
import com.tordavex.car.unit.SharedPreferencesUitl;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.CarPublishPromptDialog;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.Logger;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.xs.http.json.JsonResultHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PublishMoreCarSourceActivity extends BaseActivity{
    @BindView(R.id.et_publish_car)
    EditText et_publish_car;
    @BindView(R.id.tv_input_count)
    TextView tv_input_count;
    @BindView(R.id.tv_tag)
    TextView tv_tag;

    /**
     * Progress dialog created in initView and shared by requestPublishData and its callbacks; it
     * stays null until initView runs.
     */
    private SmallDialog smallDialog;


    /**
     * Minimum number of tokens after the optional year token, namely series name and price; a line
     * with fewer tokens produces no record.
     */
    private static final int LEAST_COUNT = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    private void initView() {
        tv_tag.setText("注：品牌车型与指导价为必填项\n" +
                "        其他内容若没有填写将自动填写系统默认内容\n" +
                "        发布后您可在【我的-普通车源】中进行编辑修改");

        et_publish_car.setHint("参照如下格式，即可批量车源信息：\n" +
                "17款 君威 2882 象牙白/黄 下25000");
        // When the stored flag reads false, the flag is saved as true before the prompt is shown,
        // so the prompt opens by itself only once; afterwards it opens only from the question
        // icon.
        boolean isShowCarPublishQuestion = SharedPreferencesUitl.getBooleanData("IS_SHOW_CAR_PUBLISH_QUESTION");
        if (!isShowCarPublishQuestion){
            SharedPreferencesUitl.saveBooleanData("IS_SHOW_CAR_PUBLISH_QUESTION", true);
            CarPublishPromptDialog carPublishPromptDialog = new CarPublishPromptDialog(context);
            carPublishPromptDialog.show();
        }
        smallDialog = new SmallDialog(context);
        et_publish_car.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Concatenating with an empty string turns the Editable into a String; its length
                // is shown against the 1500 figure, so 42 characters display as 42/1500字.
                String input = editable + "";
                if (StringUtil.isEmpty(input)) {
                    tv_input_count.setText("0/1500字");
                    return;
                }
                tv_input_count.setText(input.length() + "/1500字");
            }
        });
    }

    @OnClick({R.id.tv_cancle, R.id.tv_submit, R.id.tv_back, R.id.iv_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.iv_question:
                CarPublishPromptDialog carPublishPromptDialog = new CarPublishPromptDialog(context);
                carPublishPromptDialog.show();
                break;
            case R.id.tv_submit:
                // Each line of the text is one car source, and each line is parsed on its own.
                String input = et_publish_car.getText() + "";
                String[] modelArray = input.split("\n");
                List<AddCarModelEntity.ListBean> sourceList = new ArrayList<>();
                for (int i = 0; i < modelArray.length; i++) {
                    try {
                        // Trimming and collapsing whitespace runs to one space keeps split from
                        // producing empty tokens; a blank line becomes a single empty token and
                        // fails the length check below.
                        AddCarModelEntity.ListBean model = new AddCarModelEntity.ListBean();
                        //该车型按照多个空格 ，拆分;
                        String[] array = modelArray[i].trim().replaceAll("\\s+", " ").split(" ");

                        //验证是否有年款
                        int yearLength = StringUtil.isStartWithNumber(array[0]) ? 1 : 0;

                        // yearLength moves every later index by one when the first token starts
                        // with a digit. Example: "17款 君威 2882 象牙白/黄 下25000" gives five tokens, and
                        // with yearLength 1 at least three are needed. The year is "17款", the
                        // series "君威" and the price "2882". Five equals LEAST_COUNT + 1 + 2, so
                        // the two-extra-token branch reads the rest.
                        if (array.length >= yearLength + LEAST_COUNT) {
                            if (yearLength == 1) {
                                model.setYear_style(array[0]);
                            }
                            model.setSeries_name(array[0 + yearLength]);
                            model.setModel_price(array[1 + yearLength]);
                            // Three extra tokens are read as appearance colour, interior colour
                            // and discount, each in its own token. A line with more tokens than
                            // this matches no branch and keeps only year, series and price.
                            if (array.length == LEAST_COUNT + yearLength + 3) {
                                model.setColor_appearance(array[2 + yearLength]);
                                model.setColor_interior(array[3 + yearLength]);
                                model.setPre_num(StringUtil.getDiscountNumber(array[4 + yearLength]));
                            } else if (array.length == LEAST_COUNT + yearLength + 2) {
                                //有2位情况： 象牙白/黄 下20000 | 象牙白 黄
                                if (StringUtil.isDiscountStr(array[3 + yearLength])) {
                                    // The last token is a discount, so the token before it holds
                                    // colours joined by "/". One part sets only the appearance
                                    // colour, two parts set both colours, and three or more parts
                                    // set neither.
                                    model.setPre_num(StringUtil.getDiscountNumber(array[3 + yearLength]));
                                    String[] strings = array[2 + yearLength].split("\\/");
                                    if (strings.length == 1) {
                                        model.setColor_appearance(strings[0]);
                                    } else if (strings.length == 2) {
                                        model.setColor_appearance(strings[0]);
                                        model.setColor_interior(strings[1]);
                                    }
                                } else {
                                    // When the last token is not a discount, the two extra tokens
                                    // are read as separate appearance and interior colours, and no
                                    // discount is set.
                                    model.setColor_appearance(array[2 + yearLength]);
                                    model.setColor_interior(array[3 + yearLength]);
                                }

                            } else if (array.length == LEAST_COUNT + yearLength + 1) {
                                //有1位情况
                                if (StringUtil.isDiscountStr(array[2 + yearLength])) {
                                    // A single extra token is either a discount or a colour pair,
                                    // never both, so "君威 2882 白/黄" gets colours and no discount.
                                    model.setPre_num(StringUtil.getDiscountNumber(array[2 + yearLength]));
                                } else {
                                    String[] strings = array[2 + yearLength].split("\\/");
                                    if (strings.length == 1) {
                                        model.setColor_appearance(strings[0]);
                                    } else if (strings.length == 2) {
                                        model.setColor_appearance(strings[0]);
                                        model.setColor_interior(strings[1]);
                                    }
                                }
                            }
                            // The bean is kept even when only the series and price were set.
                            sourceList.add(model);
                        }
                    } catch (Exception e) {
                        // An exception from one line's parsing or from the StringUtil helpers
                        // drops only that line; the loop goes on with the next one.
                        e.printStackTrace();
                    }
                }

                // No line produced a bean, so no request is sent and the user is asked to follow
                // the format.
                if (sourceList.size() <= 0) {
                    ToastUtils.showLongToast("请参照说明输入正确的文本格式");
                    return;
                }
                // The JSON array string becomes the single "data" form field of the request.
                String jsonEntityStr = JSONArray.toJSONString(sourceList);
                requestPublishData(jsonEntityStr);
                break;
        }
    }

    private void requestPublishData(String jsonEntityStr) {
        Logger.v("logjsonEntityStr========",jsonEntityStr);

        // The dialog stays up until onResponse or onError dismisses it.
        if (null!=smallDialog){
                smallDialog.show();
            }
        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("data",jsonEntityStr);
        OkHttpHelper.getInstance().post("https://app.carsource.example/index.php/api/Carsource/addCarModel",paramsMap,new OkCallback<String>() {

            @Override
            public String parseNetworkResponses(String s, int i) throws Exception {
                // An empty body maps to null, and onResponse then closes the dialog without
                // showing a toast.
                if (StringUtil.isNotEmpty(s)){
                    return s;
                }
                return null;
            }

            @Override
            public void onResponse(String httpResult, int i) {
                // The dialog is dismissed before the body is read. The server's message is toasted
                // whether or not the result is successful, and only success opens MyShopActivity
                // and finishes this screen.
                if (null!=smallDialog){
                    smallDialog.dismiss();
                }
                if (null!=httpResult){
                    JsonResultHelper resultHelper = new JsonResultHelper(httpResult);
                    ToastUtils.showLongToast(resultHelper.getMessage());
                    if (resultHelper.isSuccessful()) {
                        MyShopActivity.startActivity(context, null,"1");
                        finish();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                if (null!=smallDialog){
                    smallDialog.dismiss();
                }
                // Transport failures end here with a fixed retry message; the activity stays open
                // with its text intact, so the user can submit again.
                ToastUtils.showLongToast("发布失败，请检查网络后重试");
            }
        });
    }

    private void initData() {

    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_publish_more_car_source;
    }
}
