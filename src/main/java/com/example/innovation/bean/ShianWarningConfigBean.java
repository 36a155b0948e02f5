package com.example.innovation.bean;

/**
 * One warning-push setting of a group: for a kind of warning (mold, named moldName), the days and
 * the number the push settings screen edits.
 */
public class ShianWarningConfigBean {
    private String id;
    private String mold;
    private String moldName;
    private String days;
    private String num;

    public String getId() {
        return id;
    }

    public String getMold() {
        return mold;
    }

    public String getMoldName() {
        return moldName;
    }

    public String getDays() {
        return days;
    }

    /**
     * Days and num are text and the only settable fields, so the settings screen can change only
     * these two.
     */
    public void setDays(String days) {
        this.days = days;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
