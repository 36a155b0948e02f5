package com.example.innovation.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Compares the yyyy-MM-dd dates of a range.
 */
public class TimeComPareUtil {

    /** True when the end date is the start date or after it. */
    public static boolean timeCompare(String startTime, String endTime) throws ParseException {
        // A new format on each call, because SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Equal dates count as in order. Text that doesn't start with a date throws
        // ParseException.
        return !format.parse(endTime).before(format.parse(startTime));
    }
}
