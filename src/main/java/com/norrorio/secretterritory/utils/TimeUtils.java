/*
 * Decides where the current moment falls in a start/end window and converts between millisecond
 * strings and "yyyy-MM-dd HH:mm:ss" text. The text overload parses both bounds to epoch
 * milliseconds. The long overload compares both bounds against the current time in seconds. Both
 * return 0 before start, 1 from start up to but not including end, and 2 otherwise.
 */
package com.norrorio.secretterritory.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * 根据当前时间获取状态
     *
     * @return 0 等待   1 通过  2 结束
     */
    public static int getType(String startTime,String endTime){
        //当前时间
        Long nowTimeStamp = new Date().getTime();

        // Parses startTime twice and endTime once, all in the default time zone. For example, when
        // now equals start the first test fails and the second passes, giving 1.
        return nowTimeStamp < timeToStamp(startTime) ? 0 : ((nowTimeStamp >= timeToStamp(startTime) && (nowTimeStamp <  timeToStamp(endTime))) ? 1 : 2) ;
    }
    public static int getType(long startTime,long endTime){
        //当前时间
        Long nowTimeStamp = System.currentTimeMillis()/1000;

        return nowTimeStamp < startTime ? 0 : ((nowTimeStamp >= startTime && (nowTimeStamp <  endTime)) ? 1 : 2) ;
    }



    /**
     * 时间戳转换为时间
     */
    public static String stampToTime(String timestamp){
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The string must be epoch milliseconds; non-numeric text throws NumberFormatException.
        Long times = Long.parseLong(timestamp);
        return sdf.format(new Date(times));
    }

    /**
     * 时间转换为时间戳
     */
    public static long timeToStamp(String timers){
        // If parsing fails, this Date is kept, so the result is the moment of the call.
        Date d = new Date();
        try{
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            d = sf.parse(timers);
        }catch (ParseException e){
            e.printStackTrace();
        }
        return d.getTime();
    }
}
