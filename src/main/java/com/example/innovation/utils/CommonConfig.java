/*
 * Holds fixed strings: two key names whose values equal their names, three default access-point
 * SSIDs, and two web addresses named for reset and failure.
 */
package com.example.innovation.utils;

public class CommonConfig {
    // 默认的路由器
    public final static String TY_ROUTER = "TY_ROUTER";
    // 默认路由器密码
    public final static String TY_WIFI_PASSWD = "TY_WIFI_PASSWD";

    public static final String DEFAULT_OLD_AP_SSID = "TuyaSmart";
    public static final String DEFAULT_COMMON_AP_SSID = "SmartLife";
    public static final String DEFAULT_KEY_AP_SSID = "-TLinkAP-";

    public static final String RESET_URL = "http://smart.tuya.com/reset";
    public static final String FAILURE_URL = "http://smart.tuya.com/failure";
}
