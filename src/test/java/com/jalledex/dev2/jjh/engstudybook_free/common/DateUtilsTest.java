/*
 * Checks the calendar helpers: month lengths under the Gregorian leap-year rules, the weekday
 * number of a month's first day, and month names.
 */
package com.jalledex.dev2.jjh.engstudybook_free.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void februaryHasTwentyNineDaysOnlyInLeapYears() {
        assertEquals(29, DateUtils.daysInMonth(2024, 2));
        assertEquals(28, DateUtils.daysInMonth(2023, 2));
        // 1900 is divisible by 100 but not by 400, so it is a common year. 2000 is divisible by
        // 400, so it is a leap year. 2024 is a plain multiple of 4, so it is a leap year.
        assertEquals(28, DateUtils.daysInMonth(1900, 2));
        assertEquals(29, DateUtils.daysInMonth(2000, 2));
        assertEquals(31, DateUtils.daysInMonth(2026, 12));
    }

    @Test
    public void firstWeekdayPutsSundaysInTheFirstColumn() {
        // 2026-11-01 is a Sunday, 2026-12-01 a Tuesday; the calendar draws day d at firstWeekday - 1 + d
        assertEquals(7, DateUtils.firstWeekday(2026, 11));
        // With Sunday numbered 7, day 1 sits at (7 - 1 + 1) % 7 = 0, the first column. The modulo
        // is what wraps Sunday from 7 back to 0.
        assertEquals(0, (DateUtils.firstWeekday(2026, 11) - 1 + 1) % 7);
        // Tuesday as 2 and Sunday as 7 mean Monday is numbered 1.
        assertEquals(2, DateUtils.firstWeekday(2026, 12));
        assertEquals("July", DateUtils.monthName(7));
    }
}
