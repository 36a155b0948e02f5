package com.example.innovation.bean;

/**
 * One finished self-check of the enterprise: its template, time and result; isOpen "1" when it is
 * shown to the public.
 */
public class SelfheckList {
    private String id;
    /**
     * Text, not a flag: compare with "1" rather than parsing it.
     */
    private String isOpen;
    public String title;
    public String createTime;
    public String isQualifiedName;

    public String getId() {
        return id;
    }

    public String getIsOpen() {
        return isOpen;
    }
}
