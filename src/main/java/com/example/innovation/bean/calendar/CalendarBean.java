/*
 * Holds one calendar day as a dash-separated date string plus an operating status code, and
 * derives the year, month and day numbers and a one-character label from them.
 */
package com.example.innovation.bean.calendar;

public class CalendarBean {
    private String time;
    private String operateStatus;

    /**
     * The year, month and day getters take parts 0, 1 and 2 of the time split on "-". A null time
     * throws NullPointerException, too few parts throws ArrayIndexOutOfBoundsException, and a
     * non-numeric part throws NumberFormatException.
     */
    public int getYear() throws Exception {
        return Integer.parseInt(time.split("-")[0]);
    }

    public int getMonth() throws Exception {
        return Integer.parseInt(time.split("-")[1]);
    }

    public int getDay() throws Exception {
        return Integer.parseInt(time.split("-")[2]);
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOperateStatus() {
        return operateStatus;
    }

    public void setOperateStatus(String operateStatus) {
        this.operateStatus = operateStatus;
    }

    public String getStatusString(){
        // Only the exact string "1" gives 营. Null and every other value fall through to 停.
        if ("1".equals(operateStatus)) {
            return "营";
        } else {
            return "停";
        }
    }
}
