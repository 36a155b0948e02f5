package com.example.innovation.bean;

/**
 * One function of the home screen's column list: its name, its code, the section it sits in
 * (placeType 1 to 4), the client it opens on (clientType 0 Android, 1 iOS, 2 web) and, for a web
 * one, its address.
 */
public class AllColumnListBean {
    public String columnName;
    public String columnCode;
    /**
     * placeType and clientType are numeric codes held as strings, so compare them with equals, not
     * ==.
     */
    public String placeType;
    public String clientType;
    public String targetUrl;
}
