package com.example.innovation.bean;

/**
 * One third-party test result of the enterprise: what was tested, when, and its verdict.
 */
public class SelfheckListMo {
    public String id;
    public String title;
    public String createTime;
    /**
     * Same shape as SelfheckList, but every field is public and there is no isOpen.
     */
    public String isQualifiedName;
}
