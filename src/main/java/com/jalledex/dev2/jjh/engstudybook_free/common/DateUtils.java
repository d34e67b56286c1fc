/*
 * Calendar helpers for a month view. Each one clears a Calendar and pins it to the 1st of the
 * given month, then reads the day count or weekday from it.
 */
package com.jalledex.dev2.jjh.engstudybook_free.common;

import java.util.Calendar;

/**
 * 달력 계산 (month 는 1~12)
 */
public class DateUtils {

    // 라이선스 AESObfuscator 의 salt
    public static final byte[] keyBytes = {
            -46, 65, 30, -128, -103, -57, 74, -64, 51, 88, -95, -45, 77, -117, -36, -113, -11, 32, -64, 89 };

    private static final String[] MONTH_NAMES = { "January", "February", "March", "April", "May", "June", "July",
            "August", "September", "October", "November", "December" };

    public static int daysInMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // Without clear, the hour and other fields of the current time would remain in the
        // calendar.
        cal.clear();
        cal.set(year, month - 1, 1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    // 1일의 요일: 1=월 ... 7=일 (달력 첫 칸이 일요일이 되도록)
    public static int firstWeekday(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        int w = cal.get(Calendar.DAY_OF_WEEK);
        return w == Calendar.SUNDAY ? 7 : w - 1;
    }

    public static String monthName(int month) {
        // A month outside 1 to 12 throws ArrayIndexOutOfBoundsException.
        return MONTH_NAMES[month - 1];
    }
}
