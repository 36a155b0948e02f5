package com.example.innovation.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates counted back from today, as the yyyy-MM-dd text the date filters send.
 */
public class GetWantDateUtil {

    /** The date the given number of days before today, e.g. 1 for yesterday. */
    public static String getPastDate(int past) {
        Calendar calendar = Calendar.getInstance();
        // A negative past gives future dates. Adding to DAY_OF_YEAR crosses months and years, so 1
        // on January 1 gives December 31.
        calendar.add(Calendar.DAY_OF_YEAR, -past);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
