// Stand-in for com.maning:calendarlibrary (not served): how MNCalendarVertical looks. Colours are
// "#RRGGBB" strings.
package com.maning.calendarlibrary.model;

public class MNCalendarVerticalConfig {
    boolean showWeek = true;
    boolean showLunar;
    String colorWeek = "#5E5E5E";
    String titleFormat = "yyyy-MM";
    String colorTitle = "#282828";
    String colorSolar = "#282828";
    String colorLunar = "#979797";
    String colorBeforeToday = "#CCCCCC";
    String colorRangeBg = "#A0FF7200";
    String colorRangeText = "#FFFFFF";
    String colorStartAndEndBg = "#FF7200";
    int countMonth = 6;

    public boolean isShowWeek() {
        return showWeek;
    }

    public String getColorWeek() {
        return colorWeek;
    }

    public String getTitleFormat() {
        return titleFormat;
    }

    public String getColorTitle() {
        return colorTitle;
    }

    public String getColorSolar() {
        return colorSolar;
    }

    public String getColorBeforeToday() {
        return colorBeforeToday;
    }

    public String getColorRangeBg() {
        return colorRangeBg;
    }

    public String getColorRangeText() {
        return colorRangeText;
    }

    public String getColorStartAndEndBg() {
        return colorStartAndEndBg;
    }

    public int getCountMonth() {
        return countMonth;
    }

    public static class Builder {
        private final MNCalendarVerticalConfig config = new MNCalendarVerticalConfig();

        public Builder setMnCalendar_showWeek(boolean showWeek) {
            config.showWeek = showWeek;
            return this;
        }

        /** 农历这里不显示，只记下设置 */
        public Builder setMnCalendar_showLunar(boolean showLunar) {
            config.showLunar = showLunar;
            return this;
        }

        public Builder setMnCalendar_colorWeek(String color) {
            config.colorWeek = color;
            return this;
        }

        public Builder setMnCalendar_titleFormat(String format) {
            config.titleFormat = format;
            return this;
        }

        public Builder setMnCalendar_colorTitle(String color) {
            config.colorTitle = color;
            return this;
        }

        public Builder setMnCalendar_colorSolar(String color) {
            config.colorSolar = color;
            return this;
        }

        public Builder setMnCalendar_colorLunar(String color) {
            config.colorLunar = color;
            return this;
        }

        public Builder setMnCalendar_colorBeforeToday(String color) {
            config.colorBeforeToday = color;
            return this;
        }

        public Builder setMnCalendar_colorRangeBg(String color) {
            config.colorRangeBg = color;
            return this;
        }

        public Builder setMnCalendar_colorRangeText(String color) {
            config.colorRangeText = color;
            return this;
        }

        public Builder setMnCalendar_colorStartAndEndBg(String color) {
            config.colorStartAndEndBg = color;
            return this;
        }

        public Builder setMnCalendar_countMonth(int count) {
            config.countMonth = count;
            return this;
        }

        public MNCalendarVerticalConfig build() {
            return config;
        }
    }
}
