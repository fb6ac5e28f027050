// Stand-in for com.bigkoo:pickerview (not served): picks one, two or three linked options; the
// lower wheels follow the upper ones. Submit calls OnOptionsSelectListener with the indexes.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private int option1, option2, option3;
    private List<T> items1 = new ArrayList<>();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private NumberPicker wheel1, wheel2, wheel3;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        if (builder.cancelText != null) {
            cancelText = builder.cancelText;
        }
        if (builder.submitColor != null) {
            submitColor = builder.submitColor;
        }
        if (builder.dividerColor != null) {
            dividerColor = builder.dividerColor;
        }
        if (builder.contentTextSize > 0) {
            contentSize = builder.contentTextSize;
        }
        option1 = builder.option1;
        option2 = builder.option2;
        option3 = builder.option3;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items == null ? new ArrayList<T>() : options1Items;
        items2 = options2Items;
        items3 = options3Items;
    }

    public void show() {
        createDialog().show();
    }

    private static <E> String[] texts(List<E> list) {
        if (list == null) {
            return new String[0];
        }
        String[] values = new String[list.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(list.get(i));
        }
        return values;
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    @Override
    protected void addWheels() {
        wheel1 = addWheel();
        setValues(wheel1, texts(items1), option1);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshSecond(0);
                refreshThird(0);
            }
        });
        if (items2 != null) {
            wheel2 = addWheel();
            wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refreshThird(0);
                }
            });
            refreshSecond(option2);
        }
        if (items3 != null) {
            wheel3 = addWheel();
            refreshThird(option3);
        }
    }

    private void refreshSecond(int selected) {
        if (wheel2 != null) {
            setValues(wheel2, texts(at(items2, wheel1.getValue())), selected);
        }
    }

    private void refreshThird(int selected) {
        if (wheel3 != null) {
            setValues(wheel3, texts(at(at(items3, wheel1.getValue()), wheel2 == null ? 0 : wheel2.getValue())), selected);
        }
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onOptionsSelect(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(),
                    wheel3 == null ? 0 : wheel3.getValue(), null);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String cancelText;
        private Integer submitColor;
        private Integer dividerColor;
        private int contentTextSize;
        private int option1, option2, option3;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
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

        public Builder setContentTextSize(int size) {
            this.contentTextSize = size;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            this.option1 = option1;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2) {
            this.option1 = option1;
            this.option2 = option2;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            this.option1 = option1;
            this.option2 = option2;
            this.option3 = option3;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
