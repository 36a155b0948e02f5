package com.example.innovation.bean;

/**
 * One day of the cleaning ledger: the date (yyyy-MM-dd) and how many cleanings were recorded.
 */
public class DailyCleanlinessBean {
    public String cleanTime;
    /**
     * A missing count reads as 0, the same as a day with no cleanings.
     */
    public int num;
}
