package com.example.innovation.bean;

import java.util.List;

/**
 * One page of an organisation's employees: those who clock in with an attendance card (list) and
 * those who don't (sysList), with the head counts: all matching employees (totalPage), those due
 * at work (needNum) and those at work (realNum).
 */
public class EmployeeManagement {
    /**
     * None of these fields has a setter, so they are filled only reflectively from a response. Any
     * field the response lacks keeps Java's default, 0 or null.
     */
    private int totalPage;
    private int needNum;
    private int realNum;
    private List<UserInfo> list;
    private List<UserInfo> sysList;

    public int getTotalPage() {
        return totalPage;
    }

    public int getNeedNum() {
        return needNum;
    }

    public int getRealNum() {
        return realNum;
    }

    /**
     * Returns the held list itself, so a caller's changes show here too.
     */
    public List<UserInfo> getList() {
        return list;
    }

    public List<UserInfo> getSysList() {
        return sysList;
    }

    /**
     * One employee of the list.
     */
    public static class UserInfo {
        public String id;
        public String name;
        public String phoneAll;
        public String icardAll;
        public String dutyName;
        public String departmentName;
        public String healthTime;
    }
}
