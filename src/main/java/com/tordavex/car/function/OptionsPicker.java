/*
 * Static helpers that build and show pickers from the bigkoo pickerview library with shared
 * styling. The three setOptionPickerViewIndex overloads take one, two or three levels of linked
 * string lists and preselect the entry matching each default value. On confirm they map the chosen
 * indices back into the same lists and call the matching listener interface. The two date helpers
 * show a year-month-day picker opened at the current moment and report the chosen Date through
 * TimePickerViewListener; they differ only in the latest date allowed.
 */
package com.tordavex.car.function;

import android.content.Context;
import android.view.View;

import com.tordavex.car.R;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OptionsPicker {


    /**
     * Callback for the two-level picker: key is the chosen first-level string and value the
     * second-level string chosen under it.
     */
    public interface PickerSelectListener1 {

        void onSelected(String key, String value);

    }

    /**
     * Callback for the single-level picker, given the chosen position in the list and the string
     * at that position.
     */
    public interface PickerSelectListener {

        void onSelected(int index, String value);

    }

    /**
     * Callback for the three-level picker, given the chosen string at each level, first to third.
     */
    public interface PickerSelectListener2 {

        void onSelected(String value1, String value2, String value3);

    }

    /**
     * 通过index匹配选项并且赋值
     *
     * @param context  content
     * @param opo      一组options
     * @param defValue 如果设置了 会通过这个选项匹配选中item
     * @param listener 选择options 之后的相关处理
     */
    public static void setOptionPickerViewIndex(Context context, final List<String> opo, String defValue, final OptionsPicker.PickerSelectListener listener) {

        // A default that is absent or null selects position 0. With opo [A, B, C], defValue B
        // preselects 1 and Z preselects 0.
        int length = opo.indexOf(defValue) == -1 ? 0 : opo.indexOf(defValue);

        OptionsPickerView optionsPickerViewSex = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // opo is read again at selection time, so the reported string is whatever sits at
                // options1 when the user confirms.
                String key = opo.get(options1);
                listener.onSelected(options1, key);
            }
        })
                .setCancelText(" ")
                .setSubmitColor(context.getResources().getColor(R.color.color_ff7200))//ff7200
                .setDividerColor(context.getResources().getColor(R.color.divider_line))
                .setContentTextSize(20)
                .setSelectOptions(length)
                .build();
        optionsPickerViewSex.setPicker(opo);
        optionsPickerViewSex.show();

    }


    /**
     * 通过index匹配选项且赋值,略有不同的地方就在于 items是二级联动数据
     *
     * @param context        content
     * @param opo            一组options
     * @param items
     * @param firstDefValue  如果设置了 会通过这个选项匹配选中第一级item
     * @param secondDefValue 如果设置了 会通过这个选项匹配选中第二级item
     * @param listener       选择options 之后的相关处理
     */
    public static void setOptionPickerViewIndex(Context context, final List<String> opo, final List<List<String>> items, String firstDefValue, String secondDefValue, final OptionsPicker.PickerSelectListener1 listener) {
        // The first-level index decides which second-level list the second default is searched in,
        // so items must hold an entry at that index. With opo [A, B] and firstDefValue B,
        // secondDefValue is looked up in items.get(1), and an absent value again falls back to 0.
        int firstLength = opo.indexOf(firstDefValue) == -1 ? 0 : opo.indexOf(firstDefValue);
        List<String> secOption = items.get(firstLength);
        int secondLength = secOption.indexOf(secondDefValue) == -1 ? 0 : secOption.indexOf(secondDefValue);

        OptionsPickerView optionsPickerViewSex = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String key = opo.get(options1);
                // option2 is read from the second-level list under options1, the same pairing
                // setPicker(opo, items) uses, so items must line up with opo by position.
                String value = items.get(options1).get(option2);
                listener.onSelected(key, value);
            }
        })
                .setCancelText(" ")
                .setSubmitColor(context.getResources().getColor(R.color.color_ff7200))//ff7200
                .setDividerColor(context.getResources().getColor(R.color.divider_line))
                .setContentTextSize(20)
                .setSelectOptions(firstLength, secondLength)
                .build();
        /*二级联动效果*/
        optionsPickerViewSex.setPicker(opo, items);

        optionsPickerViewSex.show();

    }


    /**
     * 通过index匹配选项且赋值,略有不同的地方就在于 items和optionsthree是三级联动数据
     *
     * @param context        content
     * @param opo            一组options
     * @param items
     * @param optionsthree
     * @param firstDefValue  如果设置了 会通过这个选项匹配选中第一级item
     * @param secondDefValue 如果设置了 会通过这个选项匹配选中第二级item
     * @param thridDefValue  如果设置了 会通过这个选项匹配选中第三级item
     * @param listener       选择options 之后的相关处理
     */
    public static void setOptionPickerViewIndex(Context context, final List<String> opo, final List<List<String>> items, final List<List<List<String>>> optionsthree, String firstDefValue, String secondDefValue, String thridDefValue, final OptionsPicker.PickerSelectListener2 listener) {
        // Each default is searched only inside the list chosen by the level above. The third list
        // is optionsthree.get(firstLength).get(secondLength), so all three structures must line up
        // by position.
        int firstLength = opo.indexOf(firstDefValue) == -1 ? 0 : opo.indexOf(firstDefValue);
        List<String> secOption = items.get(firstLength);//获得第二个list
        int secondLength = secOption.indexOf(secondDefValue) == -1 ? 0 : secOption.indexOf(secondDefValue);

        List<String> thirdOption = optionsthree.get(firstLength).get(secondLength);
        int thridLength = thirdOption.indexOf(thridDefValue) == -1 ? 0 : thirdOption.indexOf(thridDefValue);

        OptionsPickerView optionsPickerViewSex = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String key = opo.get(options1);
                String value = items.get(options1).get(option2);
                // Same nesting as the preselection: the third string comes from the list under the
                // chosen first and second indices.
                String value3 = optionsthree.get(options1).get(option2).get(options3);
                listener.onSelected(key, value, value3);
            }
        })
                .setCancelText(" ")
                .setSubmitColor(context.getResources().getColor(R.color.color_ff7200))//ff7200
                .setDividerColor(context.getResources().getColor(R.color.divider_line))
                .setContentTextSize(20)
                .setSelectOptions(firstLength, secondLength, thridLength)
                .build();
        /*三级联动效果*/
        optionsPickerViewSex.setPicker(opo, items, optionsthree);

        optionsPickerViewSex.show();

    }

    /**
     * 初始化date选择栏
     *
     * @param context
     * @param view
     * @param listener
     */
    public static void setTimePickViewIndex(Context context, View view, final OptionsPicker.TimePickerViewListener listener) {

        // The picker opens on this moment. The range runs from 60 years before to 10 years after
        // it on the same month and day, so with current year Y it spans Y - 60 to Y + 10.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        long timestamp = System.currentTimeMillis();
        selectedDate.setTime(new Date(timestamp));
        int startYear = selectedDate.get(Calendar.YEAR) - 60;
        int endYear = selectedDate.get(Calendar.YEAR) + 10;

        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        // Calendar is lenient by default, so on a leap day a start or end year that is not a leap
        // year rolls over into the next month.
        Calendar startDate = Calendar.getInstance();
        startDate.set(startYear, month, day);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endYear, month, day);
        /*时间选择器*/
        TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            // Receives the confirmed Date; the type array below shows only the year, month and day
            // columns.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                listener.onSelected(date);
            }
        })
                .setType(new boolean[]{true, true,true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setCancelText(" ")
                .setSubmitColor(context.getResources().getColor(R.color.color_ffa200))
                .setDividerColor(context.getResources().getColor(R.color.divider_line))
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起止日期
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        pvTime.show(view);
    }


    /**
     * 初始化date选择栏   限制 选择当前日期之前的时间。
     *
     * @param context
     * @param view
     * @param listener
     */
    public static void setTimePickViewIndex1(Context context, View view, final OptionsPicker.TimePickerViewListener listener) {

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        long timestamp = System.currentTimeMillis();
        selectedDate.setTime(new Date(timestamp));

        int startYear = selectedDate.get(Calendar.YEAR) - 60;
        int endYear = selectedDate.get(Calendar.YEAR) + 10;

        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);

        Calendar startDate = Calendar.getInstance();
        startDate.set(startYear, month, day);

        Calendar endDate = Calendar.getInstance();
        endDate.set(endYear, month, day);

        // Same setup as setTimePickViewIndex, except that the range below ends at selectedDate, so
        // no date after the current moment can be chosen.
        TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                listener.onSelected(date);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setCancelText(" ")
                .setSubmitColor(context.getResources().getColor(R.color.color_ffa200))
                .setDividerColor(context.getResources().getColor(R.color.divider_line))
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)//起止日期
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        pvTime.show(view);
    }

    /**
     * Receives the Date the user confirmed in either date helper.
     */
    public interface TimePickerViewListener {


        void onSelected(Date date);

    }
}
