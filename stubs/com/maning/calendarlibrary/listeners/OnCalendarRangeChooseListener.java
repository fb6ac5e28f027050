// Stand-in for com.maning:calendarlibrary (not served): called as a range is picked; the end is
// null until the second day is picked.
package com.maning.calendarlibrary.listeners;

import java.util.Date;

public interface OnCalendarRangeChooseListener {
    void onRangeDate(Date startDate, Date endDate);
}
