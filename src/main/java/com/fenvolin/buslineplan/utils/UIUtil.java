/*
 * Turns a count of seconds into Chinese hour, minute or second text and formats a Date as a
 * 24-hour HH:mm string.
 */
package com.fenvolin.buslineplan.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UIUtil {

    /**
     * Above one hour the leftover seconds are cut to whole minutes, so 3661 gives 1小时1分钟. Exactly
     * 3600 falls to the minute branch and gives 60分钟.
     */
    public static String getFriendlyTime(long second) {
        if (second > 3600) {
            long hour = second / 3600;
            long temp = second % 3600;
            long minute = temp / 60;
            // An exact hour with no minutes left over is shown with 1 minute, so 7200 gives 2小时1分钟
            // rather than 0分钟.
            if (minute <= 0) minute = 1;
            return hour + "小时" + minute + "分钟";
        }
        else if (second >= 60) {
            long minute = second / 60;
            if (minute <= 0) minute = 1;
            return minute + "分钟";
        }
        else {
            // Values under 60, including negatives, come back unchanged with the seconds suffix.
            return second + "秒";
        }
    }

    public static String getFriendlyTime(int second) {
        return getFriendlyTime((long) second);
    }

    public static String getTime(Date date) {
        if (date == null) {
            return "";
        }
        String time = "";
        try {
            // A new formatter is made on each call and uses the default locale and time zone.
            SimpleDateFormat df = new SimpleDateFormat("HH:mm");
            time = df.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }
}
