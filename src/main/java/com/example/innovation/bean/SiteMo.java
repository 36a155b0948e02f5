package com.example.innovation.bean;

/**
 * One exam taken for a task: when, the score, and whether it passed (1 passed).
 */
public class SiteMo {
    public String examTime;
    public String score;
    /**
     * An int flag, while score stays text; 1 means passed.
     */
    public int isPass;
}
