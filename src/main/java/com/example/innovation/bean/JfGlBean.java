package com.example.innovation.bean;

/**
 * One points record of a check: when, what for, and the points.
 */
public class JfGlBean {
    public String checkTime;
    public String checkName;
    /**
     * score is text, so totals need parsing; a blank value fails Integer.parseInt.
     */
    public String score;
}
