/*
 * Public-field task record at the top of a three-level tree: the task holds SelfCheckInfo groups,
 * which hold SelfCheckItem entries.
 */
package com.example.innovation.bean;

import java.util.List;

public class SelfCheckTaskBean {
    public String id;
    public String selfCheckTaskName;
    public String organizationId;
    public String selfUserId;
    public String selfUserName;
    /**
     * A String, so status checks must compare text such as "1".
     */
    public String taskStatus; // 1：待自查   2:  待审核   3： 不合格  4：合格
    public String taskType;
    public String auditTime;
    public String auditImg;
    public String auditOpinion;
    public String auditSupId;
    public String auditUserId;
    public List<SelfCheckInfo> selfCheckInfoVoList;
}
