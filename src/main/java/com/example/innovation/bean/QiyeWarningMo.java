/*
 * Public-field holder for one warning message, with no methods; the two int codes default to 0, a
 * value that neither listed code set uses.
 */
package com.example.innovation.bean;

/**
 * 预警消息实体类
 */
public class QiyeWarningMo {
    public int assignmentResult; // 1：可以整改  2： 不可以整改  3：按时整改复查
    public int problemType; // 1：整改   2：复查
    public String id;
    public String assignmentContent;
    public String img;
    public String type;
    public String reperson;
    public String tel;
    public String result;
    public String detailAddress;
    public String orgName;
    public String vedioImg;
    public String assignmentTime;
    public String repersonAll;
    public String telAll;
    public String fullName;
}
