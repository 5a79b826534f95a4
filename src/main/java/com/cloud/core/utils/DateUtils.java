/*
 * Formats and parses dates with SimpleDateFormat in the device locale and time zone, and produces
 * display text such as month abbreviations and weekday names. getDisplayPeriodTime chooses its
 * pattern by comparing the time with the start of the current local day. Each call builds a new
 * formatter, so no formatter is shared between threads.
 */
package com.cloud.core.utils;

import android.text.TextUtils;

import com.cloud.core.enums.DateFormatEnum;
import com.cloud.core.enums.DisplayPeriodTimeType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Index 0 is January; toEnglishByMonth shifts a 1-12 month down by one.
     */
    private static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * Index 0 is Sunday, which matches Calendar.DAY_OF_WEEK minus 1, since SUNDAY is 1.
     */
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 毫秒时间按格式输出，如(YYYYMMDD, 0 时区的 0) 得 "1970-01-01"
     */
    public static String getDate(DateFormatEnum format, long time) {
        return new SimpleDateFormat(format.getValue(), Locale.getDefault()).format(new Date(time));
    }

    /**
     * 日期部分的"-"换成 separator，如(YYYYMMDD, ".", t) 得 "2018.05.01"
     */
    public static String getDate(DateFormatEnum format, String separator, long time) {
        // Every "-" anywhere in the pattern is replaced, not only those in the date part.
        return new SimpleDateFormat(format.getValue().replace("-", separator), Locale.getDefault()).format(new Date(time));
    }

    /**
     * 解析"yyyy-MM-dd HH:mm:ss"或"yyyy-MM-dd"格式的时间，失败返回 null
     */
    public static Date parseDate(String date) {
        if (TextUtils.isEmpty(date)) return null;
        // The longer pattern is tried first; "2018-05-01" fails it and is then parsed by the
        // date-only pattern as midnight of that day.
        for (DateFormatEnum format : new DateFormatEnum[]{DateFormatEnum.YYYYMMDDHHMMSS, DateFormatEnum.YYYYMMDD}) {
            try {
                return new SimpleDateFormat(format.getValue(), Locale.getDefault()).parse(date.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static Date parseDate(long time) {
        return new Date(time);
    }

    /**
     * 今天显示"HH:mm"，昨天显示"昨天 HH:mm"，更早按 type 格式
     */
    public static String getDisplayPeriodTime(long time, DisplayPeriodTimeType type) {
        // Clearing the time fields yields midnight at the start of today in local time.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long todayStart = day.getTimeInMillis();
        // Any time from today's midnight on, including a time on a later day, shows only HH:mm.
        if (time >= todayStart) {
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
        }
        // A fixed 24 hours before today's midnight marks the start of yesterday, so a time from
        // then up to just before today counts as yesterday.
        if (time >= todayStart - 24L * 60 * 60 * 1000) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
        }
        return new SimpleDateFormat(type.getValue(), Locale.getDefault()).format(new Date(time));
    }

    /**
     * 当前月份(1-12)
     */
    public static int getCurrentMonth() {
        // Calendar.MONTH counts from 0, hence the +1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * 当前日(1-31)
     */
    public static int getCurrDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 月份(1-12)的英文缩写
     */
    public static String toEnglishByMonth(int month) {
        // A month outside 1-12 gives an empty string rather than an index error.
        return month >= 1 && month <= 12 ? MONTHS[month - 1] : "";
    }

    /**
     * 今天是星期几
     */
    public static String getWeekOfDate() {
        return WEEKS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }
}
