/*
 * Formats months relative to now and server times for display. month builds both month forms;
 * toDate turns either server form into a Date for the display methods to format, and each falls
 * back to the raw text when it gets null.
 */
package com.zy.lcdriver.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式：months for the monthly figures, and the texts for a booked departure time. Times from
 * the server are Unix seconds or "yyyy-MM-dd HH:mm[:ss]" text; any other text is shown as it came.
 */
public class TimeUtil {

    private static String month(int offset, String pattern) {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls the year, so offset -1 in the year's first month gives the twelfth
        // month of the year before.
        c.add(Calendar.MONTH, offset);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(c.getTime());
    }

    /**
     * 显示用月份，如 2026年12月；offset为相对本月的月数
     */
    public static String getDateFormat(int offset) {
        return month(offset, "yyyy年MM月");
    }

    public static String getCurrentMonthFormat() {
        return getDateFormat(0);
    }

    /**
     * 请求用月份，如 2026-12
     */
    public static String getDFormat(int offset) {
        return month(offset, "yyyy-MM");
    }

    public static String getCMonthFormat() {
        return getDFormat(0);
    }

    private static Date toDate(String time) {
        try {
            // Seconds are scaled to milliseconds, so "1500" becomes 1,500,000 ms.
            return new Date(Long.parseLong(time.trim()) * 1000);
        } catch (Exception e) {
            try {
                // parse reads only the leading part, so a trailing :ss is ignored; null input
                // fails both tries and returns null.
                return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time.trim());
            } catch (Exception e2) {
                return null;
            }
        }
    }

    /**
     * 播报用出发时间，如 今天15点30分出发
     */
    public static String getDayTimer(String departtime) {
        Date d = toDate(departtime);
        if (d == null) {
            return departtime;
        }
        Calendar day = Calendar.getInstance();
        Calendar when = Calendar.getInstance();
        when.setTime(d);
        String prefix;
        if (sameDay(day, when)) {
            prefix = "今天";
        } else {
            // On a year's last day this also moves the year on, so tomorrow still matches by year
            // and day of year.
            day.add(Calendar.DAY_OF_YEAR, 1);
            prefix = sameDay(day, when) ? "明天" : new SimpleDateFormat("M月d日", Locale.CHINA).format(d);
        }
        // H is unpadded and mm is padded: 9:05 tomorrow gives 明天9点05分出发, and another day gets
        // month and day without leading zeros.
        return prefix + new SimpleDateFormat("H点mm分", Locale.CHINA).format(d) + "出发";
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 拼车单的标签，如 拼车 12-17 15:30
     */
    public static String getCarPinche(String departtime) {
        Date d = toDate(departtime);
        return "拼车 " + (d == null ? departtime : new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(d));
    }

    /**
     * 发布日期，如 2026-12-17
     */
    public static String convertDate(String addtime) {
        Date d = toDate(addtime);
        return d == null ? addtime : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
    }
}
