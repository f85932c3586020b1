/*
 * Static helpers that convert between date strings, Date objects and timestamps kept as decimal
 * strings. Most methods build a new SimpleDateFormat on each call and use the default time zone
 * and locale. Timestamp strings are in milliseconds unless converted. java2php and php2java
 * convert between 13-digit millisecond and 10-digit second forms by trimming or appending digits.
 * Parsing methods catch ParseException and return null. Formatting methods throw
 * NumberFormatException on non-numeric input, except getDateFromTimeStamp, which returns the input
 * unchanged.
 */
package quavalio.jianzhiss.com.quavalio.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUitls {
    public final static String DATEFORMAT_DIARY = "yyyy-MM-dd HH:mm:ss";

    public static String dateToString(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public static String fullDate2Timestamp(String timeString) {
        String timestamp = null;
        try {
            SimpleDateFormat timeformat = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            // Yields epoch milliseconds as a string. Unparseable input leaves the result null.
            timestamp = timeformat.parse(timeString).getTime() + "";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    public static int getAgeofMonth(String birthday, String expectedBirthDate) {

        // Both strings must be "yyyy-MM-dd"-style with at least three dash-separated numeric
        // parts. Otherwise this throws.
        String[] birthdayParts = birthday.split("-");
        String[] expectedParts = expectedBirthDate.split("-");

        int byear = Integer.valueOf(birthdayParts[0]);
        int eyear = Integer.valueOf(expectedParts[0]);
        // 判断月

        int bmonth = Integer.valueOf(birthdayParts[1]);
        int emonth = Integer.valueOf(expectedParts[1]);
        // 判断日

        int bday = Integer.valueOf(birthdayParts[2]);
        int eday = Integer.valueOf(expectedParts[2]);

        int y = 0;
        int m = 0;
        // For birthday 2020-05-10 and expected date 2018-03-01, y = 2 and m = 5 - 3 = 2, so the
        // result is 26. With the months reversed, y drops to 1 and m = 12 + 3 - 5 = 10, giving 22.
        if (byear > eyear) {

            y = byear - eyear;
            if (bmonth == emonth) {
                if (bday < eday) {
                    y = y - 1;
                    m = 11;
                }
            } else {

                if (bmonth > emonth) {
                    m = bmonth - emonth;
                } else if (bmonth < emonth) {
                    y = y - 1;
                    m = 12 + bmonth - emonth;
                }

            }
        }
        // Same year with a later birthday month gives just the month difference. An earlier
        // birthday year, or the same year with an equal or earlier month, falls through and
        // returns 0.
        if (byear == eyear) {
            if (bmonth > emonth) {
                y = 0;
                m = bmonth - emonth;
            }
        }

        return y * 12 + m;

    }

    public static SimpleDateFormat getDateFormatForDiary() {
        return new SimpleDateFormat(DATEFORMAT_DIARY);
    }

    /**
     * 根据时间戳转换为特殊格式的时间
     *
     * @param timestamp 时间戳
     * @return xxxx-xx-xx
     */
    public static String getDateFromTimeStamp(String timestamp) {

        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            synchronized (format) {
                // On a non-numeric timestamp the NumberFormatException is caught and the original
                // string is returned.
                timestamp = format.format(new Date(Long.parseLong(timestamp)));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    /**
     * 根据时间戳转换为特殊格式的时间
     *
     * @param timestamp 时间戳
     * @return xxxx年xx月xx日
     */
    public static String getDateFromTimeStampFromNormal(String timestamp) {
        SimpleDateFormat formart = new SimpleDateFormat("yyyy年MM月dd日");

        Date date = new Date(Long.parseLong(timestamp));
        return formart.format(date);
    }

    /**
     * 根据时间戳转换为特殊格式的时间
     *
     * @param timestamp 时间戳
     * @return xxxxxxxx
     */
    public static String getDateFromTimeStampWithoutUnit(String timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(new Date(Long.parseLong(timestamp)));
    }

    public static String getDiaryTimeFormat(String timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日    HH:mm");
        return format.format(new Date(Long.parseLong(timeStamp)));
    }

    public static String getFullDateFromTimeStamp(String timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(Long.parseLong(timestamp)));
    }

    public static String getFullDateFromTimeStamp1() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Formats the current time to minute precision, using the private millisecond helper.
        return format.format(new Date(Long.parseLong(getUnixTimestamp())));
    }

    public static String getJavaFullTime() {
        return getFullDateFromTimeStamp(getUnixTimestamp());
    }

    public static String getPhpTimeStamp() {
        // The current time in milliseconds is trimmed to 10 digits, which gives seconds.
        return java2php(getUnixTimestamp());
    }

    public static String getTimestamp(String timeString) {
        String timestamp = null;
        try {
            SimpleDateFormat timeformat = new SimpleDateFormat("yyyy-MM-dd");
            timestamp = timeformat.parse(timeString).getTime() + "";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    /**
     * Returns seconds, unlike the private getUnixTimestamp below, which returns milliseconds.
     */
    public static String getUnixTimeStamp() {
        return System.currentTimeMillis() / 1000 + "";
    }

    private static String getUnixTimestamp() {
        return System.currentTimeMillis() + "";
    }

    public static boolean isSameDate(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        // Each check depends on the previous one, so matching day and month numbers in different
        // years still gives false.
        boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        boolean isSameDate = isSameMonth
                && cal1.get(Calendar.DATE) == cal2.get(Calendar.DATE);

        return isSameDate;
    }

    /**
     * 13位java 时间戳转换为10位php 时间戳
     *
     * @param startime java 时间戳
     * @return php 时间戳，参数为空时返回空字符串
     */
    public static String java2php(String startime) {
        if (TextUtils.isEmpty(startime)) {
            return "";
        }
        // Keeps the first 10 characters. A 13-digit millisecond value loses its last three digits,
        // and input shorter than 10 characters throws StringIndexOutOfBoundsException.
        return startime.substring(0, 10);
    }


    /**
     * 10位php 时间戳转换为13位java 时间戳
     *
     * @param startime php 时间戳
     * @return java 时间戳
     */
    public static String php2java(String startime) {
        // Appends three zeros, so sub-second precision is lost in a round trip.
        return startime + "000";
    }

    public static Date stringToDate(String date) {
        Date d = null;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Returns null when the text does not parse as "yyyy-MM-dd".
            d = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }
}
