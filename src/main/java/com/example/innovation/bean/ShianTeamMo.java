/*
 * Serializable public-field record of a staff member linked to a user and an organization, with no
 * methods.
 */
package com.example.innovation.bean;

import java.io.Serializable;

/**
 * 食堂员工
 */
public class ShianTeamMo implements Serializable {
    public String userOrganizationId;
    public String organizationId;
    public String appointmentDocument;
    public String userId;
    public String id;
    public String name;
    public String phone;
    public String phoneAll;
    public String dutyName;
    /**
     * Not marked transient, so Java serialization writes it along with the other fields.
     */
    public boolean isChecked; // 只做选中和回显用
}
