package com.example.innovation.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class Util {

    /**
     * True for null, "", and the text "null" that the server sends for a missing value.
     */
    public static boolean isEmpty(String str) {
        // trim() makes whitespace-only text empty. "null" must match exactly: "NULL" and " null "
        // are not empty.
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    /**
     * True when the text holds at least one Chinese character.
     */
    public static boolean checkChinese(String str) {
        // U+4E00 to U+9FA5 holds the common CJK ideographs. Chinese punctuation and the rarer
        // extension blocks don't count.
        return str != null && Pattern.compile("[\u4e00-\u9fa5]").matcher(str).find();
    }

    /**
     * True for a text of digits only.
     */
    public static boolean isNumeric(String str) {
        // ASCII digits only, with no sign or decimal point. Empty text gives false.
        return str != null && str.matches("[0-9]+");
    }

    /**
     * Parses the text with the pattern; null when it does not fit.
     */
    public static Date getDate(String str, String pattern) {
        try {
            // Parsing is lenient and reads only a leading match, so trailing text is ignored. An
            // invalid pattern throws IllegalArgumentException, which is not caught here.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Whole minutes from the second date to the first, as text.
     */
    public static String getMinPoor(Date end, Date start) {
        // Integer division truncates toward zero: 90 s gives "1", and -30 s gives "0".
        return String.valueOf((end.getTime() - start.getTime()) / (60 * 1000));
    }
}
