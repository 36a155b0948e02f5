package com.example.innovation.utils;

import java.util.Date;

/**
 * The timestamp and token that go with each file upload.
 */
public class UploadUtils {

    /**
     * The date as milliseconds since the epoch.
     */
    public static String getTimeStamp(Date date) {
        // For example, one second after the epoch gives "1000".
        return String.valueOf(date.getTime());
    }

    /**
     * The MD5 of "appId=…&timestamp=…&appSecret=…", as the app signs its other requests.
     */
    public static String getToken(String timestamp) {
        // The timestamp goes in as text, so the exact string sent with the upload must be passed.
        return MD5.getMD5("appId=YOUR_APP_ID&timestamp=" + timestamp + "&appSecret=YOUR_APP_SECRET");
    }
}
