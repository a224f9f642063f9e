package cn.ralvovex.daaay.utils;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

/**
 * Converts between Gregorian dates and the Chinese lunisolar calendar, through ICU's
 * ChineseCalendar. A lunar year is numbered by the Gregorian year in which it begins; months count
 * from 1, and a leap month repeats the number of the month before it.
 */
public class LunarCalender {

    public static final String[] chineseNumber = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};
    private static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    /** ICU counts Chinese years from 2637 BC. */
    private static final int EXTENDED_YEAR_OFFSET = 2637;

    private int lunarYear;
    private int lunarMonth;
    private int lunarDay;
    private boolean leap;

    /** "初一" to "三十". */
    public static String getChinaDayString(int day) {
        if (day == 10) return "初十";
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        String[] tens = {"初", "十", "廿"};
        return tens[day / 10] + chineseNumber[day % 10 - 1];
    }

    /** The stem-branch name of a lunar year, e.g. 甲子 for 1984. */
    public String cyclical(int year) {
        int index = ((year - 1984) % 60 + 60) % 60;
        return STEMS[index % 10] + BRANCHES[index % 12];
    }

    /**
     * Converts the Gregorian date y/m/d and keeps the result for getLunarMonth and getLunarDay.
     * Returns it as getLunarString does.
     */
    public String getLunarDate(int year, int month, int day, boolean keep) {
        Calendar solar = Calendar.getInstance();
        solar.clear();
        solar.set(year, month - 1, day, 12, 0);
        ChineseCalendar lunar = new ChineseCalendar();
        lunar.setTimeInMillis(solar.getTimeInMillis());
        lunarYear = lunar.get(ChineseCalendar.EXTENDED_YEAR) - EXTENDED_YEAR_OFFSET;
        lunarMonth = lunar.get(ChineseCalendar.MONTH) + 1;
        leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        return lunarYear + cyclical(lunarYear) + " " + getLunarMonth() + getLunarDay();
    }

    /** The lunar date of a Gregorian date, e.g. "2023癸卯 闰二月初一". */
    public String getLunarString(int year, int month, int day) {
        return getLunarDate(year, month, day, true);
    }

    /** The lunar date of a Gregorian date as yyyymmdd. */
    public int getLunarDateINT(int year, int month, int day) {
        getLunarDate(year, month, day, true);
        return lunarYear * 10000 + lunarMonth * 100 + lunarDay;
    }

    /** "X月", or "闰X月" for a leap month, of the last converted date. */
    public String getLunarMonth() {
        return (leap ? "闰" : "") + chineseNumber[lunarMonth - 1] + "月";
    }

    public String getLunarDay() {
        return getChinaDayString(lunarDay);
    }

    /** The Gregorian date of a lunar date, at midnight. */
    public Calendar getSunDate(int year, int month, int day, boolean leapMonth) {
        ChineseCalendar lunar = lunar(year, month, leapMonth);
        lunar.set(ChineseCalendar.DAY_OF_MONTH, day);
        Calendar solar = Calendar.getInstance();
        solar.setTimeInMillis(lunar.getTimeInMillis());
        solar.set(Calendar.HOUR_OF_DAY, 0);
        solar.set(Calendar.MINUTE, 0);
        solar.set(Calendar.SECOND, 0);
        solar.set(Calendar.MILLISECOND, 0);
        return solar;
    }

    /** The month that a leap month follows in the year, or 0 if the year has none. */
    public int leapMonth(int year) {
        for (int month = 1; month <= 12; month++) {
            ChineseCalendar lunar = lunar(year, month, true);
            if (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 && lunar.get(ChineseCalendar.MONTH) == month - 1) {
                return month;
            }
        }
        return 0;
    }

    /** The days of the year's leap month, or 0 if it has none. */
    public int leapDays(int year) {
        int month = leapMonth(year);
        return month == 0 ? 0 : lunar(year, month, true).getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
    }

    /** The days (29 or 30) of the ordinary month. */
    public int monthDays(int year, int month) {
        return lunar(year, month, false).getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
    }

    private static ChineseCalendar lunar(int year, int month, boolean leapMonth) {
        ChineseCalendar lunar = new ChineseCalendar();
        lunar.clear();
        lunar.set(ChineseCalendar.EXTENDED_YEAR, year + EXTENDED_YEAR_OFFSET);
        lunar.set(ChineseCalendar.MONTH, month - 1);
        lunar.set(ChineseCalendar.IS_LEAP_MONTH, leapMonth ? 1 : 0);
        lunar.set(ChineseCalendar.DAY_OF_MONTH, 1);
        lunar.set(ChineseCalendar.HOUR_OF_DAY, 12);
        lunar.getTimeInMillis();
        return lunar;
    }
}
