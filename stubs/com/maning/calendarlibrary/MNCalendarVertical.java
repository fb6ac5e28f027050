// Stand-in for com.maning:calendarlibrary (not served): months one under another, from the
// current month on; the user taps a start day and an end day. Days before today and the days in
// the taken list (setConfig) can't be picked, nor a range that holds a taken day.
package com.maning.calendarlibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.maning.calendarlibrary.listeners.OnCalendarRangeChooseListener;
import com.maning.calendarlibrary.model.MNCalendarVerticalConfig;
import com.maning.calendarlibrary.model.ModelGetNoDateByCar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MNCalendarVertical extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private MNCalendarVerticalConfig config = new MNCalendarVerticalConfig.Builder().build();
    private final Set<Long> takenDays = new HashSet<>();
    private OnCalendarRangeChooseListener listener;
    private Date startDate;
    private Date endDate;

    public MNCalendarVertical(Context context) {
        this(context, null);
    }

    public MNCalendarVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        render();
    }

    /** list 是已被占用的日期 */
    public void setConfig(MNCalendarVerticalConfig config, List<ModelGetNoDateByCar.ContractDate> list) {
        if (config != null) {
            this.config = config;
        }
        takenDays.clear();
        if (list != null) {
            for (ModelGetNoDateByCar.ContractDate item : list) {
                if (item == null || item.getIs_del() == 1) {
                    continue;
                }
                Long day = parseDay(item.getContract_date_format(), item.getContract_date());
                if (day != null) {
                    takenDays.add(day);
                }
            }
        }
        render();
    }

    public void setOnCalendarRangeChooseListener(OnCalendarRangeChooseListener listener) {
        this.listener = listener;
    }

    /** 预先选中一段，不回调 */
    public void setDate(Date start, Date end) {
        startDate = start == null ? null : new Date(dayStart(start.getTime()));
        endDate = end == null ? null : new Date(dayStart(end.getTime()));
        render();
    }

    /** yyyy-MM-dd 的文字，或秒/毫秒时间戳 */
    private static Long parseDay(String formatted, String raw) {
        if (formatted != null && formatted.length() >= 10) {
            try {
                return dayStart(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(formatted.substring(0, 10)).getTime());
            } catch (ParseException ignored) {
            }
        }
        if (raw != null && raw.matches("\\d+")) {
            long t = Long.parseLong(raw);
            return dayStart(t < 100000000000L ? t * 1000 : t);
        }
        return null;
    }

    private static long dayStart(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private boolean pickable(long day) {
        return day >= dayStart(System.currentTimeMillis()) && !takenDays.contains(day);
    }

    private boolean rangeFree(long from, long to) {
        for (Long day : takenDays) {
            if (day >= from && day <= to) {
                return false;
            }
        }
        return true;
    }

    private void onDayClick(long day) {
        if (!pickable(day)) {
            return;
        }
        if (startDate == null || endDate != null || day < startDate.getTime() || !rangeFree(startDate.getTime(), day)) {
            startDate = new Date(day);
            endDate = null;
        } else {
            endDate = new Date(day);
        }
        render();
        if (listener != null) {
            listener.onRangeDate(startDate, endDate);
        }
    }

    private void render() {
        removeAllViews();
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int cellHeight = (int) (44 * density);
        if (config.isShowWeek()) {
            addView(row(context, WEEK, Color.parseColor(config.getColorWeek()), cellHeight));
        }
        ScrollView scroll = new ScrollView(context);
        LinearLayout months = new LinearLayout(context);
        months.setOrientation(VERTICAL);
        scroll.addView(months);
        addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        SimpleDateFormat titleFormat = new SimpleDateFormat(config.getTitleFormat(), Locale.CHINA);
        Calendar month = Calendar.getInstance();
        month.setTimeInMillis(dayStart(System.currentTimeMillis()));
        month.set(Calendar.DAY_OF_MONTH, 1);
        for (int m = 0; m < config.getCountMonth(); m++) {
            TextView title = new TextView(context);
            title.setText(titleFormat.format(month.getTime()));
            title.setTextColor(Color.parseColor(config.getColorTitle()));
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, (int) (8 * density), 0, (int) (8 * density));
            months.addView(title);

            int offset = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            LinearLayout week = null;
            for (int cell = 0; cell < offset + days; cell++) {
                if (cell % 7 == 0) {
                    week = new LinearLayout(context);
                    months.addView(week);
                }
                TextView dayView = new TextView(context);
                dayView.setGravity(Gravity.CENTER);
                if (cell >= offset) {
                    Calendar c = (Calendar) month.clone();
                    c.set(Calendar.DAY_OF_MONTH, cell - offset + 1);
                    bindDay(dayView, c.getTimeInMillis());
                }
                week.addView(dayView, new LayoutParams(0, cellHeight, 1));
            }
            for (int pad = (offset + days) % 7; pad != 0 && pad < 7; pad++) {
                week.addView(new View(context), new LayoutParams(0, cellHeight, 1));
            }
            month.add(Calendar.MONTH, 1);
        }
    }

    private void bindDay(TextView view, final long day) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        view.setText(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
        long start = startDate == null ? -1 : startDate.getTime();
        long end = endDate == null ? -1 : endDate.getTime();
        if (day == start || day == end) {
            view.setBackgroundColor(Color.parseColor(config.getColorStartAndEndBg()));
            view.setTextColor(Color.parseColor(config.getColorRangeText()));
        } else if (start >= 0 && end >= 0 && day > start && day < end) {
            view.setBackgroundColor(Color.parseColor(config.getColorRangeBg()));
            view.setTextColor(Color.parseColor(config.getColorRangeText()));
        } else if (day < dayStart(System.currentTimeMillis())) {
            view.setTextColor(Color.parseColor(config.getColorBeforeToday()));
        } else if (takenDays.contains(day)) {
            view.setTextColor(Color.parseColor(config.getColorBeforeToday()));
            view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            view.setTextColor(Color.parseColor(config.getColorSolar()));
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onDayClick(day);
            }
        });
    }

    private static LinearLayout row(Context context, String[] texts, int color, int height) {
        LinearLayout row = new LinearLayout(context);
        for (String text : texts) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextColor(color);
            tv.setGravity(Gravity.CENTER);
            row.addView(tv, new LayoutParams(0, height, 1));
        }
        return row;
    }
}
