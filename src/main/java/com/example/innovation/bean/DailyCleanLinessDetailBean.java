package com.example.innovation.bean;

/**
 * One cleaning record of a day: the area cleaned, who cleaned it, when, and a note.
 */
public class DailyCleanLinessDetailBean {
    public String spaceName;
    public String cleanUser;
    public String cleanTime;
    /**
     * All four are plain text; cleanTime is not parsed into a date here.
     */
    public String remark;
}
