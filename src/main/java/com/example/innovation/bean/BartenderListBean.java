package com.example.innovation.bean;

/**
 * The item type of DcTjListAdapter's click listener, which no screen sets; the code reads no field.
 */
public class BartenderListBean {
}
