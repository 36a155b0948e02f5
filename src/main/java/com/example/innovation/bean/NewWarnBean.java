package com.example.innovation.bean;

/**
 * One tile of the warning centre: which warning (warningIndex), its name, its level ("3" highest,
 * "1" none pending) and how many are pending.
 */
public class NewWarnBean {
    private int warningIndex;
    private String warningName;
    /**
     * warningLevel is text; compare with equals, since == on strings tests identity, not value.
     */
    private String warningLevel;
    private int warningCount;

    public int getWarningIndex() {
        return warningIndex;
    }

    public String getWarningName() {
        return warningName;
    }

    public String getWarningLevel() {
        return warningLevel;
    }

    public int getWarningCount() {
        return warningCount;
    }
}
