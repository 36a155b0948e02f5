package com.example.innovation.bean;

/**
 * One morning check of the organisation (InspectionStatistics/selectInspectionList).
 */
public class StaffCheckRecordBean {
    private String id;
    /**
     * dateTime stays as the server's text; nothing here parses it.
     */
    private String dateTime;
    private String departmentName;
    private String teamGroupName;
    private String inspector;
    /**
     * The counts are ints, so a count absent from the answer reads as 0, not null.
     */
    private int shouldCount;
    private int actualCount;
    private int unqualifiedCount;

    public String getId() {
        return id;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getTeamGroupName() {
        return teamGroupName;
    }

    public String getInspector() {
        return inspector;
    }

    public int getShouldCount() {
        return shouldCount;
    }

    public int getActualCount() {
        return actualCount;
    }

    public int getUnqualifiedCount() {
        return unqualifiedCount;
    }
}
