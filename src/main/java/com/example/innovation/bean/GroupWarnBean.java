/*
 * Carries one team-group warning record: whose it is, when it was raised and last re-reported,
 * head counts, the SMS flag, and a list of per-person WarnDetail entries. Every field is read and
 * written only through plain getters and setters. Nothing is checked or derived here, so whatever
 * fills the bean decides every value. All counts are kept as strings, so callers must parse them
 * before any arithmetic.
 */
package com.example.innovation.bean;

import java.util.List;

public class GroupWarnBean {
    private String id;//ID
    private String warnDate;//预警日期
    private String latestTime;//最新重报时间
    private String organizationId;//企业ID
    private String departmentId;//部门ID
    private String teamGroupId;//班组ID
    /**
     * The four counts are strings, not numbers. A missing count stays null rather than 0, so
     * parsing must handle both null and non-numeric text.
     */
    private String memberNum;//班组成员数量
    private String standardNum;//应检查人数
    private String actualNum;//实检数量
    private String absentNum;//缺勤数量
    private String msgStatus;//是否发送短信
    private String teamGroupName;//班组名

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this bean. It is null
     * until setWarnDetail is called.
     */
    public List<WarnDetail> getWarnDetail() {
        return warnDetail;
    }

    public void setWarnDetail(List<WarnDetail> warnDetail) {
        this.warnDetail = warnDetail;
    }

    /**
     * Declared after its accessors, which has no effect in Java. Each element is a WarnDetail
     * inner instance tied to an enclosing GroupWarnBean.
     */
    private List<WarnDetail> warnDetail;//预警详情

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWarnDate() {
        return warnDate;
    }

    public void setWarnDate(String warnDate) {
        this.warnDate = warnDate;
    }

    public String getLatestTime() {
        return latestTime;
    }

    public void setLatestTime(String latestTime) {
        this.latestTime = latestTime;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getTeamGroupId() {
        return teamGroupId;
    }

    public void setTeamGroupId(String teamGroupId) {
        this.teamGroupId = teamGroupId;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public String getStandardNum() {
        return standardNum;
    }

    public void setStandardNum(String standardNum) {
        this.standardNum = standardNum;
    }

    public String getActualNum() {
        return actualNum;
    }

    public void setActualNum(String actualNum) {
        this.actualNum = actualNum;
    }

    public String getAbsentNum() {
        return absentNum;
    }

    public void setAbsentNum(String absentNum) {
        this.absentNum = absentNum;
    }

    public String getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(String msgStatus) {
        this.msgStatus = msgStatus;
    }

    /**
     * A non-static inner class, so creating one in code needs an enclosing GroupWarnBean, as in
     * outer.new WarnDetail(). Each instance also keeps a reference to that outer object. It
     * describes one person's check-in under the warning.
     */
    public class WarnDetail {
        private String id;//ID
        private String inspectionWarnId;//预警ID
        /**
         * Unlike the outer String organizationId, these ids are long primitives. An unset value
         * therefore reads as 0, not null, and matching against the outer id needs a conversion.
         */
        private long organizationId;//企业ID
        private long userOrganizationId;//人员ID
        private String personName;//员工姓名
        private String inspectionTime;//打卡时间
        /**
         * A primitive int, so an unset status reads as 0. What each status value means is not
         * defined here.
         */
        private int inspectionStatus;//打卡状态
        private String inspectionDesc;//未打卡原因

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setInspectionWarnId(String inspectionWarnId) {
            this.inspectionWarnId = inspectionWarnId;
        }

        public String getInspectionWarnId() {
            return inspectionWarnId;
        }

        public void setOrganizationId(long organizationId) {
            this.organizationId = organizationId;
        }

        public long getOrganizationId() {
            return organizationId;
        }

        public void setUserOrganizationId(long userOrganizationId) {
            this.userOrganizationId = userOrganizationId;
        }

        public long getUserOrganizationId() {
            return userOrganizationId;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public String getPersonName() {
            return personName;
        }

        public void setInspectionTime(String inspectionTime) {
            this.inspectionTime = inspectionTime;
        }

        public String getInspectionTime() {
            return inspectionTime;
        }

        public void setInspectionStatus(int inspectionStatus) {
            this.inspectionStatus = inspectionStatus;
        }

        public int getInspectionStatus() {
            return inspectionStatus;
        }

        public void setInspectionDesc(String inspectionDesc) {
            this.inspectionDesc = inspectionDesc;
        }

        public String getInspectionDesc() {
            return inspectionDesc;
        }
    }

    public String getTeamGroupName() {
        return teamGroupName;
    }

    public void setTeamGroupName(String teamGroupName) {
        this.teamGroupName = teamGroupName;
    }
}
