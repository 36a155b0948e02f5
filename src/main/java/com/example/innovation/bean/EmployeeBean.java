package com.example.innovation.bean;

import java.util.List;

/**
 * An employee of an organisation (its userOrganization record): person, duty, department and
 * group, food-safety post, account, health certificate, health code (码状态 mzt, 码地址 mdz and
 * the red/yellow reason hmcmyy) and the rooms the employee may enter (asList).
 */
public class EmployeeBean {
    /**
     * id is the organisation record, not the login account. The account is loginName and
     * sysUserId.
     */
    private String id;
    private String name;
    /**
     * phoneAll and icardAll hold the full numbers.
     */
    private String phoneAll;
    private String icardAll;
    private String sex;
    private String birthday;
    private String education;
    private String educationName;
    /**
     * Each of duty, department, teamGroup and education comes as an id with its own name field;
     * keep the pairs in step.
     */
    private String duty;
    private String dutyName;
    private String department;
    private String departmentName;
    private String teamGroup;
    private String teamGroupName;
    /**
     * groupId is a separate field from teamGroup; neither is worked out from the other here.
     */
    private String groupId;
    private String appointmentDocument;
    private String loginName;
    private String sysUserId;
    private String healthStatus;
    /**
     * The health certificate dates stay as text; no date parsing or expiry check happens here.
     */
    private String healthBegindate;
    private String healthTime;
    private String healthType;
    private String healthTypeName;
    private String healthNum;
    private String healthFrom;
    private String mzt;
    private String mdz;
    /**
     * The red/yellow reason; it applies only to those code states.
     */
    private String hmcmyy;
    /**
     * Returned unchanged, so it is null when the employee has no rooms in the answer.
     */
    private List<NodeMo> asList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneAll() {
        return phoneAll;
    }

    public String getIcardAll() {
        return icardAll;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEducation() {
        return education;
    }

    public String getEducationName() {
        return educationName;
    }

    public String getDuty() {
        return duty;
    }

    public String getDutyName() {
        return dutyName;
    }

    public String getDepartment() {
        return department;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getTeamGroup() {
        return teamGroup;
    }

    public String getTeamGroupName() {
        return teamGroupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getAppointmentDocument() {
        return appointmentDocument;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public String getHealthStatus() {
        return healthStatus;
    }

    public String getHealthBegindate() {
        return healthBegindate;
    }

    public String getHealthTime() {
        return healthTime;
    }

    public String getHealthType() {
        return healthType;
    }

    public String getHealthTypeName() {
        return healthTypeName;
    }

    public String getHealthNum() {
        return healthNum;
    }

    public String getHealthFrom() {
        return healthFrom;
    }

    public String getMzt() {
        return mzt;
    }

    public String getMdz() {
        return mdz;
    }

    public String getHmcmyy() {
        return hmcmyy;
    }

    public List<NodeMo> getAsList() {
        return asList;
    }

    /**
     * A room the employee may enter.
     */
    public static class NodeMo {
        /**
         * Each room is carried by its id alone.
         */
        public String nodeId;
    }
}
