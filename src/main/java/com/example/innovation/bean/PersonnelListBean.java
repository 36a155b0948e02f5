/*
 * Plain holder of a person's id, name and phone as public fields, with no methods.
 */
package com.example.innovation.bean;

public class PersonnelListBean {
    public String id;
    public String name;
    public String phone;
}
