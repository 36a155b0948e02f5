package com.example.innovation.bean;

/**
 * One temperature control record: the device, the temperature and humidity it read, and when.
 */
public class TemperatureRecordMo {
    public String wkname;
    /**
     * The readings stay as the server's text; nothing here parses them.
     */
    public String temperature;
    public String humidity;
    public String createTime;
}
