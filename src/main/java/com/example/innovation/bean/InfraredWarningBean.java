package com.example.innovation.bean;

/**
 * One infrared-grating warning: the device, when it began, how long it lasted (minutes, as text)
 * and its snapshot (a path on the server).
 */
public class InfraredWarningBean {
    private String id;
    private String stockName;
    private String startTime;
    /**
     * useTime counts minutes but is text. As strings "10" sorts before "9", so parse before
     * comparing durations.
     */
    private String useTime;
    private String img;

    public String getId() {
        return id;
    }

    public String getStockName() {
        return stockName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUseTime() {
        return useTime;
    }

    public String getImg() {
        return img;
    }
}
