package com.example.innovation.bean;

/**
 * One food row of a delivery as the delivery detail lists it; foodId opens its archive.
 */
public class DistributeDetailMo {
    /**
     * A missing foodId reads as 0. The amounts stay text, so money is not worked out from num and
     * price here.
     */
    public long foodId;
    public String foodName;
    public String specification;
    public String num;
    public String unit;
    public String price;
    public String money;
    public String provider;
    public String fileNumber;
}
