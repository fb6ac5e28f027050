/*
 * Lets the user pick a date range on a vertical calendar for one car model and returns that range
 * to the screen that opened it. On start it reads model_id and an optional preset range from the
 * intent, applies the preset, and asks the server for the model's contract dates, which are passed
 * to the calendar together with its style config. The range listener keeps start, end, their
 * yyyy-MM-dd texts and the day count in fields. onClick reads those fields when the user confirms.
 * The result carries the texts, the raw millisecond values and the day count, all as strings.
 */
package com.tordavex.car.chartered.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.google.gson.Gson;
import com.maning.calendarlibrary.MNCalendarVertical;
import com.maning.calendarlibrary.listeners.OnCalendarRangeChooseListener;
import com.maning.calendarlibrary.model.MNCalendarVerticalConfig;
import com.maning.calendarlibrary.model.ModelGetNoDateByCar;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ChooseDateActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.mnCalendarVertical)
    MNCalendarVertical mnCalendarVertical;
    /**
     * Kept so the calendar can be set up again with the same style once the server's dates arrive.
     */
    MNCalendarVerticalConfig mnCalendarVerticalConfig;
    String model_id;
    Activity aty;
    ModelGetNoDateByCar model;
    /**
     * Starts empty, so the calendar is first drawn with no server dates; requestService replaces
     * the list when the response has data.
     */
    List<ModelGetNoDateByCar.ContractDate> list = new ArrayList<>();
    //选中区间的显示文本（开始`结束）
    String DisPlay;
    /**
     * Static, so every instance and getBetweenDates share it; it formats in the device's default
     * time zone.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    String startTime, endTime;
    Date start, end;
    List<String> listSum = new ArrayList<>();
    //选中区间的天数
    int arrive = 1;

    /**
     * start and end must be millisecond timestamps written as decimal text, the form initView
     * parses and onClick returns as startDate and endDate; the result comes back to the caller's
     * onActivityResult under reqCode.
     */
    public static void startActivity(Activity activity, int reqCode, String start, String end, String model_id) {
        Intent intent = new Intent(activity, ChooseDateActivity.class);
        intent.putExtra("start", start);
        intent.putExtra("end", end);
        intent.putExtra("model_id", model_id);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_choose_date;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        initView();
    }

    private void initView() {
        tv_title.setText("选择日期");
        mnCalendarVerticalConfig = new MNCalendarVerticalConfig.Builder()
                .setMnCalendar_showWeek(true)
                .setMnCalendar_showLunar(false)
                .setMnCalendar_colorWeek("#B07219")
                .setMnCalendar_titleFormat("yyyy-MM")
                .setMnCalendar_colorTitle("#646464")
                .setMnCalendar_colorSolar("#646464")
                .setMnCalendar_colorLunar("#00ff00")
                .setMnCalendar_colorBeforeToday("#F1EDBD")
                .setMnCalendar_colorRangeBg("#ffa200")
                .setMnCalendar_colorRangeText("#ffffff")
                .setMnCalendar_colorStartAndEndBg("#ffa200")
                .setMnCalendar_countMonth(4)
                .build();
        mnCalendarVertical.setConfig(mnCalendarVerticalConfig, list);
        mnCalendarVertical.setOnCalendarRangeChooseListener(new OnCalendarRangeChooseListener() {
            @Override
            public void onRangeDate(Date date1, Date date2) {
                // After setup, this listener is the only writer of start, end, startTime, endTime
                // and DisPlay, and onClick reads them; listSum is cleared first so no days from an
                // earlier range remain.
                listSum.clear();
                start = date1;
                end = date2;
                if (date1 != null) {
                    startTime = sdf.format(date1);
                } else {
                    startTime = null;
                }
                if (date2 != null) {
                    endTime = sdf.format(date2);
                } else {
                    endTime = null;
                }
                // A null date turns into the text null here, so DisPlay is a non-empty string
                // after any call of this listener.
                DisPlay = startTime + "`" + endTime;
                if(date1!=null && date2!=null){
                    // Only a complete range updates arrive; if one end is missing, arrive keeps
                    // its earlier value. listSum ends up equal to getBetweenDates(date1, date2).
                    for (int i = 0; i < getBetweenDates(date1, date2).size(); i++) {
                        listSum.add(getBetweenDates(date1, date2).get(i));
                    }
                    arrive = listSum.size();
                }

            }
        });
        // The request starts before the preset range is applied, so its response can reach
        // setConfig after setDate has run.
        model_id = getIntent().getStringExtra("model_id");
        requestService();

        if (StringUtil.isNotEmpty(getIntent().getStringExtra("start"))) {
            // Long.valueOf throws NumberFormatException when the extra is not a decimal number,
            // and that exception ends onCreate.
            start=new Date(Long.valueOf(getIntent().getStringExtra("start")));
        }
        if (StringUtil.isNotEmpty(getIntent().getStringExtra("end"))) {
            end=new Date(Long.valueOf(getIntent().getStringExtra("end")));
        }
        // setDate runs when either extra is present, so one of its two arguments can still be
        // null.
        if(StringUtil.isNotEmpty(getIntent().getStringExtra("start")) || StringUtil.isNotEmpty(getIntent().getStringExtra("end")) ){
            mnCalendarVertical.setDate(start,end);
        }
    }

    public void requestService() {
        HashMap<String, String> p = new HashMap<>();
        p.put("model_id", model_id);
        // model_id is the only query parameter; the callbacks below run once the request
        // completes.
        OkHttpHelper.getInstance().get("https://api.example/index.php/api/Contractcar/getNoDateByCar", p, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                // An empty body becomes null so onResponse can return early.
                return StringUtil.isNotEmpty(s) ? s : null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(Object o, int i) {
                if (null == o) {
                    return;
                }
                model = new Gson().fromJson(o.toString(), ModelGetNoDateByCar.class);
                // Status 1 with data replaces list and sets up the calendar again; status 1 with
                // no data changes nothing; any other status sets up the calendar again with the
                // current list. The loop assigns the same list on every pass.
                if (model.getStatus() == 1) {
                    if (model.getData() == null || model.getData().size() <= 0) {

                    } else {
                        for (int j = 0; j < model.getData().size(); j++) {
                            list = model.getData();
                        }
                        mnCalendarVertical.setConfig(mnCalendarVerticalConfig, list);
                    }
                } else {
                    mnCalendarVertical.setConfig(mnCalendarVerticalConfig, list);
                }
            }
        });
    }

    /**
     * Steps one day at a time from start, formatting each step, while the step's exact time is not
     * past end; an end before start gives an empty list. The time of day is kept, so with start at
     * 12:00 and end two days later at 09:00 the third step, at 12:00, is past end, and only two
     * entries are returned.
     */
    public static List<String> getBetweenDates(Date start, Date end) {
        List<String> result = new ArrayList<String>();
        Calendar tempStart = Calendar.getInstance();
        tempStart.setTime(start);
        while (start.getTime() <= end.getTime()) {
            result.add(sdf.format(tempStart.getTime()));

            tempStart.add(Calendar.DAY_OF_YEAR, 1);
            start = tempStart.getTime();
        }

        return result;
    }

    @OnClick({R.id.tv_back, R.id.tv_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_finish:
                // The screen returns nothing only if the listener never fired and the intent gave
                // no preset range; otherwise it sends a result even for a range with one end
                // missing.
                if (StringUtil.isEmpty(DisPlay) && start == null && end == null) {
                    ToastUtils.showToast("请先选择日期");
                    break;
                }
                Intent intent = new Intent();
                if (StringUtil.isNotEmpty(startTime)) {
                    intent.putExtra("start", startTime);
                }
                if (StringUtil.isNotEmpty(endTime)) {
                    intent.putExtra("end", endTime);
                }
                // startDate and endDate carry the raw millisecond values, the same form
                // startActivity accepts, so the caller can pass them back to preset the range next
                // time.
                if(start!=null && start.getTime()>0)
                intent.putExtra("startDate",String.valueOf(start.getTime()));
                if(end!=null)
                    intent.putExtra("endDate",String.valueOf(end.getTime()));
                // Sent as a string. It is 1 if no full range is chosen.
                arrive = (start != null && end != null) ? getBetweenDates(start, end).size() : 1;
                intent.putExtra("arrive",""+arrive);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
