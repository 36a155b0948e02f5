/*
 * Holds one list row as five private Strings: dateTime, stockStatus, lossPower, maxPower and
 * minPower. Each is read and written through plain accessors. Because the power values are text,
 * totals or charts need parsing first, and unset fields read as null.
 */
package com.example.innovation.bean;

public class ZnDbListBean {

    private String dateTime;

    private String stockStatus;

    private String lossPower;

    private String maxPower;
    private String minPower;


    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getLossPower() {
        return lossPower;
    }

    public void setLossPower(String lossPower) {
        this.lossPower = lossPower;
    }

    public String getMaxPower() {
        return maxPower;
    }

    public void setMaxPower(String maxPower) {
        this.maxPower = maxPower;
    }

    public String getMinPower() {
        return minPower;
    }

    public void setMinPower(String minPower) {
        this.minPower = minPower;
    }

    public String getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
    }
}
