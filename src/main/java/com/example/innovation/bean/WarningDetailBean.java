package com.example.innovation.bean;

/**
 * One video-analysis warning: what was seen, where, when, and the snapshot (a path on the server).
 */
public class WarningDetailBean {
    private String id;
    private String content;//预警内容
    private String deviceName;//摄像头
    private String warningTime;//预警时间
    /**
     * A path on the server, not a full link; content and time also stay as text.
     */
    private String img;//抓拍图

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getWarningTime() {
        return warningTime;
    }

    public String getImg() {
        return img;
    }
}
