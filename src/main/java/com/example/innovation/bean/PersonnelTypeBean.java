package com.example.innovation.bean;

/**
 * One tab of the personnel list: its label and its type code.
 */
public class PersonnelTypeBean {
    public String name;
    public String id;

    /**
     * Name comes first, then id. Both are Strings, so a swap still compiles.
     */
    public PersonnelTypeBean(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
