package com.example.innovation.bean;

/**
 * A duty (岗位) of an organisation.
 */
public class DutyBean {
    /**
     * Only getters exist; the id identifies the duty and the name is shown.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
