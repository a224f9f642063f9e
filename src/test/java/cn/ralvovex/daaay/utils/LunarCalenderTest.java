/*
 * Checks LunarCalender's conversions between Gregorian dates and the Chinese lunar calendar. The
 * cases are lunar New Year's Day both ways, a leap month and its namesake, month lengths,
 * sexagenary year names and day labels. getLunarDateINT returns yyyymmdd with a leap month under
 * its plain number, and getSunDate returns a Calendar. getLunarMonth reports the month of the
 * latest getLunarString call, so it is read right after one.
 */
package cn.ralvovex.daaay.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class LunarCalenderTest {

    private final LunarCalender lunar = new LunarCalender();

    /**
     * Calendar.MONTH counts from 0, hence the +1; the fields are not zero-padded.
     */
    private static String solar(Calendar calendar) {
        return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
    }

    @Test
    public void newYearsDayConvertsBothWays() {
        int[][] newYears = {{1900, 1, 31}, {1950, 2, 17}, {2000, 2, 5}, {2020, 1, 25}, {2024, 2, 10}, {2026, 2, 17}};
        for (int[] day : newYears) {
            // For 2024, 2024*10000+101 gives 20240101, the first day of the first month, and
            // converting lunar 1/1 back must give February 10.
            assertEquals(day[0] * 10000 + 101, lunar.getLunarDateINT(day[0], day[1], day[2]));
            assertEquals(day[0] + "-" + day[1] + "-" + day[2], solar(lunar.getSunDate(day[0], 1, 1, false)));
        }
        // The day before belongs to the previous lunar year's last month.
        assertEquals(20231230, lunar.getLunarDateINT(2024, 2, 9));
    }

    @Test
    public void aLeapMonthFollowsItsNamesakeAndIsMarked() {
        // leapMonth gives the leap month's number, or 0 in a year without one, and leapDays gives
        // its length, 29 in 2023.
        assertEquals(2, lunar.leapMonth(2023));
        assertEquals(4, lunar.leapMonth(2020));
        assertEquals(0, lunar.leapMonth(2024));
        assertEquals(29, lunar.leapDays(2023));
        assertEquals(0, lunar.leapDays(2024));
        // The leap second month starts 30 days after the regular one: February 20 plus 30 days is
        // March 22, matching monthDays(2023, 2) of 30.
        assertEquals("2023-2-20", solar(lunar.getSunDate(2023, 2, 1, false)));
        assertEquals("2023-3-22", solar(lunar.getSunDate(2023, 2, 1, true)));
        assertEquals("2023癸卯 闰二月初一", lunar.getLunarString(2023, 3, 22));
        assertEquals("闰二月", lunar.getLunarMonth());
        assertEquals("2023癸卯 二月初一", lunar.getLunarString(2023, 2, 20));
        // The int form drops the leap mark, so the leap month's first day gives 20230201, as the
        // regular month's would.
        assertEquals(20230201, lunar.getLunarDateINT(2023, 3, 22));
    }

    @Test
    public void monthLengthsAndLabels() {
        assertEquals(29, lunar.monthDays(2024, 1));
        assertEquals(30, lunar.monthDays(2023, 2));
        // 1984 starts a 60-year cycle, and 2024 is 40 years on.
        assertEquals("甲子", lunar.cyclical(1984));
        assertEquals("甲辰", lunar.cyclical(2024));
        assertEquals("庚子", lunar.cyclical(1900));
        // Covers the day-label boundaries at 1, 10, 11, 20, 21 and 30, where the label's first
        // character changes.
        String[] days = {"初一", "初十", "十一", "二十", "廿一", "三十"};
        int[] numbers = {1, 10, 11, 20, 21, 30};
        for (int i = 0; i < days.length; i++) {
            assertEquals(days[i], LunarCalender.getChinaDayString(numbers[i]));
        }
    }
}
