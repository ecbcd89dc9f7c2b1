/*
 * Parses dash-separated dates and counts completed years from a birth date up to the device's
 * current date.
 */
package com.norrorio.secretterritory.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AgeUtil {

    // 日期格式如 1990-1-5
    public static Date parse(String date) throws ParseException {
        // Single-letter M and d accept both 1990-1-5 and 1990-01-05. A new formatter is made on
        // each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(date);
    }

    // 周岁：到今天为止的整年数
    public static int getAge(Date birth) {
        Calendar now = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        int bornMonth = born.get(Calendar.MONTH);
        // The year difference drops by one until the birthday is reached. Born 1990-06-15, on
        // 2020-06-14 the result is 29, and on 2020-06-15 it is 30.
        if (nowMonth < bornMonth || (nowMonth == bornMonth && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }
}
