package com.example.innovation.bean;

/**
 * One ultraviolet disinfection record: the lamp, when it was switched on and for how many minutes.
 */
public class UltravioletRecordMo {
    public String name;
    public String startTime;
    /**
     * Minutes switched on, as text; for example "30" is half an hour.
     */
    public String useTime;
}
