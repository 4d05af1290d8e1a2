// Stand-in for the tools library's TimeUtils: compares two epoch-second times by local calendar day.
package com.dotools.utils;

import java.util.Calendar;

public class TimeUtils {
    public static boolean checkSameDay(long sec1, long sec2) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(sec1 * 1000L);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(sec2 * 1000L);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
