// Stand-in for com.bigkoo:pickerview (not served): picks a date/time within a range, one wheel
// for each field that setType turns on (year, month, day, hour, minute, second). Submit calls
// OnTimeSelectListener with the picked Date and the view given to show(View).
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String[] labels;
    private final Calendar start;
    private final Calendar end;
    private final Calendar current;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final int[] mins = new int[FIELDS.length];
    private View clickView;

    private TimePickerView(Builder b) {
        super(b.context);
        listener = b.listener;
        type = b.type;
        labels = b.labels;
        if (b.cancelText != null) {
            cancelText = b.cancelText;
        }
        if (b.submitColor != null) {
            submitColor = b.submitColor;
        }
        if (b.dividerColor != null) {
            dividerColor = b.dividerColor;
        }
        if (b.contentSize > 0) {
            contentSize = b.contentSize;
        }
        if (b.backgroundId != null) {
            backgroundColor = b.backgroundId;
        }
        current = (Calendar) (b.date != null ? b.date : Calendar.getInstance()).clone();
        if (b.startDate != null) {
            start = (Calendar) b.startDate.clone();
        } else {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (b.endDate != null) {
            end = (Calendar) b.endDate.clone();
        } else {
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        clamp();
    }

    public void show(View v) {
        clickView = v;
        createDialog().show();
    }

    private void clamp() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** field i 的上面几个字段都和 bound 相同时，i 受 bound 限制 */
    private boolean sameAbove(Calendar bound, int i) {
        for (int j = 0; j < i; j++) {
            if (current.get(FIELDS[j]) != bound.get(FIELDS[j])) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void addWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (type != null && i < type.length && type[i]) {
                final int index = i;
                pickers[i] = addWheel();
                pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        Calendar c = (Calendar) current.clone();
                        c.set(Calendar.DAY_OF_MONTH, 1);
                        c.set(FIELDS[index], mins[index] + newVal);
                        int day = Math.min(current.get(Calendar.DAY_OF_MONTH), c.getActualMaximum(Calendar.DAY_OF_MONTH));
                        if (FIELDS[index] != Calendar.DAY_OF_MONTH) {
                            c.set(Calendar.DAY_OF_MONTH, day);
                        }
                        current.setTimeInMillis(c.getTimeInMillis());
                        clamp();
                        refresh(index + 1);
                    }
                });
            }
        }
        refresh(0);
    }

    private void refresh(int from) {
        for (int i = from; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = sameAbove(start, i) ? start.get(field) : current.getActualMinimum(field);
            int max = sameAbove(end, i) ? end.get(field) : current.getActualMaximum(field);
            int value = Math.max(min, Math.min(max, current.get(field)));
            if (value != current.get(field)) {
                current.set(field, value);
            }
            mins[i] = min;
            if (pickers[i] == null) {
                continue;
            }
            String label = labels != null && i < labels.length && labels[i] != null ? labels[i] : "";
            String[] values = new String[max - min + 1];
            for (int k = 0; k < values.length; k++) {
                int shown = field == Calendar.MONTH ? min + k + 1 : min + k;
                values[k] = (field == Calendar.YEAR ? String.valueOf(shown) : String.format("%02d", shown)) + label;
            }
            setValues(pickers[i], values, value - min);
        }
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onTimeSelect(current.getTime(), clickView);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels;
        private String cancelText;
        private Integer submitColor;
        private Integer dividerColor;
        private int contentSize;
        private Integer backgroundId;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** 依次是 年 月 日 时 分 秒 是否显示 */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** 单位只写在每一项后面，这里没有居中的单位 */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** 外部遮罩的颜色 */
        public Builder setBackgroundId(int backgroundId) {
            this.backgroundId = backgroundId;
            return this;
        }

        /** 这里以对话框显示，不挂到别的 ViewGroup 上 */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
