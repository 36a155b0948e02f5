package com.example.innovation.bean;

/**
 * An organisation's whitelist settings for the version choice: 1 shows the Asian Games entry
 * (showAsianEntry) or the provincial games entry (showProviceEntry), any other value hides it.
 */
public class AppWhiteInfoBean {
    /**
     * Only exactly 1 shows an entry. A 0, a missing value (read as 0) or any other number hides
     * it.
     */
    private int showAsianEntry;
    private int showProviceEntry;

    public int getShowAsianEntry() {
        return showAsianEntry;
    }

    public int getShowProviceEntry() {
        return showProviceEntry;
    }
}
