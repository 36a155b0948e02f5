package com.example.innovation.bean;

/**
 * One patrol record: the spot patrolled, by whom, when, and what was found.
 */
public class PatrolRecordListBean {
    /**
     * All fields are public text; each is null when the response omits it.
     */
    public String id;
    public String spotName;
    public String userName;
    public String createTime;
    public String result;
}
