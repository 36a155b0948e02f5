/*
 * Holds an id and a windowName as public String fields, with no accessors.
 */
package com.example.innovation.bean;

public class StallListBean {
    public String id;
    public String windowName;
}
