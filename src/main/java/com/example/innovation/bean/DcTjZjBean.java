package com.example.innovation.bean;

/**
 * A set meal and how many were ordered.
 */
public class DcTjZjBean {
    public String name;
    /**
     * A missing num reads as 0, so an absent count and zero orders look alike.
     */
    public int num;
}
