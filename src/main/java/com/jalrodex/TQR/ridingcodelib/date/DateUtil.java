package com.jalrodex.TQR.ridingcodelib.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Date parsing of the riding-code helpers.
 */
public class DateUtil {

    /**
     * The time in pattern as epoch milliseconds in the device's time zone; 0 when it does not match the pattern.
     */
    public static long toMillis(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(time).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }
}
